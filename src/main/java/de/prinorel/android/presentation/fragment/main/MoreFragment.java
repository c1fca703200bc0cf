/*
 * Builds the "more" screen: a set of buttons that open support, settings, FAQ, terms, data
 * tracking, privacy, imprint, app feedback and, in one flavor, a Mila dialog, plus social media
 * links and a logout section. Dependencies are filled in inject, which also registers the fragment
 * on the Otto bus, and init wires the views once the layout is bound. onClick maps each button id
 * to one private show method. The logout section is shown or hidden from stored login data, both
 * in onStart and after each successful authentication event from the bus. Logout first asks for
 * confirmation in a tagged dialog, then asks the activity to log out and reports the result in a
 * Snackbar.
 */
package de.prinorel.android.presentation.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.Authentication;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.event.AuthenticationServiceEvent;
import de.prinorel.android.application.utils.ApplicationUtils;
import de.prinorel.android.data.UrlProvider;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.SettingsActivity_;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.activity.WebAppActivity_;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.fragment.dialog.ButtonsDialogFragment;
import de.prinorel.android.presentation.fragment.more.BarcodeScannerFragment;
import de.prinorel.android.presentation.manager.AuthenticationManager;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.manager.CredentialStoreManager;
import de.prinorel.android.presentation.preferences.SharedPreferencesAuth;
import de.prinorel.android.presentation.utils.UrlUtils;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.SocialMediaView;
import de.prinorel.android.process.type.FlavorType;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * This is the fragment implementing the more screen.
 */
@EFragment(R.layout.fragment_more)
public class MoreFragment extends AbstractFragment
        implements View.OnClickListener, ButtonsDialogFragment.Callback {

    /**
     * Used both to show the logout dialog and to find it again in init, so a dialog still on
     * screen gets its callback back; its value is the simple class name plus a suffix, giving
     * "MoreFragment_dialog_logout".
     */
    private static final String LOGOUT_DIALOG_TAG =
            MoreFragment.class.getSimpleName() + "_dialog_logout";

    /**
     * onActivityResult forwards a result only when its request code equals this value and the
     * result is RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN_RESULT = 0;

    /**
     * {@link Bus} object for regular event broadcasting.
     */
    @Inject
    Bus mBus;

    /**
     * Supplies the privacy path, all social media links, and the backend version and REST URL used
     * in the feedback page.
     */
    @Inject
    UrlProvider mUrlProvider;

    @Inject
    CredentialStoreManager mCredentialStoreManager;

    @Inject
    AuthenticationManager mAuthenticationManager;

    @Inject
    ProgressController mProgressController;

    /**
     * Holds the login flag and the first and last name that initLogoutContainer reads.
     */
    @Inject
    SharedPreferencesAuth mSharedPreferencesAuth;

    /**
     * Root of the inflated layout; init wires the buttons only when it is non-null.
     */
    @ViewById(R.id.fragment_more_rootView)
    View mRootView;

    @ViewById(R.id.fragment_more_buttonLogout)
    TextView mLogOutButton;

    @ViewById(R.id.fragment_more_social_media_view)
    SocialMediaView mSocialMediaView;

    /**
     * Supplies the support and cookie information URLs; a null configuration makes those two
     * buttons do nothing.
     */
    @Inject
    ConfigurationManager mConfigurationManager;

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
        mBus.register(this);
    }

    @AfterViews
    void init() {
        if (mRootView != null) {
            mRootView.findViewById(R.id.fragment_more_buttonFaq).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_more_buttonSupport).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_more_buttonSettings).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_more_buttonTerms).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_more_buttonDataTracking).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_more_buttonPrivacy).setOnClickListener(this);
            mRootView.findViewById(R.id.fragment_more_buttonImprint).setOnClickListener(this);
            mLogOutButton.setOnClickListener(this);

            // The Mila button is made visible and given a listener only when BuildConfig.FLAVOR
            // equals the Germany flavor's string; in every other flavor it keeps its layout
            // visibility and has no listener.
            if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
                ViewUtils.changeViewVisibilitiesById(View.VISIBLE, mRootView, R.id.fragment_more_buttonMila);
                mRootView.findViewById(R.id.fragment_more_buttonMila).setOnClickListener(this);
            }
            mRootView.findViewById(R.id.fragment_more_buttonAppFeedback).setOnClickListener(this);

            // TextUtils.isEmpty is true for both null and "", so either value hides the privacy
            // button after its listener was set.
            if (TextUtils.isEmpty(mUrlProvider.getPrivacyPath())) {
                mRootView.findViewById(R.id.fragment_more_buttonPrivacy).setVisibility(View.GONE);
            }
        }

        // The social media links are set outside the mRootView check, so they run even when the
        // button wiring above was skipped.
        mSocialMediaView.setFacebookLink(mUrlProvider.provideFacebookUrl());
        mSocialMediaView.setTwitterLink(mUrlProvider.provideTwitterUrl());
        mSocialMediaView.setGooglePlusLink(mUrlProvider.provideGooglePlusUrl());
        mSocialMediaView.setYouTubeLink(mUrlProvider.provideYoutubeUrl());
        mSocialMediaView.setCommunityLink(mUrlProvider.provideCommunityUrl());
        mSocialMediaView.setInstagramLink(mUrlProvider.provideInstagramUrl());

        // If a logout dialog is still registered under the tag, for example one the
        // FragmentManager restored after recreation, it gets this instance as its callback so
        // confirming it still reaches logout.
        final ButtonsDialogFragment dialog = (ButtonsDialogFragment) getFragmentManager().findFragmentByTag(LOGOUT_DIALOG_TAG);
        if (dialog != null) {
            dialog.setCallback(this);
        }
    }

    /**
     * Called through the bus; the logout section is refreshed only when the event has no trace
     * error and carries an authentication, so failed or empty events leave it unchanged.
     */
    @Subscribe
    public void onAuthenticationUpdate(@NonNull final AuthenticationServiceEvent authenticationServiceEvent) {
        final Authentication authentication = authenticationServiceEvent.authentication;
        if (!authenticationServiceEvent.hasTraceError() && (authentication != null)) {
            initLogoutContainer();
        }
    }

    /**
     * Refreshes the logout section from stored login data each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        initLogoutContainer();
    }

    /**
     * Unregisters before super.onDestroy, matching the registration made in inject.
     */
    @Override
    public void onDestroy() {
        mBus.unregister(this);
        super.onDestroy();
    }

    /**
     * The hosting activity must implement BarcodeScannerFragment.Callback, or the cast throws
     * ClassCastException; the scan result is passed with null for the first and third arguments.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // React to scanner result
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE_SCAN_RESULT)) {
            ((BarcodeScannerFragment.Callback) getActivity())
                    .onScanResult(null, BarcodeScannerActivity.extractScanResult(data), null);
        }
    }

    /**
     * A null view or an id that matches no case is ignored.
     */
    @Override
    public void onClick(final View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.fragment_more_buttonSupport:
                    showSupport();
                    break;
                case R.id.fragment_more_buttonMila:
                    showMila();
                    break;
                case R.id.fragment_more_buttonAppFeedback:
                    showAppFeedback();
                    break;
                case R.id.fragment_more_buttonFaq:
                    showFAQs();
                    break;
                case R.id.fragment_more_buttonSettings:
                    showSettings();
                    break;
                case R.id.fragment_more_buttonTerms:
                    showTerms();
                    break;
                case R.id.fragment_more_buttonDataTracking:
                    showDataTracking();
                    break;
                case R.id.fragment_more_buttonPrivacy:
                    showPrivacyStatement();
                    break;
                case R.id.fragment_more_buttonImprint:
                    showImprint();
                    break;
                case R.id.fragment_more_buttonLogout:
                    showLogoutDialog();
                    break;
            }
        }
    }

    /**
     * Only button index 0 starts logout; any other index does nothing here.
     */
    @Override
    public void onDialogButtonClick(@NonNull final ButtonsDialogFragment dialogFragment, final int which) {
        if (which == 0) logout();
    }

    /**
     * Shows the dialog with an empty title; the callback is set before show so a click can reach
     * onDialogButtonClick.
     */
    private void showLogoutDialog() {
        final ButtonsDialogFragment dialog = ButtonsDialogFragment.newInstance(
                "", getString(R.string.fragment_more_dialog_logout_message),
                getString(R.string.text_yes), getString(R.string.text_update_dialog_negative_button));
        dialog.setCallback(this);
        dialog.show(getFragmentManager(), LOGOUT_DIALOG_TAG);
    }

    /**
     * Progress is shown before the request and hidden in the listener whatever the outcome.
     * Success means a non-null authentication that is no longer logged in, which hides the logout
     * container; anything else shows the failure Snackbar. If the fragment has no view by then, no
     * message is shown, but progress is still hidden and the listener is still removed from the
     * captured activity.
     */
    private void logout() {
        mProgressController.showProgress();
        final AbstractFragmentActivity activity = (AbstractFragmentActivity) getActivity();
        activity.requestLogout(new AuthenticationManager.AuthenticationUpdateListener() {
            @Override
            public void onAuthenticationUpdate(@NonNull final AuthenticationServiceEvent authenticationServiceEvent) {
                mProgressController.hideProgress();
                final View view = getView();
                if (view != null) {
                    final Authentication authentication = authenticationServiceEvent.authentication;
                    if ((authentication != null) && !authentication.isLoggedIn()) {
                        Snackbar.make(view, R.string.fragment_more_info_logout_success, Snackbar.LENGTH_LONG).show();
                        view.findViewById(R.id.fragment_more_containerLogout).setVisibility(View.GONE);
                    } else {
                        Snackbar.make(view, R.string.fragment_more_info_logout_failed, Snackbar.LENGTH_LONG).show();
                    }
                }
                activity.removeAuthListener(this);
            }
        });
    }

    /**
     * Does nothing without a configuration or with an empty support URL. In the Germany flavor the
     * URL goes through the activity's mapping service with the support title in the bundle; in
     * other flavors it is opened with an ACTION_VIEW intent.
     */
    private void showSupport() {
        final Configuration configuration = mConfigurationManager.getConfiguration();
        if ((configuration != null) && !TextUtils.isEmpty(configuration.getConradSupportUrl())) {
            final String supportUrl = configuration.getConradSupportUrl();
            if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
                final Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.fragment_more_button_support));
                ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(supportUrl, bundle);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(supportUrl)));
            }
        }
    }

    private void showSettings() {
        SettingsActivity_.intent(this).start();
    }

    /**
     * The FAQ, terms, privacy and imprint screens all use SimpleContentActivity_ and differ only
     * in title and ContentType.
     */
    private void showFAQs() {
        SimpleContentActivity_.intent(getActivity())
                .mTitle(getString(R.string.fragment_more_button_faq))
                .mContentType(ContentType.FAQ_PAGE)
                .start();
    }

    private void showTerms() {
        SimpleContentActivity_.intent(getActivity())
                .mTitle(getString(R.string.fragment_more_button_terms))
                .mContentType(ContentType.TERMS_PAGE)
                .start();
    }

    /**
     * Runs only when a configuration exists and its cookie information URL is non-empty; the URL
     * is passed to the activity's mapping service.
     */
    private void showDataTracking() {
        final Configuration configuration = mConfigurationManager.getConfiguration();
        if ((configuration != null) && !TextUtils.isEmpty(configuration.getCookieInformationUrl())) {
            final Bundle bundle = new Bundle();
            bundle.putString("title", "title");
            ((AbstractFragmentActivity) getActivity())
                    .handleUrlWithMappingService(configuration.getCookieInformationUrl(), bundle);
        }
    }

    private void showPrivacyStatement() {
        SimpleContentActivity_.intent(getActivity())
                .mTitle(getString(R.string.fragment_more_button_privacy))
                .mContentType(ContentType.PRIVACY_STATEMENT_PAGE)
                .start();
    }

    private void showImprint() {
        SimpleContentActivity_.intent(getActivity())
                .mTitle(getString(R.string.fragment_more_button_imprint))
                .mContentType(ContentType.IMPRINT_PAGE)
                .start();
    }

    /**
     * The isAdded guard matters because this also runs from bus events, and getString needs an
     * attached fragment. When logged in, the container is shown and the button text is formatted
     * with the stored first and last name; otherwise the container is hidden.
     */
    private void initLogoutContainer() {
        if (isAdded()) {
            if (mSharedPreferencesAuth.isLogin()) {
                mRootView.findViewById(R.id.fragment_more_containerLogout).setVisibility(View.VISIBLE);
                mLogOutButton.setText(getString(R.string.fragment_more_button_logout,
                                                mSharedPreferencesAuth.getFirstName(),
                                                mSharedPreferencesAuth.getLastName()));
            } else {
                mRootView.findViewById(R.id.fragment_more_containerLogout).setVisibility(View.GONE);
            }
        }
    }

    private void showMila() {
        DialogUtils.showMilaDialog(getContext());
    }

    /**
     * Opens the web app on a page of the form "#/nav/n4/feedback/<app>/<backend>/<device>". Each
     * segment is path-encoded so that slashes or spaces in a version string cannot split the
     * route.
     */
    private void showAppFeedback() {
        WebAppActivity_.intent(this).extra("page",
                "#/nav/n4/feedback/" +
                        UrlUtils.encodePathParameter(ApplicationUtils.getDescriptiveAppVersion("com.excelsisnet.android.conradshoppingtablet",
                                "6.2.3.218",
                                "1f8383525",
                                false)) + "/" +
                        UrlUtils.encodePathParameter(ApplicationUtils.getDescriptiveBackendVersion(mUrlProvider.provideBackendVersion(), mUrlProvider.provideRestServiceUrl())) + "/" +
                        UrlUtils.encodePathParameter(ApplicationUtils.getDescriptiveDeviceVersion())).start();
    }

}
