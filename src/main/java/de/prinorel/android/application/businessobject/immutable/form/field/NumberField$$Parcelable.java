/*
 * Flattens a NumberField and all the BaseFormField state it inherits into an Android Parcel, and
 * rebuilds it from one. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand it to the static write and read. Those methods pass the same map on to the nested writers
 * and readers for attributes, validators and options. read must consume values in exactly the
 * order write emits them. An object already seen in one pass is written and restored as a single
 * integer key, so shared references stay shared.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$$PackageHelper;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$DataAttributesImpl$$Parcelable;
import de.prinorel.android.application.businessobject.immutable.form.BaseFormField$ValidatorImpl$$Parcelable;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one NumberField so it can travel as a Parcelable; getParcel hands back the wrapped
 * instance, whether it came from the constructor or was rebuilt by CREATOR.
 */
public class NumberField$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.form.field.NumberField> {

	private de.prinorel.android.application.businessobject.immutable.form.field.NumberField numberField$$0;

	public NumberField$$Parcelable(de.prinorel.android.application.businessobject.immutable.form.field.NumberField numberField$$2) {
		numberField$$0 = numberField$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags$$0) {
		// Each top-level write starts an empty identity map, so keys count from the start again
		// for every parcel and match the fresh map that createFromParcel builds on the other side.
		write(numberField$$0, parcel$$0, flags$$0, new IdentityCollection());
	}

	/**
	 * Every value is written through the package helper accessors in a fixed sequence that read
	 * mirrors one for one; adding, removing or reordering a field here without the same change in
	 * read shifts every later value.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.form.field.NumberField numberField$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$2) {
		// getKey returns -1 for an object not yet met in this pass; any other result means this
		// same instance was already written, so only its key goes out. For example, a field
		// reached twice writes its full data the first time and just its key the second.
		int identity$$3 = identityMap$$2.getKey(numberField$$1);
		if (identity$$3 != -1) {
			parcel$$1.writeInt(identity$$3);
			return;
		} else {
			// put records the instance and returns its new key, which precedes the field data so
			// read can register the object under the same key.
			parcel$$1.writeInt(identityMap$$2.put(numberField$$1));
		}
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$maskedIBAN(numberField$$1));
		// Nested objects share identityMap$$2, so if captionAttributes and dataAttributes are the
		// same object, the second write emits only a key.
		BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$captionAttributes(numberField$$1), parcel$$1, flags$$1, identityMap$$2);
		// Booleans go out as 1 or 0; read turns only 1 back into true.
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$hidden(numberField$$1) ? 1 : 0);
		// A null list is marked by count -1 and an empty one by 0, so read can tell them apart and
		// restore null rather than an empty list.
		if (BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(numberField$$1) == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(numberField$$1).size());
			for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl elementData$$314: BaseFormField$$PackageHelper.accessBaseFormField$FG$validators(numberField$$1)) {
				BaseFormField$ValidatorImpl$$Parcelable.write(elementData$$314, parcel$$1, flags$$1, identityMap$$2);
			}
		}
		// writeString accepts null, so these String fields round-trip null values without a
		// separate marker.
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$errorMessage(numberField$$1));
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$caption(numberField$$1));
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$readOnly(numberField$$1) ? 1 : 0);
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$label(numberField$$1));
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$autoFocus(numberField$$1) ? 1 : 0);
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$required(numberField$$1) ? 1 : 0);
		BaseFormField$DataAttributesImpl$$Parcelable.write(BaseFormField$$PackageHelper.accessBaseFormField$FG$dataAttributes(numberField$$1), parcel$$1, flags$$1, identityMap$$2);
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$name(numberField$$1));
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$checkbox(numberField$$1) ? 1 : 0);
		if (BaseFormField$$PackageHelper.accessBaseFormField$FG$options(numberField$$1) == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$options(numberField$$1).size());
			for (de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions elementData$$315: BaseFormField$$PackageHelper.accessBaseFormField$FG$options(numberField$$1)) {
				de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.write(elementData$$315, parcel$$1, flags$$1, identityMap$$2);
			}
		}
		if (BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(numberField$$1) == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(numberField$$1).size());
			for (de.prinorel.android.application.businessobject.immutable.form.BaseFormField.ValidatorImpl elementData$$316: BaseFormField$$PackageHelper.accessBaseFormField$FG$enabledOn(numberField$$1)) {
				BaseFormField$ValidatorImpl$$Parcelable.write(elementData$$316, parcel$$1, flags$$1, identityMap$$2);
			}
		}
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$disabled(numberField$$1) ? 1 : 0);
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$placeholder(numberField$$1));
		parcel$$1.writeString(BaseFormField$$PackageHelper.accessBaseFormField$FG$value(numberField$$1));
		// maxLength is written as a plain int with no null marker.
		parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$maxLength(numberField$$1));
		if (BaseFormField$$PackageHelper.accessBaseFormField$FG$option(numberField$$1) == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(BaseFormField$$PackageHelper.accessBaseFormField$FG$option(numberField$$1).size());
			for (de.prinorel.android.application.businessobject.interfaces.form.option.Option elementData$$317: BaseFormField$$PackageHelper.accessBaseFormField$FG$option(numberField$$1)) {
				de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.write(elementData$$317, parcel$$1, flags$$1, identityMap$$2);
			}
		}
	}

	@Override
	public int describeContents() {
		// 0 declares that no file descriptors are among the parcel's contents.
		return 0;
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.form.field.NumberField getParcel() {
		return numberField$$0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper; each createFromParcel
	 * gives read a new empty identity map, matching the one writeToParcel started.
	 */
	public static final Parcelable.Creator<NumberField$$Parcelable> CREATOR = new Creator<NumberField$$Parcelable>() {


		@Override
		public NumberField$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new NumberField$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public NumberField$$Parcelable[] newArray(int size) {
			// Only allocates the array; its slots stay null.
			return new NumberField$$Parcelable[size];
		}
	};

	/**
	 * Reverses write: the first int is either a key already restored in this pass, which returns
	 * the same object, or a new key followed by the field data in write's order.
	 */
	public static de.prinorel.android.application.businessobject.immutable.form.field.NumberField read(Parcel parcel$$3, IdentityCollection identityMap$$3) {
		int identity$$4 = parcel$$3.readInt();
		
		if (identityMap$$3.containsKey(identity$$4)) {
			// A key that is known but still reserved points to an object whose construction has
			// not finished; this reader then throws ParcelerRuntimeException instead of returning
			// it.
			if (identityMap$$3.isReserved(identity$$4)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.form.field.NumberField)identityMap$$3.get(identity$$4);
		} else {
			// The empty NumberField is stored under its reservation before any field is read, so
			// nested reads that share identityMap$$3 can resolve a reference back to it.
			int reservation$$5 = identityMap$$3.reserve();
		    de.prinorel.android.application.businessobject.immutable.form.field.NumberField numberField$$4 = new de.prinorel.android.application.businessobject.immutable.form.field.NumberField();
			identityMap$$3.put(reservation$$5, numberField$$4);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$maskedIBAN(numberField$$4, parcel$$3.readString());
			BaseFormField.DataAttributesImpl readOutput$$3581 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$3);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$captionAttributes(numberField$$4, readOutput$$3581);
			// Any stored value other than 1, including corrupt data, reads as false.
			BaseFormField$$PackageHelper.accessBaseFormField$FS$hidden(numberField$$4, parcel$$3.readInt() == 1);
			int nextCount$$3= parcel$$3.readInt();
			java.util.ArrayList<BaseFormField.ValidatorImpl> list$$6;
			// A negative count, as write emits for a null list, yields null; otherwise the list is
			// presized and filled with exactly that many elements, read in order.
			if (nextCount$$3 < 0) {
				list$$6 = null;
			} else {
				list$$6 = new ArrayList<BaseFormField.ValidatorImpl>(nextCount$$3);
				for (int i$$8 = 0; i$$8 < nextCount$$3; i$$8++) {
					BaseFormField.ValidatorImpl element$$9;
			
					BaseFormField.ValidatorImpl readOutput$$3582 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$3);
					element$$9 = readOutput$$3582;
					list$$6.add(element$$9);
				}
			}
			BaseFormField$$PackageHelper.accessBaseFormField$FS$validators(numberField$$4, list$$6);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$errorMessage(numberField$$4, parcel$$3.readString());
			BaseFormField$$PackageHelper.accessBaseFormField$FS$caption(numberField$$4, parcel$$3.readString());
			BaseFormField$$PackageHelper.accessBaseFormField$FS$readOnly(numberField$$4, parcel$$3.readInt() == 1);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$label(numberField$$4, parcel$$3.readString());
			BaseFormField$$PackageHelper.accessBaseFormField$FS$autoFocus(numberField$$4, parcel$$3.readInt() == 1);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$required(numberField$$4, parcel$$3.readInt() == 1);
			BaseFormField.DataAttributesImpl readOutput$$3583 = BaseFormField$DataAttributesImpl$$Parcelable.read(parcel$$3, identityMap$$3);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$dataAttributes(numberField$$4, readOutput$$3583);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$name(numberField$$4, parcel$$3.readString());
			BaseFormField$$PackageHelper.accessBaseFormField$FS$checkbox(numberField$$4, parcel$$3.readInt() == 1);
			// options use the ResourceOptions reader, enabledOn below reuses the ValidatorImpl
			// reader and option uses the Option reader, mirroring the element writers chosen in
			// write.
			int nextCount$$4 = parcel$$3.readInt();
			java.util.ArrayList<ResourceOptions> list$$7;
			if (nextCount$$4 < 0) {
				list$$7 = null;
			} else {
				list$$7 = new ArrayList<ResourceOptions>(nextCount$$4);
				for (int i$$9 = 0; i$$9 < nextCount$$4; i$$9++) {
					ResourceOptions element$$10;
			
					ResourceOptions readOutput$$3584 = de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions$$Parcelable.read(parcel$$3, identityMap$$3);
					element$$10 = readOutput$$3584;
					list$$7.add(element$$10);
				}
			}
			BaseFormField$$PackageHelper.accessBaseFormField$FS$options(numberField$$4, list$$7);
			int nextCount$$5 = parcel$$3.readInt();
			java.util.ArrayList<BaseFormField.ValidatorImpl> list$$8;
			if (nextCount$$5 < 0) {
				list$$8 = null;
			} else {
				list$$8 = new ArrayList<BaseFormField.ValidatorImpl>(nextCount$$5);
				for (int i$$10 = 0; i$$10 < nextCount$$5; i$$10++) {
					BaseFormField.ValidatorImpl element$$11;
			
					BaseFormField.ValidatorImpl readOutput$$3585 = BaseFormField$ValidatorImpl$$Parcelable.read(parcel$$3, identityMap$$3);
					element$$11 = readOutput$$3585;
					list$$8.add(element$$11);
				}
			}
			BaseFormField$$PackageHelper.accessBaseFormField$FS$enabledOn(numberField$$4, list$$8);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$disabled(numberField$$4, parcel$$3.readInt() == 1);
			BaseFormField$$PackageHelper.accessBaseFormField$FS$placeholder(numberField$$4, parcel$$3.readString());
			BaseFormField$$PackageHelper.accessBaseFormField$FS$value(numberField$$4, parcel$$3.readString());
			// maxLength is read back as a raw int directly after value, matching its position in
			// write.
			BaseFormField$$PackageHelper.accessBaseFormField$FS$maxLength(numberField$$4, parcel$$3.readInt());
			int nextCount$$6 = parcel$$3.readInt();
			java.util.ArrayList<Option> list$$9;
			if (nextCount$$6 < 0) {
				list$$9 = null;
			} else {
				list$$9 = new ArrayList<Option>(nextCount$$6);
				for (int i$$11 = 0; i$$11 < nextCount$$6; i$$11++) {
					Option element$$12;
			
					Option readOutput$$3586 = de.prinorel.android.application.businessobject.interfaces.form.option.Option$$Parcelable.read(parcel$$3, identityMap$$3);
					element$$12 = readOutput$$3586;
					list$$9.add(element$$12);
				}
			}
			BaseFormField$$PackageHelper.accessBaseFormField$FS$option(numberField$$4, list$$9);
			de.prinorel.android.application.businessobject.immutable.form.field.NumberField numberField$$5 = numberField$$4;
			// Stores the finished instance under the key read from the parcel, so later references
			// in the same pass return it from the branch above.
			identityMap$$3.put(identity$$4, numberField$$5);
			return numberField$$5;
		}
	}
}
