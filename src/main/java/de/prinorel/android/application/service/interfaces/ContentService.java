/*
 * Declares requests for content: product detail pages and product shipping, warranty, battery
 * deposit and surcharge information, and fixed pages such as terms, imprint, privacy, data
 * tracking and FAQ. It also covers store details, partner stores, forms, dynamic content and
 * catalogs. Each call takes at most two strings and returns a Trace.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface ContentService {

    Trace requestProductDetailPage(@Nonnull String productId);

    /**
     * Overload of the line above that also takes a store id.
     */
    Trace requestProductDetailPage(@Nonnull final String productId, @Nonnull String storeId);

    Trace requestProductShippingInformation(@Nonnull String productId);

    Trace requestProductWarrantyInformation(@Nonnull String productId);

    Trace requestProductBatteryDepositInformation(@Nonnull String productId);

    Trace requestSurchargeInformation(@Nonnull String productId);

    Trace requestBonusCardPage();

    Trace requestShopLandingPage();

    Trace requestTermsPage();

    Trace requestImprintPage();

    Trace requestPrivacyStatementPage();

    Trace requestDataTrackingStatementPage();

    Trace requestStoreDetails(@Nonnull String storeId);

    Trace requestPartnerStoresPage(@Nonnull String params);

    Trace requestFaqPage();

    Trace requestNotFoundPage();

    Trace requestForm(@Nonnull String formType);

    Trace requestDynamicContent(@Nonnull String contentType);

    Trace requestCatalogs();
}
