/*
 * Wraps a GiftCardImpl so it can pass through an Android Parcel, writing and reading its fields in
 * one fixed order: card number, currency, price list, expiration millis, status. The static write
 * and read methods take one IdentityCollection that is shared across the whole parcel, so an
 * object met again is stored as just its int key and read back as the same instance. writeToParcel
 * and CREATOR each start a fresh collection. Prices go through PriceImpl$$Parcelable with that
 * same collection, so the write order in write must match the read order in read exactly.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.os.Parcel;
import android.os.Parcelable;

import de.prinorel.android.application.businessobject.immutable.PriceImpl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCardImpl$$Parcelable implements Parcelable, ParcelWrapper<de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl> {

	/**
	 * The card held by this wrapper; writeToParcel serializes it and getParcel hands it back
	 * unchanged.
	 */
	private de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCard$$0;

	public GiftCardImpl$$Parcelable(de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCard$$2) {
		giftCard$$0 = giftCard$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(giftCard$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * Every record starts with an int key. A getKey result other than -1 means the card was
	 * already written into this parcel, so only that key is emitted and no fields follow.
	 * Otherwise put assigns a new key, which is written ahead of the fields.
	 */
	public static void write(de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCard$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
		int identity$$0 = identityCollection$$0.getKey(giftCard$$1);
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			parcel$$1.writeInt(identityCollection$$0.put(giftCard$$1));
			parcel$$1.writeString(giftCard$$1.giftCardNumber);
			parcel$$1.writeString(giftCard$$1.currency);
			// A null list is encoded as count -1, which keeps it distinct from an empty list
			// (count 0); read turns any negative count back into null.
			if (giftCard$$1.prices == null) {
				parcel$$1.writeInt(-1);
			} else {
				parcel$$1.writeInt(giftCard$$1.prices.size());
				for (de.prinorel.android.application.businessobject.immutable.PriceImpl price$$1 : giftCard$$1.prices) {
					PriceImpl$$Parcelable.write(price$$1, parcel$$1, flags, identityCollection$$0);
				}
			}
			// Written as the raw long that GiftCardImpl later feeds to Calendar.setTimeInMillis.
			parcel$$1.writeLong(giftCard$$1.expirationDate);
			parcel$$1.writeString(giftCard$$1.status);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl getParcel() {
		return giftCard$$0;
	}

	/**
	 * Reads the leading key first. A key already in the collection means this card was read
	 * earlier in the same parcel, and that instance is returned instead of reading fields.
	 */
	public static de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
		int identity$$1 = parcel$$2.readInt();
		if (identityCollection$$1.containsKey(identity$$1)) {
			// A key that is only reserved has no finished object behind it, so it cannot be
			// resolved and reading stops with a ParcelerRuntimeException.
			if (identityCollection$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl) identityCollection$$1.get(identity$$1);
		} else {
			// The empty card is stored under a freshly reserved key before any field is read, so
			// the nested PriceImpl reads run against a collection that already holds this card.
			int key$$0 = identityCollection$$1.reserve();
			de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCard$$3 = new de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl();
			identityCollection$$1.put(key$$0, giftCard$$3);
			giftCard$$3.giftCardNumber = parcel$$2.readString();
			giftCard$$3.currency = parcel$$2.readString();
			java.util.List<de.prinorel.android.application.businessobject.immutable.PriceImpl> list$$0;
			int count$$0 = parcel$$2.readInt();
			// For example, count -1 restores prices as null, count 0 gives an empty ArrayList, and
			// count 2 reads two PriceImpl records in the order they were written.
			if (count$$0 < 0) {
				list$$0 = null;
			} else {
				list$$0 = new java.util.ArrayList<de.prinorel.android.application.businessobject.immutable.PriceImpl>(count$$0);
				for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
					de.prinorel.android.application.businessobject.immutable.PriceImpl price$$0 = PriceImpl$$Parcelable.read(parcel$$2, identityCollection$$1);
					list$$0.add(price$$0);
				}
			}
			giftCard$$3.prices = list$$0;
			giftCard$$3.expirationDate = parcel$$2.readLong();
			giftCard$$3.status = parcel$$2.readString();
			de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl giftCard$$2 = giftCard$$3;
			// Once fully filled, the card is registered under the key read from the parcel, so a
			// later record carrying that same key resolves to this instance.
			identityCollection$$1.put(identity$$1, giftCard$$2);
			return giftCard$$2;
		}
	}

	/**
	 * Android calls this to rebuild the wrapper. Each call begins with an empty
	 * IdentityCollection, so shared references are restored only within one parcel record.
	 */
	public static final Parcelable.Creator<GiftCardImpl$$Parcelable> CREATOR = new Parcelable.Creator<GiftCardImpl$$Parcelable>() {
		@Override
		public GiftCardImpl$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new GiftCardImpl$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

		@Override
		public GiftCardImpl$$Parcelable[] newArray(int size) {
			return new GiftCardImpl$$Parcelable[size];
		}
	};
}
