/*
 * Wraps the html string of a checkout prepare-submit response, which ModelMapper fills.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "Is mapped by ModelMapper and therefore not visually read",
        value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public class CheckoutPrepareSubmit {

    public String html;

}
