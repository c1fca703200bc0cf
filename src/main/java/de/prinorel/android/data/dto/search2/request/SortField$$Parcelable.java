/*
 * Flattens a SortField into an Android Parcel and rebuilds it from one, using a wrapper that holds
 * a single instance and a CREATOR the platform calls when unmarshalling. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and pass it to the static write and read.
 * Other writers and readers can call those statics with a shared collection so that an instance
 * seen twice is stored once. Each record starts with an int identity key. The field and order
 * strings follow only on an instance's first appearance, so read must consume them in the same
 * order write emits them.
 */
package de.prinorel.android.data.dto.search2.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SortField$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.request.SortField> {

	private de.prinorel.android.data.dto.search2.request.SortField sortField$$0;

	public SortField$$Parcelable(SortField sortField$$2) {
		sortField$$0 = sortField$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(sortField$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(de.prinorel.android.data.dto.search2.request.SortField sortField$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity = identityMap$$0.getKey(sortField$$1);
		// A known key means this instance was already written in this pass, so only the key goes
		// out. Writing one SortField twice in the same collection emits key, field, order, and
		// then the key alone.
		if (identity != -1) {
			parcel$$1.writeInt(identity);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(sortField$$1));
			parcel$$1.writeString(sortField$$1.field);
			parcel$$1.writeString(sortField$$1.order);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SortField getParcel() {
		return sortField$$0;
	}

	public static final Parcelable.Creator<SortField$$Parcelable> CREATOR = new Parcelable.Creator<SortField$$Parcelable>() {
		public SortField$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new SortField$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		public SortField$$Parcelable[] newArray(int size) {
			return new SortField$$Parcelable[size];
		}
	};

	public static SortField read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity)) {
			if (identityMap$$1.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (de.prinorel.android.data.dto.search2.request.SortField)identityMap$$1.get(identity);
			}
		} else {
			// The new object is registered under a reserved key before its strings are read and
			// under the parcel's identity afterwards, so later records carrying that identity
			// resolve to this same instance.
			int key = identityMap$$1.reserve();
			de.prinorel.android.data.dto.search2.request.SortField sortField$$3 = new SortField();
			identityMap$$1.put(key, sortField$$3);
			sortField$$3.field = parcel$$3.readString();
			sortField$$3.order = parcel$$3.readString();
			identityMap$$1.put(identity, sortField$$3);
			return sortField$$3;
		}
	}

}
