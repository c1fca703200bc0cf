/*
 * Energy-efficiency label data held as four public strings, which mapping code fills and the
 * parcel wrapper copies field by field.
 */
package de.prinorel.android.data.dto.search2.hits;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"}
)
public class EnergyEfficiency
{
    // Jackson binds the JSON key "class" to this field, because class cannot be used as a Java
    // field name.
    @JsonProperty("class")
    public String classType;
    public String symbolImage;
    public String label;
    public String infoImage;
}
