/*
 * Serves canned HTTP responses from JSON files in the app's assets instead of contacting a server,
 * as a replacement for Volley's HurlStack. The constructor builds a UriMatcher from the configured
 * server URL once. performRequest then answers each request with a 200 OK whose body is chosen by
 * HTTP method and URL: DELETE gets the empty-response file, and any other method goes through
 * matchResource, which maps the matched route code to an asset name. readFile loads that asset as
 * text. Request headers and bodies are never read.
 */
package de.prinorel.android.transport.mock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;

/**
 * mock stack for http traffic, replacing real server calls with the json file content of the real server
 */
public class MockHttpStack extends HurlStack {

    /**
     * Charset used both for decoding the asset files and for encoding the response entity, so the
     * body bytes match the file text.
     */
    private static final String ENCODING = "UTF-8";

    /**
     * Application context, taken in the constructor so the stack does not keep an Activity alive;
     * it is used only to reach the assets.
     */
    private final Context context;

    /**
     * Built once from the server URL and only read afterwards; it maps request paths to the
     * integer codes that matchResource switches on.
     */
    private final UriMatcher uriMatcher;


    /**
     * serverUrl must carry the same authority and base path as the URLs requested later; otherwise
     * no route matches and every non-DELETE response body is empty.
     */
    public MockHttpStack(@Nonnull final Context context, @Nonnull final String serverUrl) {
        this.context = context.getApplicationContext();

        this.uriMatcher = createUriMather(serverUrl);
    }


    /**
     * Never touches the network: additionalHeaders are ignored, and every request, known route or
     * not, yields status 200 OK over HTTP/1.1 with a string entity.
     */
    @Override
    public HttpResponse performRequest(final Request<?> request, final Map<String, String> additionalHeaders)
            throws AuthFailureError, IOException {
        final String requestUrl = request.getUrl();
        final HttpResponse response;

        final HttpResponse fakeResponse = new BasicHttpResponse(new ProtocolVersion("HTTP", 1, 1), 200, "OK");

        final int method = request.getMethod();
        // DELETE is answered before any URL matching, so its body is the same for every URL.
        if (Request.Method.DELETE == method) {
            fakeResponse.setEntity(new StringEntity(readFile(this.context, "mock/empty_response.json"), ENCODING));

            response = fakeResponse;
        } else {
            // An unmatched URL gives an empty body here, not an error status.
            fakeResponse.setEntity(new StringEntity(matchResource(requestUrl), ENCODING));

            response = fakeResponse;
        }

        return response;
    }

    /**
     * Parses the request URL and resolves its path to an asset name. Query and fragment are
     * ignored, since UriMatcher matches path segments only. For example, with base path /api, the
     * request /api/7/cart/entries/5 matches code 28 and loads mock/cart_entry_response.json.
     */
    private String matchResource(@Nonnull final String requestUrl) throws IOException {
        final Uri uri = Uri.parse(requestUrl);

        final String fileName;

        switch (this.uriMatcher.match(uri)) {
            case 0:
                fileName = "mock/config_response.json";
                break;

            case 1:
                fileName = "mock/content_shop_landing_response.json";
                break;
            case 2:
                fileName = "mock/content_imprint_response.json";
                break;
            case 3:
                fileName = "mock/content_privacy_response.json";
                break;
            case 4:
                fileName = "mock/content_not_found_page_response.json";
                break;
            case 5:
                fileName = "mock/content_terms_response.json";
                break;

            case 6:
                fileName = "mock/content_partner_stores_response.json";
                break;

            case 7:
                fileName = "mock/content_faq_page_response.json";
                break;

            case 8:
                fileName = "mock/content_product_detail_page_response.json";
                break;

            case 9:
                fileName = "mock/catalog_response.json";
                break;

            case 10:
                fileName = "mock/content_bonus_card_page_response.json";
                break;

            case 11:
                fileName = "mock/content_shipping_page_response.json";
                break;

            case 12:
                fileName = "mock/content_warranty_page_response.json";
                break;

            case 13:
                fileName = "mock/content_battery_deposit_page_response.json";
                break;

            case 14:
                fileName = "mock/checkout_address_form_response.json";
                break;

            case 15:
                fileName = "mock/checkout_payment_form_response.json";
                break;

            case 16:
                fileName = "mock/checkout_address_form_response.json";
                break;

            case 17:
                fileName = "mock/product_ean_response.json";
                break;

            case 18:
                fileName = "mock/product_number_response.json";
                break;

            case 19:
                fileName = "mock/store_response.json";
                break;

            case 20:
                fileName = "mock/store_list_response.json";
                break;

            case 21:
                fileName = "mock/category_top_response.json";
                break;

            case 22:
                fileName = "mock/category_sub_response.json";
                break;

            case 23:
                fileName = "mock/search_suggestions_response.json";
                break;

            case 24:
                fileName = "mock/cart_response.json";
                break;

            case 25:
                fileName = "mock/cart_entries_response.json";
                break;

            case 26:
                fileName = "mock/cart_gift_cards_response.json";
                break;

            case 27:
                fileName = "mock/cart_action_codes_response.json";
                break;

            case 28:
                fileName = "mock/cart_entry_response.json";
                break;

            case 29:
                fileName = "mock/cart_gift_card_response.json";
                break;

            case 30:
                fileName = "mock/cart_action_code_response.json";
                break;

            case 31:
                fileName = "mock/bonus_card_response.json";
                break;

            case 32:
                fileName = "mock/bonus_card_order_response.json";
                break;

            case 33:
                fileName = "mock/checkout_check_response.json";
                break;

            case 34:
                fileName = "mock/checkout_init_response.json";
                break;

            case 35:
                fileName = "mock/form_success_response.json";
                break;

            case 36:
                fileName = "mock/content_surcharge_page_response.json";
                break;

            // No route matched; a null name makes readFile return an empty string.
            default:
                fileName = null;
        }

        return readFile(this.context, fileName);
    }

    private static UriMatcher createUriMather(@Nonnull final String serverUrl) {
        final Uri uri = Uri.parse(serverUrl);

        final String authority = uri.getAuthority();
        final String path = uri.getPath();

        // NO_MATCH is the code returned for URLs that match no route, which sends them to the
        // default branch of matchResource.
        final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, path + "/#/config", 0);

        uriMatcher.addURI(authority, path + "/#/content", 1);
        uriMatcher.addURI(authority, path + "/#/content/ueber-conrad/rechtliches/impressum", 2);
        uriMatcher.addURI(authority, path + "/#/content/ueber-conrad/rechtliches/datenschutz", 3);
        uriMatcher.addURI(authority, path + "/#/content/error/404", 4);
        uriMatcher.addURI(authority, path + "/#/content/ueber-conrad/rechtliches/agb", 5);

        uriMatcher.addURI(authority, path + "/#/content/stores/partner-shops", 6);
        uriMatcher.addURI(authority, path + "/#/content/stores/partner-shops", 7);

        uriMatcher.addURI(authority, path + "/#/content/product", 8);
        uriMatcher.addURI(authority, path + "/#/content/service/kataloge", 9);
        uriMatcher.addURI(authority, path + "/#/bonuscards/#", 10);
        uriMatcher.addURI(authority, path + "/#/content/service/lieferung", 11);
        uriMatcher.addURI(authority, path + "/#/content/service/garantie-gewaehrleistung-reparatur/48-monate-langzeit-garantie", 12);
        uriMatcher.addURI(authority, path + "/#/content/service/garantie-gewaehrleistung-reparatur/48-monate-langzeit-garantie", 13);

        uriMatcher.addURI(authority, path + "/#/content/checkout/address", 14);
        uriMatcher.addURI(authority, path + "/#/content/checkout/paymentmethod", 15);
        uriMatcher.addURI(authority, path + "/#/content/checkout/checkorder", 16);

        // Unlike the other routes, this one has no numeric segment after the base path; for
        // example, it matches /api/service/lieferung.
        uriMatcher.addURI(authority, path + "/service/lieferung", 36);

        // A wildcard stands only for a whole segment, so "ean=..." needs "*"; it follows "#",
        // since the first route that matches a segment wins.
        uriMatcher.addURI(authority, path + "/#/products/#", 18);
        uriMatcher.addURI(authority, path + "/#/products/*", 17);
        uriMatcher.addURI(authority, path + "/#/stores/#", 19);
        uriMatcher.addURI(authority, path + "/#/stores", 20);

        uriMatcher.addURI(authority, path + "/#/categories", 21);
        uriMatcher.addURI(authority, path + "/#/categories/#", 22);

        uriMatcher.addURI(authority, path + "/#/suggestions", 23);

        uriMatcher.addURI(authority, path + "/#/cart", 24);
        uriMatcher.addURI(authority, path + "/#/cart/entries", 25);
        uriMatcher.addURI(authority, path + "/#/cart/giftCards", 26);
        uriMatcher.addURI(authority, path + "/#/cart/actionCodes", 27);
        uriMatcher.addURI(authority, path + "/#/cart/entries/#", 28);
        uriMatcher.addURI(authority, path + "/#/cart/giftCards/#", 29);
        uriMatcher.addURI(authority, path + "/#/cart/actionCodes/#", 30);

        uriMatcher.addURI(authority, path + "/#/bonuscards/#", 31);
        uriMatcher.addURI(authority, path + "/#/bonuscards", 32);

        uriMatcher.addURI(authority, path + "/#/checkout", 33);
        uriMatcher.addURI(authority, path + "/#/checkout", 34);

        uriMatcher.addURI(authority, path + "/#/form", 35);

        return uriMatcher;
    }


    /**
     * Returns the asset's text with its line breaks dropped, since lines are appended with no
     * separator. A null or empty name gives an empty string without touching the assets.
     */
    @SuppressLint("NewApi") private static String readFile(@Nonnull final Context context, @Nullable final String fileName) throws IOException {
        final String result;

        if (TextUtils.isEmpty(fileName)) {
            result = "";
        } else {
            final StringBuilder sb = new StringBuilder();

            // try-with-resources closes the reader, and the asset stream under it, even when
            // reading fails.
            try (final BufferedReader br
                         = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), ENCODING))) {
                String strLine;

                while ((strLine = br.readLine()) != null) {
                    sb.append(strLine);
                }
            } catch (IOException e) {
                // ignore while no such file
            }

            // If opening failed, the result is empty; if reading failed midway, it holds the lines
            // read so far. Either way the caller cannot tell a missing file from an empty one.
            result = sb.toString();
        }

        return result;
    }
}
