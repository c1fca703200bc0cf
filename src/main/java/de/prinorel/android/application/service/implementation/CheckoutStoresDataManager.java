/*
 * Holds the most recently mapped checkout store list for the whole process. CheckoutServiceImpl
 * writes the list through setStores after a successful stores reply, and other code reads it back
 * with getmStoresList from the single instance.
 */
package de.prinorel.android.application.service.implementation;

import de.prinorel.android.application.businessobject.immutable.order.CheckoutStoresDataImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public final class CheckoutStoresDataManager {

    /**
     * The reference to the singleton
     */
    private static CheckoutStoresDataManager mInstance = new CheckoutStoresDataManager();

    /**
     * Static, so the value is shared by every caller; it stays null until the first successful
     * stores reply.
     */
    private static List<CheckoutStoresDataImpl> mStoresList;


    /**
     * Returns the singleton
     *
     * @return singleton
     */
    public static CheckoutStoresDataManager getInstance() {
        return mInstance;
    }

    /**
     * Store the value
     */
    public void setStores(final List<CheckoutStoresDataImpl> stores) {
        // Replaces the reference outright; passing null clears it.
        mStoresList = stores;
    }

    /**
     * Returns the stored value
     */
    public List<CheckoutStoresDataImpl> getmStoresList() {
        // Returns the stored reference itself, so changes a caller makes to the list are seen by
        // every later reader.
        return mStoresList;
    }

}
