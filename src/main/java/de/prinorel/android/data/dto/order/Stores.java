/*
 * Describes a store that an order can be shipped to: its identifier, name, geographic location,
 * descriptive store info and opening times, all held in public fields that mappers fill.
 */
package de.prinorel.android.data.dto.order;

import de.prinorel.android.data.dto.Location;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Stores information to which the order will be shipped.
 */
@SuppressWarnings({"PublicField"})
@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class Stores {
    public String id;
    public String name;
    public Location location;
    public String storeInfo;
    public String openingTimesHtml;
}
