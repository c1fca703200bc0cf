/*
 * Holds the app's configuration: paths and full URLs for web pages such as checkout, registration,
 * login, password recovery and legal pages, contact phone numbers with their cost notes, social
 * and support links, plus search settings, feature switches, a section list and shutdown flags.
 * The class has no setters or constructor logic, so its protected fields are filled from outside,
 * by same-package code, a subclass or reflection, and read back through the Configuration
 * interface. Most getters return the raw field and may yield null. A few normalize the value
 * instead: two checkout paths fall back to fixed defaults, the section list is filtered and made
 * read-only, and the two shutdown flags read null as false.
 */
package de.prinorel.android.application.businessobject.immutable;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import de.prinorel.android.application.businessobject.immutable.configuration.FeaturesImpl;
import de.prinorel.android.application.businessobject.immutable.configuration.SearchConfigImpl;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.configuration.Features;
import de.prinorel.android.application.businessobject.interfaces.configuration.SearchConfig;
import de.prinorel.android.application.businessobject.type.SectionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class ConfigurationImpl implements Configuration {

    protected String notFoundPath;

    protected String orderPhoneNumber;

    protected String supportPhoneNumber;

    protected String catalogPath;

    protected String supportPhoneNumberCosts;

    protected String orderPhoneNumberCosts;

    protected String shippingInformationPath;

    protected String shippingInformationUrl;

    protected String warrantyExtensionInformationPath;

    protected String warrantyExtensionInformationUrl;

    /**
     * Exposed through getBatteryDepositPath, whose name drops the LegislationPage part; the URL
     * field below backs getBatteryDepositUrl the same way.
     */
    protected String batteryDepositLegislationPagePath;

    protected String batteryDepositLegislationPageUrl;

    protected String bulkyCostPagePath;

    protected String bulkyCostPageUrl;

    protected String checkoutAddressPath;

    protected String checkoutAddressUrl;

    protected String checkoutConfirmationPath;

    protected String checkoutConfirmationUrl;

    protected String checkoutPaymentPath;

    protected String checkoutPaymentUrl;

    protected String locale;

    protected String facebookUrl;

    protected String youtubeUrl;

    protected String googlePlusUrl;

    protected String twitterUrl;

    protected String instagramUrl;

    protected String conradSupportUrl;

    protected String communityUrl;

    /**
     * Read through getCheckoutRegistrationPath, which replaces null or empty with a default, so
     * unlike most path fields a missing value never reaches callers.
     */
    protected String checkoutRegistrationPath;

    /**
     * Same default rule as checkoutRegistrationPath, with /checkout/login as the fallback.
     */
    protected String checkoutLoginPath;

    protected String passwordRecoveryPath;

    protected String passwordRecoveryUrl;

    protected String privacyPath;

    protected SearchConfigImpl searchConfig;

    /**
     * May be null or hold null entries; getSections hides both cases from callers.
     */
    protected List<SectionType> sections;

    protected FeaturesImpl features;

    /**
     * Fully qualified because importing a type named System would shadow java.lang.System
     * throughout this file.
     */
    protected de.prinorel.android.data.dto.configuration.System system;

    protected String registrationAddressPath;

    protected String registrationAddressUrl;

    protected String registrationConfirmationPath;

    protected String registrationConfirmationUrl;

    protected String registrationPaymentPath;

    protected String registrationPaymentUrl;

    protected String registrationPath;

    protected String registrationUrl;

    protected String registrationUserPath;

    protected String registrationUserUrl;

    protected String termsAndConditionsPath;

    protected String termsAndConditionsUrl;

    protected String termsOfServicePath;

    protected String partnerStoresPath;

    protected String imprintPath;

    protected String loginPath;

    protected String loginUrl;

    protected String bonusCardInformationPath;

    protected String cookieInformationPath;

    protected String cookieInformationUrl;

    protected String webUrl;

    protected String bonusCardRegisterUrl;

    /**
     * Boxed, so an absent value stays distinct from false in the field; showShutdownPage maps null
     * to false on the way out.
     */
    protected Boolean showShutdownPage;

    protected Boolean showShutdownWarningPopover;

    /**
     * Returned unchanged by getShutdownDate, null included, unlike the two flags above, which
     * default to false.
     */
    protected Long shutdownDate;

    @Override
    @Nullable
    public String getCookieInformationPath() {
        return cookieInformationPath;
    }

    @Override
    @Nullable
    public String getCookieInformationUrl() {
        return cookieInformationUrl;
    }

    @Override
    @Nullable
    public String getWebUrl() {
        return webUrl;
    }

    @Override
    @Nullable
    public String getTermsOfServicePath() {
        return termsOfServicePath;
    }

    @Override
    @Nullable
    public String getBonusCardRegisterUrl() {
        return bonusCardRegisterUrl;
    }

    @Override
    @Nullable
    public String getBonusCardInformationPath() {
        return bonusCardInformationPath;
    }

    @Override
    @Nullable
    public String getCatalogPath() {
        return catalogPath;
    }

    @Override
    @Nullable
    public String getPartnerStoresPath() {
        return partnerStoresPath;
    }

    @Override
    @Nullable
    public String getSupportPhoneNumberCosts() {
        return supportPhoneNumberCosts;
    }

    @Override
    @Nullable
    public String getOrderPhoneNumberCosts() {
        return orderPhoneNumberCosts;
    }

    @Override
    @Nullable
    public String getNotFoundPath() {
        return notFoundPath;
    }

    @Override
    @Nullable
    public String getImprintPath() {
        return imprintPath;
    }

    @Override
    @Nullable
    public String getOrderPhoneNumber() {
        return orderPhoneNumber;
    }

    @Override
    @Nullable
    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    @Override
    @Nullable
    public String getFacebookUrl() {
        return facebookUrl;
    }

    @Override
    @Nullable
    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    @Override
    @Nullable
    public String getGooglePlusUrl() {
        return googlePlusUrl;
    }

    @Override
    @Nullable
    public String getTwitterUrl() {
        return twitterUrl;
    }

    @Override
    @Nullable
    public String getInstagramUrl() {
        return instagramUrl;
    }

    @Override
    @Nullable
    public String getConradSupportUrl() {
        return conradSupportUrl;
    }

    @Override
    @Nullable
    public String getCommunityUrl() {
        return communityUrl;
    }

    @Override
    @Nullable
    public String getShippingInformationPath() {
        return shippingInformationPath;
    }

    @Override
    @Nullable
    public String getShippingInformationUrl() {
        return shippingInformationUrl;
    }

    @Nullable
    @Override
    public String getWarrantyExtensionInformationPath() {
        return warrantyExtensionInformationPath;
    }

    @Nullable
    @Override
    public String getWarrantyExtensionInformationUrl() {
        return warrantyExtensionInformationUrl;
    }

    @Override
    @Nullable
    public String getBatteryDepositPath() {
        // Backed by batteryDepositLegislationPagePath, so search by the field name, not the getter
        // name, when tracing where the value is set.
        return batteryDepositLegislationPagePath;
    }

    @Override
    @Nullable
    public String getBatteryDepositUrl() {
        return batteryDepositLegislationPageUrl;
    }

    @Override
    @Nullable
    public String getBulkyCostPagePath() {
        return bulkyCostPagePath;
    }

    @Override
    @Nullable
    public String getBulkyCostPageUrl() {
        return bulkyCostPageUrl;
    }

    @Override
    @Nullable
    public String getCheckoutAddressPath() {
        return checkoutAddressPath;
    }

    @Override
    @Nullable
    public String getCheckoutAddressUrl() {
        return checkoutAddressUrl;
    }

    @Override
    @Nullable
    public String getCheckoutConfirmationPath() {
        return checkoutConfirmationPath;
    }

    @Override
    @Nullable
    public String getCheckoutConfirmationUrl() {
        return checkoutConfirmationUrl;
    }

    @Override
    @Nullable
    public String getCheckoutPaymentPath() {
        return checkoutPaymentPath;
    }

    @Override
    @Nullable
    public String getCheckoutPaymentUrl() {
        return checkoutPaymentUrl;
    }

    @NonNull
    @Override
    public String getCheckoutRegistrationPath() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either yields the
        // built-in path; for example null gives /checkout/register, while a value of only spaces
        // is not empty and is returned as is.
        return TextUtils.isEmpty(checkoutRegistrationPath) ? "/checkout/register" : checkoutRegistrationPath;
    }

    @NonNull
    @Override
    public String getCheckoutLoginPath() {
        // Same fallback as above: a null or empty checkoutLoginPath becomes /checkout/login, so
        // callers can build a request without a null check.
        return TextUtils.isEmpty(checkoutLoginPath) ? "/checkout/login" : checkoutLoginPath;
    }

    @Override
    @Nullable
    public String getPasswordRecoveryPath() {
        return passwordRecoveryPath;
    }

    @Override
    @Nullable
    public String getPasswordRecoveryUrl() {
        return passwordRecoveryUrl;
    }

    @Override
    @Nullable
    public String getPrivacyPath() {
        return privacyPath;
    }

    @Override
    @Nullable
    public String getLocale() {
        return locale;
    }

    @NonNull
    @Override
    public List<SectionType> getSections() {
        // Builds a fresh result on each call, so the caller never holds the field itself and a
        // later reassignment of sections does not change an earlier result.
        List<SectionType> tmpResult;
        if (sections == null) {
            // A missing list becomes the shared immutable empty list rather than null, which keeps
            // the NonNull contract.
            tmpResult = Collections.emptyList();
        }
        else {
            final List<SectionType> tmpValues = new ArrayList<>();

            // Null entries are dropped while order is kept; for example [A, null, B] yields [A,
            // B], and a list of only nulls yields an empty list.
            for (SectionType value : sections) {
                if (value != null) {
                    tmpValues.add(value);
                }
            }

            // Wrapped read-only so callers cannot add or remove sections; the wrapped copy is
            // local to this call, so nothing else holds a reference that could change it.
            tmpResult = Collections.unmodifiableList(tmpValues);
        }

        return tmpResult;
    }

    @Nullable
    @Override
    public Features getFeatures() {
        // Returns the concrete FeaturesImpl through its interface type; callers get the stored
        // instance itself, and getSearchConfig below does the same with SearchConfigImpl.
        return features;
    }

    @Nullable
    @Override
    public SearchConfig getSearchConfig() {
        return searchConfig;
    }

    @Nullable
    @Override
    public de.prinorel.android.data.dto.configuration.System getSystem() {
        return system;
    }

    @Nullable
    @Override
    public String getRegistrationAddressPath() {
        return registrationAddressPath;
    }

    @Nullable
    @Override
    public String getRegistrationAddressUrl() {
        return registrationAddressUrl;
    }

    @Nullable
    @Override
    public String getRegistrationConfirmationPath() {
        return registrationConfirmationPath;
    }

    @Nullable
    @Override
    public String getRegistrationConfirmationUrl() {
        return registrationConfirmationUrl;
    }

    @Nullable
    @Override
    public String getRegistrationPath() {
        return registrationPath;
    }

    @Nullable
    @Override
    public String getRegistrationPaymentPath() {
        return registrationPaymentPath;
    }

    @Nullable
    @Override
    public String getRegistrationPaymentUrl() {
        return registrationPaymentUrl;
    }

    @Nullable
    @Override
    public String getRegistrationUrl() {
        return registrationUrl;
    }

    @Nullable
    @Override
    public String getRegistrationUserPath() {
        return registrationUserPath;
    }

    @Nullable
    @Override
    public String getRegistrationUserUrl() {
        return registrationUserUrl;
    }

    @Nullable
    @Override
    public String getTermsAndConditionsPath() {
        return termsAndConditionsPath;
    }

    @Nullable
    @Override
    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    @Nullable
    @Override
    public String getLoginUserPath() {
        // Reads loginPath, not a field named after the getter; getLoginUserUrl below reads
        // loginUrl in the same way.
        return loginPath;
    }

    @Nullable
    @Override
    public String getLoginUserUrl() {
        return loginUrl;
    }

    /**
     * Queries the shutdown configuration for whether the shutdown page should be shown.
     *
     * @return {@code true} if the shutdown configuration exists <b>and</b> asks for the shutdown page
     */
    @Override
    public Boolean showShutdownPage() {
        // Never returns null: a null field gives Boolean.FALSE, otherwise the value is unboxed and
        // boxed again, so a stored TRUE yields true.
        return showShutdownPage == null ? Boolean.FALSE : showShutdownPage.booleanValue();
    }

    /**
     * @return {@code true} if the shutdown warning popover should be shown
     */
    @Override
    public Boolean showShutdownWarningPopover() {
        // Same null-as-false rule as showShutdownPage; the two flags are read independently, so
        // either can be true while the other is false or unset.
        return (showShutdownWarningPopover == null ? Boolean.FALSE : showShutdownWarningPopover.booleanValue());
    }

    @Override
    public Long getShutdownDate() {
        // No default here: a missing date comes back as null, so callers must check before
        // unboxing even when a shutdown flag is true.
        return shutdownDate;
    }
}
