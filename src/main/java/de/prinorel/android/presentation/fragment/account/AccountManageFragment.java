/*
 * Shows one account form, or a form plus a password form, built from parceled FormImpl items; it
 * posts the entered values through FormService and reacts to results that arrive on the Otto bus.
 * Setup runs after injection and view binding: init registers on the bus, wires the two save
 * buttons, builds the AccountViewFactory, and then either fills the content from
 * mCompositeContentItem or shows the empty shipping-address text. A save click validates and posts
 * one form. onReceiveFormResult then either stores the name and requests the main page, or shows
 * field errors. onReceiveAccount may replace this fragment with a new instance that holds a
 * shipping-address form.
 */
package de.prinorel.android.presentation.fragment.account;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.application.businessobject.interfaces.account.AccountShippingAddress;
import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.application.event.AccountManageServiceEvent;
import de.prinorel.android.application.event.FormServiceEvent;
import de.prinorel.android.application.service.interfaces.AccountService;
import de.prinorel.android.application.service.interfaces.FormService;
import de.prinorel.android.presentation.AccountViewFactory;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.ErrorActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.form.PasswordFieldView;
import de.prinorel.android.presentation.view.form.RadioGroupFieldView;
import de.prinorel.android.presentation.view.form.TextFieldView;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment(R.layout.fragment_account_manage)
public class AccountManageFragment extends AbstractFragment implements View.OnClickListener {

    @ViewById(R.id.fragment_account_manage_header)
    TextView mTextViewHeader;

    /**
     * Parcels-wrapped list of FormImpl, unwrapped in init. A single item fills the common form,
     * and exactly two items also fill the password form.
     */
    @FragmentArg
    Parcelable mCompositeContentItem;

    @FragmentArg
    String mHeadLine;

    /**
     * String resource id for the common save button label. When the argument is absent it stays at
     * the int default 0, and initViews replaces it with a default label.
     */
    @FragmentArg
    int mSaveTextId;

    /**
     * Decides whether the empty shipping-address text is shown, whether the form is posted at
     * once, and how progress is handled after a successful result. onReceiveAccount overwrites it.
     */
    @FragmentArg
    AccountManageType mAccountManageType;

    @Inject
    AccountService mAccountService;

    @Inject
    ErrorController mErrorController;

    @Inject
    Bus mBus;

    @Inject
    FormService mFormService;

    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    @Inject
    ProgressController mProgressController;

    @ViewById(R.id.fragment_account_manage_main_container)
    ViewGroup mMainContainer;

    @ViewById(R.id.fragment_account_manage_empty_shipping_address_page_text_container)
    ViewGroup mEmptyTextContainer;

    @ViewById(R.id.fragment_account_manage_common_container)
    ViewGroup mCommonContainer;

    @ViewById(R.id.fragment_account_manage_password_container)
    ViewGroup mPasswordContainer;

    /**
     * Holds the first form's view. Save, autocomplete and trySaveUserName all read it. It is
     * resolved in initViews, so it is null until init runs.
     */
    private ViewGroup mCommonContent;

    /**
     * A content list of exactly this size means the second item is the password form.
     */
    private static final int PASSWORD_FORM_SIZE = 2;

    private ViewGroup mPasswordContent;

    private AccountViewFactory mAccountViewFactory;

    /**
     * Expected hint of the first password field. fixScrolling attaches its focus listener only
     * when the hint equals this text exactly, including the trailing space.
     */
    private static final String CURRENT_PASSWORD = "Aktuelles Passwort ";

    private static final String NEW_PASSWORD = "Neues Passwort ";

    /**
     * The host sets this through setOnScrollListener. It must be set before a password field gains
     * focus, because the focus listeners call it directly.
     */
    private OnScrollListener mOnScrollListener;

    @AfterInject
    void inject() {
        // Fills the @Inject fields. This must happen before init, which uses mBus and the
        // services.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    public void init() {
        // Registration pairs with the unregister in onDestroyView, so events are handled only
        // while the view exists.
        mBus.register(this);
        // Must run before fillContent, because it resolves mCommonContent and mPasswordContent.
        initViews();

        mAccountViewFactory = new AccountViewFactory(getContext());
        mAccountViewFactory.setAccountManageType(mAccountManageType);
        // Edit and delete clicks on an address go straight to AccountService with the address
        // code. Their results return as bus events handled below.
        mAccountViewFactory.setOnButtonClickListener(new RadioGroupFieldView.OnButtonsClickListener() {
            @Override
            public void onUpdateShippingAddress(String addressCode) {
                mAccountService.editShippingAddress(addressCode);
            }

            @Override
            public void onDeleteShippingAddress(String addressCode) {
                mAccountService.deleteShippingAddress(addressCode);
            }
        });

        // With content, the forms are built. Without content, only the SHIPPING_ADDRESS type
        // switches to the empty text; any other type keeps its empty containers.
        if (mCompositeContentItem != null) {
            List<? extends FormImpl> compositeBOContentItem = Parcels.unwrap(mCompositeContentItem);

            fillContent(compositeBOContentItem);
        } else if (mAccountManageType == AccountManageType.SHIPPING_ADDRESS) {
            ViewUtils.changeViewVisibilities(View.GONE, mCommonContainer, mPasswordContainer);
            ViewUtils.changeViewVisibilities(View.VISIBLE, mEmptyTextContainer);
            TextView textView = (TextView) mEmptyTextContainer.findViewById(R.id.fragment_account_manage_empty_shipping_address_page_text);
            textView.setText(R.string.registration_empty_text);
        }
    }

    /**
     * Writes city and street into the first form view, choosing billing_ or shipping_ field names
     * by isBillingAddress. An empty value keeps the field's current text: for example, street ""
     * and city "Berlin" rewrites only the city. Only direct children of mCommonContent's first
     * child are searched. Any exception, such as a null mCommonContent before init or a
     * non-ViewGroup child, is logged and swallowed.
     */
    public void setAutocompleteAddress(boolean isBillingAddress, String street, String city) {
        try {
            // isAdded skips calls that arrive while the fragment is not attached.
            if (isAdded() && mCommonContent.getChildAt(0) != null) {
                for (int i = 0; i < ((ViewGroup) mCommonContent.getChildAt(0)).getChildCount(); i++) {
                    View view = ((ViewGroup) mCommonContent.getChildAt(0)).getChildAt(i);
                    if (view instanceof TextFieldView) {
                            if (isBillingAddress) {
                                if ("billing_city".equals(((TextFieldView) view).getFormField().getName())) {
                                    ((TextFieldView) view).setText(TextUtils.isEmpty(city) ? getTextWithView(view) : city);
                                }
                                if ("billing_street".equals(((TextFieldView) view).getFormField().getName())) {
                                    ((TextFieldView) view).setText(TextUtils.isEmpty(street) ? getTextWithView(view) : street);
                                }
                            } else {
                                if ("shipping_city".equals(((TextFieldView) view).getFormField().getName())) {
                                    ((TextFieldView) view).setText(TextUtils.isEmpty(city) ? getTextWithView(view) : city);
                                }
                                if ("shipping_street".equals(((TextFieldView) view).getFormField().getName())) {
                                    ((TextFieldView) view).setText(TextUtils.isEmpty(street) ? getTextWithView(view) : street);
                                }
                            }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("AUTOCOMPLETE_ADDRESS", "Can't autocomplete address");
        }
    }

    /**
     * Returns the field's current text, or an empty string when it has no EditText, so setText
     * writes back the existing value.
     */
    private String getTextWithView(View view) {
        return ((TextFieldView) view).getEditText() != null ? ((TextFieldView) view).getEditText().getText().toString() : "";
    }

    /**
     * Handles the response to every postFormData call made here. Success requires no errors and a
     * null wrongFields map; anything else shows one error per wrong field, plus notifications when
     * the event reports errors.
     */
    @Subscribe
    public void onReceiveFormResult(final FormServiceEvent event) {

        getStateHandler().run(
                new Runnable() {
                    @Override
                    public void run() {
                        mProgressController.hideProgress();
                        if (!event.hasErrors && null == event.wrongFields) {
                            // Reads the names from mCommonContent before any navigation below can
                            // take the view away.
                            AccountManageFragment.this.trySaveUserName();
                            AccountManageFragment.this.mAccountService.requestMainPage();
                            // These types keep a progress indicator up until the next
                            // AccountManageServiceEvent hides it in onReceiveAccount. Every other
                            // type leaves the screen through a back press.
                            if (mAccountManageType == AccountManageType.CREATE_SHIPPING_ADDRESS ||
                                    mAccountManageType == AccountManageType.DELETE_SHIPPING_ADDRESS) {
                                mProgressController.showProgress();
                            } else {
                                getActivity().onBackPressed();
                            }
                        } else {
                            if (event.hasWrongFields()) {
                                for (String key : event.wrongFields.keySet()) {
                                  mErrorController.showError(AccountManageFragment.this,event.wrongFields.get(key));
                                }
                            }
                            // notifications are null-checked separately before showNotifications
                            // uses them.
                            if (event.hasErrors && event.hasNotifications() && null != event.notifications) {
                                showNotifications(event);
                            }
                        }
                    }
                }
        );

    }

    /**
     * Every account event shows its notifications and hides progress. A trace error opens
     * ErrorActivity and stops there. Otherwise, each AccountShippingAddress whose first included
     * component is a FormImpl replaces this fragment in the scroll-view container. The replacement
     * is a SHIPPING_ADDRESS instance carrying those components and the same headline, with
     * mSaveTextId left unset.
     */
    @Subscribe
    public void onReceiveAccount(final AccountManageServiceEvent event) {
        getStateHandler().post(new Runnable() {
            @Override
            public void run() {
                showNotifications(event);
                mProgressController.hideProgress();

                if (event.hasTraceError()) {
                    showError(event);
                    return;
                }
                if (null != event.components) {
                    for (AccountItem accountItem : event.components) {
                        if (accountItem instanceof AccountShippingAddress && null != accountItem.getIncludedComponents() && !accountItem.getIncludedComponents().isEmpty() && accountItem.getIncludedComponents().get(0) instanceof FormImpl) {
                            // Changes this instance's type as well as the type passed to the new
                            // fragment.
                            mAccountManageType = AccountManageType.SHIPPING_ADDRESS;
                            Fragment fragment =  AccountManageFragment_.builder()
                                    .mAccountManageType(mAccountManageType)
                                    .mHeadLine(mHeadLine)
                                    .mCompositeContentItem(Parcels.wrap(accountItem.getIncludedComponents()))
                                    .build();
                            FragmentHelper.replaceFragment(getActivity().getSupportFragmentManager(), fragment, R.id.activity_simple_content_scrollView, false);
                        }
                    }
                }

            }
        });
    }

    /**
     * Both buttons follow the same path: validate their own container, post its field values, and
     * show progress until onReceiveFormResult hides it. Invalid input shows the standard error and
     * posts nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_account_manage_save_button:
                if (FormViewUtils.validateForm(mCommonContent)) {
                    mFormService.postFormData(FormViewUtils.getFormFieldValues(mCommonContent));
                    mProgressController.showProgress();
                } else {
                    mErrorController.showError(getActivity(), getString(R.string.error_standard_message));
                }
                break;
            case R.id.fragment_account_manage_save_password_button:
                if (FormViewUtils.validateForm(mPasswordContent)) {
                    mFormService.postFormData(FormViewUtils.getFormFieldValues(mPasswordContent));
                    mProgressController.showProgress();
                } else {
                    mErrorController.showError(getActivity(), getString(R.string.error_standard_message));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps bus handlers from running after the view fields are cleared.
        mBus.unregister(this);
        super.onDestroyView();
    }

    public void setOnScrollListener (OnScrollListener mOnScrollListener) {
        this.mOnScrollListener = mOnScrollListener;
    }

    /**
     * Resolves the inner content containers and save buttons, shows the main container, sets the
     * button labels and click handling, and sets the headline only when one was given.
     */
    private void initViews() {
        mCommonContent = (ViewGroup) mCommonContainer.findViewById(R.id.fragment_account_manage_content);
        mPasswordContent = (ViewGroup) mPasswordContainer.findViewById(R.id.fragment_account_manage_password_content);
        final Button commonButton = (Button) mCommonContainer.findViewById(R.id.fragment_account_manage_save_button);
        final Button passwordButton = (Button) mPasswordContainer.findViewById(R.id.fragment_account_manage_save_password_button);

        ViewUtils.changeViewVisibilities(View.VISIBLE, mMainContainer);

        if (mSaveTextId == 0) {
            mSaveTextId = R.string.my_account_edit_default_confirm;
        }
        commonButton.setText(getContext().getString(mSaveTextId));
        passwordButton.setText(getContext().getString(R.string.my_account_edit_password_confirm));

        commonButton.setOnClickListener(this);
        passwordButton.setOnClickListener(this);

        if (null != mHeadLine) {
            mTextViewHeader.setText(mHeadLine);
        }
    }

    /**
     * An empty list leaves the layout as inflated. One item, or more than two, fills only the
     * common form from item 0. Exactly two items also fill and reveal the password form from item
     * 1 and attach the scroll helpers. For DELETE_SHIPPING_ADDRESS, the form is hidden behind the
     * empty text and posted at once, without a click.
     */
    private void fillContent(List<? extends FormImpl> compositeBOContentItem) {
        if (!compositeBOContentItem.isEmpty()) {
            // Clearing first means the container holds only the view built below.
            mCommonContent.removeAllViews();
            if (PASSWORD_FORM_SIZE == compositeBOContentItem.size()) {
                mPasswordContent.removeAllViews();
                ViewUtils.changeViewVisibilitiesById(View.VISIBLE, getView(), R.id.fragment_account_manage_password_container);
                mCommonContent.addView(mAccountViewFactory.createContentView(compositeBOContentItem.get(0)));
                mPasswordContent.addView(mAccountViewFactory.createContentView(compositeBOContentItem.get(1)));
                // Must run after the password form is added, because it searches that form for its
                // fields.
                fixScrolling();
            } else {
                mCommonContent.addView(mAccountViewFactory.createContentView(compositeBOContentItem.get(0)));
            }
            if (AccountManageType.DELETE_SHIPPING_ADDRESS == mAccountManageType) {
                ViewUtils.changeViewVisibilities(View.GONE, mCommonContainer);
                ViewUtils.changeViewVisibilities(View.VISIBLE, mEmptyTextContainer);
                TextView textView = (TextView) mEmptyTextContainer.findViewById(R.id.fragment_account_manage_empty_shipping_address_page_text);
                textView.setText(R.string.registration_empty_text);
                // The hidden form is still validated. On failure, the standard error is shown and
                // nothing is posted.
                if ((FormViewUtils.validateForm(mCommonContent))) {
                    mFormService.postFormData(FormViewUtils.getFormFieldValues(mCommonContent));
                } else {
                    mErrorController.showError(getActivity(), getString(R.string.error_standard_message));
                }
            }
        }
    }

    /**
     * Opens ErrorActivity with the Parcels-wrapped app error from the event's trace. Nothing
     * happens when the trace holds no exception.
     */
    private void showError(@NonNull BaseEvent event) {
        final ConradException exception = event.trace.getError();
        if (exception != null) {
            ErrorActivity_.intent(this).mParcelableAppError(Parcels.wrap(exception.getAppError())).start();
        }
    }

    /**
     * Stores the billing first and last name from the common form in auth preferences. Missing or
     * empty values leave the stored name unchanged, and a non-String value under either key would
     * throw ClassCastException.
     */
    private void trySaveUserName() {
        final Map<String, Object> mFormFieldValues = FormViewUtils.getFormFieldValues(mCommonContent);
        if (null != mFormFieldValues && !mFormFieldValues.isEmpty()) {
            final String firstName = (String) mFormFieldValues.get("billing_firstname");
            final String lastName = (String) mFormFieldValues.get("billing_lastname");
            if (!TextUtils.isEmpty(firstName)) {
                mSharedPreferencesAuth.putFirstName(firstName);
            }
            if (!TextUtils.isEmpty(lastName)) {
                mSharedPreferencesAuth.putLastName(lastName);
            }
        }
    }

    // Scrolls to the bottom whenever one of the two password fields gets focus.
    private void fixScrolling() {
        final List<PasswordFieldView> fieldViewList = ViewUtils.findViewsByClass(mPasswordContent, PasswordFieldView.class);
        // Exactly two password fields must be found. The first is treated as the current password
        // and the second as the new one.
        if (null != fieldViewList && fieldViewList.size() == 2) {
            PasswordFieldView oldPassword = fieldViewList.get(0);
            PasswordFieldView newPassword = fieldViewList.get(1);
            // Each listener is attached only when the field's hint matches its constant exactly,
            // so a different hint text means no scrolling for that field.
            if (null != oldPassword && !TextUtils.isEmpty(oldPassword.getHint()) && oldPassword.getHint().equals(CURRENT_PASSWORD)
                    && null != oldPassword.getEditText()) {
                oldPassword.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mOnScrollListener.onScrollToBottom();
                        }
                    }
                });
            }

            if (null != newPassword && !TextUtils.isEmpty(newPassword.getHint()) && newPassword.getHint().equals(NEW_PASSWORD)
                    && null != newPassword.getEditText()) {
                newPassword.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mOnScrollListener.onScrollToBottom();
                        }
                    }
                });
            }
        }
    }

    /**
     * Implemented by the host to scroll its container to the bottom when a password field gains
     * focus.
     */
    public interface OnScrollListener {
    void onScrollToBottom();
    }

}
