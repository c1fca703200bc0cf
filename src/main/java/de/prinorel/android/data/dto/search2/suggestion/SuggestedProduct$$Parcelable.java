/*
 * Parcels a SuggestedProduct, the only wrapper here that mixes primitive and string fields. It
 * writes image, productId, an int reviews, a float rating, then the inherited displayName and
 * value, and read takes them back in that exact order. A mismatch there would read float bits as
 * an int or shift every later string. Identity works as in the other wrappers: a fresh
 * IdentityCollection per top-level write or unmarshal, a leading int key, fields only on first
 * sight, and a cached object for repeated keys.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SuggestedProduct$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct> {

	private de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct suggestedProduct$$0;

	public SuggestedProduct$$Parcelable(SuggestedProduct suggestedProduct$$2) {
		suggestedProduct$$0 = suggestedProduct$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(suggestedProduct$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(de.prinorel.android.data.dto.search2.suggestion.SuggestedProduct suggestedProduct$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity = identityMap$$0.getKey(suggestedProduct$$1);
		// A key other than -1 means this product was already written with the current collection,
		// so the key alone stands for it.
		if (identity != -1) {
			parcel$$1.writeInt(identity);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(suggestedProduct$$1));
			parcel$$1.writeString(suggestedProduct$$1.image);
			parcel$$1.writeString(suggestedProduct$$1.productId);
			// reviews and rating are primitives, so they are always written and read back as
			// values. The strings may be null, and writeString and readString carry null through.
			parcel$$1.writeInt(suggestedProduct$$1.reviews);
			parcel$$1.writeFloat(suggestedProduct$$1.rating);
			parcel$$1.writeString(suggestedProduct$$1.displayName);
			parcel$$1.writeString(suggestedProduct$$1.value);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SuggestedProduct getParcel() {
		return suggestedProduct$$0;
	}

	public static final Creator<SuggestedProduct$$Parcelable> CREATOR = new Creator<SuggestedProduct$$Parcelable>() {
		public SuggestedProduct$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new SuggestedProduct$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		public SuggestedProduct$$Parcelable[] newArray(int size) {
			return new SuggestedProduct$$Parcelable[size];
		}
	};

	public static SuggestedProduct read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity)) {
			// A reserved key at this point means the identity is claimed but not finished, which
			// is treated as an instance loop and stops reading.
			if (identityMap$$1.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (SuggestedProduct)identityMap$$1.get(identity);
			}
		} else {
			// The instance is registered under a reserved key before reading, and under the parcel
			// identity afterwards so that repeats resolve to it.
			int key = identityMap$$1.reserve();
			SuggestedProduct suggestedProduct$$3 = new SuggestedProduct();
			identityMap$$1.put(key, suggestedProduct$$3);
			suggestedProduct$$3.image = parcel$$3.readString();
			suggestedProduct$$3.productId = parcel$$3.readString();
			suggestedProduct$$3.reviews = parcel$$3.readInt();
			suggestedProduct$$3.rating = parcel$$3.readFloat();
			suggestedProduct$$3.displayName = parcel$$3.readString();
			suggestedProduct$$3.value = parcel$$3.readString();
			identityMap$$1.put(identity, suggestedProduct$$3);
			return suggestedProduct$$3;
		}
	}

}
