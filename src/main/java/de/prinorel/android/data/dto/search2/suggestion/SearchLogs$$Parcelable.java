/*
 * Converts a SearchLogs suggestion to and from an Android Parcel. The wrapper keeps one instance,
 * and the CREATOR rebuilds it with a new IdentityCollection per top-level unmarshal. The static
 * write and read share that collection so that repeated references collapse to one int key. A
 * first-time record is the key followed by title, displayName and value. The subclass field comes
 * before the two inherited Suggestion fields, and read must follow exactly that order because
 * Parcel strings carry no field names.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchLogs$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.data.dto.search2.suggestion.SearchLogs> {

	private de.prinorel.android.data.dto.search2.suggestion.SearchLogs searchLogs$$0;

	public SearchLogs$$Parcelable(SearchLogs searchLogs$$2) {
		searchLogs$$0 = searchLogs$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(searchLogs$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(de.prinorel.android.data.dto.search2.suggestion.SearchLogs searchLogs$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity = identityMap$$0.getKey(searchLogs$$1);
		if (identity != -1) {
			parcel$$1.writeInt(identity);
		} else {
			// put assigns the instance a new key and returns it. The reader stores the object
			// under that same number, so a later bare key refers back to it.
			parcel$$1.writeInt(identityMap$$0.put(searchLogs$$1));
			parcel$$1.writeString(searchLogs$$1.title);
			parcel$$1.writeString(searchLogs$$1.displayName);
			parcel$$1.writeString(searchLogs$$1.value);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public SearchLogs getParcel() {
		return searchLogs$$0;
	}

	public static final Creator<SearchLogs$$Parcelable> CREATOR = new Creator<SearchLogs$$Parcelable>() {
		public SearchLogs$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new SearchLogs$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		public SearchLogs$$Parcelable[] newArray(int size) {
			return new SearchLogs$$Parcelable[size];
		}
	};

	public static SearchLogs read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity)) {
			// A reserved entry means the identity was claimed but its object is not ready yet.
			// Rather than return an incomplete object, reading stops with an exception.
			if (identityMap$$1.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (SearchLogs)identityMap$$1.get(identity);
			}
		} else {
			int key = identityMap$$1.reserve();
			SearchLogs searchLogs$$3 = new SearchLogs();
			identityMap$$1.put(key, searchLogs$$3);
			searchLogs$$3.title = parcel$$3.readString();
			searchLogs$$3.displayName = parcel$$3.readString();
			searchLogs$$3.value = parcel$$3.readString();
			// Registering under the parcel's identity lets a later record that holds only this
			// number return the already built instance instead of reading more strings.
			identityMap$$1.put(identity, searchLogs$$3);
			return searchLogs$$3;
		}
	}

}
