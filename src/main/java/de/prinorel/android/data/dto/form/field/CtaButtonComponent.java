/*
 * Button content with alignment, label, style and URL. It extends ContentComponent rather than
 * ContentFormField, so it is not a form field subtype and cannot sit in formFields.
 */
package de.prinorel.android.data.dto.form.field;

import de.prinorel.android.data.dto.content.ContentComponent;
import de.prinorel.android.data.type.StyleType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CtaButtonComponent extends ContentComponent {

  public static final String RESOURCE_TYPE = "cTAButton";

  public String     alignment;
  public String     label;
  public StyleType  style;
  public String     url;
}
