/*
 * Form field that adds a captcha image URL and a label for reloading it; both may be null.
 */
package de.prinorel.android.application.businessobject.interfaces.form.field;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;

import javax.annotation.Nullable;

public interface CaptchaField
        extends FormField
{
    @Nullable
    String getCaptchaUrl();

    @Nullable
    String getCaptchaReloadLabel();
}
