/*
 * Moves an AccordionSectionImpl through an Android Parcel as its title followed by a
 * count-prefixed list of content items, with each item handled by ContentItem$$Parcelable. The
 * static write and read share one IdentityCollection with their caller, usually
 * AccordionItemImpl$$Parcelable, so repeated objects are written once and rebuilt as one instance.
 * writeToParcel and CREATOR start a new collection when a section is parcelled on its own. The
 * title must come before the item list on both sides.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AccordionItemImpl$AccordionSectionImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl> {

	/**
	 * The section held by this wrapper; getParcel returns it unchanged.
	 */
	private de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$0;

	public AccordionItemImpl$AccordionSectionImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$2) {
		accordionSection$$0 = accordionSection$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(accordionSection$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Writes only the existing key when getKey does not return -1, meaning this section was
	 * already emitted into the parcel. Otherwise it writes the newly put key, the title and then
	 * the items.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(accordionSection$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(accordionSection$$1));
			parcel$$1.writeString(accordionSection$$1.title);
			// A null items list becomes count -1 and an empty one becomes 0; read maps negatives
			// back to null.
			if (accordionSection$$1.items == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(accordionSection$$1.items.size());
				for (de.prinorel.android.application.businessobject.interfaces.content.ContentItem contentItem$$0 : accordionSection$$1.items) {
					// Items are typed as the ContentItem interface, so ContentItem$$Parcelable
					// writes each one, sharing the same identity collection.
					ContentItem$$Parcelable.write(contentItem$$0, parcel$$1, flags, identityCollection$$0);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl getParcel() {
		return accordionSection$$0;
	}

	/**
	 * Reads the leading key. If this section was already rebuilt from the same parcel, the
	 * existing instance is returned and nothing more is read for it.
	 */
	public static de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			// A key that is only reserved points at an object still under construction, which
			// cannot be handed out, so a ParcelerRuntimeException is thrown.
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl) identityCollection$$1.get(identity$$1);
		} else {
			// Stores the empty section under a reserved key before reading the title and items, so
			// the nested ContentItem reads see it in the collection.
			int key$$0 = identityCollection$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$3 = new de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl();
			identityCollection$$1.put(key$$0, accordionSection$$3);
			accordionSection$$3.title = parcel$$2.readString();
			java.util.List<de.prinorel.android.application.businessobject.interfaces.content.ContentItem> list$$0;
			int count$$0 = parcel$$2.readInt();
			// For example, count -1 restores items as null, count 0 as an empty list, and count 2
			// as two ContentItem reads in order.
			if (count$$0 < 0) {
				list$$0 = null;
			} else {
				list$$0 = new java.util.ArrayList<de.prinorel.android.application.businessobject.interfaces.content.ContentItem>(count$$0);
				for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
					de.prinorel.android.application.businessobject.interfaces.content.ContentItem contentItem$$0 = ContentItem$$Parcelable.read(parcel$$2, identityCollection$$1);
					list$$0.add(contentItem$$0);
				}
			}
			accordionSection$$3.items = list$$0;
			de.prinorel.android.application.businessobject.immutable.content.AccordionItemImpl.AccordionSectionImpl accordionSection$$2 = accordionSection$$3;
			// The completed section is bound to the key from the parcel, so later references with
			// that key resolve to it.
			identityCollection$$1.put(identity$$1, accordionSection$$2);
			return accordionSection$$2;
		}
	}

	public static final Parcelable.Creator<AccordionItemImpl$AccordionSectionImpl$$Parcelable> CREATOR = new Parcelable.Creator<AccordionItemImpl$AccordionSectionImpl$$Parcelable>() {
		@Override
		public AccordionItemImpl$AccordionSectionImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Each call uses a new IdentityCollection, so a standalone section is read
			// independently of any enclosing accordion.
			return new AccordionItemImpl$AccordionSectionImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public AccordionItemImpl$AccordionSectionImpl$$Parcelable[] newArray(int size) {
			return new AccordionItemImpl$AccordionSectionImpl$$Parcelable[size];
		}
	};
}
