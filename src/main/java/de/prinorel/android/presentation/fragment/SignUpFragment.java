/*
 * Shows a sign-up form that arrives from the server as content, validates and posts it, and
 * reports success to a Callback with the entered email and password. init either rebuilds the form
 * from the saved content item or requests it through ContentService. Replies arrive on the bus and
 * are matched by the trace id stored when each request was sent. Typed values survive recreation
 * in a bundle keyed by field position. While the form is not built yet, they wait in
 * mLocalFormState until updateContent applies them.
 */
package de.prinorel.android.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;
import de.prinorel.android.application.event.ContentFormServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.interfaces.Predicate;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.EmailFieldView;
import de.prinorel.android.presentation.view.form.FormView;
import de.prinorel.android.presentation.view.form.PasswordFieldView;
import de.prinorel.android.transport.ConradException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

/**
 * Fragment for user registration.
 * <p>
 * Shows registration form for user and notifies the callback about the result.
 */
@EFragment(R.layout.fragment_signup)
public class SignUpFragment extends AbstractFragmentWithCallback<SignUpFragment.Callback>
        implements View.OnClickListener {

    /**
     * Suffixed with the class name so the form values do not clash with other entries in the same
     * state bundle.
     */
    private static final String KEY_FORM_STATE = "FormState_" + SignUpFragment.class.getName();

    @Inject
    ContentService mContentService;
    @Inject
    FormService mFormService;
    @Inject
    Bus mBus;
    @Inject
    ConfigurationManager mConfigurationManager;
    @Inject
    ProgressController mProgressController;
    @Inject
    ErrorController mErrorController;

    @ViewById(R.id.fragment_signup_sign_up_button)
    View mSignUpButton;
    @ViewById(R.id.fragment_signup_form_content)
    ViewGroup mFormContent;

    /**
     * Trace id of the outstanding form-content request; 0 means none is pending. It is kept in
     * instance state so it survives recreation.
     */
    @InstanceState
    int mContentFormTraceId;
    /**
     * Same role for the posted form data, matched in onReceiveFormResult.
     */
    @InstanceState
    int mFormServiceTraceId;
    /**
     * Last form content wrapped with Parceler; when present, init rebuilds the form from it
     * instead of requesting it again.
     */
    @InstanceState
    Parcelable mContentItemParcelable;


    private PresentationPreferences_ mPreferences;
    /**
     * Field values waiting for a form that is not built yet; updateContent applies them once and
     * then clears them.
     */
    @Nullable
    private Bundle mLocalFormState;


    @Override
    public void onSaveInstanceState(Bundle stateToSave) {
        super.onSaveInstanceState(stateToSave);
        // Values are written only when a form view exists; before the content has arrived, nothing
        // is added to the bundle.
        saveState(stateToSave);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // With saved state but no form yet, because the content is still loading, the form bundle
        // is parked for updateContent. Otherwise it is applied at once, and a null bundle restores
        // nothing.
        if (savedInstanceState != null && getFormView() == null) {
            mLocalFormState = new Bundle();
            mLocalFormState.putBundle(KEY_FORM_STATE, savedInstanceState.getBundle(KEY_FORM_STATE));
        } else {
            restoreState(savedInstanceState);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration is made in init and lasts until onDestroyView, so a rebuilt view registers again.
        mBus.unregister(this);
    }


    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        mBus.register(this);
        // Kept hidden until updateContent has built a form, so sign-up cannot start on an empty
        // screen.
        mSignUpButton.setVisibility(View.GONE);
        mSignUpButton.setOnClickListener(this);

        mPreferences = new PresentationPreferences_(getContext());

        // With no saved content item the form is fetched; otherwise it is rebuilt without a new
        // request.
        CompositeContentItem contentComponent = Parcels.unwrap(mContentItemParcelable);
        if (contentComponent == null) {
            requestSignUpForm();
        } else {
            updateContent(contentComponent);
        }
    }


    @Subscribe
    public void onReceiveCheckoutFormContent(@Nonnull final ContentFormServiceEvent event) {
        if (event.trace.id == mContentFormTraceId) {
            // Cleared before handling so a second event with the same id is not processed again.
            mContentFormTraceId = 0;
            getStateHandler().run(new Runnable() {
                @Override
                public void run() {
                    mProgressController.hideProgress();

                    ConradException error = event.trace.getError();
                    // Missing content with no error also goes to handleError, which then shows the
                    // standard message.
                    if (error == null && event.content != null) {
                        updateContent(event.content);
                    } else {
                        handleError(event.trace.getError());
                    }
                }
            });
        }
    }

    @Subscribe
    public void onReceiveFormResult(@Nonnull final FormServiceEvent event) {
        if (event.trace.id == mFormServiceTraceId) {
            mFormServiceTraceId = 0;
            getStateHandler().run(new Runnable() {
                @Override
                public void run() {
                    mProgressController.hideProgress();

                    ConradException error = event.trace.getError();
                    if (error != null) {
                        handleError(error);
                    } else if (!event.hasErrors && (event.wrongFields == null || event.wrongFields.isEmpty())) {
                        // The preference flag is set before the callback runs, and the callback
                        // gets the email and password read back from the form; either may be null.
                        mPreferences.isAuthInfoRequired().put(true);
                        if (mCallback != null) {
                            mCallback.onSignedUp(getLoginText(), getPasswordText());
                        }
                    } else {
                        // Field errors are marked on the form, and only the first notification of
                        // the trace, if there is one, is shown in a dialog.
                        handleErrorFields(event.wrongFields);
                        if (event.trace.getNotifications().size() > 0) {
                            DialogUtils.showInfoDialog(null, event.trace.getNotifications().get(0).localizedMessage, getContext());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_signup_sign_up_button) {
            startSignUp();
        }
    }


    @NonNull
    @Override
    protected Class<Callback> getCallbackType() {
        return Callback.class;
    }


    private void requestSignUpForm() {
        // Without a configuration nothing happens: no progress is shown, no request is sent and
        // the form stays empty.
        Configuration configuration = mConfigurationManager.getConfiguration();
        if (configuration != null) {
            mProgressController.showProgress();
            // Current values are stored only when nothing is pending, so values parked by
            // onViewStateRestored are not overwritten; with no form built yet, this stores an
            // empty bundle.
            if (mLocalFormState == null) {
                mLocalFormState = new Bundle();
                saveState(mLocalFormState);
            }
            // The returned trace id is what onReceiveCheckoutFormContent compares against.
            mContentFormTraceId = mContentService.requestForm(configuration.getCheckoutRegistrationPath()).id;
        }
    }

    private void updateContent(@Nullable CompositeContentItem contentItem) {
        if (contentItem == null) {
            // The error is shown against this fragment, whereas handleError passes the context.
            mErrorController.showError(this, getString(R.string.error_standard_message));
        } else {
            // Stored so that a recreated fragment can rebuild this form in init.
            mContentItemParcelable = Parcels.wrap(contentItem);
            ViewFactory viewFactory = new ViewFactory(getActivity());
            View contentView = viewFactory.createContentView(contentItem);

            // Any previous form is replaced rather than stacked beside the new one.
            mFormContent.removeAllViews();
            mFormContent.addView(contentView);

            mSignUpButton.setVisibility(View.VISIBLE);
            // Pending values go into the new form once; clearing them stops a later rebuild from
            // reapplying stale text.
            restoreState(mLocalFormState);
            mLocalFormState = null;
        }
    }

    /**
     * Stores the text of every EditText in the form under its position, so an email field followed
     * by a password field become keys "0" and "1". restoreState relies on the rebuilt form listing
     * its EditTexts in the same order.
     */
    private void saveState(@NonNull Bundle stateToSave) {
        FormView formView = getFormView();
        if (formView != null) {
            List<EditText> views = ViewUtils.findViewsByClass(formView, EditText.class);
            Bundle localSpace = new Bundle();
            for (int i = 0; i < views.size(); i++) {
                EditText view = views.get(i);
                localSpace.putString(String.valueOf(i), view.getText().toString());
            }
            stateToSave.putBundle(KEY_FORM_STATE, localSpace);
        }
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle savedState = savedInstanceState.getBundle(KEY_FORM_STATE);
            FormView formView = getFormView();
            if (savedState != null && formView != null) {
                List<EditText> views = ViewUtils.findViewsByClass(formView, EditText.class);
                for (int i = 0; i < views.size(); i++) {
                    EditText view = views.get(i);
                    // A position missing from the saved bundle makes getString return null for
                    // that field.
                    view.setText(savedState.getString(String.valueOf(i)));
                }
            }
        }
    }

    @Nullable
    private FormView getFormView() {
        return ViewUtils.findViewByClass(mFormContent, FormView.class);
    }

    private void handleErrorFields(@Nullable Map<String, String> wrongFields) {
        FormView formView = getFormView();
        if (formView != null && wrongFields != null && !wrongFields.isEmpty()) {
            FormViewUtils.setValidationErrors(formView, wrongFields);
        }
    }

    private void handleError(@Nullable ConradException error) {
        if (error == null) {
            // A null error, such as content that arrives without one, falls back to the standard
            // message.
            mErrorController.showError(getContext(), getString(R.string.error_standard_message));
        } else {
            mErrorController.showError(getContext(), error);
        }
    }

    private void startSignUp() {
        FormView formView = getFormView();
        // Local validation gates the request; an invalid form sends nothing and shows no progress.
        if (formView != null && FormViewUtils.validateForm(formView)) {
            HashMap<String, Object> report = new HashMap<>();
            formView.executeReport(report);
            // An empty report sends nothing, so progress appears only when a request really goes
            // out.
            if (!report.isEmpty()) {
                hideKeyboard();
                mProgressController.showProgress();
                // Stored so that onReceiveFormResult can pick out the matching reply.
                mFormServiceTraceId = mFormService.postFormData(report).id;
            }
        }
    }

    @Nullable
    private String getLoginText() {
        // Returns null when the form, the email field or its EditText is missing, so the callback
        // can receive null.
        EmailFieldView fieldView = findLoginEmailFieldView();
        return fieldView != null && fieldView.getEditText() != null
                ? fieldView.getEditText().getText().toString()
                : null;
    }

    @Nullable
    private String getPasswordText() {
        PasswordFieldView fieldView = findPasswordFieldView();
        return fieldView != null && fieldView.getEditText() != null
                ? fieldView.getEditText().getText().toString()
                : null;
    }

    @Nullable
    private EmailFieldView findLoginEmailFieldView() {
        FormView form = getFormView();
        return form != null
                ? (EmailFieldView) form.findViewByPredicate(new Predicate<View>() {
            @Override
            public boolean apply(View v) {
                return v instanceof EmailFieldView;
            }
        })
                : null;
    }

    @Nullable
    private PasswordFieldView findPasswordFieldView() {
        FormView form = getFormView();
        return form != null
                ? (PasswordFieldView) form.findViewByPredicate(new Predicate<View>() {
            @Override
            public boolean apply(View v) {
                return v instanceof PasswordFieldView;
            }
        })
                : null;
    }


    /**
     * Receives a completed sign-up. onSignedUp is called only after a post with no error and no
     * wrong fields, and only when mCallback is set.
     */
    public interface Callback {

        /**
         * Called if user was registered successfully.
         */
        void onSignedUp(@Nullable String login, @Nullable String password);
    }
}
