/*
 * A numeric form input built inside a text input layout; initialize must run before getFormField,
 * checkEnabled, executeReport or validate, which otherwise throw IllegalStateException. It creates
 * the edit text, applies an optional length limit with a counter, prefills the value and sets the
 * active state. For fields named billing_postcode or shipping_postcode, each edit that leaves at
 * least four characters posts a ChangeAddressServiceEvent on this view's own Otto bus. While the
 * view is attached, that bus has the hosting Context registered as its subscriber. Any edit clears
 * the shown error, and the report and validation use the raw text.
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

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import de.prinorel.android.application.businessobject.immutable.form.field.NumberField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.event.ChangeAddressServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;

import java.util.Map;

public class NumberFieldView extends TextInputLayout implements FieldViewMeta<NumberField>
{
	/**
	 * Minimum text length before a postcode event is posted.
	 */
	private static final int MIN_POST_CODE_LENGTH = 4;
	private static final String SHIPPING_POSTCODE = "shipping_postcode";
	private static final String BILLING_POSTCODE = "billing_postcode";
	private NumberField mField;
	@Nullable
	private TextView mCaptionView;
	private EditText mEditText;

	/**
	 * ThreadEnforcer.ANY lets posts come from any thread. Each view creates its own bus, so only
	 * objects registered on it, here the Context, receive its events.
	 */
	final Bus mBus = new Bus(ThreadEnforcer.ANY);
	private boolean mInitialized;

	private FormViewMeta<? extends Form> mParentFormViewMeta;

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

		// Fires after every edit. Typing "12345" posts one event at four characters and another at
		// five, and deleting back to three posts nothing. A field with any other name never posts.
		@Override
		public void afterTextChanged(Editable s)
		{
			String text = mEditText.getText().toString();
			if (text.length() >= MIN_POST_CODE_LENGTH)
			{

				if (BILLING_POSTCODE.equals(mField.getName()) && !TextUtils.isEmpty(text))
				{
					mBus.post(new ChangeAddressServiceEvent(BILLING_POSTCODE, text));
				}
				if (SHIPPING_POSTCODE.equals(mField.getName()) && !TextUtils.isEmpty(text))
				{
					mBus.post(new ChangeAddressServiceEvent(SHIPPING_POSTCODE, text));
				}
			}

		}
	};

	public NumberFieldView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public NumberFieldView(Context context)
	{
		this(context, null);
	}

	public NumberFieldView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Registers on attach and unregisters on detach, so the Context receives events only while
		// this view is in a window.
		mBus.register(getContext());
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		mBus.unregister(getContext());
	}

	public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull NumberField field)
	{
		mParentFormViewMeta = parentFormViewMeta;
		mField = field;

		mEditText = new TextInputEditText(getContext());
		// The number class with the decimal flag lets the keyboard offer digits and a decimal
		// separator.
		mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mEditText.setSingleLine();

		// A max length of zero or less means no length filter and no counter.
		if (field.getMaxLength() > 0)
		{
			mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())});
			setCounterMaxLength(field.getMaxLength());
			setCounterEnabled(true);
		}

		// The prefill happens before the watcher is attached, so a prefilled postcode posts no
		// event.
		if (!TextUtils.isEmpty(mField.getValue()))
		{
			mEditText.setText(mField.getValue());
		}

		addView(mEditText);

		mInitialized = true;

		if (mField.isDisabled())
		{
			mEditText.removeTextChangedListener(mTextWatcher);
			setActive(false);
		}
		else
		{
			// The watcher is added only for enabled fields and only after the prefill, so only
			// user edits trigger it.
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
	public NumberField getFormField()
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
	 * A disabled field always counts as enabled. Otherwise the current text is validated, and any
	 * exception yields false.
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
	 * Uses mEditText, so initialize must have run. GONE removes the field from layout, and the
	 * caption follows only when set.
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
	 * The raw text is reported under the field name only when the view is enabled, the field is
	 * not disabled and both strings are non-empty.
	 */
	@NonNull
	@Override
	public Map<String, Object> executeReport(@NonNull Map<String, Object> report)
	{
		ensureState();

		if (isEnabled() && !mField.isDisabled())
		{
			String key = mField.getName();
			String value = getFormFieldValue();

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

		FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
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
	 * Builds the hint as the label, a space, the placeholder in parentheses if present, then a
	 * space and the localized optional text for fields that are not required.
	 */
	private String getLabelAndPlaceholder()
	{
		String label = (mField.getLabel() == null) ? "" : mField.getLabel();
		String placeholder = (mField.getPlaceholder() == null) ? "" : "(" + mField.getPlaceholder() + ")";
		String requiredPart = mField.isRequired() ? "" : " " + getContext().getString(R.string.text_optional);
		return label + " " + placeholder + requiredPart;
	}


}
