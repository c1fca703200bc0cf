/*
 * Bundles the app configuration in one flat object: feature and search settings, a list of
 * sections, shutdown flags, support and order phone numbers with their cost texts, and many page
 * locations. Most locations come as a Path field and a Url field for the same page, though some
 * pages have only one of the two. ModelMapper reads the values and Jackson writes them.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.dto.configuration.Features;
import de.prinorel.android.data.dto.configuration.SearchConfig;
import de.prinorel.android.data.type.SectionType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write",
        value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Configuration {

    public String batteryDepositLegislationPagePath;
    public String batteryDepositLegislationPageUrl;
    public Features features;
    /**
     * A List keeps the SectionType values in their source order, duplicates included.
     */
    public List<SectionType> sections;
    public SearchConfig searchConfig;
    /**
     * The boxed Boolean and Long types let a missing value stay null, which is distinct from false
     * or zero.
     */
    public Boolean showShutdownPage;
    public Long shutdownDate;
    public Boolean showShutdownWarningPopover;
    public String supportPhoneNumber;
    public String supportPhoneNumberCosts;
    public String orderPhoneNumber;
    public String orderPhoneNumberCosts;
    /**
     * The full package name is needed because the simple name System would shadow java.lang.System
     * in this class.
     */
    public de.prinorel.android.data.dto.configuration.System system;
    public String webUrl;
    public String conradSupportUrl;
    public String loginUrl;
    public String registrationUrl;
    public String catalogPath;
    public String instagramUrl;
    public String twitterUrl;
    public String facebookUrl;
    public String youtubeUrl;
    public String communityUrl;
    public String googlePlusUrl;
    public String loginPath;
    public String termsOfServicePath;
    public String registrationPath;
    public String registrationConfirmationPath;
    public String passwordRecoveryPath;
    public String passwordRecoveryUrl;
    public String registrationUserPath;
    public String registrationUserUrl;
    public String registrationAddressPath;
    public String registrationAddressUrl;
    public String registrationPaymentPath;
    public String registrationPaymentUrl;
    public String registrationConfirmationUrl;
    public String termsAndConditionsPath;
    public String termsAndConditionsUrl;
    public String cookieInformationPath;
    public String cookieInformationUrl;
    public String shippingInformationPath;
    public String shippingInformationUrl;
    public String partnerStoresPath;
    public String bulkyCostPagePath;
    public String bulkyCostPageUrl;
    public String warrantyExtensionInformationUrl;
    public String warrantyExtensionInformationPath;
    public String privacyPath;
    public String bonusCardInformationPath;
    public String imprintPath;
    public String bonusCardRegisterUrl;
    public String notFoundPath;
    public String checkoutAddressPath;
    public String checkoutPaymentPath;
    public String checkoutConfirmationPath;
    public String checkoutLoginPath;
    public String checkoutRegistrationPath;
    public String checkoutAddressUrl;
    public String checkoutPaymentUrl;
    public String checkoutConfirmationUrl;
    /**
     * locale is a plain String rather than a java.util.Locale, so nothing here parses or checks
     * it.
     */
    public String locale;

}
