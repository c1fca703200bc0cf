/*
 * Lists the four categories an accessory can belong to.
 */
package de.prinorel.android.application.businessobject.type;

public enum AccessoriesType {
    ADDITIONAL,
    ESSENTIAL,
    TUNING_PARTS,
    SPARE_PARTS
}
