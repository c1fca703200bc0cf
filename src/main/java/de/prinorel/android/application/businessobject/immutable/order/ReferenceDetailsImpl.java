/*
 * Holds a reference's label, value and optional maximum length as protected fields with read-only
 * getters. Nothing in the class sets them; the Parcel reader in the same package assigns them
 * directly.
 */
package de.prinorel.android.application.businessobject.immutable.order;

import de.prinorel.android.application.businessobject.interfaces.order.ReferenceDetails;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write")
public class ReferenceDetailsImpl implements ReferenceDetails
{
    protected String label;

    protected String value;

    // Boxed so it can be null when absent; getMaxLength passes that null through unchanged.
    protected Integer maxLength;

    @Override
    public Integer getMaxLength()
    {
        return maxLength;
    }

    @Override
    @Nullable
    public String getLabel()
    {
        return label;
    }

    @Override
    @Nullable
    public String getValue()
    {
        return value;
    }
}
