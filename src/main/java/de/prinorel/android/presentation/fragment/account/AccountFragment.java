/*
 * Shows a user's account data page: a headline and one card per account entry. Each card is an
 * AccountDataItemView with a title, a text body, an edit button label and a manage type naming the
 * update action. AndroidAnnotations fills the fragment arguments, then inject() pulls the cart
 * manager and login preferences from the fragment component. Once the views are bound, init()
 * reads the arguments and builds the cards through fillContent, which dispatches each entry by its
 * interface to a builder method. The options menu offers a wish-list entry, which checks the login
 * state, and a cart entry, which closes this screen and opens the cart.
 */
package de.prinorel.android.presentation.fragment.account;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.interfaces.account.AccountBillingAddress;
import de.prinorel.android.application.businessobject.interfaces.account.AccountEmail;
import de.prinorel.android.application.businessobject.interfaces.account.AccountItem;
import de.prinorel.android.application.businessobject.interfaces.account.AccountPayment;
import de.prinorel.android.application.businessobject.interfaces.account.AccountShippingAddress;
import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.account.LabelInfo;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.interfaces.form.option.ResourceOptions;
import de.prinorel.android.application.businessobject.type.AccountManageType;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AuthenticationActivity_;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.manager.CartServiceManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.view.AccountDataItemView;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

@EFragment(R.layout.fragment_my_data_page)
public class AccountFragment extends AbstractFragment {
    //** variables ********************************************************
    @FragmentArg
    Parcelable mAccountItem;
    /**
     * Optional headline; when it is null, the header view is left as the layout defines it.
     */
    @FragmentArg
    String mHeadline;
    @ViewById(R.id.fragment_account_my_data_container)
    ViewGroup mRootView;

    @Inject
    CartServiceManager mCartServiceManager;
    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    //** methods **********************************************************
    @AfterInject
    void inject() {
        // AfterInject runs before AfterViews, so the cart manager and preferences are set before
        // init() or any menu handler uses them.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    public void init() {
        if (mHeadline != null) {
            final TextView headLIneTextView = (TextView) mRootView.findViewById(R.id.fragment_account_my_data_header);
            headLIneTextView.setText(mHeadline);
        }
        if(mAccountItem!=null) {
            // This is an unchecked raw-List cast. The element types are only checked later, by the
            // instanceof tests in fillContent.
            final List<? extends AccountItem> components = (List) Parcels.unwrap(mAccountItem);
            fillContent(components);
        }
        // Without this flag onCreateOptionsMenu is not called for this fragment, and the wish-list
        // and cart icons would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True marks the two handled items as consumed; any other item returns whatever the
        // superclass reports.
        boolean result = true;
        switch (item.getItemId()) {

            case R.id.menu_action_wish_list:
                if (mSharedPreferencesAuth.isLogin()) {
                    de.prinorel.android.presentation.activity.WishListActivity_
                            .intent(this).mContentType(ContentType.WISH_LIST).start();
                } else {
                    // A logged-out user is sent to authentication with a clean view and the
                    // registration flag set, instead of to the wish list.
                    AuthenticationActivity_.intent(this)
                            .mCleanView(true)
                            .mIsNewRegistration(true)
                            .start();
                }
                break;

            case R.id.menu_action_recycler:
                // finish() only schedules the activity to close, so getActivity() still returns it
                // on the next line for showing the cart.
                getActivity().finish();
                mCartServiceManager.showRefreshedCart(getActivity());
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.option_menu, menu);
        menu.findItem(R.id.menu_action_wish_list).setVisible(true);
        // make shopping cart icon visible
        menu.findItem(R.id.menu_action_recycler).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void fillContent(@NonNull List<? extends AccountItem> components) {
        // One vertical container holds every card in list order. It is attached to mRootView only
        // after all cards are built.
        final LinearLayout linearLayout = new LinearLayout(getContext());
        final LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);

        linearLayout.setOrientation(LinearLayout.VERTICAL);


        // Entries matching none of the four interfaces are skipped. An entry matching several
        // takes the first branch, in the order billing address, email, payment, shipping.
        for (final AccountItem accountItem : components) {
            if (accountItem instanceof AccountBillingAddress) {
                linearLayout.addView(addAccountBillingAddress((AccountBillingAddress) accountItem));
            } else if (accountItem instanceof AccountEmail) {
                linearLayout.addView(addAccountEmail((AccountEmail) accountItem));
            } else if (accountItem instanceof AccountPayment) {
                linearLayout.addView(addAccountPayment((AccountPayment) accountItem));
            } else if (accountItem instanceof AccountShippingAddress) {
                linearLayout.addView(addAccountShippingAddress((AccountShippingAddress) accountItem));
            }

        }
        // Each call appends a new container, so calling fillContent twice would show the cards
        // twice.
        mRootView.addView(linearLayout);
    }

    private View addAccountBillingAddress(final AccountBillingAddress accountItem) {
        final Address address = accountItem.getAddress();
        View layout;
        // A null address yields an empty LinearLayout, so fillContent still has a view to add but
        // no card is shown.
        if (address == null) {
            layout = new LinearLayout(getContext());
        } else {
            final AccountDataItemView view = new AccountDataItemView(getContext());
            layout = view;
            view.setItemTitle(accountItem.getHeadLine());
            view.setManageType(AccountManageType.UPDATE_BILLING_ADDRESS);

            final LabelInfo salutation = address.getSalutation();
            // The body has five lines: salutation, first and last name, street and house number,
            // zip and city, country. Each null part becomes empty text, so with a null street and
            // house number "5" the third line reads " 5".
            final StringBuilder body = new StringBuilder();
            body.append(salutation == null ? "" : salutation.getName()).append('\n')
                    .append(address.getFirstName() == null ? "" : address.getFirstName()).append(' ')
                    .append(address.getLastName() == null ? "" : address.getLastName()).append('\n')
                    .append(address.getStreet() == null ? "" : address.getStreet()).append(' ')
                    .append(address.getHouseNumber() == null ? "" : address.getHouseNumber()).append('\n')
                    .append(address.getZip() == null ? "" : address.getZip()).append(' ')
                    .append(address.getCity() == null ? "" : address.getCity()).append('\n')
                    .append(address.getCountryName() == null ? "" : address.getCountryName());

            view.setItemBody(body.toString());
            view.setButtonTitle(accountItem.getUpdateLabel());
            // Fixed content descriptions give each button and body a stable text label that does
            // not depend on the account data.
            view.getEditButton().setContentDescription("account_edit_billing_address_button");
            view.getItemBody().setContentDescription("account_edit_billing_address_content");
        }
        return layout;
    }

    private View addAccountEmail(final AccountEmail accountItem) {
        final AccountDataItemView mEmailView = new AccountDataItemView(getContext());
        mEmailView.setItemTitle(accountItem.getHeadLine());
        mEmailView.setManageType(AccountManageType.UPDATE_EMAIL);
        // The body has three lines (current email, masked password label, masked password), and
        // each line, including the last, ends with a newline.
        String body = accountItem.getCurrentEmail() + "\n";
        body += accountItem.getCurrentMaskedPasswordLabel() + "\n";
        body += accountItem.getCurrentMaskedPassword() + "\n";
        mEmailView.setItemBody(body);
        mEmailView.setButtonTitle(accountItem.getUpdateLabel());
        mEmailView.getEditButton().setContentDescription("account_edit_email_button");
        mEmailView.getItemBody().setContentDescription("account_edit_email_content");
        return mEmailView;
    }

    private View addAccountPayment(final AccountPayment accountItem) {
        final AccountDataItemView mPaymentView = new AccountDataItemView(getContext());
        mPaymentView.setItemTitle(accountItem.getHeadLine());
        mPaymentView.setManageType(AccountManageType.UPDATE_PAYMENT);
        // The body stays null when the entry has no payment option, so the card then gets a null
        // body and no image.
        String body = null;
        if (accountItem.getPaymentOption() != null) {
            body = accountItem.getPaymentOption().getLabel() + "\n";
            final String imageURL = accountItem.getPaymentOption().getImageUrl();
            // An empty or null image URL leaves the card's image unset.
            if (!TextUtils.isEmpty(imageURL)) {
                mPaymentView.setPayImage(imageURL);
            }
        }
        mPaymentView.setItemBody(body);
        mPaymentView.setButtonTitle(accountItem.getUpdateLabel());
        mPaymentView.getEditButton().setContentDescription("account_edit_payment_button");
        mPaymentView.getItemBody().setContentDescription("account_edit_payment_content");
        return mPaymentView;
    }

    private View addAccountShippingAddress(final AccountShippingAddress accountItem) {
        final AccountDataItemView mShippingAddressView = new AccountDataItemView(getContext());
        mShippingAddressView.setItemTitle(accountItem.getHeadLine());
        mShippingAddressView.setManageType(AccountManageType.UPDATE_SHIPPING_ADDRESS);
        // the body shows the label of the selected radio option
        final StringBuilder body = new StringBuilder();
        // Only the first included component is examined. The body stays empty when the list is
        // null or empty, or when its first element is not a FormImpl.
        if (accountItem.getIncludedComponents() != null && !accountItem.getIncludedComponents().isEmpty()) {
            final Object task = accountItem.getIncludedComponents().get(0);
            if (task instanceof FormImpl) {
                // The card receives the whole component list, not just the first form.
                mShippingAddressView.setContentItem(accountItem.getIncludedComponents());
                for (final FormField field : ((FormImpl) task).getFormFields()) {
                    if (field instanceof RadioGroupField) {
                        for (final ResourceOptions option : field.getOptions()) {
                            // Null option values are skipped, so equals is never called on null,
                            // and a null field value matches nothing. With options valued "a" and
                            // "b" and the field set to "b", only the label of "b" is appended.
                            if (option.getValue() != null) {
                                if (option.getValue().equals(field.getValue())) {
                                    // Labels from several radio groups or several matching options
                                    // are appended with no separator between them.
                                    body.append(option.getLabel());
                                }
                            }
                        }
                    }
                }
            }
        }
        mShippingAddressView.setItemBody(body.toString());
        mShippingAddressView.setButtonTitle(accountItem.getUpdateLabel());
        mShippingAddressView.getEditButton().setContentDescription("account_edit_shipping_address_button");
        mShippingAddressView.getItemBody().setContentDescription("account_edit_shipping_address_content");
        return mShippingAddressView;
    }
}
