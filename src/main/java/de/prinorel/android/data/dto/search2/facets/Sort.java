/*
 * Pairs a unit string with a nullable Double value, and a null value travels through parcels as a
 * -1 flag.
 */
package de.prinorel.android.data.dto.search2.facets;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Sort {

    public String unit;
    public Double value;
}
