/*
 * Moves a TextItemImpl through an Android Parcel. writeToParcel and CREATOR.createFromParcel each
 * start a fresh Parceler IdentityCollection and pass it to the static write and read, which other
 * wrappers can also call with a shared map. Write emits an identity int first, then the text field
 * only for an instance not yet in the map. Read mirrors that, so an instance seen twice in one
 * parcel comes back as one object.
 */
package de.prinorel.android.application.businessobject.immutable.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a TextItemImpl so it can travel in an Android Parcel.
 */
public class TextItemImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.content.TextItemImpl> {

	private de.prinorel.android.application.businessobject.immutable.content.TextItemImpl textItemImpl$$0;

	public TextItemImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.content.TextItemImpl textItemImpl$$2) {
		textItemImpl$$0 = textItemImpl$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(textItemImpl$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
	}

	public static void write(de.prinorel.android.application.businessobject.immutable.content.TextItemImpl textItemImpl$$1, Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
		// getKey yields -1 for an instance not yet written with this map. Any other value means it
		// was written earlier, so only that int is emitted and a repeated reference is not
		// serialized twice.
		int identity$$0 = identityMap$$0.getKey(textItemImpl$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(textItemImpl$$1));
			// Single string; null survives the round trip.
			parcel$$1.writeString(textItemImpl$$1.text);
		}
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.content.TextItemImpl getParcel() {
		return textItemImpl$$0;
	}

	public static de.prinorel.android.application.businessobject.immutable.content.TextItemImpl read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$3.readInt();
		// A known identity returns the stored instance. If that identity is still only reserved,
		// the object it names is unfinished, so the code throws rather than return it.
		if (identityMap$$1.containsKey(identity$$1)) {
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.content.TextItemImpl) identityMap$$1.get(identity$$1);
		} else {
			// The new instance is registered under a reservation before its field is read, then
			// under the identity read from the parcel, so later references to that identity return
			// this same object.
			int reservation$$0 = identityMap$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.content.TextItemImpl textItemImpl$$3 = new de.prinorel.android.application.businessobject.immutable.content.TextItemImpl();
			identityMap$$1.put(reservation$$0, textItemImpl$$3);
			textItemImpl$$3.text = parcel$$3.readString();
			identityMap$$1.put(identity$$1, textItemImpl$$3);
			return textItemImpl$$3;
		}
	}

	public static final Creator<TextItemImpl$$Parcelable> CREATOR = new Creator<TextItemImpl$$Parcelable>() {

		@Override
		public de.prinorel.android.application.businessobject.immutable.content.TextItemImpl$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new de.prinorel.android.application.businessobject.immutable.content.TextItemImpl$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
		}

		@Override
		public TextItemImpl$$Parcelable[] newArray(int size) {
			return new de.prinorel.android.application.businessobject.immutable.content.TextItemImpl$$Parcelable[size];
		}
	};

}
