/*
 * Captcha field that adds a captcha URL and a reload label to the shared field properties.
 */
package de.prinorel.android.data.dto.form.field;

import de.prinorel.android.data.dto.form.ContentFormField;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class CaptchaFormField extends ContentFormField {

    /**
     * Matches the captcha entry in ContentFormField's subtype list.
     */
    public static final String RESOURCE_TYPE = "captchaFormField";

    public String captchaUrl;
    public String captchaReloadLabel;
}
