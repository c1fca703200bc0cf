/*
 * Exposes a delivery type's code, name, additional costs, delivery information and price list as
 * read-only values; the fields are filled directly by DeliveryTypeImpl$$Parcelable in this
 * package.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.DeliveryType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class DeliveryTypeImpl implements DeliveryType {
    protected String code;
    protected String additionalCosts;
    protected String deliveryInformation;
    /**
     * Stays null when the parcel carried size -1; getPrices hides that from callers.
     */
    protected List<PriceImpl> prices;
    protected String name;

    @Nullable
    @Override
    public String getCode() {
        return code;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getAdditionalCosts() {
        return additionalCosts;
    }

    @Nullable
    @Override
    public String getDeliveryInformation() {
        return deliveryInformation;
    }

    @Nonnull
    @Override
    public List<? extends Price> getPrices() {
        // A null list becomes an empty one, so callers never need a null check; otherwise an
        // unmodifiable view is returned, so callers cannot change prices through it but do see
        // later changes to the underlying list.
        if (prices == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(prices);
    }
}
