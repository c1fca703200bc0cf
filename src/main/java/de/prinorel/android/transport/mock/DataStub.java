/*
 * Groups constants for canned server responses into one holder per area: config, content,
 * products, stores, categories, search suggestions, cart, bonus cards, checkout and forms. Most
 * entries come in threes, an int code, a REST path pattern and a JSON file path under mock/,
 * linked by a shared name stem. Every code from 0 to 36 appears exactly once across the holders,
 * so a new code needs 37 or higher.
 */
package de.prinorel.android.transport.mock;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
public final class DataStub {

    /**
     * Every JSON file path below starts with this prefix; because each is a concatenation of
     * constant strings, Java treats it as a compile-time constant and inlines it into the classes
     * that use it, so changing a path means recompiling those classes too.
     */
    private static final String BASE_PATH = "mock/";

    /**
     * Resolves to mock/empty_response.json and has no code or REST path paired with it.
     */
    public static final String JSON_EMPTY_FILE_PATH =
            BASE_PATH + "empty_response.json";

    /**
     * The private constructors here and in each nested holder keep these constant-only classes
     * from being instantiated.
     */
    private DataStub() {

    }

    public static final class ConfigStub {

        /**
         * As compile-time int constants, the codes can serve as case labels in a switch that picks
         * a stub.
         */
        public static final int REST_CODE_CONFIG = 0;

        /**
         * Paths are literal pattern strings; '#' follows the leading slash and, in other holders,
         * also appears after ean= or as a last segment.
         */
        public static final String REST_PATH_CONFIG = "/#/config";

        public static final String JSON_CONFIG_FILE_PATH =
                BASE_PATH + "config_response.json";

        private ConfigStub() {

        }
    }

    /**
     * Unlike the other holders this class is not final, but its private constructor still limits
     * subclasses to code inside DataStub.
     */
    public static class ContentStub {

        private ContentStub() {

        }

        /**
         * Codes 1 to 16 run in declaration order, while the surcharge page takes 36, above
         * FormStub's 35, so numbering here is not contiguous.
         */
        public static final int REST_CODE_SHOP_LANDING = 1;
        public static final int REST_CODE_IMPRINT = 2;
        public static final int REST_CODE_PRIVACY_STATEMENT = 3;
        public static final int REST_CODE_NOT_FOUND_PAGE = 4;
        public static final int REST_CODE_TERMS = 5;
        public static final int REST_CODE_PARTNER_STORES = 6;
        public static final int REST_CODE_FAQ = 7;
        public static final int REST_CODE_PRODUCT_DETAIL_PAGE = 8;
        public static final int REST_CODE_CATALOG = 9;
        public static final int REST_CODE_BONUS_CARD = 10;
        public static final int REST_CODE_SHIPPING_PAGE = 11;
        public static final int REST_CODE_WARRANTY_PAGE = 12;
        public static final int REST_CODE_BATTERY_DEPOSIT_PAGE = 13;
        public static final int REST_CODE_ON_ADDRESS_FORM_PAGE = 14;
        public static final int REST_CODE_ON_PAYMENT_FORM_PAGE = 15;
        public static final int REST_CODE_ON_CHECK_ORDER_FORM_PAGE = 16;
        public static final int REST_CODE_SURCHARGE_PAGE = 36;

        /**
         * Paths and files are declared in a different order from the codes, so entries must be
         * paired by name; for example SHIPPING_PAGE links code 11, /#/content/service/lieferung
         * and mock/content_shipping_page_response.json.
         */
        public static final String REST_PATH_SHOP_LANDING = "/#/content";
        public static final String REST_PATH_IMPRINT = "/#/content/ueber-conrad/rechtliches/impressum";
        public static final String REST_PATH_PRIVACY_STATEMENT = "/#/content/ueber-conrad/rechtliches/datenschutz";
        public static final String REST_PATH_NOT_FOUND_PAGE = "/#/content/error/404";
        public static final String REST_PATH_TERMS = "/#/content/ueber-conrad/rechtliches/agb";
        public static final String REST_PATH_PARTNER_STORES = "/#/content/stores/partner-shops";
        public static final String REST_PATH_FAQ = "/#/content/stores/partner-shops";
        public static final String REST_PATH_PRODUCT_DETAIL_PAGE = "/#/content/product?productNumber=#";
        public static final String REST_PATH_CATALOG = "/#/content/service/kataloge";
        /**
         * Same string as BonusCardStub.REST_ON_REQUEST; the two are told apart only by their
         * codes, 10 here and 31 there.
         */
        public static final String REST_PATH_BONUS_CARD = "/#/bonuscards/#";
        public static final String REST_PATH_BATTERY_DEPOSIT_PAGE = "/#/content/service/garantie-gewaehrleistung-reparatur/48-monate-langzeit-garantie";
        public static final String REST_PATH_WARRANTY_PAGE = "/#/content/service/garantie-gewaehrleistung-reparatur/48-monate-langzeit-garantie";
        public static final String REST_PATH_SHIPPING_PAGE = "/#/content/service/lieferung";
        public static final String REST_PATH_SURCHARGE_PAGE = "/service/lieferung";
        public static final String REST_PATH_ON_ADDRESS_FORM_PAGE = "/#/content/checkout/address";
        public static final String REST_PATH_ON_PAYMENT_FORM_PAGE = "/#/content/checkout/paymentmethod";
        public static final String REST_PATH_ON_CHECK_ORDER_FORM_PAGE = "/#/content/checkout/checkorder";

        /**
         * Most content files carry a content_ prefix, but the catalog and checkout form files do
         * not, so a file name cannot be derived from the constant name alone.
         */
        public static final String JSON_SHOP_LANDING_FILE_PATH =
                BASE_PATH + "content_shop_landing_response.json";
        public static final String JSON_IMPRINT_FILE_PATH =
                BASE_PATH + "content_imprint_response.json";
        public static final String JSON_PRIVACY_STATEMENT_FILE_PATH =
                BASE_PATH + "content_privacy_response.json";
        public static final String JSON_NOT_FOUND_PAGE_FILE_PATH =
                BASE_PATH + "content_not_found_page_response.json";
        public static final String JSON_TERMS_JSON_FILE_PATH =
                BASE_PATH + "content_terms_response.json";
        public static final String JSON_PARTNER_STORES_FILE_PATH =
                BASE_PATH + "content_partner_stores_response.json";
        public static final String JSON_FAQ_FILE_PATH =
                BASE_PATH + "content_faq_page_response.json";
        public static final String JSON_PRODUCT_DETAIL_PAGE_FILE_PATH =
                BASE_PATH + "content_product_detail_page_response.json";
        public static final String JSON_CATALOG_FILE_PATH =
                BASE_PATH + "catalog_response.json";
        public static final String JSON_BONUS_CARD_FILE_PATH =
                BASE_PATH + "content_bonus_card_page_response.json";
        public static final String JSON_SHIPPING_PAGE_FILE_PATH =
                BASE_PATH + "content_shipping_page_response.json";
        public static final String JSON_WARRANTY_PAGE_FILE_PATH =
                BASE_PATH + "content_warranty_page_response.json";
        public static final String JSON_BATTERY_DEPOSIT_PAGE_FILE_PATH =
                BASE_PATH + "content_battery_deposit_page_response.json";
        public static final String JSON_SURCHARGE_FILE_PATH =
                BASE_PATH + "content_surcharge_page_response.json";
        public static final String JSON_ON_ADDRESS_FORM_FILE_PATH =
                BASE_PATH + "checkout_address_form_response.json";
        public static final String JSON_ON_PAYMENT_FORM_REQUEST_FILE_PATH =
                BASE_PATH + "checkout_payment_form_response.json";
        public static final String JSON_ON_CHECK_ORDER_FORM_REQUEST_FILE_PATH =
                BASE_PATH + "checkout_address_form_response.json";

    }

    /**
     * From here on, path constants are named REST_ plus the entry, without PATH_, as in
     * REST_PRODUCT_EAN.
     */
    public static final class ProductStub {

        public static final int REST_CODE_PRODUCT_EAN = 17;
        public static final int REST_CODE_PRODUCT_NUMBER = 18;

        /**
         * The EAN path differs from the product number path only by the ean= before its last '#'.
         */
        public static final String REST_PRODUCT_EAN = "/#/products/ean=#";
        public static final String REST_PRODUCT_NUMBER = "/#/products/#";

        public static final String JSON_PRODUCT_EAN_FILE_PATH =
                BASE_PATH + "product_ean_response.json";
        public static final String JSON_PRODUCT_NUMBER_FILE_PATH =
                BASE_PATH + "product_number_response.json";

        private ProductStub() {

        }
    }

    /**
     * A single store uses code 19 and the store list code 20; the single-store path is the list
     * path plus a trailing '#' segment.
     */
    public static final class StoreStub {

        public static final int REST_CODE_STORE = 19;
        public static final int REST_CODE_STORE_LIST = 20;

        public static final String REST_STORE = "/#/stores/#";
        public static final String REST_STORE_LIST = "/#/stores";

        public static final String JSON_STORE_FILE_PATH =
                BASE_PATH + "store_response.json";
        public static final String JSON_STORE_LIST_FILE_PATH =
                BASE_PATH + "store_list_response.json";

        private StoreStub() {

        }
    }

    /**
     * Same collection-and-item pairing: top-level categories at 21 with /#/categories,
     * subcategories at 22 with one more '#' segment.
     */
    public static final class CategoryStub {

        public static final int REST_CODE_ON_REQUEST_TOP = 21;
        public static final int REST_CODE_ON_REQUEST_SUBCATEGORY = 22;

        public static final String REST_ON_REQUEST_TOP = "/#/categories";
        public static final String REST_ON_REQUEST_SUBCATEGORY = "/#/categories/#";

        public static final String JSON_ON_REQUEST_TOP_FILE_PATH =
                BASE_PATH + "category_top_response.json";
        public static final String JSON_ON_REQUEST_SUBCATEGORY_FILE_PATH =
                BASE_PATH + "category_sub_response.json";

        private CategoryStub() {

        }
    }

    /**
     * One code, 23, whose path ends in query=* rather than '#', paired with
     * mock/search_suggestions_response.json.
     */
    public static final class SearchSuggestionsStub {

        public static final int REST_CODE_ON_REQUES = 23;

        public static final String REST_ON_REQUEST = "/#/suggestions?query=*";

        public static final String JSON_ON_REQUEST_FILE_PATH =
                BASE_PATH + "search_suggestions_response.json";

        private SearchSuggestionsStub() {

        }
    }

    /**
     * Seven codes, 24 to 30: the cart itself, three collections (entries, gift cards, action
     * codes), then the single-item form of each, in that order.
     */
    public static final class CartStub {

        public static final int REST_CODE_CART = 24;

        public static final int REST_CODE_CART_ENTRIES = 25;

        public static final int REST_CODE_CART_GIFT_CARDS = 26;

        public static final int REST_CODE_CART_ACTION_CODES = 27;

        public static final int REST_CODE_CART_ENTRY = 28;

        public static final int REST_CODE_CART_GIFT_CARD = 29;

        public static final int REST_CODE_CART_ACTION_CODE = 30;

        /**
         * Each single-item path is its collection path plus a trailing '#', so /#/cart/entries
         * becomes /#/cart/entries/#.
         */
        public static final String REST_CART = "/#/cart";
        public static final String REST_CART_ENTRIES = "/#/cart/entries";
        public static final String REST_CART_GIFT_CARDS = "/#/cart/giftCards";
        public static final String REST_CART_ACTION_CODES = "/#/cart/actionCodes";
        public static final String REST_CART_ENTRY = "/#/cart/entries/#";
        public static final String REST_CART_GIFT_CARD = "/#/cart/giftCards/#";
        public static final String REST_CART_ACTION_CODE = "/#/cart/actionCodes/#";

        public static final String JSON_CART_FILE_PATH =
                BASE_PATH + "cart_response.json";
        public static final String JSON_CART_ENTRIES_FILE_PATH =
                BASE_PATH + "cart_entries_response.json";
        public static final String JSON_CART_GIFT_CARDS_FILE_PATH =
                BASE_PATH + "cart_gift_cards_response.json";
        public static final String JSON_CART_ACTION_CODES_FILE_PATH =
                BASE_PATH + "cart_action_codes_response.json";
        public static final String JSON_CART_ENTRY_FILE_PATH =
                BASE_PATH + "cart_entry_response.json";
        public static final String JSON_CART_GIFT_CARD_FILE_PATH =
                BASE_PATH + "cart_gift_card_response.json";
        public static final String JSON_CART_ACTION_CODE_FILE_PATH =
                BASE_PATH + "cart_action_code_response.json";

        private CartStub() {

        }
    }

    /**
     * Code 31 uses the path ending in '#', code 32 the bare collection path, with files
     * bonus_card_response.json and bonus_card_order_response.json.
     */
    public static final class BonusCardStub {

        public static final int REST_CODE_ON_REQUEST = 31;
        public static final int REST_CODE_ON_ORDER = 32;

        public static final String REST_ON_REQUEST = "/#/bonuscards/#";
        public static final String REST_ON_ORDER = "/#/bonuscards";

        public static final String JSON_ON_REQUEST_FILE_PATH =
                BASE_PATH + "bonus_card_response.json";
        public static final String JSON_ON_ORDER_FILE_PATH =
                BASE_PATH + "bonus_card_order_response.json";

        private BonusCardStub() {

        }
    }

    /**
     * Both paths are the string /#/checkout, so only the codes 33 and 34 and their files separate
     * check from init.
     */
    public static final class CheckoutStub {

        public static final int REST_CODE_CHECKOUT_CHECK = 33;
        public static final int REST_CODE_CHECKOUT_INIT = 34;

        public static final String REST_CHECKOUT_CHECK = "/#/checkout";
        public static final String REST_CHECKOUT_INIT = "/#/checkout";

        public static final String JSON_CHECKOUT_CHECK_FILE_PATH =
                BASE_PATH + "checkout_check_response.json";
        public static final String JSON_CHECKOUT_INIT_FILE_PATH =
                BASE_PATH + "checkout_init_response.json";

        private CheckoutStub() {

        }
    }

    /**
     * One code, 35, but two files, a success response and an error response; the error file has no
     * code or path of its own.
     */
    public static final class FormStub {

        public static final int REST_CODE_FORM_SUCCESS = 35;

        /**
         * The contentPath value is written as '*', like the search suggestion query.
         */
        public static final String REST_FORM_SUCCESS = "/#/form?contentPath=*";

        public static final String JSON_FORM_SUCCESS_FILE_PATH =
                BASE_PATH + "form_success_response.json";
        public static final String JSON_FORM_ERROR_FILE_PATH =
                BASE_PATH + "form_error_response.json";

        private FormStub() {

        }
    }

}
