/*
 * Plain data holder for one page link of a paged list: the caption to show, the page index and
 * whether it is the current page.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD" },
    justification = "ModelMapper is used to read the values and Jackson to write")
public class Pages {

  public String caption;
  public int index;
  // A public field is mapped by Jackson under its own name, so the JSON key is isCurrentPage.
  public boolean isCurrentPage;

}
