/*
 * A captcha form field that adds a captcha URL and a reload label to the common BaseFormField
 * data. CaptchaFieldImpl$$Parcelable sets both strings directly, and the getters return them as
 * stored, possibly null.
 */
package de.prinorel.android.application.businessobject.immutable.form.field;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;
import de.prinorel.android.application.businessobject.interfaces.form.field.CaptchaField;

import javax.annotation.Nullable;

public class CaptchaFieldImpl extends BaseFormField implements CaptchaField {

    protected String captchaUrl;
    protected String captchaReloadLabel;

    @Override
    public
    @Nullable
    String getCaptchaUrl() {
        return captchaUrl;
    }

    @Override
    public
    @Nullable
    String getCaptchaReloadLabel() {
        return captchaReloadLabel;
    }

}
