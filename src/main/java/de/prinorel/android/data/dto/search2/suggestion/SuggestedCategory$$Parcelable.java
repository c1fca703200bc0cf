/*
 * Serialises a SuggestedCategory to and from an Android Parcel under Parceler's identity scheme.
 * The wrapper holds one instance, and its CREATOR reads it back under a new IdentityCollection.
 * The static write and read accept a shared collection so that one category referenced several
 * times is written once and rebuilt as one object. A first occurrence is a key then four strings:
 * path, type, displayName, value. A repeat is the key alone. Read must take the four strings in
 * that same order. A swapped pair would still read without error but would put path text into
 * type, because Parcel strings are positional.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SuggestedCategory$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory> {

	private de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory suggestedCategory$$0;

	public SuggestedCategory$$Parcelable(SuggestedCategory suggestedCategory$$2) {
		suggestedCategory$$0 = suggestedCategory$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(suggestedCategory$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(de.prinorel.android.data.dto.search2.suggestion.SuggestedCategory suggestedCategory$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity = identityMap$$0.getKey(suggestedCategory$$1);
		// Repeat path: the instance already has a key in this collection, so it is emitted without
		// its fields.
		if (identity != -1) {
			parcel$$1.writeInt(identity);
		} else {
			// New path: the key returned by put goes out before the fields, and it is the number
			// the reader later looks up.
			parcel$$1.writeInt(identityMap$$0.put(suggestedCategory$$1));
			parcel$$1.writeString(suggestedCategory$$1.path);
			parcel$$1.writeString(suggestedCategory$$1.type);
			parcel$$1.writeString(suggestedCategory$$1.displayName);
			parcel$$1.writeString(suggestedCategory$$1.value);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SuggestedCategory getParcel() {
		return suggestedCategory$$0;
	}

	public static final Creator<SuggestedCategory$$Parcelable> CREATOR = new Creator<SuggestedCategory$$Parcelable>() {
		public SuggestedCategory$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new SuggestedCategory$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		public SuggestedCategory$$Parcelable[] newArray(int size) {
			return new SuggestedCategory$$Parcelable[size];
		}
	};

	public static SuggestedCategory read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity)) {
			// A reserved key found while reading means that identity is still being built, which
			// is treated as a loop and ends deserialisation.
			if (identityMap$$1.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (SuggestedCategory)identityMap$$1.get(identity);
			}
		} else {
			int key = identityMap$$1.reserve();
			SuggestedCategory suggestedCategory$$3 = new SuggestedCategory();
			identityMap$$1.put(key, suggestedCategory$$3);
			suggestedCategory$$3.path = parcel$$3.readString();
			suggestedCategory$$3.type = parcel$$3.readString();
			suggestedCategory$$3.displayName = parcel$$3.readString();
			suggestedCategory$$3.value = parcel$$3.readString();
			// The identity from the parcel is mapped to the finished object, so later records
			// carrying only this key resolve to it.
			identityMap$$1.put(identity, suggestedCategory$$3);
			return suggestedCategory$$3;
		}
	}

}
