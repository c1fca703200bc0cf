/*
 * A form input for an IBAN, built inside a text input layout. initialize must run before
 * getFormField, checkEnabled, executeReport or validate, which otherwise throw
 * IllegalStateException; it creates the edit text, caps input at 34 upper-case characters,
 * prefills it and sets the active state. When the field carries both a stored value and a masked
 * IBAN, the masked one is shown. getMaskedValue maps that unchanged text back to the stored value,
 * so the report and validation see the real value rather than the mask. Typing clears any shown
 * error, and setActive toggles enabled state and visibility of the layout, the edit text and an
 * optional caption view.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.IbanField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Map;

public class IbanFieldView extends TextInputLayout implements FieldViewMeta<IbanField>
{
	private IbanField mField;

	@Nullable
	private TextView mCaptionView;
	private EditText mEditText;
	private boolean mInitialized;

	private FormViewMeta<? extends Form> mParentFormViewMeta;

	/**
	 * Clears the error on every text change, so a message set by a failed validate disappears as
	 * soon as the user edits.
	 */
	private final TextWatcher mTextWatcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			setError(null);
			setErrorEnabled(false);

		}

		@Override
		public void afterTextChanged(Editable s)
		{

		}
	};

	public IbanFieldView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public IbanFieldView(Context context)
	{
		this(context, null);
	}

	public IbanFieldView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull IbanField field)
	{
		mParentFormViewMeta = parentFormViewMeta;
		mField = field;

		mEditText = new TextInputEditText(getContext());
		mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		mEditText.setSingleLine();
		// Filters run in array order: the 34-character length cap first, then the upper-casing.
		// The cap matches the counter maximum set just below.
		mEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(34), new InputFilter.AllCaps()});

		this.setCounterMaxLength(34);
		this.setCounterEnabled(true);

		if (!TextUtils.isEmpty(mField.getValue()))
		{
			mEditText.setText(mField.getValue());
		}

		// Runs after the value prefill, so when both are present the masked IBAN replaces the
		// stored value in the edit text.
		if (!TextUtils.isEmpty(mField.getMaskedIBAN()))
		{
			mEditText.setText(mField.getMaskedIBAN());
		}

		addView(mEditText);

		mInitialized = true;

		// A disabled field gets no hint, no watcher and no bold typeface, and is hidden through
		// setActive(false).
		if (mField.isDisabled())
		{
			mEditText.removeTextChangedListener(mTextWatcher);
			setActive(false);
		}
		else
		{
			setHint(getLabelAndPlaceholder());
			setActive(true);
			mEditText.addTextChangedListener(mTextWatcher);

			if (mField.isRequired())
			{
				setTypeface(Typeface.DEFAULT_BOLD);
			}
		}

		QAUtils.setDescription(mEditText, field);

	}

	@NonNull
	@Override
	public IbanField getFormField()
	{
		ensureState();

		return mField;
	}

	@Override
	public void checkEnabled()
	{
		ensureState();

		if(FormViewUtils.shouldBeActive(mField, mParentFormViewMeta))
		{
			setActive(true);
		}
		else
		{
			setActive(false);
		}
	}

	/**
	 * A disabled field always counts as enabled. Otherwise the validator runs on the current edit
	 * text, and any exception it throws, of any type, yields false.
	 */
	@Override
	public boolean isEnabledFor(@NonNull FormField.Validator enabledOn)
	{
		if (!mField.isDisabled())
		{
			// enabled only if the current value passes the validator
			try
			{
				enabledOn.getType().getValidator().validate(enabledOn.getPattern(), getFormFieldValue());
			}
			catch (Exception e)
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Uses mEditText, so it needs initialize to have run first. GONE removes the view from layout
	 * entirely, and the caption follows only if one was passed to setCaptionView.
	 */
	@Override
	public void setActive(boolean active)
	{
		setEnabled(active);
		mEditText.setEnabled(active);

		setVisibility(active ? View.VISIBLE : View.GONE);

		if (mCaptionView != null)
		{
			mCaptionView.setEnabled(active);
			mCaptionView.setVisibility(active ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setErrorMessage(@NonNull String errorMessage)
	{
		setError(errorMessage);
	}

	@Override
	public void setCaptionView(@NonNull TextView captionView)
	{
		mCaptionView = captionView;
	}

	/**
	 * Adds name to value only when the view is enabled, the field is not disabled and neither
	 * string is empty. The value is the unmasked one from getMaskedValue, and the caller's map is
	 * changed in place and returned.
	 */
	@NonNull
	@Override
	public Map<String, Object> executeReport(@NonNull Map<String, Object> report)
	{
		ensureState();

		if (isEnabled() && !mField.isDisabled())
		{
			String key = mField.getName();
			String value = getMaskedValue();

			if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
			{
				report.put(key, value);
			}
		}

		return report;
	}

	@Override
	public void validate() throws ValidatorException
	{
		ensureState();

		FormViewUtils.validateFieldView(this, getMaskedValue(), getErrorMessage());
	}

	@Override
	public EditText getEditText()
	{
		return mEditText;
	}

	private void ensureState()
	{
		if (!mInitialized)
		{
			throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
		}
	}

	@NonNull
	private String getFormFieldValue()
	{
		return mEditText.getText().toString();
	}

	@NonNull
	private String getErrorMessage()
	{
		String errorMessage = mField.getErrorMessage();
		return errorMessage == null ? "" : errorMessage;
	}

	/**
	 * Builds the floating hint. With label "Account", placeholder "x" and a field that is not
	 * required, it yields "Account (x)" followed by a space and the localized optional text. With
	 * no placeholder, two spaces separate the label from that text.
	 */
	private String getLabelAndPlaceholder()
	{
		String label = (mField.getLabel() == null) ? "" : mField.getLabel();
		String placeholder = (mField.getPlaceholder() == null) ? "" : "(" + mField.getPlaceholder() + ")";
		String requiredPart = mField.isRequired() ? "" : " " + getContext().getString(R.string.text_optional);
		return label + " " + placeholder + requiredPart;
	}

	/**
	 * Both prefills must be non-empty for the mapping to apply. For example, with value V and
	 * masked IBAN M, text M returns V, while any edited text is returned as typed.
	 */
	private String getMaskedValue() {
	    //Wenn die Prefills vorhanden sind und nicht verändert wurden, wird der ursprüngliche Wert zurückgegeben.
       if(!TextUtils.isEmpty(mField.getValue()) && !TextUtils.isEmpty(mField.getMaskedIBAN()) && mField.getMaskedIBAN().equals(getFormFieldValue())){
            return mField.getValue();
        }

        return getFormFieldValue();
    }

}
