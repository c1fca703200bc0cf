/*
 * Action code attached to a cart, with its code, a description and a list of ActionCodeFeature
 * entries, each giving a type, value and currency.
 */
package de.prinorel.android.data.dto.cart;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Action code of a cart.
 */
@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class ActionCode {
  public String code;
  public String description;
  public List<ActionCodeFeature> features;
}
