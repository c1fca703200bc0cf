/*
 * Wraps one row of the store list, a header, store or partner entry, together with its data type
 * and the sort key used inside a section.
 */
package de.prinorel.android.presentation.adapter.stores;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Wrapper item of the adapter for store items
 */
@SuppressFBWarnings("EQ_COMPARETO_USE_OBJECT_EQUALS")
class StoreAdapterItem implements Comparable {

    final Object mItem;
    final int mDataType;
    final boolean mShowDistanceInformation;
    String mOrderTag;
    int mArg;

    StoreAdapterItem(int dataType, Object item, boolean showDistanceInformation) {
        mItem = item;
        mDataType = dataType;
        mShowDistanceInformation = showDistanceInformation;
    }

    /**
     * Returns the bound object
     *
     * @return bound object
     */
    <T> T getItem() {
        return (T) mItem;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compareTo(@NonNull Object another) {

        // A null tag sorts before any non-null tag. An all-digit tag compared with another
        // all-digit tag is compared as a number, so 90 precedes 300, and it sorts after a null or
        // non-numeric tag; a non-numeric tag is compared with any non-null tag as a string.
        int result = 0;

        // equals is the identity check from Object here, so only an item compared with itself
        // returns 0 at once.
        if (!equals(another)) {
            String anotherOrderTag = ((StoreAdapterItem) another).mOrderTag;
            if (mOrderTag == null) {
                if (anotherOrderTag != null) {
                    result = -1;
                }
            } else {
                if (TextUtils.isDigitsOnly(mOrderTag)) {
                    if (anotherOrderTag != null && TextUtils.isDigitsOnly(anotherOrderTag)) {
                        result = Float.compare(Float.parseFloat(mOrderTag), Float.parseFloat(anotherOrderTag));
                    } else {
                        result = 1;
                    }
                } else {
                    result = anotherOrderTag == null ? 1 : mOrderTag.compareTo(anotherOrderTag);
                }
            }
        }
        return result;
    }
}
