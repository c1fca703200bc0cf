/*
 * Lists every backend call the data layer can make. Each constant pairs a request method code, a
 * relative path template and the DataResponse subclass its reply is mapped to. Paths are built
 * once by prefixing a per-area version segment from Constants, and most hold %s placeholders whose
 * number and order the caller's arguments must match. Several constants share the same method and
 * path and differ only in response class, so the constant chosen, not the path, decides how a
 * reply is parsed.
 */
package de.prinorel.android.data;

import de.prinorel.android.data.response.AccessoriesListDataResponse;
import de.prinorel.android.data.response.AccountDeleteShippingAddressDataResponse;
import de.prinorel.android.data.response.AccountEditBillingPropertiesDataResponse;
import de.prinorel.android.data.response.AccountEditEmailPropertiesDataResponse;
import de.prinorel.android.data.response.AccountEditPaymentPropertiesDataResponse;
import de.prinorel.android.data.response.AccountEditShippingPropertiesDataResponse;
import de.prinorel.android.data.response.AccountManageDataResponse;
import de.prinorel.android.data.response.AccountManageShippingAddressDataResponse;
import de.prinorel.android.data.response.AccountOrderDataResponse;
import de.prinorel.android.data.response.AccountOrdersListDataResponse;
import de.prinorel.android.data.response.AccountWishListCollectionDataResponse;
import de.prinorel.android.data.response.AccountWishListDataResponse;
import de.prinorel.android.data.response.AuthenticationDataResponse;
import de.prinorel.android.data.response.BonusCardDataResponse;
import de.prinorel.android.data.response.CSRFTokenDataResponse;
import de.prinorel.android.data.response.CartActionCodeDataResponse;
import de.prinorel.android.data.response.CartActionCodeEmptyDataResponse;
import de.prinorel.android.data.response.CartActionCodeListDataResponse;
import de.prinorel.android.data.response.CartDataResponse;
import de.prinorel.android.data.response.CartEntryDataResponse;
import de.prinorel.android.data.response.CartEntryEmptyDataResponse;
import de.prinorel.android.data.response.CartEntryListDataResponse;
import de.prinorel.android.data.response.CartGiftCardDataResponse;
import de.prinorel.android.data.response.CartGiftCardEmptyDataResponse;
import de.prinorel.android.data.response.CartGiftCardListDataResponse;
import de.prinorel.android.data.response.CheckoutDataResponse;
import de.prinorel.android.data.response.CheckoutStoresDataResponse;
import de.prinorel.android.data.response.ConfigurationDataResponse;
import de.prinorel.android.data.response.ContentBonusCardPageDataResponse;
import de.prinorel.android.data.response.ContentCatalogListDataResponse;
import de.prinorel.android.data.response.ContentDataTrackingStatementDataResponse;
import de.prinorel.android.data.response.ContentDynamicDataResponse;
import de.prinorel.android.data.response.ContentFaqDataResponse;
import de.prinorel.android.data.response.ContentFormDataResponse;
import de.prinorel.android.data.response.ContentImprintDataResponse;
import de.prinorel.android.data.response.ContentNotFoundPageDataResponse;
import de.prinorel.android.data.response.ContentPartnerStoresDataResponse;
import de.prinorel.android.data.response.ContentPrivacyStatementDataResponse;
import de.prinorel.android.data.response.ContentProductBatteryDepositPageDataResponse;
import de.prinorel.android.data.response.ContentProductDetailPageDataResponse;
import de.prinorel.android.data.response.ContentProductShippingPageDataResponse;
import de.prinorel.android.data.response.ContentProductSurchargePageDataResponse;
import de.prinorel.android.data.response.ContentProductWarrantyPageDataResponse;
import de.prinorel.android.data.response.ContentShopDataResponse;
import de.prinorel.android.data.response.ContentStoreDetailsDataResponse;
import de.prinorel.android.data.response.ContentTermsPageDataResponse;
import de.prinorel.android.data.response.CrashReportEmptyDataResponse;
import de.prinorel.android.data.response.CustomerCardDataResponse;
import de.prinorel.android.data.response.CustomerDataResponse;
import de.prinorel.android.data.response.CustomerEmptyDataResponse;
import de.prinorel.android.data.response.DataResponse;
import de.prinorel.android.data.response.FormDataResponse;
import de.prinorel.android.data.response.LogEmptyDataResponse;
import de.prinorel.android.data.response.ProductDataResponse;
import de.prinorel.android.data.response.RegistrationDataResponse;
import de.prinorel.android.data.response.StoreDataResponse;
import de.prinorel.android.data.response.StoreListDataResponse;
import de.prinorel.android.data.response.UrlMappingDataResponse;
import de.prinorel.android.data.response.WishListAddItemEmptyDataResponse;
import de.prinorel.android.data.response.WishListDeleteItemEmptyDataResponse;
import de.prinorel.android.data.response.WishListUpdateItemEmptyDataResponse;

import javax.annotation.Nonnull;

// request methods: 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE
public enum Endpoint {
    // configuration
    CONFIGURATION_READ(0,
            Constants.VERSION_CONFIG + "config", ConfigurationDataResponse.class),

    // products
    PRODUCT_READ(0,
            Constants.VERSION_PRODUCT + "products/%s", ProductDataResponse.class),
    /**
     * Uses the same response class as PRODUCT_READ. The single argument goes after the literal
     * "ean=" inside the path segment instead of forming the segment alone, giving
     * "1/products/ean=X" for argument X.
     */
    PRODUCT_READ_BARCODE(0,
            Constants.VERSION_PRODUCT + "products/ean=%s", ProductDataResponse.class),
    /**
     * Takes two arguments in order: the first fills the segment after products/, the second the
     * segment after accessories/.
     */
    PRODUCTS_ACCESSORIES_READ(0,
            Constants.VERSION_PRODUCT + "products/%s/accessories/%s", AccessoriesListDataResponse.class),

    // content
    CONTENT_PRODUCT_DETAIL_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content/product?productNumber=%s", ContentProductDetailPageDataResponse.class),
    /**
     * Shares its response class with CONTENT_PRODUCT_DETAIL_PAGE_READ and adds a second query
     * placeholder, so the store value must follow the product number in the arguments.
     */
    CONTENT_PRODUCT_DETAIL_BY_STORE_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content/product?productNumber=%s&storeId=%s", ContentProductDetailPageDataResponse.class),
    /**
     * This constant and the following eight resolve to the same fixed GET path "1/content". The
     * path gives no way to tell them apart, and only the response class set on each decides how
     * the reply is parsed.
     */
    CONTENT_CATALOGS_READ(0,
            Constants.VERSION_CONTENT + "content", ContentCatalogListDataResponse.class),
    /**
     * Unlike most content entries, it is declared on one line, but it has the same method and path
     * as its neighbours.
     */
    CONTENT_SHOP_READ(0, Constants.VERSION_CONTENT + "content", ContentShopDataResponse.class),
    CONTENT_NOT_FOUND_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content", ContentNotFoundPageDataResponse.class),
    CONTENT_TERMS_READ(0,
            Constants.VERSION_CONTENT + "content", ContentTermsPageDataResponse.class),
    CONTENT_BONUS_CARD_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content", ContentBonusCardPageDataResponse.class),
    CONTENT_PRIVACY_STATEMENT_READ(0,
            Constants.VERSION_CONTENT + "content", ContentPrivacyStatementDataResponse.class),
    CONTENT_DATA_TRACKING_READ(0,
            Constants.VERSION_CONTENT + "content", ContentDataTrackingStatementDataResponse.class),
    CONTENT_IMPRINT_READ(0,
            Constants.VERSION_CONTENT + "content", ContentImprintDataResponse.class),
    CONTENT_FAQ_READ(0,
            Constants.VERSION_CONTENT + "content", ContentFaqDataResponse.class),
    /**
     * From here to CONTENT_CHECKOUT_FORM_READ, the placeholder follows "content" with no
     * separator. The argument must therefore bring its own leading slash or query part: "/x"
     * yields "1/content/x", while "x" yields "1/contentx".
     */
    CONTENT_PARTNER_STORES_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentPartnerStoresDataResponse.class),
    CONTENT_STORE_CONTENT_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentStoreDetailsDataResponse.class),
    CONTENT_PRODUCT_SHIPPING_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentProductShippingPageDataResponse.class),
    CONTENT_PRODUCT_WARRANTY_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentProductWarrantyPageDataResponse.class),
    CONTENT_PRODUCT_BATTERY_DEPOSIT_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentProductBatteryDepositPageDataResponse.class),
    CONTENT_PRODUCT_SURCHARGE_PAGE_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentProductSurchargePageDataResponse.class),
    /**
     * Its template is identical to the page-specific entries above; only the parsed response type
     * differs.
     */
    CONTENT_DYNAMIC_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentDynamicDataResponse.class),
    /**
     * Parsed with ContentFormDataResponse, the same class as BONUS_CARD_FORM, although it is built
     * on the content prefix with a placeholder.
     */
    CONTENT_CHECKOUT_FORM_READ(0,
            Constants.VERSION_CONTENT + "content%s", ContentFormDataResponse.class),

    // mapping
    URL_MAPPING_READ(0, Constants.VERSION_URL_MAPPING + "urls/%s", UrlMappingDataResponse.class),

    // stores
    STORE_READ(0, Constants.VERSION_STORE + "stores/%s", StoreDataResponse.class),
    /**
     * Same prefix as STORE_READ but with no placeholder, returning a list type. CHECKOUT_GET_STORE
     * uses this exact method and path with a different response class.
     */
    STORES_READ(0, Constants.VERSION_STORE + "stores", StoreListDataResponse.class),

    // bonus card
    BONUS_CARD_READ(0,
            Constants.VERSION_BONUSCARD + "bonuscards/%s", BonusCardDataResponse.class),
    /**
     * Method code 1 on the bare collection path, so no argument is formatted in. It returns the
     * same response class as BONUS_CARD_READ.
     */
    BONUS_CARD_ORDER(1, Constants.VERSION_BONUSCARD + "bonuscards", BonusCardDataResponse.class),
    /**
     * A fully fixed path with no placeholder, built on the form version prefix rather than the
     * bonus card one.
     */
    BONUS_CARD_FORM(0, Constants.VERSION_FORM + "content/service/kundenkarte/debit-card", ContentFormDataResponse.class),

    // customer card
    CUSTOMER_CARD_READ(0,
            Constants.VERSION_CUSTOMERCARD + "customercards/%s", CustomerCardDataResponse.class),

    // logging
    LOGGING_CREATE(1, Constants.VERSION_LOGGING + "log/%s", LogEmptyDataResponse.class),
    /**
     * Method and path template are identical to LOGGING_CREATE, with one placeholder after log/.
     * Only the empty response class differs, so the constant picked decides which type the reply
     * becomes.
     */
    CRASH_REPORT_CREATE(1, Constants.VERSION_LOGGING + "log/%s", CrashReportEmptyDataResponse.class),

    // cart
    CART_READ(0, Constants.VERSION_CART + "cart", CartDataResponse.class),
    /**
     * Reads the whole entries collection without an argument; CART_ENTRY_READ below adds the entry
     * id as one path segment.
     */
    CART_ENTRIES_READ(0, Constants.VERSION_CART + "cart/entries", CartEntryListDataResponse.class),
    CART_ENTRY_READ(0,
            Constants.VERSION_CART + "cart/entries/%s", CartEntryDataResponse.class),
    /**
     * Five ordered placeholders sit in the query string: product number, quantity, custom price,
     * extended warranty and store id. Five arguments are needed, in exactly this order.
     */
    CART_ENTRY_CREATE(1,
            Constants.VERSION_CART + "cart/entries?productNumber=%s&quantity=%s&customPrice=%s&extendedWarranty=%s&storeId=%s",
            CartEntryDataResponse.class),
    /**
     * Posts to the same entries collection but packs all products into one multipleProducts query
     * value. It still returns the single-entry response class.
     */
    CART_ENTRY_CREATE_MULTIPLE(1,
            Constants.VERSION_CART + "cart/entries?multipleProducts=%s", CartEntryDataResponse.class),
    /**
     * Takes three ordered arguments: the entry id in the path, then quantity and extended warranty
     * as query values.
     */
    CART_ENTRY_UPDATE(2,
            Constants.VERSION_CART + "cart/entries/%s?quantity=%s&extendedWarranty=%s", CartEntryDataResponse.class),
    /**
     * Returns an empty response class, unlike the create and update entries above, which return
     * the entry.
     */
    CART_ENTRY_DELETE(3,
            Constants.VERSION_CART + "cart/entries/%s", CartEntryEmptyDataResponse.class),
    CART_GIFT_CARDS_READ(0, Constants.VERSION_CART + "cart/giftCards", CartGiftCardListDataResponse.class),
    CART_GIFT_CARD_READ(0,
            Constants.VERSION_CART + "cart/giftCards/%s", CartGiftCardDataResponse.class),
    /**
     * The gift card number and PIN are passed as query values, in that order.
     */
    CART_GIFT_CARD_CREATE(1,
            Constants.VERSION_CART + "cart/giftCards?giftCardNumber=%s&pin=%s", CartGiftCardDataResponse.class),
    /**
     * The activation command is fixed in the query, so only the gift card id is formatted in.
     */
    CART_GIFT_CARD_ACTIVATE(2,
            Constants.VERSION_CART + "cart/giftCards/%s?command=activate", CartGiftCardDataResponse.class),
    CART_GIFT_CARD_DELETE(3,
            Constants.VERSION_CART + "cart/giftCards/%s", CartGiftCardEmptyDataResponse.class),
    CART_ACTION_CODES_READ(0, Constants.VERSION_CART + "cart/actionCodes", CartActionCodeListDataResponse.class),
    CART_ACTION_CODE_READ(0,
            Constants.VERSION_CART + "cart/actionCodes/%s", CartActionCodeDataResponse.class),
    /**
     * The single argument becomes the actionCode query value, whereas CART_ACTION_CODE_DELETE puts
     * the code in the path.
     */
    CART_ACTION_CODE_CREATE(1,
            Constants.VERSION_CART + "cart/actionCodes?actionCode=%s", CartActionCodeDataResponse.class),
    CART_ACTION_CODE_DELETE(3,
            Constants.VERSION_CART + "cart/actionCodes/%s", CartActionCodeEmptyDataResponse.class),

    // checkout
    CHECKOUT_READ(0, Constants.VERSION_CHECKOUT + "checkout", CheckoutDataResponse.class),
    /**
     * Same path as CHECKOUT_READ; only the method code differs, 1 instead of 0.
     */
    CHECKOUT_CREATE(1, Constants.VERSION_CHECKOUT + "checkout", CheckoutDataResponse.class),
    /**
     * Grouped with checkout but built on the store prefix, with the same path and method as
     * STORES_READ. It is parsed as CheckoutStoresDataResponse instead.
     */
    CHECKOUT_GET_STORE(0, Constants.VERSION_STORE + "stores", CheckoutStoresDataResponse.class),

    // authentication
    AUTHENTICATION_LOGIN_STATUS(0,
            Constants.VERSION_AUTHENTICATION + "authentication", AuthenticationDataResponse.class),
    /**
     * As with the content%s entries, the argument is appended directly after "authentication" with
     * no separator.
     */
    AUTHENTICATION_LOGIN_READ(0,
            Constants.VERSION_AUTHENTICATION + "authentication%s", AuthenticationDataResponse.class),
    /**
     * The whole query after "?" is one argument, so the caller must join its own key=value pairs
     * before formatting.
     */
    AUTHENTICATION_LOGIN_CREATE(1,
            Constants.VERSION_AUTHENTICATION + "authentication/login/j_security_check?%s", AuthenticationDataResponse.class),
    /**
     * After the single placeholder, the template concatenates the authentication version prefix
     * and "authentication". With argument "r" the path becomes
     * "1/authentication/logout?resource=r1/authentication", so the formatted value is always
     * followed by that text.
     */
    AUTHENTICATION_LOGOUT(1,
            Constants.VERSION_AUTHENTICATION + "authentication/logout?resource=%s" + Constants.VERSION_AUTHENTICATION + "authentication",
            AuthenticationDataResponse.class),

    // security
    SECURITY_CSRF_TOKEN(0,
            Constants.VERSION_AUTHENTICATION + "security/CSRFToken", CSRFTokenDataResponse.class),

    // form
    FORM_CREATE(1, Constants.VERSION_FORM + "form?%s", FormDataResponse.class),

    // customer
    CUSTOMER_READ(0,
            Constants.VERSION_AUTHENTICATION + "customerDetails", CustomerDataResponse.class),
    /**
     * Customer read, create, update, delete and password reset all target the same customerDetails
     * path on the authentication prefix. Only the method code and response class separate them.
     */
    CUSTOMER_CREATE(1,
            Constants.VERSION_AUTHENTICATION + "customerDetails", CustomerDataResponse.class),
    CUSTOMER_UPDATE(2,
            Constants.VERSION_AUTHENTICATION + "customerDetails", CustomerDataResponse.class),
    CUSTOMER_DELETE(3,
            Constants.VERSION_AUTHENTICATION + "customerDetails", CustomerEmptyDataResponse.class),
    /**
     * Same method code 2 and path as CUSTOMER_UPDATE; only the empty response class sets it apart,
     * which changes how the reply is parsed.
     */
    CUSTOMER_PASSWORD_RESET(2,
            Constants.VERSION_AUTHENTICATION + "customerDetails", CustomerEmptyDataResponse.class),


    // account
    ACCOUNT_MAIN_PAGE(0,
            Constants.VERSION_ACCOUNT + "content/account/manage", AccountManageDataResponse.class),
    /**
     * Passes the address id as the shipping_addressId query value on the manage/shipping/delete
     * path, with method code 0.
     */
    ACCOUNT_DELETE_SHIPPING_ADDRESS(0,
            Constants.VERSION_ACCOUNT + "content/account/manage/shipping/delete?shipping_addressId=%s", AccountDeleteShippingAddressDataResponse.class),
    /**
     * Uses the same shipping_addressId query as the entry above but on the plain manage/shipping
     * path, parsed with a different response class.
     */
    ACCOUNT_EDIT_SHIPPING_ADDRESS(0,
            Constants.VERSION_ACCOUNT + "content/account/manage/shipping?shipping_addressId=%s", AccountManageShippingAddressDataResponse.class),
    ACCOUNT_MANAGE_BILLING_ADDRESS(0,
            Constants.VERSION_ACCOUNT + "content/account/manage/billing", AccountEditBillingPropertiesDataResponse.class),
    ACCOUNT_MANAGE_PAYMENT(0,
            Constants.VERSION_ACCOUNT + "content/account/manage/payment", AccountEditPaymentPropertiesDataResponse.class),
    ACCOUNT_MANAGE_EMAIL(0,
            Constants.VERSION_ACCOUNT + "content/account/manage/email", AccountEditEmailPropertiesDataResponse.class),
    /**
     * Same manage/shipping path as ACCOUNT_EDIT_SHIPPING_ADDRESS but without the id query, and
     * mapped to another response class.
     */
    ACCOUNT_MANAGE_SHIPPING_ADDRESS(0,
            Constants.VERSION_ACCOUNT + "content/account/manage/shipping", AccountEditShippingPropertiesDataResponse.class),
    ACCOUNT_WISH_LIST(0,
            Constants.VERSION_ACCOUNT + "wishLists", AccountWishListCollectionDataResponse.class),
    /**
     * A fixed path to the default list, with no placeholder, in contrast to the id-based wish list
     * paths below.
     */
    ACCOUNT_WISH_LIST_DEFAULT(0,
            Constants.VERSION_ACCOUNT + "wishLists/default", AccountWishListDataResponse.class),
    /**
     * Takes two path arguments, in order: the wish list id, then the entry id.
     */
    ACCOUNT_WISH_LIST_DELETE_ITEM(3,
            Constants.VERSION_ACCOUNT + "wishLists/%s/entries/%s", WishListDeleteItemEmptyDataResponse.class),
    /**
     * Takes three arguments: wish list id and entry id in the path, then quantity in the query.
     */
    ACCOUNT_WISH_LIST_UPDATE_ITEM(2,
            Constants.VERSION_ACCOUNT + "wishLists/%s/entries/%s?quantity=%s", WishListUpdateItemEmptyDataResponse.class),
    /**
     * Always targets the default list. Arguments go in the order extended warranty, product
     * number, quantity, which differs from CART_ENTRY_CREATE, where product number comes first.
     */
    ACCOUNT_WISH_LIST_ADD_ITEM(1,
            Constants.VERSION_ACCOUNT + "wishLists/default?extendedWarranty=%s&productNumber=%s&quantity=%s", WishListAddItemEmptyDataResponse.class),
    /**
     * Takes only the period; ACCOUNT_ORDERS_LIST below adds paging and sorting.
     */
    ACCOUNT_ORDERS_LIST_DEFAULT(0,
            Constants.VERSION_ACCOUNT + "order/headContainer?period=%s", AccountOrdersListDataResponse.class),
    /**
     * Takes five ordered arguments: period, page, perPage, sortKey and sortOrder.
     */
    ACCOUNT_ORDERS_LIST(0,
            Constants.VERSION_ACCOUNT + "order/headContainer?period=%s&page=%s&perPage=%s&sortKey=%s&sortOrder=%s", AccountOrdersListDataResponse.class),
    ACCOUNT_ORDER(0,
            Constants.VERSION_ACCOUNT + "order/%s", AccountOrderDataResponse.class),

    // registration
    REGISTRATION_USER(0,
            Constants.VERSION_REGISTRATION + "content%s", RegistrationDataResponse.class),
    /**
     * The four registration steps share one template, one method and one response class. The
     * argument appended after "content" is the only thing that separates their requests.
     */
    REGISTRATION_ADDRESS(0,
            Constants.VERSION_REGISTRATION + "content%s", RegistrationDataResponse.class),
    REGISTRATION_PAYMENT(0,
            Constants.VERSION_REGISTRATION + "content%s", RegistrationDataResponse.class),
    REGISTRATION_CONFIRMATION(0,
            Constants.VERSION_REGISTRATION + "content%s", RegistrationDataResponse.class);


    /**
     * Holds the version path segments that start each template. Changing one here changes every
     * path concatenated with it. All are "1/" except the configuration prefix.
     */
    public static class Constants {
        static final String VERSION_CONFIG = "8/";
        static final String VERSION_PRODUCT = "1/";
        static final String VERSION_CONTENT = "1/";
        static final String VERSION_CART = "1/";
        static final String VERSION_CHECKOUT = "1/";
        static final String VERSION_STORE = "1/";
        static final String VERSION_BONUSCARD = "1/";
        static final String VERSION_CUSTOMERCARD = "1/";
        static final String VERSION_URL_MAPPING = "1/";
        static final String VERSION_LOGGING = "1/";
        static final String VERSION_AUTHENTICATION = "1/";
        static final String VERSION_FORM = "1/";
        static final String VERSION_ACCOUNT = "1/";
        static final String VERSION_REGISTRATION = "1/";

        private Constants() {
            // hiding constructor of utility class
        }
    }

    /**
     * Numeric method code, read with the legend above the enum; the constants use only the values
     * 0 to 3.
     */
    public final int requestMethod;

    /**
     * Relative template that already includes the version prefix; any %s placeholders in it are
     * still unfilled.
     */
    public final String urlPath;

    /**
     * The DataResponse subtype the reply is mapped to; it is what distinguishes constants whose
     * method and path match.
     */
    public final Class<? extends DataResponse> responseClass;

    /**
     * Stores the three values exactly as given; the annotations document non-null arguments but
     * perform no check here.
     */
    Endpoint(int requestMethod, @Nonnull String urlPath, @Nonnull Class<? extends DataResponse> responseClass) {
        this.requestMethod = requestMethod;
        this.urlPath = urlPath;
        this.responseClass = responseClass;
    }
}
