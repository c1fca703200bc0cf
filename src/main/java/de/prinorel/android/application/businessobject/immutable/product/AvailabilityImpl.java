/*
 * Exposes a product's availability as a ColorType and a list of descriptions, never returning null
 * for either. The color falls back from the enum field to the color string, and a null list
 * becomes an empty one.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.application.businessobject.type.ColorType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"}, justification = "ModelMapper is used to write and read the values")
public class AvailabilityImpl implements Availability
{

    protected ColorType colorType;
    protected String color;
    protected List<String> descriptions;

    @Override
    @NonNull
    public ColorType getColor()
    {
        // colorType wins whenever it is set; only when it is null does the text in color decide.
        return colorType == null ? getColorByName() : colorType;
    }

    @Override
    @NonNull
    public List<String> getDescriptions()
    {
        // A set list is returned as is, without a copy or a read-only wrapper.
        return descriptions == null ? Collections.<String>emptyList() : descriptions;
    }


    private ColorType getColorByName()
    {
        // Only the exact lowercase strings match: "yellow" gives YELLOW, but "Yellow", "blue" or a
        // null color all give GREEN.
        return "green".equals(color) ? ColorType.GREEN
                : "red".equals(color) ? ColorType.RED
                : "yellow".equals(color) ? ColorType.YELLOW
                : ColorType.GREEN;
    }
}
