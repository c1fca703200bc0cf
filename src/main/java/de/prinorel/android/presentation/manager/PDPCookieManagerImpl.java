/*
 * Maintains a cookie that lists the last few opened product pages. setLSCSCookie decodes a Base64
 * cookie value, rewrites its last-seen-products entry from a quoted string into a JSON array, and
 * parses the result into an LSCSCookie. onPDPOpen records an article number; once such a cookie
 * exists, it rewrites the cookie's list newest-first, re-encodes it and hands it to the
 * PersistentCookieStore. Until both a cookie and a store are set, opened articles are only
 * remembered in memory.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Bus;

import de.prinorel.android.presentation.utils.cookie.LSCSCookie;
import de.prinorel.android.presentation.utils.cookie.PersistentCookieStore;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.inject.Inject;

import timber.log.Timber;

public class PDPCookieManagerImpl implements PDPCookieManager {

    /**
     * With five articles held, opening a new one drops the oldest.
     */
    private final static int MAX_PRODUCT_VIEW_REPORTED = 5;

    /**
     *  Method to use the PDPCookieManager:
     *         1) Create one instance with the Bus.
     *         2) When a PDP is open, call onPDPOpen() with the product ID.
     *         3) Set the PersistentCookieStore that receives the updated cookie.
     */
    private final Gson mGson;
    private LSCSCookie mCookie;
    /**
     * Ordered oldest first; the newest article is at the end.
     */
    private final LinkedList<String> mViewedProducts = new LinkedList<>();
    private PersistentCookieStore mCookieStore;

    @Inject
    public PDPCookieManagerImpl(@NonNull Bus bus) {
        bus.register(this);
        mGson = new Gson();
    }

    @Override
    public void onPDPOpen(@NonNull String articleNumber) {
        // Locks on the class object, so every instance shares one lock with setLSCSCookie.
        synchronized (PDPCookieManagerImpl.class) {

            // A repeated article is moved to the newest position.
            mViewedProducts.remove(articleNumber);
            mViewedProducts.add(articleNumber);

            if (mViewedProducts.size() > MAX_PRODUCT_VIEW_REPORTED) {
                mViewedProducts.removeFirst();
            }

            // Leaves the cookie untouched until setLSCSCookie has parsed one.
            updateCookieContent();
        }
    }

    @Override
    public void setCookieStore(PersistentCookieStore cookieStore) {
        mCookieStore = cookieStore;
    }

    @Override
    public void setLSCSCookie(@NonNull String cookie) {
        synchronized (PDPCookieManagerImpl.class) {
            try {
                // Any failure below is only logged and leaves mCookie as it was, so a bad value
                // keeps the previous cookie.
                final byte[] decode = Base64.decode(cookie, Base64.DEFAULT);
                final String decodedCookie = new String(decode, "UTF-8");
                String cookieValuesAndroidStructure = lastSeenProductsCCPStructureToAndroidStructure(decodedCookie);
                mCookie = mGson.fromJson(cookieValuesAndroidStructure, LSCSCookie.class);
            } catch (IllegalArgumentException ie) {
                Timber.e(ie, "Failed to b64 decode ccp_csls cookie");
            } catch (UnsupportedEncodingException ue) {
                Timber.e(ue, "Failed to read UTF-8 string from b64 decoded data");
            } catch (JsonSyntaxException je) {
                Timber.e(je, "Failed to parse ccp_csls cookie");
            } catch (Exception e) {
                Timber.e(e, "Failed to read ccp_csls cookie");
            }

        }
    }

    // this method is a hack to deal with the 'last-seen-products' value on the CCP format
    private String lastSeenProductsCCPStructureToAndroidStructure(String decodedCookie) {
        if (!TextUtils.isEmpty(decodedCookie)) {
            int beginIndex = TextUtils.indexOf(decodedCookie, "last-seen-products");
            if (beginIndex >= 0) {
                // Example: given {"last-seen-products":"[\"1\",\"2\"]"}, the span from the key
                // through the first ] and the one character after it, the closing quote, is cut
                // out. Dropping the quote before [, the quote after ] and all backslashes turns it
                // into last-seen-products":["1","2"], an array Gson can read. Every occurrence of
                // the span in the cookie is then replaced.
                String tmpCookie = TextUtils.substring(decodedCookie, beginIndex, decodedCookie.length() - 1);
                int endIndex = TextUtils.indexOf(tmpCookie, "]");
                if (endIndex >= 0) {
                    String lastSeenProductsInCCPStructure = TextUtils.substring(tmpCookie, 0, endIndex + 2);
                    String lastSeenProductsInAndroidStructure = lastSeenProductsInCCPStructure.replace("\"[", "[").replace("]\"", "]").replace("\\", "");
                    decodedCookie = decodedCookie.replace(lastSeenProductsInCCPStructure, lastSeenProductsInAndroidStructure);
                }
            }
        }
        return decodedCookie;
    }

    private void updateCookieContent() {
        if (mCookie != null) {

            int size = mViewedProducts.size();

            // Rebuilt from scratch on every call, reversing mViewedProducts so the newest article
            // comes first; example: articles viewed in the order A, B, C give [C, B, A].
            mCookie.lastSeenProducts = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                mCookie.lastSeenProducts.add(i, mViewedProducts.get(size - i - 1));
            }


            if (mCookieStore != null) {
                try {
                    String str = mGson.toJson(mCookie);
                    // NO_WRAP keeps the Base64 output on one line; if encoding fails, the failure
                    // is logged and the store is not updated.
                    byte[] bytes = str.getBytes(Charset.defaultCharset());
                    mCookieStore.updateLSCSCookie(new String(
                            Base64.encode(bytes, Base64.NO_WRAP),
                            "UTF-8"));
                } catch (Exception e) {
                    Timber.e("Failed to update csls cookie", e);
                }

            }
        }
    }


}
