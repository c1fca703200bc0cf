/*
 * Lets the user change or remove the bonus card handed in as a parcel, by typing a number,
 * scanning a CODE_128 barcode or confirming a removal dialog. The build flavor decides whether the
 * parcel is unwrapped as a CustomerCard (Germany) or a BonusCard, and which of the two fields
 * later code reads. Typed, scanned and toolbar-confirmed numbers all pass through
 * handleEnteredBonusCardNumber, which validates them or left-pads them before calling
 * onBonusCardConnectionRequest on the host. Removal clears the stored number and then calls
 * onFinishEditBonusCard. init must run after injection and view binding, because it reads the
 * fragment argument and the bound views.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCard;
import de.prinorel.android.application.businessobject.interfaces.customer.CustomerCard;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity_;
import de.prinorel.android.presentation.controller.BarcodeScannerController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.fragment.dialog.ButtonsDialogFragment;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.BonusCardHelper;
import de.prinorel.android.presentation.utils.validation.rule.BonusCardValidationRule;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CleanBarcodeScannerView;
import de.prinorel.android.presentation.view.CustomTextInputLayout;
import de.prinorel.android.process.type.FlavorType;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

/**
 * Fragment to edit an existing bonus card's details
 */
@EFragment(R.layout.fragment_bonus_card_edit)
public class BonusCardEditFragment extends AbstractFragmentWithCallback<BonusCardEditFragment.Callback> implements View.OnClickListener, TextView.OnEditorActionListener, ButtonsDialogFragment.Callback {
    /** The request code used for communicating with the barcode activity. */
    private static final int REQUEST_CODE_SCAN_RESULT = 0;

    /** The parcelable BonusCardItem represent BonusCard object. */
    @FragmentArg
    Parcelable mBonusCardItemParcelable;

    @Inject
    AnalyticsService mAnalyticsService;

    @ViewById(R.id.fragment_bonus_card_edit_editTextBonusCardNumber)
    EditText mEditTextBonusCardNumber;

    @ViewById(R.id.fragment_bonus_card_edit_buttonScanBonusCard)
    Button mButtonScanBonusCard;

    @ViewById(R.id.fragment_bonus_card_edit_buttonRemoveBonusCard)
    Button mButtonRemoveBonusCard;

    @Inject
    ShadowApplier mShadowApplier;

    @Pref
    PresentationPreferences_ mPreferences;

    @ViewById(R.id.fragment_bonus_card_edit_textInputLayoutBonusCardNumber)
    CustomTextInputLayout mTextInputLayout;

    /** The customer card. */
    private CustomerCard mCustomerCard;

    /** The bonus card. */
    private BonusCard mBonusCard;

    @Override
    @NonNull
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Runs once the views are bound; it sets up the listeners, the prefilled number, the toolbar,
     * scanner visibility and the shadow, in that order.
     */
    @AfterViews
    void init() {
        mButtonScanBonusCard.setOnClickListener(this);
        mButtonRemoveBonusCard.setOnClickListener(this);

        // Only one of mCustomerCard and mBonusCard is set, depending on the flavor, so each later
        // branch must test the same flavor before reading its field.
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            mCustomerCard = Parcels.unwrap(mBonusCardItemParcelable);
        } else {
            mBonusCard = Parcels.unwrap(mBonusCardItemParcelable);
        }

        // Caps typed input at the bonus card limit; scanned input is padded up to the same limit
        // in onActivityResult.
        mEditTextBonusCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BonusCardHelper.getBonusCardLimit())});

        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            mEditTextBonusCardNumber.setText(BonusCardMainFragment.checkBonusCardNumber(mCustomerCard.getId()));
        } else {
            mEditTextBonusCardNumber.setText(BonusCardMainFragment.checkBonusCardNumber(mBonusCard.getBarcode()));
        }

        // Selects the whole prefilled number so that the first keystroke replaces it.
        mEditTextBonusCardNumber.setSelection(0, mEditTextBonusCardNumber.length());
        mEditTextBonusCardNumber.setOnEditorActionListener(this);

        setupToolbar();

        // Without a barcode scanner the "or" label, the scan button and the divider are hidden
        // together, leaving only manual entry.
        if (!isScannerSupported()) {
            ViewUtils.changeViewVisibilitiesById(View.GONE, getView(),
                    R.id.fragment_bonus_card_edit_textViewOr,
                    R.id.fragment_bonus_card_edit_buttonScanBonusCard,
                    R.id.fragment_bonus_card_edit_viewDivider);
        }

        // The shadow is applied only when the root view is a FrameLayout; other root types get
        // none.
        View view = getView();
        if (view instanceof FrameLayout) {
            mShadowApplier.applyShadow((FrameLayout) view, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id; other ids are ignored.
        if (v != null) {
            switch (v.getId()) {
                case R.id.fragment_bonus_card_edit_buttonScanBonusCard:
                    showScanBonusCard();
                    break;
                case R.id.fragment_bonus_card_edit_buttonRemoveBonusCard:
                    showDialogRemoveBonusCard();
                    break;
            }
        }
    }

    @Override
    public void onDialogButtonClick(@NonNull ButtonsDialogFragment dialogFragment, int which) {
        // Only button index 0 triggers removal; the dialog is built with the yes label before the
        // no label. Removal also needs a non-empty number on the card for the current flavor, so
        // an empty card makes the confirmation do nothing.
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR) && which == 0 && mCustomerCard != null
                && !TextUtils.isEmpty(mCustomerCard.getId())) {
            removeBonusCard();
        } else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR) && which == 0 && mBonusCard != null
                && !TextUtils.isEmpty(mBonusCard.getBarcode())) {
            removeBonusCard();
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = false;
        // A null event comes from the soft keyboard's action button; for hardware keys only
        // ACTION_DOWN is handled, so one press is not submitted twice on key up.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            // The keyboard is hidden for any action, but only UNSPECIFIED and DONE submit the
            // number and report the event as handled.
            hideKeyboard();
            switch (actionId) {
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                case EditorInfo.IME_ACTION_DONE:
                    handleEnteredBonusCardNumber(textView.getText().toString());
                    handled = true;
                    break;
            }
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_RESULT) {
            // Held in a one-element array so the anonymous Runnable below can replace the value
            // while the reference stays final.
            final String[] cardNumber = {BarcodeScannerActivity.extractScanResult(data)};

            // The work goes through the state handler, as removeBonusCard's callback does, before
            // any view or callback is touched.
            getStateHandler().run(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(cardNumber[0])) {
                        final StringBuilder stringBuilder = new StringBuilder(cardNumber[0]);

                        // make sure the card number has the correct length by adding leading zeros up to the bonus card limit
                        while (cardNumber[0].length() < BonusCardHelper.getBonusCardLimit()) {
                            // Reversing, appending '0' and reversing back puts one zero at the
                            // front. If the limit were 8, a scan of 12345 would become 012345,
                            // then 0012345, then 00012345, where the loop stops.
                            stringBuilder.reverse().append('0');
                            stringBuilder.reverse();
                            cardNumber[0] = stringBuilder.toString();
                        }
                    }

                    // An empty scan result still clears the field and goes to validation, which
                    // then shows the invalid-number error.
                    mEditTextBonusCardNumber.setText(cardNumber[0]);
                    if (!TextUtils.isEmpty(cardNumber[0])) {
                        mEditTextBonusCardNumber.setSelection(mEditTextBonusCardNumber.length());
                    }
                    handleEnteredBonusCardNumber(cardNumber[0]);
                }
            });
        }
    }

    /**
     * Initializes the toolbar buttons.
     */
    private void setupToolbar() {
        // The navigation icon works as a done button: tapping it submits the field's current text
        // through the same path as the keyboard action.
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_action_done);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleEnteredBonusCardNumber(mEditTextBonusCardNumber.getText().toString());
                }
            });
        }
    }

    /**
     * Checks whether we can use the scanner to fill in the BonusCard number or not.
     *
     * @return True if we can use the scanner.
     */
    private boolean isScannerSupported() {
        return BarcodeScannerController.isBarcodeScannerAvailable();
    }

    /**
     * Calls the bar code scanner activity to start the bar code scanner.
     */
    private void showScanBonusCard() {
        // Restricts the scanner to CODE_128 and returns through onActivityResult with
        // REQUEST_CODE_SCAN_RESULT.
        BarcodeScannerActivity_.intent(this)
                .mScanFormats(new int[]{ CleanBarcodeScannerView.getBarcodeFormatIndexByFormat(BarcodeFormat.CODE_128) })
                .startForResult(REQUEST_CODE_SCAN_RESULT);
    }

    /**
     * Show dialog to remove a certain bonus card.
     */
    private void showDialogRemoveBonusCard() {
        // With no card for the current flavor, no dialog is shown. The dialog title embeds the
        // card's number, and this fragment is set as its target so that onDialogButtonClick gets
        // the answer.
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR) && mCustomerCard != null) {

            ButtonsDialogFragment dialogFragment = ButtonsDialogFragment.newInstance("",
                    getString(R.string.fragment_bonus_card_dialog_title_remove_card,
                            mCustomerCard.getId()), getString(R.string.text_yes),
                    getString(R.string.text_no));
            dialogFragment.setTargetFragment(this, REQUEST_CODE_SCAN_RESULT);
            dialogFragment.show(getFragmentManager(), ButtonsDialogFragment.class.getSimpleName());

        } else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR) && mBonusCard != null) {

            ButtonsDialogFragment dialogFragment = ButtonsDialogFragment.newInstance("",
                    getString(R.string.fragment_bonus_card_dialog_title_remove_card,
                            mBonusCard.getBarcode()), getString(R.string.text_yes),
                    getString(R.string.text_no));
            dialogFragment.setTargetFragment(this, REQUEST_CODE_SCAN_RESULT);
            dialogFragment.show(getFragmentManager(), ButtonsDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Check the number of the entered BonusCard and invoke an event for the service if it's valid.
     */
    private void handleEnteredBonusCardNumber(@Nullable String bonusCardBarcode) {
        // Tries three outcomes in turn: a valid number is sent as is, a number that can be
        // completed is sent with leading zeros added, and anything else shows an error. Nothing
        // happens if the layout has no EditText, and that check also covers the getEditText calls
        // below.
        EditText editText = mTextInputLayout.getEditText();
        if (editText != null) {
            if (BonusCardValidationRule.isValidateBonusCardNumber(bonusCardBarcode)) {
                // Clears any earlier inline error and writes the accepted number back into the
                // field before telling the host to connect it.
                mTextInputLayout.setError(null);
                mTextInputLayout.getEditText().setText(bonusCardBarcode);
                mCallback.onBonusCardConnectionRequest(bonusCardBarcode);
            } else {
                if (BonusCardValidationRule.isNeededToCompleteBonusCardNumber(bonusCardBarcode)) {
                    String completedBonusCard = BonusCardValidationRule.addLeadingZero(bonusCardBarcode);
                    // The completed number replaces what the user typed, so the field shows
                    // exactly the value sent to the host.
                    mTextInputLayout.getEditText().setText(completedBonusCard);
                    mCallback.onBonusCardConnectionRequest(completedBonusCard);
                } else {
                    // The Germany flavor reports an invalid number in a dialog; the other flavors
                    // show it as an inline error on the text input layout.
                    if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
                        DialogUtils.showInfoDialog(null,
                                getString(R.string.fragment_bonus_card_dashboard_error_invalid_card_number),
                                getContext());
                    } else {
                        mTextInputLayout.setError(getString(R.string.fragment_bonus_card_dashboard_error_invalid_card_number));
                    }
                }
            }
        }
    }

    /**
     * Remove an existing bonus card from preferences.
     */
    private void removeBonusCard() {
        // Clears both the stored preference and the application-wide customer card number, so
        // neither keeps the removed card.
        mPreferences.bonusCardNumber().remove();
        ConradApplication.setCustomerCardNumber(null);

        // The host is told that editing is finished only through the state handler, after the
        // stored number has been cleared.
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                mCallback.onFinishEditBonusCard();
            }
        });
    }

    /**
     * Implemented by the host to connect a newly entered number or to close the editor after
     * removal.
     */
    public interface Callback {

        /**
         * Called when the entered bonus card should be connected.
         *
         * @param bonusCardBarcode
         *            The barcode of bonus card which will be connected
         */
        void onBonusCardConnectionRequest(String bonusCardBarcode);

        /**
         * Called when finished editing existing bonus card.
         */
        void onFinishEditBonusCard();
    }
}
