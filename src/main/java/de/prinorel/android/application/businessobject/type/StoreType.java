package de.prinorel.android.application.businessobject.type;

/**
 * enums for store types
 *
 *
 */
public enum StoreType {
    /**
     * Conrad Stores
     */
    CONRAD,
    /**
     * Partner stores
     */
    PARTNER
}
