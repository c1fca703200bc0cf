/*
 * One feature of an action code: its ActionCodeType, currency, value, negative value and whether
 * it is active.
 */
package de.prinorel.android.data.dto.cart;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.prinorel.android.data.type.ActionCodeType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * A feature of an action code.
 */
@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class ActionCodeFeature {

  // The JSON key is isActive while the field is active; without this annotation Jackson would
  // expect the key active.
  @JsonProperty("isActive")
  public boolean active;
  public String currency;
  public double negativeValue;
  public ActionCodeType type;
  public double value;
}
