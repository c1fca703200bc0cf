package de.prinorel.android.application.businessobject.type;

/**
 * enums for main section types
 *
 *
 */
public enum SectionType {
    /**
     * Start Section
     */
    START,
    /**
     * Store search
     */
    STORES,
    /**
     * Catalogue section
     */
    CATALOGS,
    /**
     * Contact Section
     */
    CONTACT,
    /**
     * Bonus Card Section
     */
    BONUS_CARD,
    /**
     * Cart section
     */
    CART,
    /**
     * Scan section
     */
    SCAN,
    /**
     * Account Section
     */
    ACCOUNT
}
