/*
 * Holds one hit's availability as public fields that JSON mapping and the parcel wrapper read and
 * assign directly. Delivery dates and bounds stay as raw strings, while the two enums tie JSON
 * codes to constants.
 */
package de.prinorel.android.data.dto.search2.hits;

import com.google.gson.annotations.SerializedName;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"}
)
public class Availability
{
    public String promisedDeliveryDateLower;
    public String deliveryTimeUnit;
    public Availability.Type availabilityType;
    public String promisedDeliveryDateUpper;
    public String deliveryTimeLowerBound;
    // This field is a long, so the parcel wrapper must pair writeLong with readLong for it.
    public long stockQuantity;
    public Availability.Color availabilityColor;
    public boolean inStockArticle;
    public String deliveryTimeUpperBound;

    public static enum Type
    {
        @SerializedName("availabilityType.online")
        ONLINE("availabilityType.online");

        public final String value;

        private Type(String value)
        {
            this.value = value;
        }
    }

    public static enum Color
    {
        /**
         * Single-letter JSON codes map to the three colors; the parcel wrapper stores the
         * constant's name(), not this code.
         */
        @SerializedName("g")
        GREEN("g"),
        @SerializedName("y")
        YELLOW("y"),
        @SerializedName("r")
        RED("r");

        public final String value;

        private Color(String value)
        {
            this.value = value;
        }
    }
}
