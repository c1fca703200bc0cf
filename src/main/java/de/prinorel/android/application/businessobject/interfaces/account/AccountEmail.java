/*
 * Account item for the email part of the account: a headline, the current email and masked
 * password each with a label, and a label with a path for updating them. Every getter may return
 * null, so views built from it must tolerate missing text.
 */
package de.prinorel.android.application.businessobject.interfaces.account;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.annotation.Nullable;

/**
 * Account Synchronisation. This is the business object that represents the e-mail part of an 'Account'.
 *
 */
@SuppressFBWarnings(
        value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"},
        justification = "ModelMapper is used to read the values and Jackson to write"
)
public interface AccountEmail extends AccountItem {
    @Nullable
    String getHeadLine();

    @Nullable
    String getCurrentEmailLabel();

    @Nullable
    String getCurrentMaskedPasswordLabel();

    @Nullable
    String getCurrentEmail();

    @Nullable
    String getCurrentMaskedPassword();

    @Nullable
    String getUpdateLabel();

    @Nullable
    String getUpdatePath();
}
