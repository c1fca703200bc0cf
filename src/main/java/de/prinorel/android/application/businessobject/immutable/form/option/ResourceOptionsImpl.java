/*
 * Holds one option as a label and value pair, which the ResourceOptions getters return unchanged;
 * each is null until assigned.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * This class never assigns the fields; they are set from outside, for example by
 * ResourceOptionsImpl$$Parcelable.read.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class ResourceOptionsImpl implements ResourceOptions {
    protected String label;
    protected String value;

    @Override
    @Nullable
    public String getLabel() {
        return label;
    }

    @Override
    @Nullable
    public String getValue() {
        return value;
    }
}
