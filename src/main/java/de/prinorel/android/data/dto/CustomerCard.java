/*
 * Wraps a single card id string, which the app server side reads.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "the fields are read on the app server side",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CustomerCard {

    public String id;

}
