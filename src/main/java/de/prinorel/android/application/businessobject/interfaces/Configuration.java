/*
 * Read-only view of the app configuration, gathering page links, support and order phone numbers,
 * social links, search settings, feature flags and shutdown state. Most pages come as a Url and a
 * Path getter pair, and most values may be null, so callers must check before use; the few
 * declared non-null are noted on their getters.
 */
package de.prinorel.android.application.businessobject.interfaces;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.configuration.Features;
import de.prinorel.android.application.businessobject.interfaces.configuration.SearchConfig;
import de.prinorel.android.application.businessobject.type.SectionType;

import java.util.List;

import javax.annotation.Nullable;

public interface Configuration {

    /**
     * Written with its full package name because, without an import, the simple name System would
     * resolve to java.lang.System, which every Java file sees implicitly.
     */
    @Nullable
    de.prinorel.android.data.dto.configuration.System getSystem();

    @Nullable
    String getLocale();

    /**
     * Declared non-null, so callers can iterate the sections without a null check, though nothing
     * here rules out an empty list.
     */
    @NonNull
    List<SectionType> getSections();

    @Nullable
    String getLoginUserUrl();

    @Nullable
    String getLoginUserPath();

    /**
     * Unlike the general login path and URL, this checkout variant is declared non-null.
     */
    @NonNull
    String getCheckoutLoginPath();

    @Nullable
    String getRegistrationUrl();

    @Nullable
    String getRegistrationPath();

    /**
     * Declared non-null, unlike the plain registration path and URL above.
     */
    @NonNull
    String getCheckoutRegistrationPath();

    @Nullable
    String getCheckoutAddressUrl();

    @Nullable
    String getCheckoutAddressPath();

    @Nullable
    String getCheckoutPaymentUrl();

    @Nullable
    String getCheckoutPaymentPath();

    @Nullable
    String getCheckoutConfirmationUrl();

    @Nullable
    String getCheckoutConfirmationPath();

    @Nullable
    String getRegistrationUserUrl();

    @Nullable
    String getRegistrationUserPath();

    @Nullable
    String getRegistrationAddressUrl();

    @Nullable
    String getRegistrationAddressPath();

    @Nullable
    String getRegistrationPaymentUrl();

    @Nullable
    String getRegistrationPaymentPath();

    @Nullable
    String getRegistrationConfirmationUrl();

    @Nullable
    String getRegistrationConfirmationPath();

    @Nullable
    String getBonusCardRegisterUrl();

    @Nullable
    String getBonusCardInformationPath();

    @Nullable
    String getShippingInformationUrl();

    @Nullable
    String getShippingInformationPath();

    @Nullable
    String getCookieInformationUrl();

    @Nullable
    String getCookieInformationPath();

    @Nullable
    String getWarrantyExtensionInformationUrl();

    @Nullable
    String getWarrantyExtensionInformationPath();

    @Nullable
    String getTermsAndConditionsUrl();

    @Nullable
    String getTermsAndConditionsPath();

    @Nullable
    String getBatteryDepositUrl();

    @Nullable
    String getBatteryDepositPath();

    /**
     * Only a path is offered for the catalog, with no matching Url getter.
     */
    @Nullable
    String getCatalogPath();

    @Nullable
    String getBulkyCostPageUrl();

    @Nullable
    String getBulkyCostPagePath();

    /**
     * The not-found, imprint, privacy and terms-of-service pages likewise expose only a path.
     */
    @Nullable
    String getNotFoundPath();

    @Nullable
    String getImprintPath();

    @Nullable
    String getPrivacyPath();

    @Nullable
    String getTermsOfServicePath();

    @Nullable
    String getCommunityUrl();

    @Nullable
    String getConradSupportUrl();

    @Nullable
    String getFacebookUrl();

    @Nullable
    String getGooglePlusUrl();

    @Nullable
    String getTwitterUrl();

    @Nullable
    String getYoutubeUrl();

    @Nullable
    String getInstagramUrl();

    @Nullable
    String getPartnerStoresPath();

    @Nullable
    String getPasswordRecoveryUrl();

    @Nullable
    String getPasswordRecoveryPath();

    @Nullable
    String getWebUrl();

    @Nullable
    SearchConfig getSearchConfig();

    /**
     * Boxed Long, so an absent shutdown date can be returned as null rather than as a sentinel
     * number.
     */
    @Nullable
    Long getShutdownDate();

    @Nullable
    String getSupportPhoneNumber();

    @Nullable
    String getSupportPhoneNumberCosts();

    @Nullable
    String getOrderPhoneNumber();

    @Nullable
    String getOrderPhoneNumberCosts();

    @Nullable
    Features getFeatures();

    /**
     * Returns a boxed Boolean marked non-null, so unboxing it in a condition is expected not to
     * throw; the same holds for the warning-popover flag below.
     */
    @NonNull
    Boolean showShutdownPage();

    @NonNull
    Boolean showShutdownWarningPopover();
}
