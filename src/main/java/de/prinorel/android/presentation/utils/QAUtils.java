/*
 * Builds accessibility content-description text for form fields from their names and, for radio
 * groups, the first option's value, and sets it on EditText views. The FILTER constants are public
 * suffix strings kept here for other code to append to descriptions.
 */
package de.prinorel.android.presentation.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import de.prinorel.android.application.businessobject.immutable.form.BaseFormField;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;

/**
 * <p>This class contains methods for Content Descriptions.</p>
 * <p>Using inside of Views.</p>
 */

public final class QAUtils
{
	public static final String FILTER_SUB_HEADER_TITLE = "_sub_header_title";
	public static final String FILTER_HEADER_TITLE = "_header_title";
	public static final String FILTER_SUB_HEADER_SUB_TITLE = "_sub_header_sub_title";
	public static final String FILTER_HEADER_SUB_TITLE = "_header_sub_title";
	public static final String FILTER_ITEM = "_item";
	public static final String FILTER_RESET_GROUP = "_reset";


	private QAUtils()
	{
	}

	/**
	 * Joins the name and the first option's value with a space; a missing part becomes empty, so
	 * "Size" with first option "M" gives "Size M" and neither gives " ". The first option is cast
	 * to ResourceOptions.
	 */
	public static String getDescriptionInformationWithOptions(@NonNull RadioGroupField field)
	{
		String name = "";
		String value = "";

		if (!TextUtils.isEmpty(field.getName())) {
			name = field.getName();
		}
		if (field.getOptions() != null && field.getOptions().size() > 0 && field.getOptions().get(0) != null) {
			if (!TextUtils.isEmpty(((ResourceOptions) field.getOptions().get(0)).getValue()))
				value = ((ResourceOptions) field.getOptions().get(0)).getValue();
		}

		return name + " " + value;
	}

	/**
	 * Returns "" rather than null when the name is null or empty.
	 */
	public static String getDescriptionInformation(@NonNull BaseFormField field)
	{

		String descriptionResult = "";

		if (!TextUtils.isEmpty(field.getName())) {
			descriptionResult = field.getName();
		}

		return descriptionResult;
	}

	/**
	 * A null name leaves the view's current description untouched, while an empty name is still
	 * set.
	 */
	public static void setDescription(@NonNull EditText editText, @NonNull BaseFormField formField)
	{
		String name = formField.getName();
		if (name != null)
			editText.setContentDescription(name);
	}

}
