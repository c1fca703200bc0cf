/*
 * Moves an AccordionItemImpl through an Android Parcel as a count-prefixed list of sections, each
 * handled by AccordionItemImpl$AccordionSectionImpl$$Parcelable. Writing and reading pass one
 * IdentityCollection down the whole tree, so an object already written appears as just its int key
 * and reads back as the same instance. writeToParcel and CREATOR each start a new collection,
 * making this wrapper the root of one parcel record. write and read must keep the same order of
 * values.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccordionItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl> {

	/**
	 * The accordion held by this wrapper; getParcel returns it as given.
	 */
	private de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl accordionItem$$0;

	public AccordionItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl accordionItem$$2) {
		accordionItem$$0 = accordionItem$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(accordionItem$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * A record opens with an int key. A getKey result other than -1 means the item already appears
	 * in this parcel, so only the key is written. Otherwise the key assigned by put is written,
	 * followed by the sections.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl accordionItem$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(accordionItem$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(accordionItem$$1));
			// Count -1 marks a null list, while an empty list writes 0, so read can tell the two
			// apart.
			if (accordionItem$$1.sections == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(accordionItem$$1.sections.size());
				for (de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$0 : accordionItem$$1.sections) {
					// Each section is written with the same collection, so a section shared
					// between items is stored in full only once.
					AccordionItemImpl$AccordionSectionImpl$$Parcelable.write(accordionSection$$0, parcel$$1, flags, identityCollection$$0);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl getParcel() {
		return accordionItem$$0;
	}

	/**
	 * Reads the key first. A key already present returns the earlier instance without consuming
	 * any more of the parcel.
	 */
	public static de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			// A reserved key has no completed object behind it yet, so the reference cannot be
			// satisfied and reading fails with a ParcelerRuntimeException.
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl) identityCollection$$1.get(identity$$1);
		} else {
			// The new item is stored under a reserved key before its sections are read, so the
			// nested section reads share a collection that already contains it.
			int key$$0 = identityCollection$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl accordionItem$$3 = new de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl();
			identityCollection$$1.put(key$$0, accordionItem$$3);
			java.util.List<de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl> list$$0;
			int count$$0 = parcel$$2.readInt();
			// For example, count -1 leaves sections null, and count 3 reads three section records
			// in written order into an ArrayList sized 3.
			if (count$$0 < 0) {
				list$$0 = null;
			} else {
				list$$0 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl>(count$$0);
				for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
					de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$0 = AccordionItemImpl$AccordionSectionImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
					list$$0.add(accordionSection$$0);
				}
			}
			accordionItem$$3.sections = list$$0;
			de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl accordionItem$$2 = accordionItem$$3;
			// Binding the finished item to the parcel's key lets later references carrying that
			// key return this same object.
			identityCollection$$1.put(identity$$1, accordionItem$$2);
			return accordionItem$$2;
		}
	}

	public static final Parcelable.Creator<AccordionItemImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccordionItemImpl$$Parcelable>() {
		@Override
		public AccordionItemImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
			// A fresh IdentityCollection per call means keys from one parcel are never matched
			// against another.
			return new AccordionItemImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public AccordionItemImpl$$Parcelable[] newArray(int size) {
			return new AccordionItemImpl$$Parcelable[size];
		}
	};
}
