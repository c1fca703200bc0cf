/*
 * Content-item contract for one input of a Form. It exposes name, label, value and placeholder,
 * two choice lists, validators, caption and data attributes, and flags for required, read-only,
 * autofocus, checkbox, hidden and disabled. Value, hidden and disabled are the only properties
 * with setters, so they can change after the field is built.
 */
package de.prinorel.android.application.businessobject.interfaces.form;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.type.ValidatorType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FormField
        extends ContentItem
{
    /**
     * A rule made of a pattern, a ValidatorType and a field name; getValidators and getEnabledOn
     * both return lists of it.
     */
    public interface Validator
    {
        @Nullable
        public String getPattern();

        @Nullable
        public ValidatorType getType();

        @Nullable
        public String getFieldName();
    }

    /**
     * Extra attributes attached to the field or its caption, currently only an item type.
     */
    public interface DataAttributes
    {
        @Nullable
        public String getItemType();
    }

    @Nullable
    String getName();

    @Nullable
    String getLabel();

    @Nullable
    String getValue();

    @Nullable
    void setValue( String value );

    @Nullable
    String getPlaceholder();

    /**
     * getOption returns plain Option choices while getOptions returns ResourceOptions; both lists
     * are marked non-null.
     */
    @Nonnull
    List<? extends Option> getOption();

    @Nonnull
    List<? extends ResourceOptions> getOptions();

    @Nullable
    String getCaption();

    @Nullable
    DataAttributes getCaptionAttributes();

    @Nonnull
    List<? extends Validator> getValidators();

    /**
     * Primitive int, so a length is always returned even when no nullable data backs it.
     */
    int getMaxLength();

    /**
     * A non-null list of Validator entries, kept separate from getValidators.
     */
    @Nonnull
    List<? extends Validator> getEnabledOn();

    @Nullable
    String getErrorMessage();

    boolean isRequired();

    @Nullable
    DataAttributes getDataAttributes();

    @Nullable
    String getMaskedIBAN();

    boolean isReadOnly();

    boolean isAutoFocus();

    boolean isCheckbox();

    boolean isHidden();

    void setHidden( boolean hidden );

    boolean isDisabled();

    void setDisabled( boolean disabled );
}
