/*
 * Holds the texts and content items of an account email view and exposes them read-only through
 * the AccountEmail getters. The fields have no setters here; they are assigned by direct field
 * access, for example by AccountEmailImpl$$Parcelable in the same package, and each getter returns
 * its field as is, so every value may be null.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import de.prinorel.android.application.businessobject.interfaces.account.AccountEmail;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

import javax.annotation.Nullable;

@SuppressFBWarnings(value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class AccountEmailImpl implements AccountEmail {

  protected String currentEmail;
  protected String currentEmailLabel;
  protected String currentMaskedPassword;
  protected String currentMaskedPasswordLabel;
  protected String headline;
  // Null and empty are kept apart when parcelled, so callers must handle both.
  protected List<ContentItem> includedComponents;
  protected String updateLabel;
  protected String updatePath;

  @Override
  @Nullable
  public String getHeadLine() {
    return headline;
  }

  @Override
  @Nullable
  public String getCurrentEmailLabel() {
    return currentEmailLabel;
  }

  @Override
  @Nullable
  public String getCurrentEmail() {
    return currentEmail;
  }

  @Override
  @Nullable
  public String getCurrentMaskedPasswordLabel() {
    return currentMaskedPasswordLabel;
  }

  @Override
  @Nullable
  public String getCurrentMaskedPassword() {
    return currentMaskedPassword;
  }

  @Override
  @Nullable
  public String getUpdateLabel() {
    return updateLabel;
  }

  @Override
  @Nullable
  public String getUpdatePath() {
    return updatePath;
  }

  @Nullable
  @Override
  public List<? extends ContentItem> getIncludedComponents() {
    // The stored list itself is returned, not a copy, so changes made through it reach this
    // object.
    return includedComponents;
  }

}
