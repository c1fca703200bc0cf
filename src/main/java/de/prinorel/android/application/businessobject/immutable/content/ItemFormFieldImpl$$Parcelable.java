/*
 * Carries an ItemFormFieldImpl, which implements ItemFormFieldItem, through an Android Parcel for
 * Parceler. The instance methods only supply a new IdentityCollection and delegate to the static
 * write and read. Those transfer an int identity and, on first sight of the instance, its label.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ItemFormFieldImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl> {

	/**
	 * The wrapped field, set by the constructor and returned by getParcel.
	 */
	private de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl itemFormFieldImpl$$0;

	public ItemFormFieldImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl itemFormFieldImpl$$2) {
		itemFormFieldImpl$$0 = itemFormFieldImpl$$2;
	}

	@Override
	public int describeContents() {
		// No file descriptors or other special objects are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(itemFormFieldImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	/**
	 * Known instances, where getKey is not -1, are written as their id only; new ones get an id
	 * from put plus the label.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl itemFormFieldImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(itemFormFieldImpl$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(itemFormFieldImpl$$1));
			// The label may be null; read must consume exactly this one string after the id to
			// stay in step.
			parcel$$1.writeString(itemFormFieldImpl$$1.label);
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl getParcel() {
		return itemFormFieldImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// An id seen earlier in this read returns the existing instance.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved id means the instance is mid-construction, so a loop was found and
			// reading throws.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl) identityMap$$1.get(identity$$1);
		} else {
			// The item is held in the map under a reservation while the label is read, then filed
			// under the parcel's id.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl itemFormFieldImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl();
			identityMap$$1.put(reservation$$0, itemFormFieldImpl$$3);
			itemFormFieldImpl$$3.label = parcel$$3.readString();
			identityMap$$1.put(identity$$1, itemFormFieldImpl$$3);
			return itemFormFieldImpl$$3;
		}
	}

	public static final Creator<ItemFormFieldImpl$$Parcelable> CREATOR = new Creator<ItemFormFieldImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
			// A fresh map here mirrors the one writeToParcel uses.
			return new de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
		}

		@Override
		public ItemFormFieldImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.ItemFormFieldImpl$$Parcelable[size];
		}
	};

}
