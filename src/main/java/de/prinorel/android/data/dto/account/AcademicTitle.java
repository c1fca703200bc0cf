/*
 * Code and display name of an academic title, as held by Address.academicTitle.
 */
package de.prinorel.android.data.dto.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class AcademicTitle {

  public String code;

  public String name;
}
