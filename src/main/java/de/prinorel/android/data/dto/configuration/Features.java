/*
 * Holds three on/off feature switches as public booleans, each false when the source data leaves
 * it out.
 */
package de.prinorel.android.data.dto.configuration;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Features {
    public boolean anonymousCheckout;

    public boolean partnerStores;

    public boolean storePrices;
}
