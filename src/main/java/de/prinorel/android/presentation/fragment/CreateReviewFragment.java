/*
 * Collects a product review from a form and, when it passes validation, opens a preview fragment
 * with the collected values. The form has text inputs, a recommendation radio group, a rating
 * view, an email checkbox and two lists of advantage and disadvantage fields that grow and shrink
 * as the user types. gatherFieldValue copies the screen into mFieldsValues and
 * mReviewRatingsValues. Submit, state saving and state restoring all read that shared state, so
 * gathering must run before any of them use it. Saved state reuses the map keys as Bundle keys,
 * and restoring rebuilds the dynamic fields from the saved counts.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.model.product.review.ReviewRatingModel;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomTextInputLayout;
import de.prinorel.android.presentation.view.HandledClickUrlTextView;
import de.prinorel.android.presentation.view.ReviewRatingView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * This class represents create review fragment with provided review data.
 */
@EFragment(R.layout.fragment_create_review)
public class CreateReviewFragment extends AbstractFragment implements View.OnClickListener, HandledClickUrlTextView.HandledClickDrawStateUrlListener {

    public static final String TAG = "CREATE_REVIEW_FRAGMENT";

    /**
     * Root of the form. initView finds every other view inside it, and restoreState scans its
     * direct children for rating views.
     */
    @ViewById(R.id.fragment_create_review_root_view)
    NestedScrollView mRootView;

    @Inject
    ErrorController mErrorController;

    /**
     * Product id that is passed on unchanged to the preview fragment on submit.
     */
    @FragmentArg
    String mProductId;

    /**
     * The public keys below serve both as mFieldsValues keys and as Bundle keys, because saveState
     * copies map entries into the Bundle under the same names.
     */
    public static final String TITLE_KEY = "title_review";

    public static final String BODY_KEY = "body_review";

    /**
     * Prefix only: putContainer and restoreContainerState append the field index, so the third
     * advantage field is stored as "advantage2".
     */
    public static final String ADVANTAGE_KEY = "advantage";

    /**
     * The stored counts tell restoreContainerState how many indexed advantage or disadvantage keys
     * to read back.
     */
    public static final String ADVANTAGES_COUNT_KEY = "advantage_count";

    public static final String DISADVANTAGES_COUNT_KEY = "disadvantage_count";

    public static final String DISADVANTAGE_KEY = "disadvantage";

    public static final String NICK_NAME_KEY = "user_nick_name";

    public static final String EMAIL_KEY = "user_email";

    private static final String IS_RECOMMENDED_KEY = "is_recommended";

    private CheckBox mCheckBox;

    private ReviewRatingView mOverAllRatingView;

    private ReviewRatingView mExpectationRatingView;

    private ReviewRatingView mValueRatingView;

    private ReviewRatingView mEaseRatingView;

    private ReviewRatingView mDesignRatingView;

    private CustomTextInputLayout mTitleReviewTextInput;

    private CustomTextInputLayout mBodyReviewTextInput;

    private CustomTextInputLayout mNickNameTextInput;

    private CustomTextInputLayout mEmailTextInput;

    private LinearLayout mAdvantagesContainer;

    private LinearLayout mDisAdvantagesContainer;

    private Button mSubmitButton;

    private RadioGroup mRecommendationRadioGroup;

    private HandledClickUrlTextView mTermsAndConditionsTextView;

    private HandledClickUrlTextView mGuidelinesTextView;

    private TextView mRecommendedTitleTextView;

    /**
     * Starts as true. Only the radio group listener changes it afterwards, and restoreState
     * changes it indirectly by checking a radio button.
     */
    private boolean mIsRecommended = true;

    /**
     * Entries are overwritten on each gather and never cleared; the email key is the only one that
     * gatherFieldValue removes.
     */
    private final Map<String, String> mFieldsValues = new HashMap<>();

    /**
     * Keyed by the rating view's title text, which is the same key saveReviewRatingContainerState
     * uses in the Bundle.
     */
    private final Map<String, Integer> mReviewRatingsValues = new HashMap<>();

    /**
     * Every dynamic advantage and disadvantage field shares this one watcher, so it cannot tell
     * which field changed; handleTextChange uses view focus to work that out.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Both containers get the same event, but only the container that holds the focused
            // field matches either branch in handleTextChange.
            handleTextChange(mAdvantagesContainer, s, start, before, true);
            handleTextChange(mDisAdvantagesContainer, s, start, before, false);
        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };

    @AfterInject
    void inject() {
        // Fills mErrorController, which showValidationError needs before any submit.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        initView();
    }

    @Override
    public void onClick(final View view) {
        // Only the submit button registers this fragment as its click listener, in initView.
        switch (view.getId()) {
            case R.id.fragment_create_review_submit_button:
                // Must run before validateFields, which reads only the map and not the views.
                gatherFieldValue();
                if (validateFields(mCheckBox.isChecked(), mFieldsValues)) {
                    // The counts include the empty trailing field that handleTextChange keeps
                    // appended, so they can be one higher than the number of filled entries.
                    final PreviewReviewFragment fragment = PreviewReviewFragment.create(mProductId, mAdvantagesContainer.getChildCount(), mDisAdvantagesContainer.getChildCount());
                    fragment.initData(mIsRecommended, mFieldsValues, mReviewRatingsValues);
                    // This tag has to match the one onViewStateRestored looks up to find the
                    // preview again.
                    FragmentHelper.addFragmentWithTag(getFragmentManager(), fragment, R.id.activity_create_review_scroll, "PREVIEW_REVIEW_FRAGMENT", false);
                    hideKeyboard();
                    mRootView.clearFocus();
                } else {
                    showValidationError();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Null on first creation, so there is nothing to restore and no preview to refill.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
            // When the preview fragment was recreated with the activity, the values are gathered
            // from the restored views and passed to it again through initData.
            if (getFragmentManager().findFragmentByTag("PREVIEW_REVIEW_FRAGMENT") != null) {
                gatherFieldValue();
                if (validateFields(mCheckBox.isChecked(), mFieldsValues)) {
                    ((PreviewReviewFragment) getFragmentManager().findFragmentByTag("PREVIEW_REVIEW_FRAGMENT")).initData(mIsRecommended, mFieldsValues, mReviewRatingsValues);
                    hideKeyboard();
                    mRootView.clearFocus();
                } else {
                    showValidationError();
                }
            }
        }
    }

    @Override
    public void onUrlLinkClick(@NonNull final View view, @NonNull final String urlHref) {
        // Does nothing for an empty href or when the host activity is not an
        // AbstractFragmentActivity.
        if (getActivity() instanceof AbstractFragmentActivity && !TextUtils.isEmpty(urlHref)) {
            ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(urlHref, null);
        }
    }

    /**
     * Update highlight text click draw state.
     *
     * @param textPaint Text paint to draw highlight text as a link {@link TextPaint}.
     */
    @Override
    public void updateDrawState(@NonNull final TextPaint textPaint) {
    }

    /**
     * Init view state.
     */
    private void initView() {
        // When the root view is missing, none of the lookups or listeners below are set up.
        if (mRootView != null) {
            mOverAllRatingView = (ReviewRatingView) mRootView.findViewById(R.id.fragment_create_review_overall_rating);
            mExpectationRatingView = (ReviewRatingView) mRootView.findViewById(R.id.fragment_create_review_expectation_rating);
            mValueRatingView = (ReviewRatingView) mRootView.findViewById(R.id.fragment_create_review_value_rating);
            mEaseRatingView = (ReviewRatingView) mRootView.findViewById(R.id.fragment_create_review_ease_rating);
            mDesignRatingView = (ReviewRatingView) mRootView.findViewById(R.id.fragment_create_review_design_rating);
            mRecommendedTitleTextView = (TextView) mRootView.findViewById(R.id.fragment_create_view_recommended_text);
            mTitleReviewTextInput = (CustomTextInputLayout) mRootView.findViewById(R.id.fragment_create_review_title_text);
            mBodyReviewTextInput = (CustomTextInputLayout) mRootView.findViewById(R.id.fragment_create_review_body);
            mAdvantagesContainer = (LinearLayout) mRootView.findViewById(R.id.fragment_create_review_advantages_container);
            mDisAdvantagesContainer = (LinearLayout) mRootView.findViewById(R.id.fragment_create_review_disadvantages_container);
            mNickNameTextInput = (CustomTextInputLayout) mRootView.findViewById(R.id.fragment_create_review_nickname);
            mCheckBox = (CheckBox) mRootView.findViewById(R.id.fragment_create_review_check_box);
            mEmailTextInput = (CustomTextInputLayout) mRootView.findViewById(R.id.fragment_create_review_email);
            mSubmitButton = (Button) mRootView.findViewById(R.id.fragment_create_review_submit_button);
            mRecommendationRadioGroup = (RadioGroup) mRootView.findViewById(R.id.fragment_create_review_recommended);
            mTermsAndConditionsTextView = (HandledClickUrlTextView) mRootView.findViewById(R.id.fragment_create_review_text_terms_and_condition);
            mGuidelinesTextView = (HandledClickUrlTextView) mRootView.findViewById(R.id.fragment_create_review_text_guidelines);
            mSubmitButton.setOnClickListener(this);
            mTermsAndConditionsTextView.setHandledClickUrlListener(this);
            mGuidelinesTextView.setHandledClickUrlListener(this);
            // Only the two known ids change the flag; any other id leaves it as it was.
            mRecommendationRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final RadioGroup radioGroup, final int id) {
                    if (id == R.id.is_recommended_yes) {
                        mIsRecommended = true;
                    } else if (id == R.id.is_recommended_no) {
                        mIsRecommended = false;
                    }
                }
            });
            // The checkbox only shows or hides the email input. gatherFieldValue then uses that
            // visibility to decide whether the email is collected.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                    if (b) {
                        ViewUtils.changeViewVisibilities(View.VISIBLE, mEmailTextInput);
                    } else {
                        ViewUtils.changeViewVisibilities(View.GONE, mEmailTextInput);
                    }
                }
            });
        }

        // Both texts become single clickable links, and their clicks reach onUrlLinkClick through
        // the listeners set above.
        setLink(mTermsAndConditionsTextView, getString(R.string.create_review_terms_and_condition_url), getString(R.string.create_review_terms_and_conditions_url_title));
        setLink(mGuidelinesTextView, getString(R.string.create_review_guidlines_url), getString(R.string.create_review_guidelines_url_title));
        mRecommendedTitleTextView.setText(StringUtils.appendStarForRequiredField(getString(R.string.create_review_is_recommended_text)));
        // Each container starts with exactly one empty field. restoreContainerState later fills
        // this child as index 0 instead of adding a new one.
        mAdvantagesContainer.addView(addCustomTextInputLayout(true, null));
        mDisAdvantagesContainer.addView(addCustomTextInputLayout(false, null));
        mAdvantagesContainer.requestLayout();
        mDisAdvantagesContainer.requestLayout();
    }

    /**
     * Gather field values and put into a map class.
     */
    private void gatherFieldValue() {
        // The getEditText null checks skip a field entirely, so a field with no edit text leaves
        // any earlier map value in place.
        if (mTitleReviewTextInput.getEditText() != null) {
            mFieldsValues.put(TITLE_KEY, mTitleReviewTextInput.getEditText().getText().toString());
        }
        if (mBodyReviewTextInput.getEditText() != null) {
            mFieldsValues.put(BODY_KEY, mBodyReviewTextInput.getEditText().getText().toString());
        }
        if (mEmailTextInput.getEditText() != null) {
            // A hidden email is removed rather than left stale, so it reaches neither the saved
            // Bundle nor the preview.
            if (mEmailTextInput.getVisibility() == View.VISIBLE) {
                mFieldsValues.put(EMAIL_KEY, mEmailTextInput.getEditText().getText().toString());
            } else {
                mFieldsValues.remove(EMAIL_KEY);
            }
        }
        if (mNickNameTextInput.getEditText() != null) {
            mFieldsValues.put(NICK_NAME_KEY, mNickNameTextInput.getEditText().getText().toString());
        }
        putContainer(mAdvantagesContainer, true);
        putContainer(mDisAdvantagesContainer, false);
        // Only the overall rating view is read; the other four rating views do not go into
        // mReviewRatingsValues.
        gatherReviewRatingValues(mOverAllRatingView);
    }

    /**
     * Save current review state.
     */
    private void saveState(@NonNull final Bundle outState) {
        // Gathers first so the Bundle holds the current screen contents and not the values from
        // the last submit.
        gatherFieldValue();
        outState.putBoolean(IS_RECOMMENDED_KEY, mIsRecommended);
        // Copies every map entry, including the indexed advantage and disadvantage keys, under its
        // own key.
        for (Map.Entry<String, String> entry : mFieldsValues.entrySet()) {
            outState.putString(entry.getKey(), entry.getValue());
        }
        outState.putInt(ADVANTAGES_COUNT_KEY, mAdvantagesContainer.getChildCount());
        outState.putInt(DISADVANTAGES_COUNT_KEY, mDisAdvantagesContainer.getChildCount());
        // The overall rating is stored as a ReviewRatingModel under its title text, because that
        // title is the key restoring looks up.
        saveReviewRatingContainerState(outState, mOverAllRatingView);
    }

    /**
     * Restore review state given from a bundle.
     *
     * @param savedInstanceState Saved instance state given from a bundle.
     */
    @SuppressFBWarnings("NS_DANGEROUS_NON_SHORT_CIRCUIT")
    private void restoreState(@NonNull final Bundle savedInstanceState) {
        if (mRootView != null) {
            for (int i = 0; i < mRootView.getChildCount(); i++) {
                // Matches visible ReviewRatingView children directly under the root whose title
                // text is a Bundle key with a non-null value.
                if (mRootView.getChildAt(i) != null && mRootView.getChildAt(i) instanceof ReviewRatingView && mRootView.getChildAt(i).getVisibility() == View.VISIBLE
                        && savedInstanceState.containsKey(((ReviewRatingView) mRootView.getChildAt(i)).getTitleTextView().getText().toString())
                        && savedInstanceState.getSerializable(((ReviewRatingView) mRootView.getChildAt(i)).getTitleTextView().getText().toString()) != null) {
                    final ReviewRatingView reviewRatingView = (ReviewRatingView) mRootView.getChildAt(i);
                    // The model is read under the overall rating view's title key and applied to
                    // the matched view.
                    final ReviewRatingModel savedRating = (ReviewRatingModel) savedInstanceState.getSerializable(mOverAllRatingView.getTitleTextView().getText().toString());
                    reviewRatingView.getRatingBar().setRating(savedRating.getRating());
                    reviewRatingView.getRatingBarTextView().setText(savedRating.getRatingText());
                }
            }
        }
        if (mRecommendationRadioGroup != null) {
            // getBoolean returns false for a missing key, so an absent flag selects "no". Checking
            // a button fires the listener that updates mIsRecommended.
            if (savedInstanceState.getBoolean(IS_RECOMMENDED_KEY)) {
                ((RadioButton) mRecommendationRadioGroup.findViewById(R.id.is_recommended_yes)).setChecked(true);
            } else {
                ((RadioButton) mRecommendationRadioGroup.findViewById(R.id.is_recommended_no)).setChecked(true);
            }
        }
        // Empty or missing saved strings are skipped, so such a field keeps whatever text it
        // already has.
        if (mTitleReviewTextInput != null && mTitleReviewTextInput.getEditText() != null && !TextUtils.isEmpty(savedInstanceState.getString(TITLE_KEY, ""))) {
            mTitleReviewTextInput.getEditText().setText(savedInstanceState.getString(TITLE_KEY, ""));
        }
        if (mBodyReviewTextInput != null && mBodyReviewTextInput.getEditText() != null && !TextUtils.isEmpty(savedInstanceState.getString(BODY_KEY, ""))) {
            mBodyReviewTextInput.getEditText().setText(savedInstanceState.getString(BODY_KEY, ""));
        }
        if (mEmailTextInput != null && mEmailTextInput.getEditText() != null && !TextUtils.isEmpty(savedInstanceState.getString(EMAIL_KEY, ""))) {
            mEmailTextInput.getEditText().setText(savedInstanceState.getString(EMAIL_KEY, ""));
        }
        if (mNickNameTextInput != null && mNickNameTextInput.getEditText() != null && !TextUtils.isEmpty(savedInstanceState.getString(NICK_NAME_KEY))) {
            mNickNameTextInput.getEditText().setText(savedInstanceState.getString(NICK_NAME_KEY, ""));
        }
        // Runs after initView has created one field per container, which restoreContainerState
        // relies on for index 0.
        restoreContainerState(mAdvantagesContainer, savedInstanceState, true);
        restoreContainerState(mDisAdvantagesContainer, savedInstanceState, false);
        restoreReviewRatingContainerState(savedInstanceState, mOverAllRatingView);
    }

    /**
     * Set highlight link to the text.
     *
     * @param handledClickUrlTextView HandledClickUrlTextView which will hold the highlight link.
     * @param url                     Url to host as a link.
     * @param nameUrl                 The name of the url link.
     */
    private void setLink(final HandledClickUrlTextView handledClickUrlTextView, final String url, final String nameUrl) {
        final SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        // Builds an anchor whose href is the url and whose text is the name. fromHtml turns it
        // into a link span inside the styled text.
        spanTxt.append(StringUtils.fromHtml(String.format("<a href=\"%s\">%s</a>", url, nameUrl)));
        handledClickUrlTextView.setText(spanTxt);
    }

    /**
     * Perform fields validation on user's clicking submit button
     *
     * @param isEmailVisible true if the e-mail field is shown, otherwise false.
     * @return true if data is provided correctly. False if otherwise.
     */
    private boolean validateFields(final boolean isEmailVisible, final Map<String, String> fieldValue) {
        boolean isPassValidation = true;
        // Fails if the nickname or title is empty or missing, if the overall rating is 0, or if
        // the email is visible and does not match Patterns.EMAIL_ADDRESS. Inside the last group,
        // !isEmailVisible is only reached when it is false. For example, a title "Good", nickname
        // "Al", rating 4 and a visible email "a@b" fails only on the email.
        if (TextUtils.isEmpty(fieldValue.get(NICK_NAME_KEY)) || TextUtils.isEmpty(fieldValue.get(TITLE_KEY)) || validateReviewRatingContainer(mOverAllRatingView)
                || (isEmailVisible && (!isEmailVisible || !Patterns.EMAIL_ADDRESS.matcher(fieldValue.get(EMAIL_KEY)).matches()))) {
            setErrorMessages(isEmailVisible, fieldValue);
            isPassValidation = false;
        }
        return isPassValidation;
    }

    /**
     * Set error validation message to show for each input field.
     *
     * @param isEmailVisible true if the e-mail field is shown, otherwise false.
     */
    private void setErrorMessages(final boolean isEmailVisible, final Map<String, String> fieldValue) {
        // Walks only the keys present in the map, so a field whose key was never gathered gets no
        // error message here.
        for (Map.Entry<String, String> entry : fieldValue.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            if (key.equals(TITLE_KEY) && TextUtils.isEmpty(value)) {
                mTitleReviewTextInput.setError(getString(R.string.create_review_title_error));
            }

            if (key.equals(NICK_NAME_KEY) && TextUtils.isEmpty(value)) {
                mNickNameTextInput.setError(getString(R.string.create_review_nickname_error));
            }

            if (key.equals(EMAIL_KEY) && isEmailVisible && (TextUtils.isEmpty(value) || !Patterns.EMAIL_ADDRESS.matcher(value).matches())) {
                mEmailTextInput.setError(getString(R.string.create_review_email_error));
            }
        }
        // Shows the rating error label only when the overall rating is 0.
        setErrorReviewRatingContainer(mOverAllRatingView);
    }

    /**
     * Show validation for every errors.
     */
    private void showValidationError() {
        // Shows one long toast summarising the validation failure; the error markers on each field
        // are set in setErrorMessages.
        mErrorController.showError(ConradApplication.getAppContext(), getString(R.string.create_review_validation_message), Toast.LENGTH_LONG);
    }

    /**
     * Add dynamic edit text for advantages or disadvantages container.
     *
     * @param isAdvantages If true, the edit text needs will be added to advantages parent container. If false, will be added
     *                     to disadvantages
     */
    private CustomTextInputLayout addCustomTextInputLayout(final boolean isAdvantages, @Nullable final String value) {
        // Builds each advantage or disadvantage field in code, so handleTextChange and
        // restoreContainerState can add fields at runtime.
        final CustomTextInputLayout textInputLayout = new CustomTextInputLayout(getContext());
        textInputLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Marks which list a field belongs to with the text "true" or "false".
        textInputLayout.setContentDescription(String.valueOf(isAdvantages));
        final EditText editText = new EditText(getContext());
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(isAdvantages ? getString(R.string.create_review_advantage_hint) : getString(R.string.create_review_disadvantage_hint));
        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.conrad_grey_medium));
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // getDimension returns pixels, so the size unit is set to px to avoid scaling it twice.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_body_small));
        // Adding the watcher before setText means a restored value also passes through the watcher
        // while the field is still detached from any container.
        editText.addTextChangedListener(mTextWatcher);
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
        textInputLayout.addView(editText);
        return textInputLayout;
    }

    /**
     * Handle key changed and do whether we need to add new edit text element to parent viewgroup or remove elements.
     *
     * @param viewGroup    Parent viewgroup to hold the edit text element.
     * @param text         Current text value within parent viewgroup.
     * @param start        Start position of the key changed.
     * @param before       Before position of the key changed.
     * @param isAdvantages true if is advantage parent viewgroup, false if is disadvantage parent viewgroup.
     */
    private void handleTextChange(@Nullable final ViewGroup viewGroup, final CharSequence text, final int start,
                                  final int before, final boolean isAdvantages) {
        // Keeps one empty field ready at the end of the list. Typing the first character into an
        // empty field adds a new field, and clearing a field removes the other empty fields after
        // the first.
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // start 0 with before 0 and non-empty text means characters were inserted at the
                // front without replacing any. For example, typing "x" into the empty trailing
                // field adds another empty field.
                if (viewGroup.getChildAt(i).hasFocus() && !TextUtils.isEmpty(text) &&
                        (start == 0 && before == 0)) {
                    viewGroup.addView(addCustomTextInputLayout(isAdvantages, null));
                } else if (viewGroup.hasFocus()
                        && !viewGroup.getChildAt(i).hasFocus() && TextUtils.isEmpty(text) && ((CustomTextInputLayout)viewGroup.getChildAt(i)).getEditText() != null
                        && TextUtils.isEmpty(((CustomTextInputLayout) viewGroup.getChildAt(i)).getEditText().getText()) && before > 0 && i != 0) {
                    viewGroup.removeViewAt(i);
                    // Steps back after a removal so the child that shifted into index i is checked
                    // as well.
                    i--;
                }
            }
            viewGroup.invalidate();
            viewGroup.requestLayout();
        }
    }

    /**
     * Put the advantages or disadvantages container into a map value.
     *
     * @param viewGroup    Parent viewgroup to hold the edit text element.
     * @param isAdvantages true if is advantage parent viewgroup, false if is disadvantage parent viewgroup.
     */
    private void putContainer(final ViewGroup viewGroup, final boolean isAdvantages) {
        // Stores each field's text as the prefix plus its position, for example "disadvantage1"
        // for the second disadvantage field, empty text included.
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final CustomTextInputLayout textInputLayout = (CustomTextInputLayout) viewGroup.getChildAt(i);
                if (textInputLayout.getEditText() != null) {
                    final EditText editText = textInputLayout.getEditText();
                    if (editText != null) {
                        mFieldsValues.put(isAdvantages ? ADVANTAGE_KEY + i : DISADVANTAGE_KEY + i, editText.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Init the first container item.
     *
     * @param viewGroup Viewgroup to be initialized.
     * @param value     Value to populate into first item container.
     */
    private void initFirstContainerItem(@Nullable final ViewGroup viewGroup, @Nullable final String value) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            final CustomTextInputLayout textInputLayout = (CustomTextInputLayout) viewGroup.getChildAt(0);
            final EditText editText = textInputLayout.getEditText();
            if (editText != null) {
                editText.setText(value);
            }
        }
    }

    /**
     * Restore advantages and disadvantages container from a bundle.
     *
     * @param viewGroup         Viewgroup to be initialized.
     * @param savedInstanceState Bundle to get previous latest state.
     * @param isAdvantages      true if is advantage parent viewgroup, false if is disadvantage parent viewgroup.
     */
    private void restoreContainerState(@Nullable final ViewGroup viewGroup, final Bundle savedInstanceState, final boolean isAdvantages) {
        final String countKey = isAdvantages ? ADVANTAGES_COUNT_KEY : DISADVANTAGES_COUNT_KEY;
        final String valueKey = isAdvantages ? ADVANTAGE_KEY : DISADVANTAGE_KEY;
        // A missing or zero count leaves the single field created by initView untouched.
        if (viewGroup != null && savedInstanceState != null && savedInstanceState.getInt(countKey, 0) > 0) {
            for (int i = 0; i < savedInstanceState.getInt(countKey, 0); i++) {
                // Index 0 refills the existing first field. Every later index adds a new field
                // prefilled with its saved text, and a missing value gives an empty field.
                if (i == 0) {
                    initFirstContainerItem(viewGroup, savedInstanceState.getString(valueKey + i, null));
                } else {
                    viewGroup.addView(addCustomTextInputLayout(isAdvantages, savedInstanceState.getString(valueKey + i, null)));
                    viewGroup.invalidate();
                    viewGroup.requestLayout();
                }
            }
        }
    }

    /**
     * Save review rating container into a bundle for later restoration.
     *
     * @param saveState         Bundle to save state for later restoration.
     * @param reviewRatingView: Current rating container to save.
     */
    private void saveReviewRatingContainerState(@NonNull final Bundle saveState, @NonNull final ReviewRatingView reviewRatingView) {
        // The rating is cast to int before saving, so a half-star value such as 3.5 is stored as
        // 3.
        saveState.putSerializable(reviewRatingView.getTitleTextView().getText().toString(), new ReviewRatingModel((int) reviewRatingView.getRatingBar().getRating(), reviewRatingView.getRatingBarTextView().getText().toString()));
    }

    /**
     * Restore review rating container from a bundle.
     *
     * @param savedInstanceState Bundle to get previous latest state.
     * @param reviewRatingView   Rating container to restore from a bundle.
     */
    private void restoreReviewRatingContainerState(@NonNull final Bundle savedInstanceState, @Nullable final ReviewRatingView reviewRatingView) {
        // Looks up the model by the view's current title text, so the title has to be the same as
        // when the state was saved.
        if (reviewRatingView != null && savedInstanceState.containsKey(reviewRatingView.getTitleTextView().getText().toString())
                && savedInstanceState.getSerializable(reviewRatingView.getTitleTextView().getText().toString()) != null) {
            final ReviewRatingModel reviewRatingModel = (ReviewRatingModel) savedInstanceState.getSerializable(reviewRatingView.getTitleTextView().getText().toString());
            reviewRatingView.getRatingBar().setRating(reviewRatingModel.getRating());
            reviewRatingView.getRatingBarTextView().setText(reviewRatingModel.getRatingText());
        }
    }

    /**
     * Perform validation on a rating container.
     *
     * @param reviewRatingView Rating container to be validated.
     * @return true if the rating container has no rating value set, otherwise false.
     */
    private boolean validateReviewRatingContainer(@NonNull final ReviewRatingView reviewRatingView) {
        // A true result means the rating is missing. The int cast makes 0.5 count as 0, while 3.5
        // becomes 3 and passes.
        return (int) reviewRatingView.getRatingBar().getRating() == 0;
    }

    /**
     * Set error text for review container.
     *
     * @param reviewRatingView Rating container which contains the error element textview to turn on with error message.
     */
    private void setErrorReviewRatingContainer(@NonNull final ReviewRatingView reviewRatingView) {
        // Only shows the error label and never hides it; nothing shown here clears it once it is
        // visible.
        if (validateReviewRatingContainer(reviewRatingView)) {
            ViewUtils.changeViewVisibilities(View.VISIBLE, reviewRatingView.getErrorRatingBarTextView());
        }
    }

    /**
     * Put rating data into a map value for storing.
     *
     * @param reviewRatingView Rating container to be gathered rating data from.
     */
    private void gatherReviewRatingValues(@NonNull final ReviewRatingView reviewRatingView) {
        // Stored under the title text and cast to int, replacing any earlier value for the same
        // title.
        mReviewRatingsValues.put(reviewRatingView.getTitleTextView().getText().toString(), (int)reviewRatingView.getRatingBar().getRating());
    }
}
