/*
 * Declares one call that requests address suggestions for an Address. The nested Address holder
 * carries street, house number, post code and city as public string fields.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
        "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"}, justification = "ModelMapper is used to read")
public interface AddressSuggestionService {

    // No code in this file writes these fields, and the annotation on the interface silences
    // FindBugs about that.
    class Address {
        @SuppressWarnings("unused")
        public String street;
        @SuppressWarnings("unused")
        public String houseNumber;
        @SuppressWarnings("unused")
        public String postCode;
        @SuppressWarnings("unused")
        public String city;
    }


    Trace requestAddressSuggestions(Address address);

}
