/*
 * One analytics event with a name, a type and a Parameters object that holds the channel, customer
 * type and login flag.
 */
package de.prinorel.android.data.dto.analytics;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Analytics {

  public String name;
  public Parameters parameters;
  public String type;
}
