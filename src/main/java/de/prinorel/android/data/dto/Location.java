/*
 * Joins an Address with Coordinates; Customer holds one, and either reference stays null when it
 * is not supplied.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.dto.order.Address;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Location {

    public Address address;
    public Coordinates coordinates;

}
