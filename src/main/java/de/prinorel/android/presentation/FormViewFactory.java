/*
 * Builds Android views for a form model and for payment and shipping option details.
 * createFormView inflates the root FormView, initializes it with the form, then asks
 * createFormFieldView for one child per non-null field; that method picks a private builder from
 * the field's runtime type. Most builders create the field view on the activity, give it
 * full-width LinearLayout params with the side margins and, for some, a bottom margin, then call
 * its initialize with the parent form view. A field with a caption is followed by a separate
 * info-icon TextView. The root's enabled state is refreshed only after every child has been added.
 */
package de.prinorel.android.presentation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.field.CheckboxField;
import de.prinorel.android.application.businessobject.immutable.form.field.DateField;
import de.prinorel.android.application.businessobject.immutable.form.field.EmailField;
import de.prinorel.android.application.businessobject.immutable.form.field.HiddenField;
import de.prinorel.android.application.businessobject.immutable.form.field.IbanField;
import de.prinorel.android.application.businessobject.immutable.form.field.ItemField;
import de.prinorel.android.application.businessobject.immutable.form.field.NumberField;
import de.prinorel.android.application.businessobject.immutable.form.field.PasswordField;
import de.prinorel.android.application.businessobject.immutable.form.field.PhoneNumberField;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.immutable.form.field.SelectionField;
import de.prinorel.android.application.businessobject.immutable.form.field.TabField;
import de.prinorel.android.application.businessobject.immutable.form.field.TextField;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.field.CaptchaField;
import de.prinorel.android.application.businessobject.interfaces.form.option.PaymentOption;
import de.prinorel.android.application.businessobject.interfaces.form.option.ShippingOption;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.QAUtils;
import de.prinorel.android.presentation.utils.ReflectionUtils;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.view.GravityCompoundDrawable;
import de.prinorel.android.presentation.view.HandledClickUrlTextView;
import de.prinorel.android.presentation.view.form.CaptchaFieldView;
import de.prinorel.android.presentation.view.form.CheckboxFieldView;
import de.prinorel.android.presentation.view.form.DateFieldView;
import de.prinorel.android.presentation.view.form.EmailFieldView;
import de.prinorel.android.presentation.view.form.FieldViewMeta;
import de.prinorel.android.presentation.view.form.FormView;
import de.prinorel.android.presentation.view.form.FormViewMeta;
import de.prinorel.android.presentation.view.form.HeaderFieldView;
import de.prinorel.android.presentation.view.form.HiddenFieldView;
import de.prinorel.android.presentation.view.form.IbanFieldView;
import de.prinorel.android.presentation.view.form.ItemFieldView;
import de.prinorel.android.presentation.view.form.NumberFieldView;
import de.prinorel.android.presentation.view.form.PasswordFieldView;
import de.prinorel.android.presentation.view.form.PhoneNumberFieldView;
import de.prinorel.android.presentation.view.form.RadioButtonFieldView;
import de.prinorel.android.presentation.view.form.RadioGroupFieldView;
import de.prinorel.android.presentation.view.form.SelectionFieldView;
import de.prinorel.android.presentation.view.form.SubHeaderFieldView;
import de.prinorel.android.presentation.view.form.TabFieldView;
import de.prinorel.android.presentation.view.form.TextFieldView;

import timber.log.Timber;

/**
 * Each instance is bound to one activity, which serves as view context, resource source, injection
 * host and link handler; the protected members let subclasses reuse the paddings and the radio
 * group builder.
 */
public class FormViewFactory {

    /**
     * Field name compared with formField.getName() in createFormFieldView: a multi-option radio
     * group with this name lays out its buttons with Gravity.LEFT, every other group with
     * Gravity.TOP.
     */
    protected static final String SHIPPING_RADIO_GROUP = "shipping_addressId";

    /**
     * Context for every view built here, source of dimensions and strings, and the receiver of
     * link clicks from the expandable option views.
     */
    protected final AbstractFragmentActivity mAbstractFragmentActivity;
    /**
     * Pixel size of activity_margin, used as left and right margin of field views and as
     * horizontal padding of caption views.
     */
    protected final int mSidePadding;
    /**
     * Pixel size of indent_s, used as top padding of the root form view and as bottom margin of
     * most field views.
     */
    protected final int mBottomPadding;

    /**
     * Item type values matched in createItemFormFieldView; an item of any other type, or with no
     * type, gets an empty placeholder View.
     */
    private static final String ITEM_FROM_FIELD_HEADLINE = "FormFieldHeadline";
    private static final String ITEM_FROM_FIELD_SUBHEADLINE = "FormFieldSubHeadline";
    private static final String ITEM_FROM_FIELD_NOTE = "FormFieldNote";

    public FormViewFactory(@NonNull AbstractFragmentActivity abstractFragmentActivity) {
        mAbstractFragmentActivity = abstractFragmentActivity;
        // Injection needs the activity's component graph, so the activity must already provide
        // getActivityComponent when the factory is constructed.
        mAbstractFragmentActivity.getActivityComponent().getPresentationViewSubComponent().inject(this);

        // getDimension returns a float pixel value and the cast truncates it, so 16.5 px becomes
        // 16.
        mSidePadding = (int) mAbstractFragmentActivity.getResources().getDimension(R.dimen.activity_margin);
        mBottomPadding = (int) mAbstractFragmentActivity.getResources().getDimension(R.dimen.indent_s);
    }

    @NonNull
    public FormView createFormView(@NonNull Form form) {

        // Inflated without a parent; the cast needs the root element of view_form_layout to be a
        // FormView, otherwise a ClassCastException is thrown.
        FormView rootView = (FormView) LayoutInflater.from(mAbstractFragmentActivity).inflate(R.layout.view_form_layout, null);
        rootView.setPadding(0, mBottomPadding, 0, 0);
        // The form is set before any field view is built, because each builder receives this root
        // as its formView argument.
        rootView.initialize(form);
        // Fields are added in the order getFormFields returns them, each one directly followed by
        // its caption view when it has one; null entries are skipped.
        for (FormField formField : form.getFormFields()) {
            if (formField != null) {
                View simpleView = createFormFieldView(rootView, formField);
                rootView.addView(simpleView);
                // A caption is attached only when the text is non-empty and the field view
                // implements FieldViewMeta; for other views, such as the placeholder View, the
                // caption is dropped.
                if (!TextUtils.isEmpty(formField.getCaption()) && simpleView instanceof FieldViewMeta) {
                    TextView captionView = addCaptionView(formField);

                    ((FieldViewMeta) simpleView).setCaptionView(captionView);
                    // The field view's own padding is cleared before the caption is appended
                    // beneath it.
                    simpleView.setPadding(0, 0, 0, 0);
                    rootView.addView(captionView);
                }
            }
        }
        // Called last so the enabled-state update sees every field view already added to the root.
        rootView.updateFieldsEnabled();
        return rootView;
    }

    @NonNull
    public <F extends ViewGroup & FormViewMeta<?>> View createFormFieldView(@NonNull F formView, @NonNull FormField formField) {
        View view;
        if (formField instanceof IbanField) {
            view = createIbanFieldView(formView, (IbanField) formField);
        } else if (formField instanceof CheckboxField) {
            view = createCheckboxFieldView(formView, (CheckboxField) formField);
        } else if (formField instanceof DateField) {
            view = createDateFieldView(formView, (DateField) formField);
        } else if (formField instanceof EmailField) {
            view = createEmailFieldView(formView, (EmailField) formField);
        } else if (formField instanceof HiddenField) {
            view = createHiddenFieldView((HiddenField) formField);
        } else if (formField instanceof NumberField) {
            view = createNumberFieldView(formView, (NumberField) formField);
        } else if (formField instanceof TextField) {
            view = createTextFieldView(formView, (TextField) formField);
        } else if (formField instanceof PasswordField) {
            view = createPasswordFieldView(formView, (PasswordField) formField);
        } else if (formField instanceof SelectionField) {
            view = createSelectionFieldView(formView, (SelectionField) formField);
        } else if (formField instanceof PhoneNumberField) {
            view = createPhoneNumberFieldView(formView, (PhoneNumberField) formField);
        } else if (formField instanceof RadioGroupField) {
            // if the field has only one option -> RadioButtonView
            if (formField.getOptions().size() == 1) {
                view = createRadioButtonFieldView(formView, (RadioGroupField) formField);
            } else {
                // A group with two or more options gets a RadioGroupFieldView; an empty option
                // list also takes this branch, since only a size of exactly one leads to the
                // single button view.
                view = createRadioGroupFieldView(formView, (RadioGroupField) formField, SHIPPING_RADIO_GROUP.equals(formField.getName()) ? Gravity.LEFT : Gravity.TOP);
            }
        } else if (formField instanceof CaptchaField) {
            view = createCaptchaFieldView((CaptchaField) formField);
        } else if (formField instanceof TabField) {
            view = createTabFieldView(formView, ((TabField) formField));
        } else if (formField instanceof ItemField) {
            view = createItemFormFieldView(formView, ((ItemField) formField));
        } else {
            // An unknown field type is logged and replaced by an empty View, so building the form
            // goes on and the method still returns non-null.
            Timber.e("Not implemented View for %s", formField.getClass());
            view = new View(mAbstractFragmentActivity);
        }

        return view;
    }

    @NonNull
    public ViewGroup createExpandableView(@NonNull PaymentOption paymentOption) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mAbstractFragmentActivity).inflate(R.layout.view_radio_button_payment_option_expand_view, null);

        // The inflated layout must contain a HandledClickUrlTextView with id text1, or this cast
        // or the later calls fail.
        HandledClickUrlTextView textView = (HandledClickUrlTextView) view.findViewById(android.R.id.text1);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String webUrl = paymentOption.getInfoPageUrl();
        String description = paymentOption.getDescription();
        if (!TextUtils.isEmpty(description)) {
            ssb.append('\n');
            ssb.append(description);
        }

        if (!TextUtils.isEmpty(webUrl)) {
            if (ssb.length() > 0) {
                ssb.append('\n');
                ssb.append('\n');
            }
            // The anchor HTML is turned into a link span by StringUtils.fromHtml; its label comes
            // from the text_payment_option_more_info string.
            ssb.append(StringUtils.fromHtml(String.format("<a href=\"%s\">%s</a>",
                    webUrl,
                    mAbstractFragmentActivity.getString(R.string.text_payment_option_more_info))));
        }
        textView.setText(ssb);
        // Link clicks are handed to the activity's handleUrlWithMappingService with a null second
        // argument, and empty hrefs are ignored; updateDrawState does nothing, so the paint passed
        // in is left as it is.
        textView.setHandledClickUrlListener(new HandledClickUrlTextView.HandledClickDrawStateUrlListener() {
            @Override
            public void onUrlLinkClick(@NonNull View widget, @NonNull String urlHref) {
                if (!TextUtils.isEmpty(urlHref)) {
                    mAbstractFragmentActivity.handleUrlWithMappingService(urlHref, null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        });
        return view;
    }

    @NonNull
    public ViewGroup createExpandableShippingView(@NonNull ShippingOption shippingOption) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mAbstractFragmentActivity).inflate(R.layout.view_radio_button_shipping_option_expand_view, null);
        HandledClickUrlTextView textView = (HandledClickUrlTextView) view.findViewById(android.R.id.text2);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String webUrl = shippingOption.getDeliveryInformationUrl();
        String description = shippingOption.getAdditionalCosts();
        if (!TextUtils.isEmpty(description)) {
            ssb.append('\n');
            ssb.append(description);
        }

        if (!TextUtils.isEmpty(webUrl)) {
            if (ssb.length() > 0) {
                ssb.append('\n');
                ssb.append('\n');
            }
            ssb.append(StringUtils.fromHtml(String.format("<a href=\"%s\">%s</a>",
                    webUrl,
                    shippingOption.getDeliveryInformationLabel())));
        }
        textView.setText(ssb);
        textView.setHandledClickUrlListener(new HandledClickUrlTextView.HandledClickDrawStateUrlListener() {
            @Override
            public void onUrlLinkClick(@NonNull View widget, @NonNull String urlHref) {
                if (!TextUtils.isEmpty(urlHref)) {
                    mAbstractFragmentActivity.handleUrlWithMappingService(urlHref, null);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        });
        return view;
    }

    /**
     * IBAN view with side margins and a bottom margin, initialized against the parent form view.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createIbanFieldView(@NonNull F formView, @NonNull IbanField ibanField) {
        IbanFieldView ibanFieldView = new IbanFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        ibanFieldView.setLayoutParams(layoutParams);
        ibanFieldView.initialize(formView, ibanField);
        return ibanFieldView;
    }

    /**
     * Checkbox view with side and bottom margins, content aligned to the top, and a content
     * description taken from QAUtils for the field.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createCheckboxFieldView(@NonNull F formView, @NonNull CheckboxField checkboxField) {
        CheckboxFieldView checkBoxFieldView = new CheckboxFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        checkBoxFieldView.setLayoutParams(layoutParams);
        checkBoxFieldView.setGravity(Gravity.TOP);
        checkBoxFieldView.initialize(formView, checkboxField);
        checkBoxFieldView.setContentDescription(QAUtils.getDescriptionInformation(checkboxField));
        return checkBoxFieldView;
    }

    /**
     * Email view with side and bottom margins; no content description is set.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createEmailFieldView(@NonNull F formView, @NonNull EmailField emailField) {
        EmailFieldView emailFieldView = new EmailFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        emailFieldView.setLayoutParams(layoutParams);
        emailFieldView.initialize(formView, emailField);
        return emailFieldView;
    }

    /**
     * Date view with side and bottom margins and a content description from QAUtils.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createDateFieldView(@NonNull F formView, @NonNull DateField dateField) {
        DateFieldView dateFieldView = new DateFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        dateFieldView.setLayoutParams(layoutParams);
        dateFieldView.initialize(formView, dateField);
        dateFieldView.setContentDescription(QAUtils.getDescriptionInformation(dateField));
        return dateFieldView;
    }

    /**
     * A hidden field view gets no layout params and is initialized from the field alone, without
     * the parent form view.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createHiddenFieldView(@NonNull HiddenField hiddenField) {
        HiddenFieldView hiddenFieldView = new HiddenFieldView(mAbstractFragmentActivity);
        hiddenFieldView.initialize(hiddenField);
        hiddenFieldView.setContentDescription(QAUtils.getDescriptionInformation(hiddenField));
        return hiddenFieldView;
    }

    /**
     * Number view with side margins only. When it has at least two children, the second copies the
     * first child's left, top and right padding with zero bottom padding; with one child or none,
     * nothing is changed.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createNumberFieldView(@NonNull F formView, @NonNull NumberField imageCaptchaField) {
        NumberFieldView numberFieldView = new NumberFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, 0);
        numberFieldView.setLayoutParams(layoutParams);
        numberFieldView.initialize(formView, imageCaptchaField);
        if (numberFieldView.getChildCount() > 1) {
            View textView = numberFieldView.getChildAt(0);
            numberFieldView.getChildAt(1).setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), 0);
        }
        return numberFieldView;
    }

    /**
     * getDataAttributes must not return null here. Only an exact match of one of the three item
     * type constants yields a real view.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createItemFormFieldView(@NonNull F formView, @NonNull ItemField itemField) {
        String itemType = itemField.getDataAttributes().getItemType();
        View view;
        if (!TextUtils.isEmpty(itemType) && ITEM_FROM_FIELD_HEADLINE.equals(itemType)) {
            view = createHeadlineFormFieldView(formView, itemField);
        } else if (!TextUtils.isEmpty(itemType) && ITEM_FROM_FIELD_SUBHEADLINE.equals(itemType)) {
            view = createSubHeadlineFormFieldView(formView, itemField);
        } else if (!TextUtils.isEmpty(itemType) && ITEM_FROM_FIELD_NOTE.equals(itemType)) {
            view = createNoteFormFieldView(formView, itemField);
        } else {
            view = new View(mAbstractFragmentActivity);
        }
        return view;
    }

    /**
     * Headline view without layout params, so the parent's defaults apply; it carries a content
     * description from QAUtils.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createHeadlineFormFieldView(F formView, @NonNull ItemField itemField) {
        HeaderFieldView headlineFormFieldView = new HeaderFieldView(mAbstractFragmentActivity);
        headlineFormFieldView.initialize(formView, itemField);
        headlineFormFieldView.setContentDescription(QAUtils.getDescriptionInformation(itemField));
        return headlineFormFieldView;
    }

    /**
     * Sub-headline view built the same way as the headline view, with no layout params and a
     * content description from QAUtils.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createSubHeadlineFormFieldView(F formView, @NonNull ItemField itemField) {
        SubHeaderFieldView subHeadlineFormFieldView = new SubHeaderFieldView(mAbstractFragmentActivity);
        subHeadlineFormFieldView.initialize(formView, itemField);
        subHeadlineFormFieldView.setContentDescription(QAUtils.getDescriptionInformation(itemField));
        return subHeadlineFormFieldView;
    }

    /**
     * Note items use ItemFieldView, with no layout params and a content description from QAUtils.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createNoteFormFieldView(F formView, @NonNull ItemField itemField) {
        ItemFieldView itemFieldView = new ItemFieldView(mAbstractFragmentActivity);
        itemFieldView.initialize(formView, itemField);
        itemFieldView.setContentDescription(QAUtils.getDescriptionInformation(itemField));
        return itemFieldView;
    }

    /**
     * Text view with side margins and no bottom margin; as in createNumberFieldView, a second
     * child takes the first child's left, top and right padding and gets zero bottom padding.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createTextFieldView(@NonNull F formView, @NonNull TextField textField) {
        TextFieldView textFieldView = new TextFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(mSidePadding, 0, mSidePadding, 0);
        textFieldView.setLayoutParams(params);
        textFieldView.initialize(formView, textField);
        if (textFieldView.getChildCount() > 1) {
            View textView = textFieldView.getChildAt(0);
            textFieldView.getChildAt(1).setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), 0);
        }
        return textFieldView;
    }

    /**
     * Password view with side and bottom margins; no content description is set.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createPasswordFieldView(@NonNull F formView, @NonNull PasswordField passwordField) {
        PasswordFieldView passwordFieldView = new PasswordFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        passwordFieldView.setLayoutParams(params);
        passwordFieldView.initialize(formView, passwordField);

        return passwordFieldView;
    }

    /**
     * A default store is injected into the field before the spinner view is built, so initialize
     * already sees the preselected value.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createSelectionFieldView(@NonNull F formView, @NonNull SelectionField selectionField) {
        handlePreselectedStoreIfNeeded(mAbstractFragmentActivity, selectionField);
        SelectionFieldView simpleSpinner = new SelectionFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, 0);
        simpleSpinner.setLayoutParams(layoutParams);
        simpleSpinner.initialize(formView, selectionField);
        simpleSpinner.setContentDescription(QAUtils.getDescriptionInformation(selectionField));
        return simpleSpinner;
    }

    /**
     * Phone number view with side margins only, using the same padding copy from the first child
     * to the second as text and number views.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createPhoneNumberFieldView(@NonNull F formView, @NonNull PhoneNumberField phoneNumberField) {
        PhoneNumberFieldView phoneNumberFieldView = new PhoneNumberFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, 0);
        phoneNumberFieldView.setLayoutParams(layoutParams);
        phoneNumberFieldView.initialize(formView, phoneNumberField);
        if (phoneNumberFieldView.getChildCount() > 1) {
            View textView = phoneNumberFieldView.getChildAt(0);
            phoneNumberFieldView.getChildAt(1).setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), 0);
        }
        return phoneNumberFieldView;
    }

    /**
     * Captcha view with side and bottom margins, initialized from the field alone.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createCaptchaFieldView(@NonNull CaptchaField captchaField) {
        CaptchaFieldView captchaFieldView = new CaptchaFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        captchaFieldView.setLayoutParams(layoutParams);
        captchaFieldView.initialize(captchaField);
        return captchaFieldView;
    }

    /**
     * Used when a radio group field has exactly one option; the content description from QAUtils
     * includes the options.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createRadioButtonFieldView(@NonNull F formView, @NonNull RadioGroupField radioGroupField) {
        RadioButtonFieldView radioButtonFieldView = new RadioButtonFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        radioButtonFieldView.setLayoutParams(layoutParams);
        radioButtonFieldView.initialize(formView, radioGroupField);
        radioButtonFieldView.setContentDescription(QAUtils.getDescriptionInformationWithOptions(radioGroupField));
        return radioButtonFieldView;
    }

    /**
     * Protected so subclasses can build radio groups with their own button gravity; the two
     * trailing initialize arguments are passed as null.
     */
    protected <F extends ViewGroup & FormViewMeta<?>> View createRadioGroupFieldView(@NonNull F formView, @NonNull RadioGroupField radioGroupField, int buttonsGravity) {
        RadioGroupFieldView radioGroupFieldView = new RadioGroupFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        radioGroupFieldView.setLayoutParams(layoutParams);
        radioGroupFieldView.initialize(formView, radioGroupField, buttonsGravity, null, null);
        radioGroupFieldView.setContentDescription(QAUtils.getDescriptionInformationWithOptions(radioGroupField));
        return radioGroupFieldView;
    }

    /**
     * Tab view with side and bottom margins and a content description from QAUtils.
     */
    private <F extends ViewGroup & FormViewMeta<?>> View createTabFieldView(@NonNull F formView, @NonNull TabField tabField) {
        TabFieldView tabFieldView = new TabFieldView(mAbstractFragmentActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(mSidePadding, 0, mSidePadding, mBottomPadding);
        tabFieldView.setLayoutParams(layoutParams);
        tabFieldView.initialize(formView, tabField);
        tabFieldView.setContentDescription(QAUtils.getDescriptionInformation(tabField));
        return tabFieldView;
    }

    /**
     * Creates the caption view without adding it anywhere; createFormView adds it and links it to
     * the field view. The grey info icon sits at the left of the caption text.
     */
    private TextView addCaptionView(FormField formField) {
        TextView view = new AppCompatTextView(mAbstractFragmentActivity);
        view.setText(formField.getCaption());
        Drawable originalDrawable = ContextCompat.getDrawable(mAbstractFragmentActivity, R.drawable.ic_info_grey_24dp);
        GravityCompoundDrawable gravityCompoundDrawable = new GravityCompoundDrawable(originalDrawable);
        // The wrapped icon is given its intrinsic width and height.
        originalDrawable.setBounds(
                0,
                0,
                originalDrawable.getIntrinsicWidth(),
                originalDrawable.getIntrinsicHeight());

        // The wrapper gets the icon's width and a height of zero.
        gravityCompoundDrawable.setBounds(
                0,
                0,
                originalDrawable.getIntrinsicWidth(),
                0);
        // setCompoundDrawablesWithIntrinsicBounds sets the wrapper's bounds from its own intrinsic
        // size when it attaches it as the left drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(gravityCompoundDrawable, null, null, null);
        // indent_xs is the gap between the icon and the caption text.
        int padding = (int) mAbstractFragmentActivity.getResources().getDimension(R.dimen.indent_xs);
        view.setCompoundDrawablePadding(padding);
        view.setPadding(mSidePadding, 0, mSidePadding, 0);
        return view;
    }

    /**
     * Acts only on the field named "instore_selection" whose value is empty. It reads the
     * defaultStore preference and, if that is non-empty, writes it into the field's "value"
     * property by reflection. The field object passed in is changed in place: with an empty value
     * and a stored "42", the value becomes "42"; with no stored store, getOr(null) gives null and
     * the field stays as it was.
     */
    private static void handlePreselectedStoreIfNeeded(@NonNull Context context, @NonNull SelectionField selectionField) {
        if ("instore_selection".equals(selectionField.getName())) {
            if (TextUtils.isEmpty(selectionField.getValue())) {
                PresentationPreferences_ preferences = new PresentationPreferences_(context);
                String defaultStoreId = preferences.defaultStore().getOr(null);
                if (!TextUtils.isEmpty(defaultStoreId)) {
                    ReflectionUtils.setProperty(selectionField, "value", defaultStoreId);
                }
            }
        }
    }
}
