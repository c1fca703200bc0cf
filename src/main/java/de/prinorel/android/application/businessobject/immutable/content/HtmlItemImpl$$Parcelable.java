/*
 * Lets an HtmlItemImpl pass through an Android Parcel by wrapping it for Parceler. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and delegate to the static write and read.
 * Those exchange an int identity and, the first time an instance appears, its single htmlString
 * field.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HtmlItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl> {

	private de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl htmlItemImpl$$0;

	public HtmlItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl htmlItemImpl$$2) {
		htmlItemImpl$$0 = htmlItemImpl$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A fresh map per call keeps identities local to this one write.
		write(htmlItemImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	/**
	 * getKey returns -1 for an object not yet seen, and then a new id and the HTML string are
	 * written; otherwise only the existing id is written.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl htmlItemImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(htmlItemImpl$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(htmlItemImpl$$1));
			// May be null, in which case readString on the other side yields null.
			parcel$$1.writeString(htmlItemImpl$$1.htmlString);
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl getParcel() {
		return htmlItemImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known id returns the instance already built for it, which keeps shared references
		// shared within one read.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved id means its object is still under construction, which signals a
			// reference loop, so reading aborts.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl) identityMap$$1.get(identity$$1);
		} else {
			// The empty item is stored under a fresh reservation before its field is read, then
			// stored again under the parcel's id once complete.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl htmlItemImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl();
			identityMap$$1.put(reservation$$0, htmlItemImpl$$3);
			htmlItemImpl$$3.htmlString = parcel$$3.readString();
			identityMap$$1.put(identity$$1, htmlItemImpl$$3);
			return htmlItemImpl$$3;
		}
	}

	public static final Creator<HtmlItemImpl$$Parcelable> CREATOR = new Creator<HtmlItemImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
			// Builds the wrapper around the item read with a new identity map.
			return new de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
		}

		@Override
		public HtmlItemImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.HtmlItemImpl$$Parcelable[size];
		}
	};

}
