/*
 * Presents a division's type, invoice number and link, tracking supplier and link, and its
 * positions as read-only values; DivisionImpl$$Parcelable assigns the fields directly from within
 * this package.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.interfaces.account.Division;
import de.prinorel.android.application.businessobject.interfaces.cart.CartEntry;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class DivisionImpl implements Division {
    protected String trackingLink;
    protected String invoiceNumber;
    /**
     * May be null after a parcel read with size -1; getPositions turns that into an empty list.
     */
    protected List<CartEntryImpl> positions;
    protected String type;
    protected String invoiceLink;
    protected String trackingSupplier;



    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @Nonnull
    @Override
    public List<? extends CartEntry> getPositions() {
        // Callers always get a non-null list: an empty one for null positions, otherwise an
        // unmodifiable view typed as CartEntry, which blocks changes through the result while
        // still reflecting the backing list.
        if (positions == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(positions);
    }

    @Nullable
    @Override
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    @Nullable
    @Override
    public String getInvoiceLink() {
        return invoiceLink;
    }

    @Nullable
    @Override
    public String getTrackingSupplier() {
        return trackingSupplier;
    }

    @Nullable
    @Override
    public String getTrackingLink() {
        return trackingLink;
    }
}
