/*
 * Base type for every field in a server-described form: one flat set of public properties shared
 * by all field kinds, plus two nested holder types. On reading, Jackson takes the JSON
 * resourceType value, picks the matching concrete subclass, and, because the id is an existing
 * visible property, also keeps that value on the object. The subclasses add only a RESOURCE_TYPE
 * constant, except CaptchaFormField, which adds two strings.
 */
package de.prinorel.android.data.dto.form;

import static com.fasterxml.jackson.annotation.JsonTypeInfo.As.EXISTING_PROPERTY;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import de.prinorel.android.data.dto.content.ContentComponent;
import de.prinorel.android.data.dto.form.field.CaptchaFormField;
import de.prinorel.android.data.dto.form.field.CheckboxFormField;
import de.prinorel.android.data.dto.form.field.DateFormField;
import de.prinorel.android.data.dto.form.field.EmailFormField;
import de.prinorel.android.data.dto.form.field.HiddenFormField;
import de.prinorel.android.data.dto.form.field.IbanFormField;
import de.prinorel.android.data.dto.form.field.ItemFormField;
import de.prinorel.android.data.dto.form.field.NumberFormField;
import de.prinorel.android.data.dto.form.field.PasswordFormField;
import de.prinorel.android.data.dto.form.field.RadioFormField;
import de.prinorel.android.data.dto.form.field.SelectionFormField;
import de.prinorel.android.data.dto.form.field.TabFormField;
import de.prinorel.android.data.dto.form.field.TelephoneFormField;
import de.prinorel.android.data.dto.form.field.TextFormField;
import de.prinorel.android.data.dto.form.option.ResourceOptions;
import de.prinorel.android.data.type.ValidatorType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Each name must equal the resourceType string in the JSON exactly. For example, "selectFormField"
 * yields SelectionFormField and "telFormField" yields TelephoneFormField. Every name here matches
 * its subclass's RESOURCE_TYPE constant, so a new field kind needs both a subclass and an entry
 * here.
 */
@JsonSubTypes({
            @Type(name = "checkboxFormField", value = CheckboxFormField.class),
            @Type(name = "dateFormField", value = DateFormField.class),
            @Type(name = "emailFormField", value = EmailFormField.class),
            @Type(name = "hiddenFormField", value = HiddenFormField.class),
            @Type(name = "numberFormField", value = NumberFormField.class),
            @Type(name = "itemFormField", value = ItemFormField.class),
            @Type(name = "radioFormField", value = RadioFormField.class),
            @Type(name = "selectFormField", value = SelectionFormField.class),
            @Type(name = "telFormField", value = TelephoneFormField.class),
            @Type(name = "ibanFormField", value = IbanFormField.class),
            @Type(name = "textFormField", value = TextFormField.class),
            @Type(name = "passwordFormField", value = PasswordFormField.class),
            @Type(name = "captchaFormField", value = CaptchaFormField.class),
            @Type(name = "tabFormField", value = TabFormField.class)
})
@JsonTypeInfo(use = Id.NAME, include = EXISTING_PROPERTY, property = "resourceType", visible = true)
@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD",
                             "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
                             "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
                    justification = "the fields are unread and seem to be unused because this is done server-side")
public class ContentFormField extends ContentComponent {

    public boolean autoFocus;
    public String caption;
    public DataAttributes captionAttributes;
    // The JSON keys carry an "is" prefix that the Java names drop, so "isCheckbox" fills checkbox.
    // The same holds for disabled, hidden, readOnly and required, and renaming these fields keeps
    // the wire names.
    @JsonProperty("isCheckbox")
    public boolean checkbox;
    public DataAttributes dataAttributes;
    @JsonProperty("isDisabled")
    public boolean disabled;
    // enabledOn and validators share the Validator shape but are separate lists.
    public List<Validator> enabledOn;
    public String errorMessage;
    @JsonProperty("isHidden")
    public boolean hidden;
    public String label;
    public String maskedIBAN;
    // These are int, so lengths missing from the data read as 0.
    public int maxLength;
    public int minLength;
    public String name;
    public List<ResourceOptions> options;
    public String placeholder;
    @JsonProperty("isReadOnly")
    public boolean readOnly;
    @JsonProperty("isRequired")
    public boolean required;
    public List<Validator> validators;
    public String value;

    // Holds only itemType and serves both captionAttributes and dataAttributes.
    @SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
    public static class DataAttributes {

        public String itemType;
    }

    // One rule entry. Nothing in the class ties pattern or fieldName to any particular
    // ValidatorType.
    @SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
    public static class Validator {

        public ValidatorType type;
        public String pattern;
        public String fieldName;
    }
}
