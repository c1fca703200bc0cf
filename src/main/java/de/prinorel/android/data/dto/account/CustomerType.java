/*
 * Code and name of a customer type, plus a flag for whether it is B2B.
 */
package de.prinorel.android.data.dto.account;

import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CustomerType {

  public String code;

  /**
   * The JSON key is isB2B; when the key is missing, the primitive stays false.
   */
  @JsonProperty("isB2B")
  public boolean b2B;

  public String name;
}
