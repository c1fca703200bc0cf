/*
 * Holds one form field's data in protected fields and exposes it through the FormField interface,
 * with setters only for value, disabled and hidden. The other fields are filled from outside,
 * either through BaseFormField$$PackageHelper's setters or by BaseFormField$$Parcelable.read,
 * which builds an instance with the no-argument constructor and assigns each field. The scalar
 * getters return fields as stored, so they may be null. The list getters never return null: they
 * return an unmodifiable view of the stored list, or an empty list when none is set.
 * DataAttributesImpl and ValidatorImpl are the concrete types stored in its attribute and
 * validator fields.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.type.ValidatorType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BaseFormField implements FormField {

    protected String name;
    protected String label;
    protected String errorMessage;
    protected String placeholder;
    protected String caption;
    protected DataAttributesImpl captionAttributes;
    protected String maskedIBAN;
    protected List<ValidatorImpl> validators;
    /**
     * Defaults to 0 when nothing assigns it.
     */
    protected int maxLength;
    protected boolean required;
    /**
     * Holds Option entries; it is separate from options below, which holds ResourceOptions.
     */
    protected List<Option> option;
    protected boolean readOnly;
    protected boolean checkbox;
    protected boolean autoFocus;
    protected boolean disabled;
    protected boolean hidden;
    protected List<ResourceOptions> options;
    protected DataAttributesImpl dataAttributes;
    /**
     * Uses the same ValidatorImpl type as validators, and the Parcelable code can share one
     * instance between the two lists.
     */
    protected List<ValidatorImpl> enabledOn;
    protected String value;

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getLabel() {
        return label;
    }

    @Nullable
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    @Override
    public String getPlaceholder() {
        return placeholder;
    }

    @Nullable
    @Override
    public String getCaption() {
        return caption;
    }

    @Nullable
    @Override
    public DataAttributes getCaptionAttributes() {
        return captionAttributes;
    }

    @Nullable
    @Override
    public String getMaskedIBAN() {
        return maskedIBAN;
    }

    @Override
    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean isCheckbox() {
        return checkbox;
    }

    @Override
    public boolean isAutoFocus() {
        return autoFocus;
    }

    @Nonnull
    @Override
    public List<? extends Validator> getValidators() {
        // The unmodifiable view still reflects later changes to the stored list, for example
        // through the package helper, but callers cannot add or remove through it; null gives an
        // empty list.
        return validators == null
                ? Collections.<Validator>emptyList()
                : Collections.unmodifiableList(validators);
    }

    @Nonnull
    @Override
    public List<? extends Validator> getEnabledOn() {
        // Same rule as getValidators: a null list becomes an empty one, and the view cannot be
        // modified.
        return enabledOn == null
                ? Collections.<Validator>emptyList()
                : Collections.unmodifiableList(enabledOn);
    }

    @Nonnull
    @Override
    public List<? extends Option> getOption() {
        // A null list yields an empty list, never null.
        return option == null
                ? Collections.<Option>emptyList()
                : Collections.unmodifiableList(option);
    }

    @Nonnull
    @Override
    public List<? extends ResourceOptions> getOptions() {
        // A null list yields an empty list, never null.
        return options == null
                ? Collections.<ResourceOptions>emptyList()
                : Collections.unmodifiableList(options);
    }

    @Nullable
    @Override
    public DataAttributes getDataAttributes() {
        return dataAttributes;
    }

    /**
     * The annotation silences the FindBugs warning that the field is never written in this class;
     * itemType is assigned by DataAttributesImpl's Parcelable reader.
     */
    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    static public class DataAttributesImpl implements DataAttributes {

        protected String itemType;

        @Nullable
        @Override
        public String getItemType() {
            return itemType;
        }
    }

    /**
     * Its fields are assigned by BaseFormField$ValidatorImpl$$Parcelable.read; the annotation
     * silences the matching FindBugs warning.
     */
    @SuppressFBWarnings("UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
    static public class ValidatorImpl implements Validator {

        protected String fieldName;
        protected String pattern;
        /**
         * Crosses a Parcel as its constant name, so it is null after reading whenever it was null
         * when written.
         */
        protected ValidatorType type;

        @Nullable
        @Override
        public String getFieldName() {
            return fieldName;
        }

        @Nullable
        @Override
        public String getPattern() {
            return pattern;
        }

        @Nullable
        @Override
        public ValidatorType getType() {
            return type;
        }
    }
}
