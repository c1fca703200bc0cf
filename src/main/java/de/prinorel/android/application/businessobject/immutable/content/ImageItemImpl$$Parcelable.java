/*
 * Moves an ImageItemImpl through an Android Parcel for Parceler. writeToParcel and CREATOR each
 * open a fresh IdentityCollection and call the static write or read. Those exchange an int id and,
 * the first time an instance is seen, its path, imageUrl and url strings in that order.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ImageItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl> {

	/**
	 * Set by the constructor and handed back by getParcel.
	 */
	private de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl imageItemImpl$$0;

	public ImageItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl imageItemImpl$$2) {
		imageItemImpl$$0 = imageItemImpl$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(imageItemImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	/**
	 * Example: with one map, writing the same item twice produces id, path, imageUrl, url, then
	 * only the id; read maps the second id back to the same instance.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl imageItemImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(imageItemImpl$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(imageItemImpl$$1));
			// The order path, imageUrl, url differs from the field declaration order and must stay
			// identical to read.
			parcel$$1.writeString(imageItemImpl$$1.path);
			parcel$$1.writeString(imageItemImpl$$1.imageUrl);
			parcel$$1.writeString(imageItemImpl$$1.url);
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl getParcel() {
		return imageItemImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl read(Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$4.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved id belongs to an instance still being filled, so the read fails rather
			// than return it partly built.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl) identityMap$$1.get(identity$$1);
		} else {
			// The new item sits in the map under a reservation while its strings are read.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl imageItemImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl();
			identityMap$$1.put(reservation$$0, imageItemImpl$$3);
			// Reads in the same order as write; swapping these lines would put the path into
			// imageUrl and so on.
			imageItemImpl$$3.path = parcel$$4.readString();
			imageItemImpl$$3.imageUrl = parcel$$4.readString();
			imageItemImpl$$3.url = parcel$$4.readString();
			// Storing the item under the parcel's id lets later references to that id resolve to
			// this object.
			identityMap$$1.put(identity$$1, imageItemImpl$$3);
			return imageItemImpl$$3;
		}
	}

	public static final Creator<ImageItemImpl$$Parcelable> CREATOR = new Creator<ImageItemImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
			// Each parcel read gets its own identity map.
			return new de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
		}

		@Override
		public ImageItemImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.ImageItemImpl$$Parcelable[size];
		}
	};

}
