package de.prinorel.android.presentation.fragment.bonuscard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCardOrder;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.fragment.ErrorFragment_;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.FragmentStateHelper;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.FormView;
import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

/**
 * Fragment for bonus card order.
 */
@SuppressFBWarnings(value = "URF_UNREAD_FIELD", justification = "We need this fields for supporting validation framework")
@EFragment(R.layout.fragment_bonus_card_order)
public class BonusCardOrderFragment extends AbstractFragmentWithCallback<BonusCardOrderFragment.Callback> {

    /**
     * Implemented by the host, which receives form completion and order results from this
     * fragment.
     */
    public interface Callback {
        /**
         * Called when the fragment requires to show Terms of use for bonus card.
         */
        void onCallForTermsOfUse();

        /**
         * Called when the bonus card loading complete.
         */
        void onLoadingComplete();

        /**
         *  Called when the user fill all required field and fragment resolve
         *  to request bonus card order.
         *  @param orderFields represents user input form data
         */
        void onCallForRequestToOrderBonusCard(@NonNull BonusCardOrder orderFields);

        /**
         * Called the when the user fill all required fields and clicked order bonus card
         *
         * @param orderFields represents user input form data
         */
        void onFormComplete(@NonNull Map<String, Object> orderFields);
    }

    /**
     * Keys for restore {@link EditText} content during configuration changes.
     */
    private static final String EDIT_TEXT_KEY = "edit_text" + EditText.class.getName();

    /**
     * Keys for restore {@link AppCompatSpinner} content during configuration changes.
     */
    private static final String SPINNER_KEY = "spinner" + AppCompatSpinner.class.getName();

    /** Button to perform the "Order" action. */
    @ViewById(R.id.fragment_bonus_card_order_form_button)
    Button mButton;

    /** The container for the parsed CGI content. */
    @ViewById(R.id.fragment_bonus_card_order_form_container)
    FrameLayout mFormContent;

    /**
     * Map for storing new values of form fields after validation.
     */
    @Nullable
    Map<String, Object> mCorrectedFormFieldValues;

    /** Local state for restoring views when configuration changes happens and content is not retrieved from the service again. */
    @Nullable
    Bundle mLocalFormState;

    @Inject
    BonusCardService mBonusCardService;

    @Inject
    Bus mBus;

    /** The preferences. */
    @Pref
    PresentationPreferences_ mPreferences;

    @Inject
    ErrorController mErrorController;

    @Inject
    ProgressController mProgressController;

    /**
     * The providing parcelable of CompositeContentItem in order to survive fragment recreates.
     */
    @InstanceState
    Parcelable mContentItemParcelable;

    /**
     * The trace id of the pending form request, matched in {@link #onReceiveCheckoutFormContent(ContentFormServiceEvent)}.
     */
    @InstanceState
    int mContentFormTraceId;

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
        // Registration happens right after injection, before @AfterViews. Subscriber methods can
        // therefore be called before views are bound, so they route UI work through the state
        // handler.
        mBus.register(this);
    }

    @Override
    @NonNull
    protected final Class<Callback> getCallbackType() {
        return Callback.class;
    }

    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    @AfterViews
    public final void init() {
        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Field values are collected and passed on only after the form validates.
                // Otherwise the user sees the standard error.
                if (FormViewUtils.validateForm(mFormContent)) {
                    mCorrectedFormFieldValues = FormViewUtils.getFormFieldValues(mFormContent);
                    mCallback.onFormComplete(mCorrectedFormFieldValues);
                } else {
                    mErrorController.showError(getActivity(), getString(R.string.error_standard_message));
                }
            }
        });

        final CompositeContentItem contentComponent = Parcels.unwrap(mContentItemParcelable);
        if (contentComponent == null) {
            // no cached content yet, request the form
            requestForm();
        } else {
            // we have cached value, let's show it!
            updateContent(contentComponent);
        }
    }

    @Subscribe
    public void onReceiveCheckoutFormContent(@Nonnull final ContentFormServiceEvent event) {
        // only react to our own event!
        if (event.trace.id == mContentFormTraceId) {
            // Resetting the id to 0 means a repeated delivery of the same trace is ignored.
            mContentFormTraceId = 0;
            getStateHandler().run(new Runnable() {
                @Override
                public void run() {
                    mProgressController.hideProgress();
                    final ConradException error = event.trace.getError();
                    // Missing content without an error also goes to handleError, which shows the
                    // standard message for a null error.
                    if (error == null && event.content != null) {

                        updateContent(event.content);
                    } else {
                        handleError(event.trace.getError());
                    }
                }
            });
        }
    }

    /**
     * Resolves result of the bonus card order.
     *
     * @param event - message from service
     */
    @Subscribe
    public void onReceiveFormResult(@Nonnull final FormServiceEvent event) {
        // There is no trace id check here: every FormServiceEvent on the bus reaches this handler.
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                mProgressController.hideProgress();
                final ConradException error = event.trace.getError();
                if (error == null) {
                    showBonusCardOrderedSuccess();
                } else {
                    mErrorController.showError(ConradApplication.getAppContext(), error);
                }
            }
        });
    }

    /**
     * Handles the result of the bonus card application.
     *
     * @param event - message from service layer
     */
    @Subscribe
    public void onReceiveBonusCardApplicationEvent(@NonNull final BonusCardServiceEvent event) {
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                mProgressController.hideProgress();
                showNotifications(event);

                // On failure, the screen is replaced with ErrorFragment only when the error
                // carries an AppError. Otherwise only the notifications shown above remain.
                if (event.hasTraceError() || event.bonusCard == null) {
                    AppError appError = null;

                    if (event.trace.getError() != null) {
                        appError = event.trace.getError().getAppError();
                    }

                    if (appError != null) {

                        final Fragment errorFragment = ErrorFragment_.builder()
                                .mParcelableAppError(Parcels.wrap(appError))
                                .build();
                        FragmentHelper.replaceFragment(getActivity().getSupportFragmentManager(), errorFragment, R.id.activity_simple_main_container, false);
                    }
                } else {
                    final String bonusCardNumber = event.bonusCard.getBarcode();
                    // The new barcode is persisted before the success screen is shown.
                    mPreferences.edit()
                            .bonusCardNumber()
                            .put(bonusCardNumber)
                            .apply();
                    showBonusCardOrderedSuccess();
                }
            }
        });
    }

    /**
     * Saves the form state into the instance state.
     */
    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        saveState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // If the form is not built yet, the saved bundles are kept in mLocalFormState until
        // updateContent applies them. Otherwise they are restored directly. A null bundle makes
        // restoreState a no-op.
        if (savedInstanceState != null && getFormView() == null) {
            // No form view yet, keep the saved state in mLocalFormState; it is restored in #updateContent(CompositeContentItem)
            mLocalFormState = new Bundle();
            mLocalFormState.putBundle(EDIT_TEXT_KEY, savedInstanceState.getBundle(EDIT_TEXT_KEY));
            mLocalFormState.putBundle(SPINNER_KEY, savedInstanceState.getBundle(SPINNER_KEY));
        } else {
            // The content has already been parsed and is present, directly update the view by restoring from saved instance state
            restoreState(savedInstanceState);
        }
    }

    /**
     * Sends a {@link BonusCardService} request to retrieve the CGI bonus card form.
     */
    private void requestForm() {
        mProgressController.showProgress();
        // The current form state is snapshotted only if nothing is already stashed, so a bundle
        // kept by onViewStateRestored is not overwritten.
        if (mLocalFormState == null) {
            mLocalFormState = new Bundle();
            saveState(mLocalFormState);
        }
        // Only the response carrying this trace id is handled by onReceiveCheckoutFormContent.
        mContentFormTraceId = mBonusCardService.requestBonusCardForm().id;
    }

    /**
     * Updates the container view of the fragment with view hierarchy parsed from CGI and restores state.
     *
     * @param contentItem the parsed CGI content
     */
    private void updateContent(@Nullable CompositeContentItem contentItem) {
        // Null content shows the standard error and leaves the container unchanged.
        if (contentItem == null) {
            mErrorController.showError(this, getString(R.string.error_standard_message));
        } else {
            // inflate the composite component view
            View contentView = new ViewFactory(getActivity()).createContentView(contentItem);

            // show new content
            mFormContent.removeAllViews();
            // Old views are removed first, so getFormView finds only the new form.
            mFormContent.addView(contentView);

            // show button
            mButton.setVisibility(View.VISIBLE);

            // restore all dynamic ui states, if present
            restoreState(mLocalFormState);
            // The stash is applied once. Clearing it stops a later update from reapplying stale
            // values.
            mLocalFormState = null;
        }
    }

    /**
     * Saves the state of this fragment and the child views.
     *
     * @param stateToSave the state bundle to save status
     */
    private void saveState(@NonNull final Bundle stateToSave) {
        // Both edit texts and spinner positions are stored under their own keys, for example
        // "edit_text" plus the EditText class name.
        final FormView formView = getFormView();
        stateToSave.putBundle(EDIT_TEXT_KEY, FragmentStateHelper.saveEditTextViewsValue(formView));
        stateToSave.putBundle(SPINNER_KEY, FragmentStateHelper.saveSpinnerViewsPosition(formView));
    }

    /**
     * Restore dynamic view states if present.
     *
     * @param savedInstanceState the state bundle to restore from
     */
    private void restoreState(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final FormView formView = getFormView();
            FragmentStateHelper.restoreEditTextViewsValue(formView, savedInstanceState.getBundle(EDIT_TEXT_KEY));
            FragmentStateHelper.restoreSpinnerViewsPosition(formView, savedInstanceState.getBundle(SPINNER_KEY));
        }
    }

    /** Returns the form view inside the form container or null if there is no such view. */
    @Nullable
    private FormView getFormView() {
        return ViewUtils.findViewByClass(mFormContent, FormView.class);
    }

    /**
     * Show fragment with information about successfully ordered bonus card.
     */
    private void showBonusCardOrderedSuccess() {
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        final Fragment fragment = fragmentManager.findFragmentById(R.id.activity_bonus_card_order_frameLayoutFragmentContent);
        // The success screen replaces the content only if a fragment is currently in the order
        // container. Otherwise nothing changes.
        if (fragment != null) {
            FragmentHelper.replaceFragment(fragmentManager, BonusCardOrderSuccessFragment_.builder().build(), R.id.activity_bonus_card_order_frameLayoutFragmentContent, false);
        }
    }

    /**
     * Shows error to the user.
     *
     * @param error      exception from service
     */
    private void handleError(@Nullable ConradException error) {
        if (error == null) {
            mErrorController.showError(getContext(), getString(R.string.error_standard_message));
        } else {
            mErrorController.showError(getContext(), error);
        }
    }
}
