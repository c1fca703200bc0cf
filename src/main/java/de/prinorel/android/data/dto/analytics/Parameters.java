/*
 * Context values sent with an Analytics event: the channel, the customer type and whether the user
 * is logged in.
 */
package de.prinorel.android.data.dto.analytics;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Parameters {

  public String channel;
  public String customerType;
  public boolean isLoggedIn;
}
