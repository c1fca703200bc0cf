/*
 * Runs the bonus card dashboard, where the user types a card number, starts a scan, orders a card
 * or opens the terms; most actions go to the hosting activity through Callback. After Dagger
 * injection in inject, init wires click and editor listeners, caps input length and shows or hides
 * blocks by scanner support, build flavor and register URL. A confirmed entry goes from
 * onEditorAction to handleEnteredBonusCardNumber, which validates or completes the number, writes
 * it back and requests a connection, or shows an error. Ordering outside Germany and Austria
 * resolves a URL through the activity.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.utils.BonusCardHelper;
import de.prinorel.android.presentation.utils.image.ImageUtils;
import de.prinorel.android.presentation.utils.validation.rule.BonusCardValidationRule;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CustomTextInputLayout;
import de.prinorel.android.process.type.FlavorType;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

/**
 * Fragment that lets the user either scan a bonus card or input bonus cards manually.
 */
@EFragment(R.layout.fragment_bonus_card_dashboard)
public class BonusCardDashboardFragment extends AbstractFragmentWithCallback<BonusCardDashboardFragment.Callback>
        implements View.OnClickListener, TextView.OnEditorActionListener {

    // ===========================================================
    // Inner classes
    // ===========================================================

    /**
     * Callback requiering the Activity to implement these methods
     */
    public interface Callback {

        /**
         * Called when BonusCardNumber is entered and has need to be connected with account
         *
         * @param bonusCardNumber containing the BonusCardNumber
         */
        void onBonusCardConnectionRequest(String bonusCardNumber);

        /**
         * Called when Barcodescanner is called
         */
        void onCallForScanBonusCard();

        /**
         * Called when terms of use are requested
         */
        void onCallForTermsOfUse();

        /**
         * Called when a new Bonuscard will be registered
         */
        void onBonusCardOrder();

    }

    // ===========================================================
    // Injections
    // ===========================================================

    @Inject
    UrlProvider mUrlProvider;

    // ===========================================================
    // Views
    // ===========================================================

    @ViewById(R.id.fragment_bonus_card_dashboard_editTextBonusCardNumber)
    EditText mEditTextBonusCardNumber;

    /**
     * Wraps the number field; its getEditText() is used for writing back numbers and setError for
     * inline errors.
     */
    @ViewById(R.id.fragment_bonus_card_dashboard_textInputLayoutBonusCardNumber)
    CustomTextInputLayout mTextInputLayout;

    @ViewById(R.id.fragment_bonus_card_dashboard_buttonScanBonusCard)
    Button mButtonScanBonusCard;

    @ViewById(R.id.fragment_bonus_card_dashboard_buttonOrderBonusCard)
    Button mButtonOrderBonusCard;

    @ViewById(R.id.fragment_bonus_card_dashboard_textViewTermsOfUse)
    TextView mTextViewTermsOfUse;

    // ===========================================================
    // Lifecycle
    // ===========================================================

    @AfterInject
    void inject() {
        // Runs before init, so mUrlProvider is already set when init reads the register URL.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    public final void init() {

        // populate the scan button with icon and text
        mButtonScanBonusCard.setText(ImageUtils.addStickyDrawableLeft(getActivity(),
            R.drawable.ic_btn_scan, getString(R.string.fragment_bonus_card_dashboard_button_scan_bonus_card)));
        // One listener, this fragment, serves all three clickable views; onClick tells them apart
        // by view id.
        mButtonScanBonusCard.setOnClickListener(this);
        mButtonOrderBonusCard.setOnClickListener(this);
        mTextViewTermsOfUse.setOnClickListener(this);
        setupTermsTextView(mTextViewTermsOfUse);
        // check if the user has entered a bonus card number and pressed enter
        mEditTextBonusCardNumber.setOnEditorActionListener(this);
        // setFilters replaces any filters set in the layout, so the length cap from
        // BonusCardHelper is the only filter left.
        mEditTextBonusCardNumber.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(BonusCardHelper.getBonusCardLimit())
        });
        // hide scan controls if no barcode scanner is available
        if (!isScannerSupported()) {
            ViewUtils.changeViewVisibilitiesById(View.GONE, getView(),
                R.id.fragment_bonus_card_dashboard_textViewOr,
                R.id.fragment_bonus_card_dashboard_buttonScanBonusCard,
                R.id.fragment_bonus_card_dashboard_viewDivider);
        }
        // The advantages block is shown only when the app is built for the austria flavor;
        // otherwise it is hidden.
        if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            // Both branches set visibility explicitly, so the result does not depend on the
            // layout's default for these views.
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, getView(),
                R.id.fragment_bonus_card_dashboard_textViewAdvantagesTitle,
                R.id.fragment_bonus_card_dashboard_textViewAdvantages1,
                R.id.fragment_bonus_card_dashboard_textViewAdvantages2,
                R.id.fragment_bonus_card_dashboard_textViewAdvantages3);
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, getView(),
                R.id.fragment_bonus_card_dashboard_textViewAdvantagesTitle,
                R.id.fragment_bonus_card_dashboard_textViewAdvantages1,
                R.id.fragment_bonus_card_dashboard_textViewAdvantages2,
                R.id.fragment_bonus_card_dashboard_textViewAdvantages3);
        }
        // The info text is shown when the app is built for the germany or the austria flavor.
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR) || FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            // Visible for Germany and Austria builds, hidden for every other flavor.
            ViewUtils.changeViewVisibilitiesById(View.VISIBLE, getView(),
                R.id.fragment_bonus_card_dashboard_textViewInfo);
        } else {
            ViewUtils.changeViewVisibilitiesById(View.GONE, getView(),
                R.id.fragment_bonus_card_dashboard_textViewInfo);
        }
        // Only Germany builds hide the ordering block when the register URL is empty; other
        // flavors keep the button, and orderNewBonusCard then just logs.
        if (TextUtils.isEmpty(mUrlProvider.provideBonusCardRegisterUrl())
            && FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            ViewUtils.changeViewVisibilitiesById(View.GONE, getView(),
                R.id.fragment_bonus_card_dashboard_textViewTitleOrderBonusCard,
                R.id.fragment_bonus_card_dashboard_textViewOrderBonusCard,
                R.id.fragment_bonus_card_dashboard_buttonOrderBonusCard,
                R.id.fragment_bonus_card_dashboard_separatorOrderBonusCard);
        }
        // When the field loses focus the keyboard is hidden.
        if (mTextInputLayout.getEditText() != null) {
            mTextInputLayout.getEditText()
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            hideKeyboard();
                        }
                    }
                });
        }
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    @NonNull
    protected final Class<Callback> getCallbackType() {
        // Returns the Callback class token the superclass uses for the type of mCallback.
        return Callback.class;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning false lets the system process the event normally.
        boolean handledEvent = false;

        // hide the keyboard when pressing enter so we can see the result
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            // The keyboard is hidden on any matching event, even when the action id below does not
            // start a lookup.
            hideKeyboard();

            // IME_NULL covers a hardware Enter key and IME_ACTION_DONE the soft keyboard's done
            // key; a key-up event never gets here, because only a null event or ACTION_DOWN passes
            // the outer check.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                // handle entered bonus card number
                handleEnteredBonusCardNumber(textView.getText().toString());
                handledEvent = true;
            }
        }

        return handledEvent;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public final void onClick(View v) {
        // The keyboard is hidden before every click, including views that reach the default
        // branch.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.fragment_bonus_card_dashboard_buttonScanBonusCard:
                scanBonusCard();
                break;

            case R.id.fragment_bonus_card_dashboard_buttonOrderBonusCard:
                // ordernewbonuscard
                orderNewBonusCard();
                break;

            case R.id.fragment_bonus_card_dashboard_textViewTermsOfUse:
                // show terms of use
                showTerms();
                break;
            default:
                break;
        }

    }

    /**
     * Setup terms textview to be underlined
     */
    private void setupTermsTextView(@NonNull TextView termsOfUse) {

        String rawText = getString(R.string.fragment_bonus_card_button_more_info);
        SpannableString spannable = new SpannableString(rawText);
        // Underlines all but the last two characters; a 10-character text gets a span over 0 to 8.
        // Texts of two characters or fewer are underlined whole, and an empty text gets an empty
        // span.
        int underlineLength = rawText.length();
        if (underlineLength > 2) {
            underlineLength -= 2;
        }
        spannable
            .setSpan(new UnderlineSpan(), 0, underlineLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        termsOfUse.setText(spannable);
    }

    /**
     * Checks if the scanner is supported by the device
     *
     * @return true if supported, false otherwise
     */
    private boolean isScannerSupported() {
        // Scan controls depend only on BarcodeScannerController's static availability check.
        return (BarcodeScannerController.isBarcodeScannerAvailable());
    }

    /**
     * Handles an entered bonus card number
     *
     * @param pEditBonusCardNumber entered bonus card number (or empty string otherwise)
     */
    private void handleEnteredBonusCardNumber(@Nullable String pEditBonusCardNumber) {

        // Without an attached edit text nothing happens: no validation, error or callback.
        if (mTextInputLayout.getEditText() != null) {
            // validate entered bonus number
            if (BonusCardValidationRule.isValidateBonusCardNumber(pEditBonusCardNumber)) {
                // Clears any error left from an earlier invalid entry before the number is sent.
                mTextInputLayout.setError(null);
                // defaultformat bonuscard
                mTextInputLayout.getEditText().setText(pEditBonusCardNumber);
                // The number is sent exactly as typed when it already passes validation.
                mCallback.onBonusCardConnectionRequest(pEditBonusCardNumber);
            } else {
                // A number that fails validation but is marked as completable is replaced by the
                // result of addLeadingZero, written back into the field and then sent.
                if (BonusCardValidationRule.isNeededToCompleteBonusCardNumber(pEditBonusCardNumber)) {
                    // if needed, add leading '0'
                    pEditBonusCardNumber = BonusCardValidationRule.addLeadingZero(pEditBonusCardNumber);
                    mTextInputLayout.getEditText().setText(pEditBonusCardNumber);
                    mCallback.onBonusCardConnectionRequest(pEditBonusCardNumber);
                } else {
                    if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
                        // Germany builds report an invalid number in a dialog; every other flavor
                        // shows it as the input layout's inline error.
                        DialogUtils.showInfoDialog(null, getString(R.string.fragment_bonus_card_dashboard_error_invalid_card_number), getContext());
                    } else {
                        mTextInputLayout
                            .setError(getString(R.string.fragment_bonus_card_dashboard_error_invalid_card_number));
                    }
                }
            }
        }
    }

    /**
     * Asks the activity to scan a bonus card
     */
    private void scanBonusCard() {
        mCallback.onCallForScanBonusCard();
    }

    /**
     * Germany and Austria hand ordering to the activity; other flavors open the register URL.
     */
    private void orderNewBonusCard() {
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR) || FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            mCallback.onBonusCardOrder();
        } else {
            String url = mUrlProvider.provideBonusCardRegisterUrl();
            // An empty URL only logs an error and gives the user no visible feedback.
            if (url.isEmpty()) {
                Timber.e("bonusCardRegisterUrl is empty");
            } else {
                resolveUrl(url);
            }
        }
    }

    /**
     * Asks the activity to show the terms of use
     */
    private void showTerms() {
        // Only forwards to the activity; the fragment shows nothing itself.
        mCallback.onCallForTermsOfUse();
    }

    /**
     * Let the activity resolve the deeplink url.
     */
    private void resolveUrl(@NonNull String url) {
        ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(url, null);
    }
}
