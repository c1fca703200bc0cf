/*
 * Gives callers in any package static read and write access to every protected field of
 * BaseFormField, with one getter (FG) and one setter (FS) per field, each taking the target object
 * as its first argument. The getters return fields exactly as stored, so a list field can come
 * back null here even though BaseFormField's own list getters swap null for an empty list. The
 * setters assign directly without checks, which lets outside code fill in fields that
 * BaseFormField itself offers no setters for.
 */
package de.prinorel.android.application.businessobject.immutable.form;

import de.prinorel.android.application.businessobject.interfaces.form.option.Option;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;

import java.util.List;

/**
 * Holds no state; every method dereferences its object argument at once, so passing null throws
 * NullPointerException.
 */
public class BaseFormField$$PackageHelper {
    public static boolean accessBaseFormField$FG$required(BaseFormField object) {
        return object.required;
    }

    public static String accessBaseFormField$FG$value(BaseFormField object) {
        return object.value;
    }

    /**
     * Returns the stored list itself, possibly null, not the unmodifiable view that
     * BaseFormField.getOptions builds, so changes made through it reach the field.
     */
    public static List<ResourceOptions> accessBaseFormField$FG$options(BaseFormField object) {
        return object.options;
    }

    public static List<BaseFormField.ValidatorImpl> accessBaseFormField$FG$enabledOn(BaseFormField object) {
        return object.enabledOn;
    }

    public static boolean accessBaseFormField$FG$readOnly(BaseFormField object) {
        return object.readOnly;
    }

    public static boolean accessBaseFormField$FG$checkbox(BaseFormField object) {
        return object.checkbox;
    }

    public static String accessBaseFormField$FG$placeholder(BaseFormField object) {
        return object.placeholder;
    }

    public static String accessBaseFormField$FG$caption(BaseFormField object) {
        return object.caption;
    }

    /**
     * Reads 0 when the field was never assigned, since it is a plain int with no initializer.
     */
    public static int accessBaseFormField$FG$maxLength(BaseFormField object) {
        return object.maxLength;
    }

    public static BaseFormField.DataAttributesImpl accessBaseFormField$FG$dataAttributes(BaseFormField object) {
        return object.dataAttributes;
    }

    public static List<BaseFormField.ValidatorImpl> accessBaseFormField$FG$validators(BaseFormField object) {
        return object.validators;
    }

    public static boolean accessBaseFormField$FG$autoFocus(BaseFormField object) {
        return object.autoFocus;
    }

    public static String accessBaseFormField$FG$name(BaseFormField object) {
        return object.name;
    }

    public static String accessBaseFormField$FG$errorMessage(BaseFormField object) {
        return object.errorMessage;
    }

    public static boolean accessBaseFormField$FG$disabled(BaseFormField object) {
        return object.disabled;
    }

    public static String accessBaseFormField$FG$label(BaseFormField object) {
        return object.label;
    }

    public static String accessBaseFormField$FG$maskedIBAN(BaseFormField object) {
        return object.maskedIBAN;
    }

    public static BaseFormField.DataAttributesImpl accessBaseFormField$FG$captionAttributes(BaseFormField object) {
        return object.captionAttributes;
    }

    /**
     * Holds the Option list, which is separate from the ResourceOptions list returned by the
     * options accessor above despite the similar name.
     */
    public static List<Option> accessBaseFormField$FG$option(BaseFormField object) {
        return object.option;
    }

    public static boolean accessBaseFormField$FG$hidden(BaseFormField object) {
        return object.hidden;
    }

    /**
     * None of the setters validates its value, so whatever is set here is exactly what
     * BaseFormField's getters and BaseFormField$$Parcelable.write see later.
     */
    public static void accessBaseFormField$FS$required(BaseFormField object, boolean value) {
        object.required = value;
    }

    /**
     * Same effect as BaseFormField.setValue.
     */
    public static void accessBaseFormField$FS$value(BaseFormField object, String value) {
        object.value = value;
    }

    /**
     * Takes a raw List; its elements are expected to be ResourceOptions, the element type the
     * field and its readers work with.
     */
    public static void accessBaseFormField$FS$options(BaseFormField object, List value) {
        object.options = value;
    }

    /**
     * Elements are expected to be BaseFormField.ValidatorImpl, the same element type as the
     * validators list.
     */
    public static void accessBaseFormField$FS$enabledOn(BaseFormField object, List value) {
        object.enabledOn = value;
    }

    public static void accessBaseFormField$FS$readOnly(BaseFormField object, boolean value) {
        object.readOnly = value;
    }

    public static void accessBaseFormField$FS$checkbox(BaseFormField object, boolean value) {
        object.checkbox = value;
    }

    public static void accessBaseFormField$FS$placeholder(BaseFormField object, String value) {
        object.placeholder = value;
    }

    public static void accessBaseFormField$FS$caption(BaseFormField object, String value) {
        object.caption = value;
    }

    public static void accessBaseFormField$FS$maxLength(BaseFormField object, int value) {
        object.maxLength = value;
    }

    public static void accessBaseFormField$FS$dataAttributes(BaseFormField object, BaseFormField.DataAttributesImpl value) {
        object.dataAttributes = value;
    }

    /**
     * Elements are expected to be BaseFormField.ValidatorImpl; BaseFormField.getValidators wraps
     * whatever list is stored here.
     */
    public static void accessBaseFormField$FS$validators(BaseFormField object, List value) {
        object.validators = value;
    }

    public static void accessBaseFormField$FS$autoFocus(BaseFormField object, boolean value) {
        object.autoFocus = value;
    }

    public static void accessBaseFormField$FS$name(BaseFormField object, String value) {
        object.name = value;
    }

    public static void accessBaseFormField$FS$errorMessage(BaseFormField object, String value) {
        object.errorMessage = value;
    }

    /**
     * Same effect as BaseFormField.setDisabled.
     */
    public static void accessBaseFormField$FS$disabled(BaseFormField object, boolean value) {
        object.disabled = value;
    }

    public static void accessBaseFormField$FS$label(BaseFormField object, String value) {
        object.label = value;
    }

    public static void accessBaseFormField$FS$maskedIBAN(BaseFormField object, String value) {
        object.maskedIBAN = value;
    }

    public static void accessBaseFormField$FS$captionAttributes(BaseFormField object, BaseFormField.DataAttributesImpl value) {
        object.captionAttributes = value;
    }

    /**
     * Elements are expected to be Option, the element type BaseFormField.getOption exposes.
     */
    public static void accessBaseFormField$FS$option(BaseFormField object, List value) {
        object.option = value;
    }

    /**
     * Same effect as BaseFormField.setHidden.
     */
    public static void accessBaseFormField$FS$hidden(BaseFormField object, boolean value) {
        object.hidden = value;
    }

}
