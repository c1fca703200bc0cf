/*
 * A read-only form item with no edit box: it shows its field's label, rendered from HTML, in a
 * text view with an info icon, and that label serves as the field's value. initialize stores the
 * field, sets the active state, then builds the title and adds it to the layout; getFormField,
 * checkEnabled, executeReport and validate throw IllegalStateException before that. Disabled or
 * hidden items are always inactive, and otherwise FormViewUtils.shouldBeActive decides. The item
 * reports its label only when the field value is non-null, and it skips validation while hidden.
 */
package de.prinorel.android.presentation.view.form;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.ItemField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.view.GravityCompoundDrawable;

import java.util.Map;

public class ItemFieldView extends TextInputLayout implements FieldViewMeta<ItemField>
{
	private ItemField mItemField;

	@Nullable
	private TextView mTitle;

	private boolean mInitialized;

	private FormViewMeta<? extends Form> mParentFormViewMeta;

	public ItemFieldView(Context context)
	{
		this(context, null);
	}

	public ItemFieldView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ItemFieldView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void initialize(@NonNull FormViewMeta<?> parentFormViewMeta, @NonNull ItemField field)
	{
		mParentFormViewMeta = parentFormViewMeta;
		mItemField = field;

		mInitialized = true;

		if (mItemField.isDisabled() || mItemField.isHidden())
		{
			// Runs before mTitle is created, so only this layout is toggled here. Because the
			// title is later added inside this layout, GONE on the layout still hides it.
			setActive(false);
		}
		else
		{
			setActive(true);
		}

		int mSidePadding = (int) getContext().getResources().getDimension(R.dimen.activity_margin);
		int mBottomPadding = (int) getContext().getResources().getDimension(R.dimen.indent_s);

		mTitle = new AppCompatTextView(getContext());
		mTitle.setText(StringUtils.fromHtml(getFormFieldValue()));

		Drawable originalDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_info_grey_24dp);
		GravityCompoundDrawable gravityCompoundDrawable = new GravityCompoundDrawable(originalDrawable);

		// The icon keeps its full intrinsic size, while the wrapper gets the icon's width and zero
		// height, so the title is given no extra height by it.
		originalDrawable
				.setBounds(0, 0, originalDrawable.getIntrinsicWidth(), originalDrawable.getIntrinsicHeight());
		gravityCompoundDrawable.setBounds(0, 0, originalDrawable.getIntrinsicWidth(), 0);

		mTitle.setCompoundDrawables(gravityCompoundDrawable, null, null, null);

		int compoundDrawablePadding = (int) getContext().getResources().getDimension(
				R.dimen.indent_xs);
		mTitle.setCompoundDrawablePadding(compoundDrawablePadding);

		mTitle.setPadding(mSidePadding, 0, mSidePadding, mBottomPadding);

		addView(mTitle);
	}

	@NonNull
	@Override
	public ItemField getFormField()
	{
		ensureState();

		return mItemField;
	}

	@Override
	public void checkEnabled()
	{
		ensureState();

		if (mItemField.isDisabled() || mItemField.isHidden())
		{
			setActive(false);
		}
		else if (FormViewUtils.shouldBeActive(mItemField, mParentFormViewMeta))
		{
			setActive(true);
		}
		else
		{
			setActive(false);
		}
	}

	@Override
	public boolean isEnabledFor(@NonNull FormField.Validator enabledOn)
	{
		if (!mItemField.isDisabled())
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
	 * Toggles this layout and, if one is set, the title or caption view. There is no edit text to
	 * enable here.
	 */
	@Override
	public void setActive(boolean active)
	{
		setEnabled(active);

		setVisibility(active ? View.VISIBLE : View.GONE);

		if (mTitle != null)
		{
			mTitle.setEnabled(active);
			mTitle.setVisibility(active ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Intentionally empty, so FormViewUtils.validateFieldView can call it without showing
	 * anything.
	 */
	@Override
	public void setErrorMessage(@NonNull String errorMessage)
	{
		// item has no error message, nothing to do here
	}

	/**
	 * Replaces the title reference. If called after initialize, the built title stays in the
	 * layout, but setActive then toggles only the view passed here.
	 */
	@Override
	public void setCaptionView(@NonNull TextView titleView)
	{
		mTitle = titleView;
	}

	@NonNull
	@Override
	public Map<String, Object> executeReport(@NonNull Map<String, Object> report)
	{
		ensureState();

		// Gating uses the field value, but the reported value is the label. With a null value
		// nothing is reported even when a label exists.
		if (isEnabled() && !mItemField.isDisabled() && mItemField.getValue() != null)
		{
			String key = mItemField.getName();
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

		// only validate when item is not hidden
		if (!mItemField.isHidden())
		{
			FormViewUtils.validateFieldView(this, getFormFieldValue(), getErrorMessage());
		}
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
		// A null or empty label becomes "", so callers never see null.
		return TextUtils.isEmpty(mItemField.getLabel()) ? "" : mItemField.getLabel();
	}

	@NonNull
	private String getErrorMessage()
	{
		String errorMessage = mItemField.getErrorMessage();
		return errorMessage == null ? "" : errorMessage;
	}

}
