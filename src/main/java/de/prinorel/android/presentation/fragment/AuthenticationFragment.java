/*
 * Shows a login screen whose form comes from the server, fills it from a stored credential or a
 * fingerprint match, and hands the entered field values to the host through Callback. When the
 * view is created, init registers on the event bus and checks shared preferences for an existing
 * login; otherwise it asks the hosting activity for the login form. It also requests legal text,
 * whose response arrives as a bus event matched by mLegalContentTraceId. Typed text is kept as a
 * bundle of EditText strings keyed by position. It is stashed in mLocalFormState before each
 * reload or sign-in and written back once fillContent attaches the new FormView. Errors either
 * show a message or reload the form, and an auth failure also deletes the stored credential.
 */
package de.prinorel.android.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.content.TextItem;
import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.application.businessobject.mutable.content.MutableCompositeContentItem;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.event.ContentDynamicServiceEvent;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.presentation.FormViewFactory;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.interfaces.Predicate;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.manager.FingerprintSensorManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.HandledClickUrlTextView;
import de.prinorel.android.presentation.view.form.CaptchaFieldView;
import de.prinorel.android.presentation.view.form.EditFieldView;
import de.prinorel.android.presentation.view.form.EmailFieldView;
import de.prinorel.android.presentation.view.form.FieldViewMeta;
import de.prinorel.android.presentation.view.form.FormView;
import de.prinorel.android.presentation.view.form.ViewMeta;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.TransportException;
import de.prinorel.android.transport.error.AuthFailureTransportError;
import de.prinorel.android.transport.error.RedirectTransportError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.modelmapper.ModelMapper;

@EFragment(R.layout.fragment_authentication)
public class AuthenticationFragment extends AbstractFragmentWithCallback<AuthenticationFragment.Callback> implements View.OnClickListener {

    /**
     * Bundle key for the saved EditText texts; it includes the class name so it does not collide
     * with other entries in the same instance-state bundle.
     */
    private static final String KEY_FORM_STATE = "FormState_" + AuthenticationFragment.class.getName();

    /**
     * Fade-in time in milliseconds for the form container and the legal block, which init sets to
     * fully transparent.
     */
    private static final int ANIMATION_DURATION = 1000;

    @Inject
    Bus mBus;
    @Inject
    ContentService mContentService;
    @Inject
    ModelMapper mModelMapper;
    @Inject
    ErrorController mErrorController;
    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;
    @Inject
    FingerprintSensorManager mFingerprintSensorManager;
    @Inject
    CredentialStoreManager mCredentialStoreManager;
    @ViewById(R.id.fragment_authentication_container)
    View mViewContainer;
    @ViewById(R.id.fragment_authentication_step_indicator_imageView)
    ImageView mImageViewStepIndicator;
    @ViewById(R.id.fragment_authentication_forgot_password_textView)
    TextView mForgotPasswordTextView;
    @ViewById(R.id.fragment_authentication_sign_in_button)
    Button mSignInButton;
    @ViewById(R.id.fragment_authentication_legal_content_linearLayout)
    LinearLayout mLegalContentLinearLayout;
    @ViewById(R.id.fragment_authentication_register_now_button)
    Button mRegisterNowButton;
    @ViewById(R.id.fragment_authentication_without_registration_button)
    Button mWithoutRegistrationButton;
    /**
     * Trace id of the pending legal-content request, with 0 meaning none is pending. It is kept
     * across recreation so a response that arrives after a configuration change is still
     * recognized.
     */
    @InstanceState
    int mLegalContentTraceId;
    @ViewById(R.id.fragment_authentication_form_content)
    ViewGroup mFormContent;
    /**
     * When true, the step indicator and the guest-checkout button are hidden whatever the
     * configuration says.
     */
    @FragmentArg
    boolean mCleanView;
    /**
     * Form text waiting to be applied, as a bundle under KEY_FORM_STATE; fillContent restores it
     * onto the next FormView and then clears it.
     */
    @Nullable
    Bundle mLocalFormState;
    /**
     * Last form view attached by fillContent; setFieldValue reads it, while the other methods find
     * the form by searching mFormContent.
     */
    @Nullable
    FormView mFormView;
    /**
     * Password from the credential store, kept out of the visible field until a fingerprint match
     * writes it into j_password.
     */
    private String mPassword;

    /**
     * Host contract; getCallbackType returns this type so the base class can supply mCallback.
     */
    public interface Callback {

        void onLogInSuccess();

        void onForgotPassword();

        void onRegisterNow();

        void onWithoutRegistration();

        /**
         * Receives the form values keyed by field name; this fragment only reacts to failures,
         * reloading the form on an auth failure.
         */
        void prepareLogin(@NonNull Map<String, String> values, @NonNull RequestLoginCallback callback);

        void hideProgress();

        void onErrorFinish();

        void showProgress();

        void saveCredential(@NonNull String userName, @NonNull String password, @NonNull CredentialStoreManager.SaveCallback callback);

        void deleteCredential();
    }

    /**
     * Saves the form input alongside the base class state.
     */
    @Override
    public void onSaveInstanceState(Bundle stateToSave) {
        super.onSaveInstanceState(stateToSave);
        saveState(stateToSave);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //if mFormView have created on time of restore we can to restore state directly
        //else we must save it for restore after mFormView will created
        if (savedInstanceState != null && getFormView() == null) {
            // Only the form bundle is copied, under the same key, so that restoreState can later
            // read it from fillContent just as it reads a real saved state.
            mLocalFormState = new Bundle();
            mLocalFormState.putBundle(KEY_FORM_STATE, savedInstanceState.getBundle(KEY_FORM_STATE));
        } else {
            // Also reached with a null bundle, where restoreState does nothing.
            restoreState(savedInstanceState);
        }
    }

    /**
     * Paired with the bus registration in init, which runs each time the view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBus.unregister(this);
    }

    /**
     * Clearing the fingerprint listener stops sensor callbacks from reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mFingerprintSensorManager.setFingerprintListener(null);
    }

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Runs after views are bound, once per view creation. It wires the fingerprint listener,
     * starts the login and legal-content requests, attaches click handlers, and sets both content
     * areas to alpha 0 so they can fade in when their content arrives.
     */
    @AfterViews
    void init() {
        mBus.register(this);
        if (mFingerprintSensorManager.isSensorAvailable()) {
            mFingerprintSensorManager.setFingerprintListener(new FingerprintSensorManager.FingerprintListener() {
                @Override
                public void onAuthenticated() {
                    // A match only unlocks a password that fillInSavedCredentials stored earlier;
                    // if none was stored, a match does nothing.
                    if (!TextUtils.isEmpty(mPassword)) {
                        // The password is written and focused before signIn so that validation and
                        // the form report both see it.
                        setFieldValue("j_password", mPassword, true);
                        signIn();
                    }
                }

                @Override
                public void onFailure() {
                    //not necessary to handle
                }
            });
        }
        requestLoginInfo();
        requestLegalContent();
        mForgotPasswordTextView.setOnClickListener(this);
        mSignInButton.setOnClickListener(this);
        mRegisterNowButton.setOnClickListener(this);
        mWithoutRegistrationButton.setOnClickListener(this);
        mLegalContentLinearLayout.setAlpha(0f);
        mViewContainer.setAlpha(0f);
        Configuration configuration = mConfigurationManager.getConfiguration();
        // Guest checkout is shown only when a configuration is loaded and its features enable
        // anonymous checkout; mCleanView can still hide it below.
        mWithoutRegistrationButton.setVisibility(configuration != null && configuration.getFeatures() != null
                && configuration.getFeatures().hasAnonymousCheckout() ? View.VISIBLE : View.GONE);
        if (mCleanView) {
            mImageViewStepIndicator.setVisibility(View.GONE);
            mWithoutRegistrationButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sign-in runs in the fragment, and each other button only forwards to the host.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_authentication_forgot_password_textView:
                mCallback.onForgotPassword();
                break;
            case R.id.fragment_authentication_sign_in_button:
                signIn();
                break;
            case R.id.fragment_authentication_register_now_button:
                mCallback.onRegisterNow();
                break;
            case R.id.fragment_authentication_without_registration_button:
                mCallback.onWithoutRegistration();
                break;
        }
    }

    /**
     * Handling is passed to the state handler rather than run directly on the bus thread.
     * Notifications are shown for every content event, but only the event whose trace id matches
     * the pending legal request updates the legal block. Resetting the id to 0 stops a repeated
     * event from being handled twice.
     */
    @Subscribe
    public void onReceiveContentDynamicServiceEvent(@NonNull final ContentDynamicServiceEvent event) {
        getStateHandler().run(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                if (event.trace.id == mLegalContentTraceId) {
                    mLegalContentTraceId = 0;
                    CompositeContentItem content = event.content;
                    if (content != null && !event.hasTraceError()) {
                        updateLegalContent(content);
                    } else {
                        handleError(event.trace.getError());
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }

    /**
     * Keeps only text items and renders them through ViewFactory. It then moves every
     * HandledClickUrlTextView out of the rendered tree into the legal layout, and hides the block
     * if there are none. Example: two link texts become children 0 and 1, each with indent_s top
     * and bottom margins and the grey link text appearance.
     */
    private void updateLegalContent(@NonNull CompositeContentItem content) {
        CompositeContentItem filter = filterForTextItems((CompositeContentItemImpl) content);
        Context context = getContext();
        ViewFactory viewFactory = new ViewFactory(context);
        View mappedView = viewFactory.createContentView(filter);
        List<HandledClickUrlTextView> views = ViewUtils.findViewsByClass(mappedView, HandledClickUrlTextView.class);
        mLegalContentLinearLayout.removeAllViews();
        if (views.isEmpty()) {
            mLegalContentLinearLayout.setVisibility(View.GONE);
        } else {
            HandledClickUrlTextView view;
            for (int i = 0; i < views.size(); i++) {
                view = views.get(i);
                ViewGroup parent = (ViewGroup) view.getParent();
                // A view can have only one parent, so it must be detached from the rendered tree
                // before it is added to the legal layout.
                parent.removeView(view);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int margin = (int) context.getResources().getDimension(R.dimen.indent_s);
                params.setMargins(0, margin, 0, margin);
                view.setLayoutParams(params);
                CharSequence text = view.getText();
                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
                // The span from 0 to text.length() covers the whole string, and the inclusive
                // flags extend it to text inserted at either end.
                builder.setSpan(new TextAppearanceSpan(context, R.style.text_appearance_body_small_grey_dark_grey_dark_link), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                view.setText(builder);
                mLegalContentLinearLayout.addView(view, i);
            }
            // Fades in only on the first fill; later updates stay at full opacity without another
            // animation.
            if (mLegalContentLinearLayout.getAlpha() == 0f) {
                mLegalContentLinearLayout.animate().alpha(1f).setDuration(ANIMATION_DURATION);
            }
        }
    }

    private void deleteCredential() {
        mCallback.deleteCredential();
    }

    /**
     * Builds a copy of the composite through ModelMapper whose children are only the TextItem
     * entries, in their original order.
     */
    private CompositeContentItem filterForTextItems(CompositeContentItemImpl content) {
        ArrayList<ContentItem> items = new ArrayList<>();
        for (ContentItem item : content.getContentItems()) {
            if (item instanceof TextItem) {
                items.add(item);
            }
        }
        MutableCompositeContentItem item = new MutableCompositeContentItem(content, mModelMapper);
        item.setContentItems(items);
        return item;
    }

    /**
     * Stores each EditText's text under its index in the form, for example a username and a
     * password as keys "0" and "1". Nothing is written when no form is attached, so a later
     * restore leaves the fields as they are.
     */
    private void saveState(@NonNull Bundle stateToSave) {
        FormView formView = getFormView();
        if (formView != null) {
            List<EditText> views = ViewUtils.findViewsByClass(formView, EditText.class);
            Bundle state = new Bundle();
            for (int i = 0; i < views.size(); i++) {
                EditText view = views.get(i);
                state.putString(String.valueOf(i), view.getText().toString());
            }
            stateToSave.putBundle(KEY_FORM_STATE, state);
        }
    }

    /**
     * Writes texts back by position, so it relies on the new form listing its EditTexts in the
     * same order as the saved one. A field beyond the saved count gets no saved value.
     */
    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle(KEY_FORM_STATE);
            FormView formView = getFormView();
            if (state != null && formView != null) {
                List<EditText> views = ViewUtils.findViewsByClass(formView, EditText.class);
                for (int i = 0; i < views.size(); i++) {
                    EditText view = views.get(i);
                    view.setText(state.getString(String.valueOf(i)));
                }
            }
        }
    }

    /**
     * With no error object, a standard message is shown and the host is told the flow ended. With
     * an error, redirect errors are not shown as messages, and an auth failure also removes the
     * stored credential. In both of those cases the form is reloaded with the typed values kept.
     */
    private void handleError(@Nullable ConradException error) {
        if (error == null) {
            mErrorController.showError(this, getString(R.string.error_standard_message));
            if (mCallback != null) {
                mCallback.onErrorFinish();
            }
        } else {
            if (!(error.getAppError() instanceof RedirectTransportError)) {
                mErrorController.showError(getContext(), error);
            }
            if (error.getAppError() instanceof AuthFailureTransportError) {
                deleteCredential();
            }
            reloadForm();
        }
    }

    /**
     * Saves the current input before requesting a new form so that fillContent can put it back
     * into the replacement.
     */
    private void reloadForm() {
        mLocalFormState = new Bundle();
        saveState(mLocalFormState);
        requestLoginForm();
    }

    /**
     * A login already recorded in shared preferences skips the form entirely.
     */
    private void requestLoginInfo() {
        if (mSharedPreferencesAuth.isLogin()) {
            mCallback.onLogInSuccess();
        } else {
            requestLoginForm();
        }
    }

    /**
     * Progress is hidden only when a response arrives with no trace error and with an
     * authentication. The listener then removes itself, so error responses leave it registered for
     * a later update. On a logged-out result, the form is built, saved credentials are filled in,
     * and field errors from the server are marked.
     */
    private void requestLoginForm() {
        mCallback.showProgress();
        AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
        activity.requestLoginForm(new AuthenticationManager.AuthenticationUpdateListener() {
            @Override
            public void onAuthenticationUpdate(@NonNull AuthenticationServiceEvent event) {
                final Authentication authentication = event.authentication;
                if (!event.hasTraceError() && authentication != null) {
                    getStateHandler().run(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.hideProgress();
                            if (authentication.isLoggedIn()) {
                                mCallback.onLogInSuccess();
                            } else {
                                loadForm(authentication.getForm());
                                //autoFill
                                fillInSavedCredentials(authentication.getForm());
                                handleErrorFields(authentication.getWrongFields());
                            }
                        }
                    });
                    // Removed only after a usable response; the view work itself is deferred
                    // through the state handler.
                    activity.removeAuthListener(this);
                }
            }
        });
    }

    /**
     * Without a configuration no request is made and the trace id is not set, so no content event
     * will fill the legal block.
     */
    private void requestLegalContent() {
        Configuration configuration = mConfigurationManager.getConfiguration();
        if (configuration != null) {
            String path = configuration.getCheckoutLoginPath();
            mLegalContentTraceId = mContentService.requestDynamicContent(path).id;
        }
    }

    private boolean formContainsField(@NonNull Form form, @NonNull String fieldName) {
        return form.getFieldNamed(fieldName) != null;
    }

    /**
     * Finds the EditFieldView whose form-field name matches, inside mFormView. If there is no form
     * or no such field, nothing changes.
     */
    private void setFieldValue(@NonNull final String fieldName, @NonNull String fieldValue, boolean setFocus) {
        if (mFormView != null) {
            EditFieldView view = (EditFieldView) mFormView.findViewByPredicate(new Predicate<ViewMeta>() {
                @Override
                public boolean apply(ViewMeta viewMeta) {
                    return viewMeta instanceof EditFieldView && fieldName.equals(((EditFieldView) viewMeta).getFormField().getName());
                }
            });
            if (view != null) {
                view.setText(fieldValue);
                if (setFocus) {
                    view.requestFieldFocus();
                }
            }
        }
    }

    /**
     * Asks the credential store for a saved login. On success the username is filled in and the
     * password is kept in mPassword rather than in the field. The password field is then cleared
     * and focused, so the user can type it or use the fingerprint. Forms without j_username ignore
     * the credentials.
     */
    private void fillInSavedCredentials(@Nullable final Form form) {
        if (form != null) {
            mCredentialStoreManager.requestCredentials(new CredentialStoreManager.RequestCallback() {
                @Override
                public void onSuccess(@NonNull String id, @NonNull String password) {
                    if (formContainsField(form, "j_username")) {
                        setFieldValue("j_username", id, false);
                        mPassword = password;
                        if (formContainsField(form, "j_password")) {
                            setFieldValue("j_password", "", true);
                        }
                    }
                }

                @Override
                public void onFailure() {
                    //not necessary to handle
                }

                @Override
                public void onPermissionMissing() {
                    //not necessary to handle
                }
            });
        }
    }

    /**
     * Does nothing unless a form exists and passes validation. Input is saved before the values go
     * to the host, so a reload after failure can restore it. Only a TransportException carrying an
     * auth failure triggers that reload here.
     */
    private void signIn() {
        FormView formView = getFormView();
        if (formView != null && FormViewUtils.validateForm(formView)) {
            mLocalFormState = new Bundle();
            saveState(mLocalFormState);
            Map<String, String> queryParams = getQueryParams();
            mCallback.prepareLogin(queryParams, new RequestLoginCallback() {
                @Override
                public void onFailure(@Nullable ConradException error) {
                    if (error instanceof TransportException && error.getAppError() instanceof AuthFailureTransportError) {
                        reloadForm();
                    }
                }
            });
        }
    }

    /**
     * Collects the form's report and turns each value into a string with String.valueOf, so a null
     * value becomes "null". Returns an empty map when no form is attached.
     */
    @NonNull
    private Map<String, String> getQueryParams() {
        FormView formView = getFormView();
        Map<String, String> queryParams = new HashMap<>();
        if (formView != null) {
            Map<String, Object> report = new HashMap<>();
            formView.executeReport(report);
            if (!report.isEmpty()) {
                for (Map.Entry<String, Object> entry : report.entrySet()) {
                    queryParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return queryParams;
    }

    private void handleErrorFields(@NonNull Map<String, String> serverWrongFields) {
        //two the same error message for j_username and j_password
        //only one highlighting
        Map<String, String> wrongFields = new HashMap<>(serverWrongFields);
        // When j_username and j_password carry the same message, the email field only gets its
        // background updated. The message text then appears on the other field alone, giving one
        // highlight instead of two identical messages.
        String errorName = wrongFields.get("j_username");
        String errorPassword = wrongFields.get("j_password");
        FormView formView = getFormView();
        if (formView != null) {
            for (Map.Entry<String, String> entry : wrongFields.entrySet()) {
                final String fieldName = entry.getKey();
                String fieldError = entry.getValue();
                View viewByPredicate = formView.findViewByPredicate(new Predicate<ViewMeta>() {
                    @Override
                    public boolean apply(ViewMeta view) {
                        return view instanceof FieldViewMeta && fieldName.equals(((FieldViewMeta) view).getFormField().getName());
                    }
                });
                if (viewByPredicate instanceof EmailFieldView && TextUtils.equals(errorName, errorPassword)) {
                    ViewUtils.updateEditTextBackground(((EmailFieldView) viewByPredicate).getEditText());
                } else if (viewByPredicate instanceof FieldViewMeta) {
                    ((FieldViewMeta) viewByPredicate).setErrorMessage(fieldError);
                }
            }
        }
    }

    /**
     * Finds the form by searching mFormContent on each call; returns null until fillContent has
     * added one.
     */
    @Nullable
    private FormView getFormView() {
        return ViewUtils.findViewByClass(mFormContent, FormView.class);
    }

    /**
     * A missing form shows the standard error and leaves the current content as it is.
     */
    private void loadForm(@Nullable Form form) {
        if (form == null) {
            mErrorController.showError(this, getString(R.string.error_standard_message));
        } else {
            AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
            fillContent(new FormViewFactory(activity).createFormView(form));
        }
    }

    /**
     * Replaces any previous form, applies the pending saved input, and drops it so it is used only
     * once. The captcha input is reset after the restore so that restored text does not stay in
     * it.
     */
    private void fillContent(FormView mappedView) {
        mFormView = mappedView;
        mFormContent.removeAllViews();
        mFormContent.addView(mappedView);
        restoreState(mLocalFormState);
        mLocalFormState = null;
        resetCaptchaView();
        if (mViewContainer.getAlpha() == 0f) {
            mViewContainer.animate().alpha(1f).setDuration(ANIMATION_DURATION);
        }
    }

    private void resetCaptchaView() {
        FormView formView = getFormView();
        if (formView != null) {
            // Finds the first captcha view in the form, if any, and clears its input.
            CaptchaFieldView captcha = (CaptchaFieldView) formView.findViewByPredicate(new Predicate<View>() {
                @Override
                public boolean apply(View view) {
                    return view instanceof CaptchaFieldView;
                }
            });
            if (captcha != null) {
                captcha.resetCaptchaInputText();
            }
        }
    }

    /**
     * Lets the host report a failed login back to the fragment; the error may be null.
     */
    public interface RequestLoginCallback {

        void onFailure(@Nullable ConradException error);
    }
}
