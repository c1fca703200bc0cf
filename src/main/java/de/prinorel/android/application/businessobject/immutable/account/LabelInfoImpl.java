/*
 * Holds a code and display-name pair behind LabelInfo. The three empty nested subclasses add no
 * fields and only give salutations, academic titles and delivery categories their own types.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.LabelInfo;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
    value = "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD",
    justification = "ModelMapper is used to read the values and Jackson to write")
public class LabelInfoImpl implements LabelInfo {

  /**
   * These are protected so wrappers in this package can set them directly.
   */
  protected String code;
  protected String name;

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public String getName() {
    return name;
  }

  public static class Salutation extends LabelInfoImpl {}

  public static class AcademicTitle extends LabelInfoImpl {}

  public static class DeliveryCategory extends LabelInfoImpl {}
}
