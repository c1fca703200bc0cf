/*
 * Runs a multi-step registration form that the server supplies, inside a fragment. It requests
 * each step's page from the registration service, renders the returned content items into a
 * container and posts the user's input through the form service. Results arrive later as Otto bus
 * events, which the subscriber methods turn into rendered views, error screens or navigation.
 * mRegistrationStepType picks the next page to request and how its content is adjusted. On the
 * austria payment step the registration page is held until the account service supplies payment
 * forms, and both are rendered together. Typed text and spinner positions survive recreation
 * through Bundles.
 */
package de.prinorel.android.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.immutable.form.field.HiddenField;
import de.prinorel.android.application.businessobject.immutable.form.field.PasswordField;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.immutable.form.option.PaymentOptionImpl;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.TextItem;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.type.RegistrationStepType;
import de.prinorel.android.application.event.AccountEditPaymentPropertiesServiceEvent;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.event.RegistrationServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.application.service.interfaces.RegistrationService;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.activity.ErrorActivity_;
import de.prinorel.android.presentation.activity.RegistrationActivity;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.FragmentStateHelper;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.FormView;
import de.prinorel.android.process.type.FlavorType;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

import timber.log.Timber;

@EFragment(R.layout.fragment_registration)
public class RegistrationFragment extends AbstractFragment implements View.OnClickListener
{
    /**
     * These two Bundle keys are shared by onSaveInstanceState, onViewStateRestored and the pending
     * state in mLocalFormState, so all three must use the same constants.
     */
    private static final String SPINNER_KEY = "spinner" + AppCompatSpinner.class.getName();
    private static final String EDIT_TEXT_KEY = "edit_text" + EditText.class.getName();

    /**
     * Keys looked up in the map built by getQueryParams from the form view's report after the main
     * page is submitted successfully.
     */
    private static final String FIRST_NAME = "firstname";
    private static final String LAST_NAME = "lastname";
    /**
     * Start offset for the "<p>" search in removeWrongLegalText. A "<p>" at position 0 is three
     * characters long, so searching from 3 skips it and finds the start of the second paragraph.
     */
    private static final int SHIFT_TEXT_INDEX = 3;
    /**
     * Content of the registration payment page, held by onReceiveRegistrationForm until the
     * payment forms arrive and then passed to fillContent.
     */
    private List<ContentItem> mPaymentViews;
    /**
     * Payment forms from the account service, rendered after the registration page content in
     * fixPaymentForRegistration.
     */
    private List<? extends FormImpl> mPaymentViewsNew;

    public interface OnStepChangedListener
    {
        void onStepChanged(RegistrationStepType newStepType);
    }

    /**
     * Form state waiting to be applied once content views exist. fillContent uses it after adding
     * the first content item and then sets it to null.
     */
    @Nullable
    Bundle mLocalFormState;

    @Inject
    Bus mBus;

    @Inject
    FormService mFormService;

    @Inject
    RegistrationService mRegistrationService;

    @Inject
    UrlProvider mUrlProvider;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    @Inject
    AuthenticationManager mAuthenticationManager;

    @Inject
    ProgressController mProgressController;

    @Inject
    ErrorController mErrorController;

    @Inject
    AccountService mAccountService;

    /**
     * Kept across recreation by AndroidAnnotations. It must be set through setRegistrationStepType
     * before the views are built, because init reads it at once.
     */
    @InstanceState
    RegistrationStepType mRegistrationStepType;

    @ViewById(R.id.fragment_registration_container)
    ViewGroup mContainer;

    @ViewById(R.id.fragment_registration_skip_containers)
    ViewGroup mSkipContainer;

    @ViewById(R.id.fragment_registration_header_container)
    LinearLayout mHeaderContainer;

    @ViewById(R.id.fragment_registration_confirm_button)
    Button mConfirmButton;

    OnStepChangedListener mOnStepChangedListener;

    /**
     * AfterInject methods run before AfterViews methods, so the injected fields such as mBus are
     * filled in before init uses them.
     */
    @AfterInject
    void inject()
    {
        getFragmentComponent().inject(this);
    }

    /**
     * The bus is registered here and unregistered in onDestroy. Events posted by the requests
     * started below therefore reach this fragment's subscriber methods.
     */
    @AfterViews
    public void init()
    {
        mBus.register(this);
        mConfirmButton.setOnClickListener(this);
        // On first start no state is pending, so an empty Bundle is created and filled with the
        // current form state before any content is loaded.
        if (mLocalFormState == null)
        {
            mLocalFormState = new Bundle();
            saveState(mLocalFormState);
        }
        // Any other step is reloaded by handing goToNextStep the enum constant whose ordinal is
        // one lower. The request made is the one goToNextStep maps that constant to.
        if (mRegistrationStepType == RegistrationStepType.REGISTRATION_MAIN_PAGE)
            requestMainPage();
        else
            goToNextStep(RegistrationStepType.values()[mRegistrationStepType.ordinal() - 1]);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The listener is taken from the host only if the host implements the interface. Otherwise
        // it must be supplied through setOnStepChangedListener, because goToNextStep calls it
        // without a null check.
        if (context instanceof OnStepChangedListener)
        {
            mOnStepChangedListener = (OnStepChangedListener) context;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // If the content has not been rendered yet, there is no form view to restore into. The two
        // saved Bundles are copied into mLocalFormState, and fillContent applies them later.
        // Otherwise the state goes straight into the existing form view.
        if (savedInstanceState != null && getFormView() == null)
        {
            mLocalFormState = new Bundle();
            mLocalFormState.putBundle(EDIT_TEXT_KEY, savedInstanceState.getBundle(EDIT_TEXT_KEY));
            mLocalFormState.putBundle(SPINNER_KEY, savedInstanceState.getBundle(SPINNER_KEY));
        }
        else
            restoreState(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        mBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mOnStepChangedListener = null;
    }

    /**
     * RegistrationFragment_ is the subclass AndroidAnnotations generates for the EFragment
     * annotation, and its builder creates the instance.
     */
    public static RegistrationFragment create()
    {
        return RegistrationFragment_.builder().build();
    }

    /**
     * Rebuilds the screen for the current step. Old views are removed first so that a second call
     * does not stack views. An empty list shows only the confirm button with a thank-you label.
     */
    public void fillContent(List<? extends ContentItem> content)
    {
        mContainer.removeAllViews();
        setHeaderView(mRegistrationStepType);
        if (content.isEmpty())
            mConfirmButton.setText(R.string.fragment_bonus_card_order_success_thank_you_text);
        else
        {
            ViewFactory viewFactory = new ViewFactory(getContext());
            // The payment layout is taken only on the payment step, and only when the app is built
            // for the austria flavor. Content then comes from the stored registration page plus
            // the payment forms.
            if (mRegistrationStepType == RegistrationStepType.REGISTRATION_PAYMENT && FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR))
            {
                fixPaymentForRegistration(content, viewFactory);
            }
            else
                for (ContentItem contentItem : content)
                {
                    // Each item is first adjusted for the build flavor and then turned into a
                    // view. The pending state is applied right after the first item is added.
                    // mLocalFormState is then null, so restoreState ignores it for the remaining
                    // items.
                    removePasswordRepeatField(contentItem);
                    removeWrongLegalText(contentItem);
                    mContainer.addView(viewFactory.createContentView(contentItem));
                    restoreState(mLocalFormState);
                    mLocalFormState = null;
                }
        }
        // The confirm button is made visible in every case, including the empty-content thank-you
        // case.
        ViewUtils.changeViewVisibilities(View.VISIBLE, mConfirmButton);
    }

    /**
     * Hides and disables the "password_repeat" password field when the app is built for the
     * germany flavor. If something fails, the error is logged and any fields already changed stay
     * changed.
     */
    private void removePasswordRepeatField(ContentItem contentItem)
    {
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR))
        {
            try
            {
                if (contentItem instanceof FormImpl)
                    for (int j = 0; j < ((FormImpl) contentItem).getFormFields().size(); j++)
                        if (((FormImpl) contentItem).getFormFields().get(j) instanceof PasswordField)
                        {
                            String elementName = ((FormImpl) contentItem).getFormFields().get(j).getName();
                            // A null or empty field name is skipped before the name comparison.
                            if (!TextUtils.isEmpty(elementName))
                            {
                                if ("password_repeat".equals(elementName))
                                {
                                    ((FormImpl) contentItem).getFormFields().get(j).setHidden(true);
                                    ((FormImpl) contentItem).getFormFields().get(j).setDisabled(true);
                                }
                            }
                        }

            } catch (Exception e)
            {
                Timber.e("Can not remove password repeat field", e);
            }
        }
    }

    private void removeWrongLegalText(ContentItem contentItem)
    {
        // Number of leading paragraphs to strip: 2 for the germany build flavor, 1 for austria.
        // For any other flavor it stays 0, and then only the "* Pflichtfelder" removal applies.
        int number = 0;
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR))
            number = 2;
        else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR))
            number = 1;
        // Only text items change. "* Pflichtfelder" is removed wherever it occurs, and then the
        // leading paragraph is stripped as many times as the count above.
        if (contentItem instanceof TextItem)
        {
            String oldString = ((TextItem) contentItem).getText();
            try
            {
                if (!TextUtils.isEmpty(oldString))
                {
                    if (oldString.indexOf("* Pflichtfelder") != -1)
                    {
                        oldString = oldString.replace("* Pflichtfelder", "");

                        ((TextItem) contentItem).setText(oldString);
                    }
                    // Each pass takes everything before the next "<p>" found from offset 3 and
                    // removes every occurrence of that chunk. For example,
                    // "<p>A</p><p>B</p><p>C</p>" becomes "<p>B</p><p>C</p>" after one pass and
                    // "<p>C</p>" after two. If no later "<p>" exists, indexOf gives -1 and
                    // substring throws. The catch then logs the error, and the text keeps only the
                    // "* Pflichtfelder" removal.
                    for (int i = 0; i < number; i++)
                        oldString = oldString.replace(oldString.substring(0, oldString.indexOf("<p>", SHIFT_TEXT_INDEX)), "");
                    ((TextItem) contentItem).setText(oldString);
                }
            } catch (Exception e)
            {
                Timber.e("Wrong legal text", e);
            }
        }
    }

    /**
     * Renders the stored registration page and then the payment forms. The registration page has
     * its payment radio groups hidden and its contentPath and actionselector hidden fields hidden
     * and disabled. The payment forms have everything except payment radio groups hidden and
     * disabled.
     */
    private void fixPaymentForRegistration(List<? extends ContentItem> content, ViewFactory viewFactory)
    {
        for (ContentItem contentItem : content)
        {
            if (contentItem instanceof FormImpl)
            {
                for (int j = 0; j < ((FormImpl) contentItem).getFormFields().size(); j++)
                {
                    // A radio group is hidden, though left enabled, if any of its options is a
                    // PaymentOptionImpl. Payment choices then appear only in the payment forms
                    // added below.
                    if (((FormImpl) contentItem).getFormFields().get(j) instanceof RadioGroupField)
                    {
                        if (((RadioGroupField) ((FormImpl) contentItem).getFormFields().get(j)).getOptions() != null)
                        {
                            for (int m = 0; m < ((RadioGroupField) ((FormImpl) contentItem).getFormFields().get(j)).getOptions().size(); m++)
                            {
                                if (((RadioGroupField) ((FormImpl) contentItem).getFormFields().get(j)).getOptions().get(m) instanceof PaymentOptionImpl)
                                    ((FormImpl) contentItem).getFormFields().get(j).setHidden(true);
                            }
                        }
                    }

                    if (((FormImpl) contentItem).getFormFields().get(j) instanceof HiddenField)
                    {
                        if (((FormImpl) contentItem).getFormFields().get(j).getName().equals("contentPath"))
                        {
                            ((FormImpl) contentItem).getFormFields().get(j).setHidden(true);
                            ((FormImpl) contentItem).getFormFields().get(j).setDisabled(true);
                        }
                        if (((FormImpl) contentItem).getFormFields().get(j).getName().equals("actionselector"))
                        {
                            ((FormImpl) contentItem).getFormFields().get(j).setHidden(true);
                            ((FormImpl) contentItem).getFormFields().get(j).setDisabled(true);
                        }
                    }
                }
            }
            // Each item is added whether or not it is a form. The form adjustments above only
            // change field flags and do not drop items.
            mContainer.addView(viewFactory.createContentView(contentItem));
        }
        // If the payment forms have not been stored yet, only the registration page is shown.
        if (mPaymentViewsNew != null)
        {
            if (!mPaymentViewsNew.isEmpty())
            {
                for (ContentItem contentItem : mPaymentViewsNew)
                {
                    if (contentItem instanceof FormImpl)
                    {
                        for (int k = 0; k < ((FormImpl) contentItem).getFormFields().size(); k++)
                        {
                            if (((FormImpl) contentItem).getFormFields().get(k) instanceof RadioGroupField)
                            {
                                if (((RadioGroupField) ((FormImpl) contentItem).getFormFields().get(k)).getOptions() != null)
                                {
                                    // Each option overwrites the field's flags, so the last option
                                    // decides. Options [PaymentOptionImpl, other] leave the group
                                    // hidden and disabled, while [other, PaymentOptionImpl] leave
                                    // it shown. An empty option list leaves the flags unchanged.
                                    for (int m = 0; m < ((RadioGroupField) ((FormImpl) contentItem).getFormFields().get(k)).getOptions().size(); m++)
                                    {
                                        if (((RadioGroupField) ((FormImpl) contentItem).getFormFields().get(k)).getOptions().get(m) instanceof PaymentOptionImpl)
                                        {
                                            ((FormImpl) contentItem).getFormFields().get(k).setDisabled(false);
                                            ((FormImpl) contentItem).getFormFields().get(k).setHidden(false);
                                        }
                                        else
                                        {
                                            ((FormImpl) contentItem).getFormFields().get(k).setDisabled(true);
                                            ((FormImpl) contentItem).getFormFields().get(k).setHidden(true);
                                        }
                                    }
                                }
                                else
                                {
                                    ((FormImpl) contentItem).getFormFields().get(k).setDisabled(true);
                                    ((FormImpl) contentItem).getFormFields().get(k).setHidden(true);
                                }

                            }
                            else
                            {
                                ((FormImpl) contentItem).getFormFields().get(k).setDisabled(true);
                                ((FormImpl) contentItem).getFormFields().get(k).setHidden(true);

                                // These two hidden fields are first disabled like every other
                                // non-radio field, then enabled again while staying hidden.
                                if (((FormImpl) contentItem).getFormFields().get(k) instanceof HiddenField)
                                {
                                    if (((FormImpl) contentItem).getFormFields().get(k).getName().equals("contentPath"))
                                    {
                                        ((FormImpl) contentItem).getFormFields().get(k).setHidden(true);
                                        ((FormImpl) contentItem).getFormFields().get(k).setDisabled(false);
                                    }
                                    if (((FormImpl) contentItem).getFormFields().get(k).getName().equals("actionselector"))
                                    {
                                        ((FormImpl) contentItem).getFormFields().get(k).setHidden(true);
                                        ((FormImpl) contentItem).getFormFields().get(k).setDisabled(false);
                                    }
                                }
                            }
                        }

                    }
                    mContainer.addView(viewFactory.createContentView(contentItem));
                }
            }
        }
    }

    /**
     * In the austria payment case the page is not rendered yet. The progress indicator stays up
     * while managePayment fetches the payment forms, and the account-payment handler hides it and
     * renders both parts. Every other case renders the content right away.
     */
    @Subscribe
    public void onReceiveRegistrationForm(@NonNull RegistrationServiceEvent event)
    {
        if (mRegistrationStepType == RegistrationStepType.REGISTRATION_PAYMENT && FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR))
        {
            showNotifications(event);
            if (event.hasTraceError())
            {
                mProgressController.hideProgress();
                showError(event);
            }
            else if (event.content != null)
            {
                mAccountService.managePayment();
                mPaymentViews = event.content;
            }
        }
        else
        {
            showNotifications(event);
            mProgressController.hideProgress();
            if (event.hasTraceError())
                showError(event);
            else if (event.content != null)
            {
                fillContent(event.content);
            }
        }
    }

    /**
     * This runs for any AccountEditPaymentPropertiesServiceEvent posted while the fragment is
     * registered. mPaymentViewsNew must be assigned before fillContent, because
     * fixPaymentForRegistration reads it there.
     */
    @Subscribe
    public void onReceiveAccountEditPaymentPropertiesServiceEvent(@NonNull AccountEditPaymentPropertiesServiceEvent accountEditPaymentPropertiesServiceEvent)
    {
        showNotifications(accountEditPaymentPropertiesServiceEvent, 1);
        mProgressController.hideProgress();
        if (accountEditPaymentPropertiesServiceEvent.hasTraceError())
            showError(accountEditPaymentPropertiesServiceEvent);
        else if (accountEditPaymentPropertiesServiceEvent.forms != null)
        {
            mPaymentViewsNew = accountEditPaymentPropertiesServiceEvent.forms;
            fillContent(mPaymentViews);
        }
    }

    /**
     * The event is final so the anonymous Runnable can capture it. The handler returned by
     * getStateHandler decides when handleFormServiceEvent runs.
     */
    @Subscribe
    public void onReceiveFormResult(@NonNull final FormServiceEvent event)
    {
        getStateHandler().run(new Runnable()
        {
            @Override
            public void run()
            {
                handleFormServiceEvent(event);
            }
        });

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v)
    {
        // On the confirmation step the button ends the flow. It returns RESULT_OK with "loggedIn"
        // set to true and posts nothing. On other steps the form is validated and its values are
        // posted, and the progress shown here is hidden when the FormServiceEvent is handled.
        if (v.getId() == R.id.fragment_registration_confirm_button)
        {
            if (mRegistrationStepType == RegistrationStepType.REGISTRATION_CONFIRMATION)
            {
                Intent data = new Intent();
                data.putExtra("loggedIn", true);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().supportFinishAfterTransition();
            }
            else if (FormViewUtils.validateForm(mContainer))
            {
                mFormService.postFormData(FormViewUtils.getFormFieldValues(mContainer));
                mProgressController.showProgress();
            }
            else
            {
                mErrorController.showError(getActivity(), getString(R.string.error_standard_message));
            }
        }
        else if (v.getId() == R.id.fragment_registration_skip_containers)
        {
            goToNextStep(mRegistrationStepType);
        }

    }

    /**
     * Takes the step just finished, sets the step that follows and requests its page. The progress
     * indicator is hidden when the page event arrives. Steps the switch does not list hide the
     * progress at once and keep the current step. The listener is told the resulting step in every
     * case.
     */
    public void goToNextStep(RegistrationStepType lastStep)
    {
        mProgressController.showProgress();
        switch (lastStep)
        {
            case REGISTRATION_MAIN_PAGE:
            {
                mRegistrationStepType = RegistrationStepType.REGISTRATION_CONFIRMATION;
                mRegistrationService.requestConfirmationRegistrationPage(mUrlProvider.provideRegistrationConfirmationPath());
                break;
            }
            case REGISTRATION_ADDRESS:
            {
                mRegistrationStepType = RegistrationStepType.REGISTRATION_PAYMENT;
                mRegistrationService.requestPaymentRegistrationPage(mUrlProvider.provideRegistrationPaymentPath());
                break;
            }
            case REGISTRATION_PAYMENT:
            {
                mRegistrationStepType = RegistrationStepType.REGISTRATION_CONFIRMATION;
                mRegistrationService.requestConfirmationRegistrationPage(mUrlProvider.provideRegistrationConfirmationPath());
                break;
            }
            default:
                mProgressController.hideProgress();
                break;
        }
        mOnStepChangedListener.onStepChanged(mRegistrationStepType);
    }

    public void setRegistrationStepType(RegistrationStepType registrationStepType)
    {
        mRegistrationStepType = registrationStepType;
    }

    public void setOnStepChangedListener(OnStepChangedListener onStepChangedListener)
    {
        mOnStepChangedListener = onStepChangedListener;
    }

    private void handleFormServiceEvent(@NonNull FormServiceEvent event)
    {
        // A non-null wrongFields map counts as a failure even when hasErrors is false.
        // Notifications are shown only when no field error was shown, hasErrors is set and
        // notifications exist.
        if (event.hasErrors || event.wrongFields != null)
        {
            mProgressController.hideProgress();
            boolean isFormErrorShown = false;
            if (event.hasWrongFields())
                for (String name : event.wrongFields.keySet())
                {
                    mErrorController.showError(this, event.wrongFields.get(name));
                    isFormErrorShown = true;
                    // on the payment step only the first wrong field is reported
                    if (mRegistrationStepType == RegistrationStepType.REGISTRATION_PAYMENT)
                        break;
                }
            if (!isFormErrorShown && event.hasErrors && event.hasNotifications())
                if (event.notifications != null)
                    showNotifications(event);
        }
        else
        {
            // After the main page succeeds, the first and last name are read from the form view's
            // report and stored. A missing key gives the map's null value.
            if (mRegistrationStepType == RegistrationStepType.REGISTRATION_MAIN_PAGE)
            {
                mSharedPreferencesAuth.putFirstName(getQueryParams().get(FIRST_NAME));
                mSharedPreferencesAuth.putLastName(getQueryParams().get(LAST_NAME));
            }
            // The listener removes itself on its first update, so it finishes the activity only
            // once. The cast requires the host to be a RegistrationActivity.
            mAuthenticationManager.refreshAuthenticationInfo(new AuthenticationManager.AuthenticationUpdateListener()
            {
                @Override
                public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent authenticationServiceEvent)
                {
                    mAuthenticationManager.removeAuthListener(this);
                    mProgressController.hideProgress();
                    ((RegistrationActivity) getActivity()).finishActivity();
                }
            });
        }
    }

    private void setHeaderView(RegistrationStepType registrationStepType)
    {
        // The main page leaves the header unchanged. Address and payment fill and show it and
        // enable the skip link. Confirmation hides it.
        switch (registrationStepType)
        {
            case REGISTRATION_MAIN_PAGE:
                break;
            case REGISTRATION_ADDRESS:
            case REGISTRATION_PAYMENT:
            {
                ViewUtils.changeViewVisibilities(View.VISIBLE, mHeaderContainer);
                TextView textViewHeader = (TextView) mHeaderContainer.findViewById(R.id.fragment_registration_header);
                textViewHeader.setText(getString(R.string.registration_header_text));
                TextView textViewSubHeader = (TextView) mHeaderContainer.findViewById(R.id.fragment_registration_sub_header);
                textViewSubHeader.setText(getString(R.string.registraion_sub_header_text));
                TextView textViewSkipHeader = (TextView) mHeaderContainer.findViewById(R.id.fragment_registration_skip_text);
                textViewSkipHeader.setText(getString(R.string.registration_skip_text));
                textViewSkipHeader.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                mSkipContainer.setOnClickListener(this);
                break;
            }
            case REGISTRATION_CONFIRMATION:
            {
                ViewUtils.changeViewVisibilities(View.GONE, mHeaderContainer);
                break;
            }
        }
    }

    /**
     * Returns null until fillContent has added a FormView to the container, which
     * onViewStateRestored uses to tell whether content is loaded.
     */
    @Nullable
    private FormView getFormView()
    {
        return ViewUtils.findViewByClass(mContainer, FormView.class);
    }

    private void requestMainPage()
    {
        mProgressController.showProgress();
        mRegistrationService.requestRegistrationMainPage(mUrlProvider.provideRegistrationUserPath());
    }


    /**
     * Opens the error screen with the exception's app error wrapped by Parceler. If the trace
     * holds no exception, nothing is shown.
     */
    private void showError(@NonNull BaseEvent event)
    {
        final ConradException exception = event.trace.getError();
        if (exception != null)
            ErrorActivity_.intent(this).mParcelableAppError(Parcels.wrap(exception.getAppError())).start();
    }

    /**
     * Builds a string map from the form view's report, or an empty map if no form is shown.
     * String.valueOf turns a null value into the text "null".
     */
    @NonNull
    private Map<String, String> getQueryParams()
    {
        FormView formView = getFormView();
        Map<String, String> queryParams = new HashMap<>();

        if (formView != null)
        {
            Map<String, Object> fields = new HashMap<>();
            formView.executeReport(fields);

            if (!fields.isEmpty())
            {
                for (Map.Entry<String, Object> entry : fields.entrySet())
                {
                    queryParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

        return queryParams;
    }

    /**
     * Saves text-field values and spinner positions under the two shared keys, so restoreState and
     * onViewStateRestored can read them back.
     */
    private void saveState(@NonNull Bundle outState)
    {
        FormView formView = getFormView();
        outState.putBundle(EDIT_TEXT_KEY, FragmentStateHelper.saveEditTextViewsValue(formView));
        outState.putBundle(SPINNER_KEY, FragmentStateHelper.saveSpinnerViewsPosition(formView));
    }

    /**
     * A null Bundle is ignored. A missing key makes getBundle return null, and that null is passed
     * on to FragmentStateHelper.
     */
    private void restoreState(@Nullable Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            FormView formView = getFormView();
            FragmentStateHelper.restoreEditTextViewsValue(formView, savedInstanceState.getBundle(EDIT_TEXT_KEY));
            FragmentStateHelper.restoreSpinnerViewsPosition(formView, savedInstanceState.getBundle(SPINNER_KEY));
        }
    }

}
