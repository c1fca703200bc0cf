/*
 * Plain option with a nullable label and value. Its fields are filled in by direct assignment, not
 * through setters.
 */
package de.prinorel.android.application.businessobject.immutable.form.option;

import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * The FindBugs warning about fields that are never written is suppressed because the assignments
 * happen outside this class, through the protected fields.
 */
@SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class OptionImpl implements ResourceOptions {

    protected String label;

    protected String value;

    @Override
    @Nullable
    public String getLabel() {
        return this.label;
    }

    @Override
    @Nullable
    public String getValue() {
        return this.value;
    }

}
