/*
 * Carries the email address for a password reset; the address is fixed once the object is
 * constructed.
 */
package de.prinorel.android.data.dto;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class ResetPassword {

  public final String email;

  public ResetPassword(String email) {
    this.email = email;
  }
}
