/*
 * Wraps a DirectPayPalItemImpl so it can travel in an Android Parcel through Parceler's
 * ParcelWrapper and IdentityCollection. writeToParcel passes the wrapped item to the static write
 * with a fresh identity map. CREATOR.createFromParcel calls the static read with another fresh map
 * and wraps the result. Both write and read handle the five URL strings in one fixed order, so the
 * two sequences must change together.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DirectPayPalItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl> {

	/**
	 * Set once by the constructor and returned unchanged by getParcel.
	 */
	private de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl directPayPalItemImpl$$0;

	public DirectPayPalItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl directPayPalItemImpl$$2) {
		directPayPalItemImpl$$0 = directPayPalItemImpl$$2;
	}

	/**
	 * Zero tells Android the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per call means identities are shared only among objects written
		// during this one call.
		write(directPayPalItemImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	/**
	 * Writes an int id, and writes the fields only the first time the object appears in
	 * identityMap$$0, so a later reference to the same instance costs one int. Example: writing
	 * one item twice with the same map gives an id plus five strings, then only that id again.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl directPayPalItemImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(directPayPalItemImpl$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(directPayPalItemImpl$$1));
			// The field order here is authorize, accept, execute, cancel, prepare, and it must
			// match read exactly; any of these strings may be null.
			parcel$$1.writeString(directPayPalItemImpl$$1.authorizePaymentUrl);
			parcel$$1.writeString(directPayPalItemImpl$$1.acceptPaymentUrl);
			parcel$$1.writeString(directPayPalItemImpl$$1.executePaymentUrl);
			parcel$$1.writeString(directPayPalItemImpl$$1.cancelPaymentUrl);
			parcel$$1.writeString(directPayPalItemImpl$$1.preparePaymentUrl);
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl getParcel() {
		return directPayPalItemImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
		// An id already in the map means this item was read earlier in the same pass, so the
		// shared instance is returned instead of a copy.
		int identity$$1 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved id means the object is still being built, so returning it would hand out
			// a half-filled instance; reading stops with an exception instead.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl) identityMap$$1.get(identity$$1);
		} else {
			// The slot is reserved and the empty item stored under it before any field is read, so
			// the instance is already in the map while its fields are filled.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl directPayPalItemImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl();
			identityMap$$1.put(reservation$$0, directPayPalItemImpl$$3);
			// Fields are read in the same order write used; a mismatch would shift every later
			// string into the wrong field.
			directPayPalItemImpl$$3.authorizePaymentUrl = parcel$$3.readString();
			directPayPalItemImpl$$3.acceptPaymentUrl = parcel$$3.readString();
			directPayPalItemImpl$$3.executePaymentUrl = parcel$$3.readString();
			directPayPalItemImpl$$3.cancelPaymentUrl = parcel$$3.readString();
			directPayPalItemImpl$$3.preparePaymentUrl = parcel$$3.readString();
			// Registering under the id taken from the parcel lets later occurrences of that id
			// resolve to this instance.
			identityMap$$1.put(identity$$1, directPayPalItemImpl$$3);
			return directPayPalItemImpl$$3;
		}
	}

	/**
	 * Android uses CREATOR to rebuild the wrapper, and each call reads with a fresh map, matching
	 * writeToParcel.
	 */
	public static final Creator<DirectPayPalItemImpl$$Parcelable> CREATOR = new Creator<DirectPayPalItemImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
		}

		@Override
		public DirectPayPalItemImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.DirectPayPalItemImpl$$Parcelable[size];
		}
	};

}
