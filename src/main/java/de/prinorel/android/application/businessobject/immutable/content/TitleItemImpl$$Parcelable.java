/*
 * Carries a TitleItemImpl through an Android Parcel as an identity int followed by its title,
 * style and type strings. writeToParcel and CREATOR each begin with a new IdentityCollection and
 * delegate to the static write and read. Those methods can also be called with a shared map, so
 * one instance referenced several times in a parcel is written once and restored as one object.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a TitleItemImpl so it can travel in an Android Parcel.
 */
public class TitleItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl> {

	private de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl titleItemImpl$$0;

	public TitleItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl titleItemImpl$$2) {
		titleItemImpl$$0 = titleItemImpl$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(titleItemImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	public static void write(de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl titleItemImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		// A result other than -1 means the instance was already written with this map, so only its
		// identity is emitted. For example, the same item written twice gives identity, three
		// strings, then the identity alone.
		int identity$$0 = identityMap$$0.getKey(titleItemImpl$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(titleItemImpl$$1));
			// Three strings in this order; read must follow it.
			parcel$$1.writeString(titleItemImpl$$1.title);
			parcel$$1.writeString(titleItemImpl$$1.style);
			parcel$$1.writeString(titleItemImpl$$1.type);
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl getParcel() {
		return titleItemImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// An identity already in the map returns the stored instance. If it is only reserved, the
		// object it names is still being built, so the code throws instead of handing back a
		// half-read item.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl) identityMap$$1.get(identity$$1);
		} else {
			// The empty instance is registered under a reservation before the strings are read,
			// and under the parcel identity afterwards, so later occurrences of that identity
			// resolve to it.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl titleItemImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl();
			identityMap$$1.put(reservation$$0, titleItemImpl$$3);
			titleItemImpl$$3.title = parcel$$3.readString();
			titleItemImpl$$3.style = parcel$$3.readString();
			titleItemImpl$$3.type = parcel$$3.readString();
			identityMap$$1.put(identity$$1, titleItemImpl$$3);
			return titleItemImpl$$3;
		}
	}

	public static final Creator<TitleItemImpl$$Parcelable> CREATOR = new Creator<TitleItemImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
		}

		@Override
		public TitleItemImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.TitleItemImpl$$Parcelable[size];
		}
	};

}
