/*
 * Shows a captcha form field made of a label, an image loaded from a URL with a reload button, a
 * text input and an error line. initialize must come first: it stores the field, inflates the
 * layout, applies the length and hint rules, starts the image load and hides the view when the
 * field is disabled. getFormField, checkEnabled, validate and executeReport call ensureState,
 * which throws until initialize has run. The typed text is the field's value: validate checks it
 * against the required flag, and executeReport writes it under the field's name. setActive and the
 * optional caption view let a parent form show or hide the whole field.
 */
package de.prinorel.android.presentation.view.form;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.field.CaptchaField;
import de.prinorel.android.presentation.R;

import java.util.Map;

public class CaptchaFieldView extends FrameLayout implements FieldViewMeta<CaptchaField> {

    /**
     * Set only by initialize; ensureState throws while it is false.
     */
    private boolean mInitialized;
    private CaptchaField mField;

    /**
     * Optional caption supplied by the parent through setCaptionView; it is null until then, so
     * setActive checks it before toggling.
     */
    @Nullable private TextView mCaptionView;
    private EditText mCaptchaEditText;
    private TextView mErrorView;

    public CaptchaFieldView(@NonNull Context context) {
        super(context);
    }

    public CaptchaFieldView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptchaFieldView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CaptchaFieldView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The field is stored before setupInnerView because the layout reads the label, max length,
     * required flag and URL from it. A disabled field is hidden with GONE; any other field is made
     * VISIBLE.
     */
    public void initialize(@NonNull CaptchaField field) {
        mField = field;
        mInitialized = true;

        setupInnerView();
        if (mField.isDisabled()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @NonNull
    @Override
    public CaptchaField getFormField() {
        ensureState();
        return mField;
    }

    @Override
    public void checkEnabled() {
        ensureState();
    }

    @Override
    public boolean isEnabledFor(@NonNull FormField.Validator enabledOn) {
        return true;
    }

    @Override
    public void setActive(boolean active) {
        setEnabled(active);
        setVisibility(active ? VISIBLE : GONE);

        if (mCaptionView != null) {
            mCaptionView.setEnabled(active);
            mCaptionView.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void setErrorMessage(@NonNull String errorMessage) {
        updateErrorView(errorMessage);
    }

    @Override
    public void setCaptionView(@NonNull TextView captionView) {
        mCaptionView = captionView;
    }

    @NonNull
    @Override
    public Map<String, Object> executeReport(@NonNull Map<String, Object> report) {
        ensureState();

        if (isEnabled() && !mField.isDisabled()) {
            String name = mField.getName();
            String value = getFormFieldValue();

            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                report.put(name, value);
            }
        }

        return report;
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();

        // A view switched off by setActive(false) or a disabled field skips the check. Otherwise empty
        // text in a required field fails with the field's error message, or "" if it has none.
        if (isEnabled() && !mField.isDisabled()) {
            String value = getFormFieldValue();
            if (TextUtils.isEmpty(value) && mField.isRequired()) {
                throw new ValidatorException(this, getErrorMessage());
            }
        }
    }

    /**
     * Clears the typed text; before initialize the edit text doesn't exist yet and nothing
     * happens.
     */
    public void resetCaptchaInputText() {
        if (mCaptchaEditText != null) {
            mCaptchaEditText.setText(null);
        }
    }

    private void setupInnerView() {
        // Inflating with this as root attaches the layout to this frame, so the findViewById calls
        // below find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_captcha, this);

        String label = mField.getLabel();
        mErrorView = (TextView) findViewById(R.id.view_captcha_error_message);
        ((TextView) findViewById(R.id.view_captcha_label)).setText(label);

        mCaptchaEditText = (EditText) findViewById(R.id.view_captcha_text);
        // A max length of zero or less leaves the input unlimited.
        if (mField.getMaxLength() > 0) {
            mCaptchaEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(mField.getMaxLength())
            });
        }
        // Optional fields show the optional text as hint; required ones show no hint.
        if (!mField.isRequired()) {
            mCaptchaEditText.setHint(getContext().getString(R.string.text_optional));
        }

        findViewById(R.id.view_captcha_reload_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadCaptchaImage();
            }
        });

        // Loads the first image at once; the button repeats the same request.
        reloadCaptchaImage();
    }

    private void reloadCaptchaImage() {
        String captchaUrl = mField.getCaptchaUrl();

        // Both cache policies are off, so each load fetches a fresh image from the URL instead of
        // reusing the previous one.
        RequestCreator requestCreator = Picasso.with(getContext())
                .load(captchaUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new Transformation() {
                    @Override public Bitmap transform(Bitmap source) {
                        // densityDpi divided by density is the baseline density, for example 480 /
                        // 3.0 = 160, so the bitmap is marked as baseline and Android scales it up
                        // on denser screens.
                        source.setDensity((int) (getResources().getDisplayMetrics().densityDpi /
                                getResources().getDisplayMetrics().density));

                        return source;
                    }

                    @Override public String key() {
                        // Constant key that identifies this transformation in the Picasso request.
                        return "scale_density";
                    }
                })
                .noPlaceholder();

        requestCreator.into((ImageView) findViewById(R.id.view_captcha_image));
    }

    /**
     * Null or empty text hides the line with GONE; any other text shows it.
     */
    private void updateErrorView(@Nullable CharSequence errorMessage) {
        mErrorView.setText(errorMessage);

        if (TextUtils.isEmpty(errorMessage)) {
            mErrorView.setVisibility(GONE);
        } else {
            mErrorView.setVisibility(VISIBLE);
        }
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @NonNull
    private String getFormFieldValue() {
        // Raw text as typed, without trimming, so spaces alone count as a value.
        return mCaptchaEditText.getText().toString();
    }

    @NonNull
    private String getErrorMessage() {
        // A missing message becomes "", so ValidatorException always gets a non-null string.
        String errorMessage = mField.getErrorMessage();

        if (errorMessage == null) {
            errorMessage = "";
        }

        return errorMessage;
    }
}
