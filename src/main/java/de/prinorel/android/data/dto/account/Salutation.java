/*
 * Code and name pair for a salutation, filled from JSON through its two public fields.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Salutation {

  public String code;
  public String name;

}
