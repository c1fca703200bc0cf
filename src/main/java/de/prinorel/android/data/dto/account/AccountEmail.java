/*
 * Account component for the login email: the current email and masked password with their labels,
 * a headline, nested content components, and label and path pairs for the new, update and delete
 * actions.
 */
package de.prinorel.android.data.dto.account;

import de.prinorel.android.data.dto.content.ContentComponent;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class AccountEmail extends AccountComponent {

  // AccountComponent registers this value as the type name, so JSON whose resourceType is
  // accountEmail is read into this class.
  public static final String RESOURCE_TYPE = "accountEmail";

  public String currentEmail;

  public String currentEmailLabel;

  public String currentMaskedPassword;

  public String currentMaskedPasswordLabel;

  public String deleteLabel;

  public String deletePath;

  public String headline;

  public List<ContentComponent> includedComponents;

  public String newLabel;

  public String newPath;

  public String updateLabel;

  public String updatePath;
}
