/*
 * Holds one cart line: product identity and texts, quantity, rating data, warranty flags,
 * availability, prices and accessory types. The fields are protected and written directly by the
 * parcel reader in this package, and quantity is the only one with a setter. Lists are handed out
 * as read-only views or as empty lists. Equality depends on entryId plus a few numeric and flag
 * fields and the prices list.
 */
package de.prinorel.android.application.businessobject.immutable.cart;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.product.AvailabilityImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;
import de.prinorel.android.application.businessobject.type.AccessoriesType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", justification = "The id field is created in the backend and shouldn't be set here")
public class CartEntryImpl implements CartEntry {
    protected int quantity;
    /**
     * Returned by getId, and the only field that hashCode uses.
     */
    protected String entryId;
    protected String localizedBaseUnit;
    protected String productName;
    protected String productNumber;
    protected String imageUrl;
    protected String shortProductNumber;
    protected int numberOfRatings;
    protected boolean extendedWarrantyAllowed;
    protected boolean extendedWarrantyChosen;
    protected String articleGroup;
    protected String productUrl;
    protected int rating;
    protected String insertCode;
    protected AvailabilityImpl availability;
    protected String thumbnailUrl;
    protected List<PriceImpl> prices;
    protected List<AccessoriesType> accessoryTypes;

    @NonNull
    @Override
    public String getId() {
        return entryId;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    /**
     * Changing quantity changes the result of equals but not of hashCode.
     */
    @Override
    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    @Nullable
    @Override
    public String getProductName() {
        return productName;
    }

    @NonNull
    @Override
    public String getShortProductNumber() {
        return shortProductNumber;
    }

    @Override
    public int getRating() {
        return rating;
    }

    @Override
    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    @Override
    public String getArticleGroup() {
        return articleGroup;
    }

    @Nullable
    @Override
    public String getProductUrl() {
        return productUrl;
    }

    @Nullable
    @Override
    public String getThumbnailURL() {
        return thumbnailUrl;
    }

    @Nullable
    @Override
    public List<AccessoriesType> getAccessoryTypes() {
        // A null field reads as an immutable empty list. Otherwise callers get an unmodifiable
        // view, so changes made through it throw UnsupportedOperationException, while later
        // changes to the field's own list still show through.
        return accessoryTypes == null ? Collections.<AccessoriesType>emptyList() : Collections.unmodifiableList(accessoryTypes);
    }

    @Nullable
    @Override
    public String getImageURL() {
        return imageUrl;
    }

    @Nullable
    @Override
    public String getInsertCode() {
        return insertCode;
    }

    @Override
    public boolean isExtendedWarrantyAllowed() {
        return extendedWarrantyAllowed;
    }

    @Override
    public boolean isExtendedWarrantyChosen() {
        return extendedWarrantyChosen;
    }

    @Nullable
    @Override
    public String getLocalizedBaseUnit() {
        return localizedBaseUnit;
    }

    @NonNull
    @Override
    public String getProductNumber() {
        return productNumber;
    }

    @Nullable
    @Override
    public AvailabilityImpl getAvailability() {
        return availability;
    }

    @NonNull
    @Override
    public List<? extends Price> getPrices() {
        // Same rule as for accessory types: an empty list for null, a read-only view otherwise.
        return prices == null ? Collections.<PriceImpl>emptyList() : Collections.unmodifiableList(prices);
    }

    @Override
    public boolean equals(final Object another) {
        boolean result;

        if (this == another) {
            result = true;
        } else if (another == null || getClass() != another.getClass()) {
            result = false;
        } else {
            final CartEntryImpl cartEntry = (CartEntryImpl) another;
            // Names, URLs, product numbers, availability and accessory types are not compared, and
            // entryId must be non-null on this instance. Example: two entries with the same
            // entryId text but quantities 2 and 3 are unequal.
            if (rating != cartEntry.rating || quantity != cartEntry.quantity || extendedWarrantyAllowed != cartEntry.extendedWarrantyAllowed || extendedWarrantyChosen != cartEntry.extendedWarrantyChosen || !entryId.equals(cartEntry.entryId)) {
                result = false;
            } else {
                // Once the scalar fields match, prices decide: either both are null, or
                // List.equals compares them element by element. A null list and an empty list
                // therefore count as different.
                result = (prices == null) ? (cartEntry.prices == null) : prices.equals(cartEntry.prices);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Any two entries that are equal share their entryId, so they hash alike. Entries that
        // differ only in quantity collide, which the hash contract allows.
        return entryId.hashCode();
    }
}
