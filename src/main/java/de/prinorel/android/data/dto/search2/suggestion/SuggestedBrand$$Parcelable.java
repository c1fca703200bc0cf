/*
 * Moves a SuggestedBrand through an Android Parcel. The wrapper holds the instance, writeToParcel
 * and the CREATOR each open a fresh IdentityCollection, and the static write and read can also run
 * under a collection shared with other types. A record is an int identity key, followed on first
 * sight by displayName then value, the only fields a brand has. Reading checks the key first. It
 * returns a known instance, throws on a reserved one, or else builds a new object and reads the
 * two strings in write's order. Any field added to SuggestedBrand must be written and read at the
 * same position here.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SuggestedBrand$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.suggestion.SuggestedBrand> {

	private de.prinorel.android.data.dto.search2.suggestion.SuggestedBrand suggestedBrand$$0;

	public SuggestedBrand$$Parcelable(SuggestedBrand suggestedBrand$$2) {
		suggestedBrand$$0 = suggestedBrand$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(suggestedBrand$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(de.prinorel.android.data.dto.search2.suggestion.SuggestedBrand suggestedBrand$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity = identityMap$$0.getKey(suggestedBrand$$1);
		// A known key means the instance is already in the parcel from this pass, so only the key
		// is written.
		if (identity != -1) {
			parcel$$1.writeInt(identity);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(suggestedBrand$$1));
			parcel$$1.writeString(suggestedBrand$$1.displayName);
			parcel$$1.writeString(suggestedBrand$$1.value);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SuggestedBrand getParcel() {
		return suggestedBrand$$0;
	}

	public static final Creator<SuggestedBrand$$Parcelable> CREATOR = new Creator<SuggestedBrand$$Parcelable>() {
		public SuggestedBrand$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new SuggestedBrand$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		public SuggestedBrand$$Parcelable[] newArray(int size) {
			return new SuggestedBrand$$Parcelable[size];
		}
	};

	public static SuggestedBrand read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity)) {
			if (identityMap$$1.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (SuggestedBrand)identityMap$$1.get(identity);
			}
		} else {
			// The object is entered under a freshly reserved key before its fields are read and
			// under the parcel's identity after them.
			int key = identityMap$$1.reserve();
			SuggestedBrand suggestedBrand$$3 = new SuggestedBrand();
			identityMap$$1.put(key, suggestedBrand$$3);
			suggestedBrand$$3.displayName = parcel$$3.readString();
			suggestedBrand$$3.value = parcel$$3.readString();
			identityMap$$1.put(identity, suggestedBrand$$3);
			return suggestedBrand$$3;
		}
	}

}
