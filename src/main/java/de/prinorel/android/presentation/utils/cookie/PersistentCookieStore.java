/*
 * Keeps an in-memory JDK cookie store and a SharedPreferences file in step. The constructor loads
 * every readable stored entry into memory, add and the remove methods change both, and reads go to
 * memory only. Each cookie is one JSON string under the key name|domain|path, with its expiry
 * saved as an absolute time and turned back into a max-age on load. The ccp_csls value found on
 * load, and each one added with a non-zero max-age, is passed to the optional PDPCookieManager.
 * updateLSCSCookie rewrites that cookie's value in both places.
 */
package de.prinorel.android.presentation.utils.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.prinorel.android.presentation.manager.PDPCookieManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Cookie store that keeps its cookies in SharedPreferences, so sessions survive a restart. The
 * matching rules are those of the JDK's in-memory store. The last-seen cookie (ccp_csls) is also
 * handed to the PDPCookieManager whenever the server sets it.
 */
public class PersistentCookieStore implements CookieStore {

    public static final String LSCS_COOKIE_NAME = "ccp_csls";

    private static final String PREFERENCES_NAME = "CookiePrefsFile";
    private static final String KEY_URI = "uri";
    private static final String KEY_NAME = "name";
    private static final String KEY_VALUE = "value";
    private static final String KEY_DOMAIN = "domain";
    private static final String KEY_PATH = "path";
    private static final String KEY_EXPIRES = "expires";
    private static final String KEY_SECURE = "secure";
    private static final String KEY_HTTP_ONLY = "httpOnly";
    private static final String KEY_VERSION = "version";

    /**
     * Does the domain, path and expiry matching. Outside the constructor, every access to it
     * happens under this object's lock.
     */
    private final CookieStore mStore = new CookieManager().getCookieStore();
    private final SharedPreferences mPreferences;
    @Nullable
    private final PDPCookieManager mPDPCookieManager;

    public PersistentCookieStore(@NonNull Context context, @Nullable PDPCookieManager pdpCookieManager) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mPDPCookieManager = pdpCookieManager;
        String lscsValue = null;
        // Entries that can't be parsed or have expired are deleted from the file as they are met,
        // so a later start doesn't see them again.
        for (Map.Entry<String, ?> entry : mPreferences.getAll().entrySet()) {
            try {
                final JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                final HttpCookie cookie = new HttpCookie(json.getString(KEY_NAME), json.getString(KEY_VALUE));
                cookie.setDomain(json.optString(KEY_DOMAIN, null));
                cookie.setPath(json.optString(KEY_PATH, null));
                cookie.setSecure(json.optBoolean(KEY_SECURE));
                cookie.setHttpOnly(json.optBoolean(KEY_HTTP_ONLY));
                cookie.setVersion(json.optInt(KEY_VERSION));
                // A stored -1 marks a session cookie. setMaxAge is then skipped, leaving
                // HttpCookie's default of -1, so the cookie is restored as well.
                final long expires = json.optLong(KEY_EXPIRES, -1);
                if (expires >= 0) {
                    // Example: expires 90,500 ms from now gives a max-age of 90 s. Less than 1 s
                    // left gives 0, which is treated as expired.
                    final long maxAge = (expires - System.currentTimeMillis()) / 1000;
                    if (maxAge <= 0) {
                        mPreferences.edit().remove(entry.getKey()).apply();
                        continue;
                    }
                    cookie.setMaxAge(maxAge);
                }
                final String uri = json.optString(KEY_URI, null);
                // A missing URI adds the cookie with a null URI, which the JDK store accepts
                // without tying the cookie to any URI.
                mStore.add(uri == null ? null : URI.create(uri), cookie);
                if (LSCS_COOKIE_NAME.equals(cookie.getName())) {
                    // If several ccp_csls entries exist, the one read last is passed on after the
                    // loop.
                    lscsValue = cookie.getValue();
                }
            } catch (JSONException | IllegalArgumentException e) {
                Timber.w(e, "Dropping unreadable cookie %s", entry.getKey());
                mPreferences.edit().remove(entry.getKey()).apply();
            }
        }
        notifyLSCSCookie(lscsValue);
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // Store and file change under one lock, so concurrent adds of the same cookie leave the
        // two agreeing.
        synchronized (this) {
            mStore.add(uri, cookie);
            // A max-age of 0 is how a server deletes a cookie, so the stored copy is removed
            // instead of saved.
            if (cookie.getMaxAge() == 0) {
                mPreferences.edit().remove(keyOf(cookie)).apply();
            } else {
                save(uri, cookie);
            }
        }
        // The manager is called after the lock is released, and it is not called for a ccp_csls
        // that is being deleted.
        if (LSCS_COOKIE_NAME.equals(cookie.getName()) && cookie.getMaxAge() != 0) {
            notifyLSCSCookie(cookie.getValue());
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return mStore.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return mStore.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return mStore.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // The file entry is removed even when the in-memory store held no such cookie.
        mPreferences.edit().remove(keyOf(cookie)).apply();
        return mStore.remove(uri, cookie);
    }

    @Override
    public synchronized boolean removeAll() {
        // Clears every key of the preferences file, not only the keys written by save.
        mPreferences.edit().clear().apply();
        return mStore.removeAll();
    }

    /**
     * Puts a new value into the stored last-seen cookie(s); does nothing while there is none.
     *
     * @param cookieValue the Base64-encoded cookie value
     */
    public synchronized void updateLSCSCookie(@NonNull String cookieValue) {
        // Every ccp_csls cookie, whatever its domain or path, gets the new value. A stored entry
        // keeps its URI and expiry, and only its value field is rewritten.
        for (HttpCookie cookie : mStore.getCookies()) {
            if (LSCS_COOKIE_NAME.equals(cookie.getName())) {
                cookie.setValue(cookieValue);
                final String stored = mPreferences.getString(keyOf(cookie), null);
                try {
                    if (stored != null) {
                        final JSONObject json = new JSONObject(stored);
                        json.put(KEY_VALUE, cookieValue);
                        mPreferences.edit().putString(keyOf(cookie), json.toString()).apply();
                        continue;
                    }
                } catch (JSONException e) {
                    Timber.w(e, "Can't read stored cookie");
                }
                // Reached when no entry is stored or the stored one couldn't be parsed; the cookie
                // is then written afresh without a URI.
                save(null, cookie);
            }
        }
    }

    /**
     * Without a manager or a value nothing is passed on.
     */
    private void notifyLSCSCookie(@Nullable String value) {
        if (mPDPCookieManager != null && value != null) {
            mPDPCookieManager.setLSCSCookie(value);
        }
    }

    private void save(@Nullable URI uri, @NonNull HttpCookie cookie) {
        try {
            final JSONObject json = new JSONObject();
            if (uri != null) {
                json.put(KEY_URI, uri.toString());
            }
            json.put(KEY_NAME, cookie.getName());
            json.put(KEY_VALUE, cookie.getValue());
            json.putOpt(KEY_DOMAIN, cookie.getDomain());
            json.putOpt(KEY_PATH, cookie.getPath());
            // Example: max-age 3600 saved at time T is stored as T + 3,600,000 ms. A negative
            // max-age (session cookie) is stored as -1.
            json.put(KEY_EXPIRES, cookie.getMaxAge() < 0 ? -1 : System.currentTimeMillis() + cookie.getMaxAge() * 1000);
            json.put(KEY_SECURE, cookie.getSecure());
            json.put(KEY_HTTP_ONLY, cookie.isHttpOnly());
            json.put(KEY_VERSION, cookie.getVersion());
            mPreferences.edit().putString(keyOf(cookie), json.toString()).apply();
        } catch (JSONException e) {
            Timber.w(e, "Can't store cookie %s", cookie.getName());
        }
    }

    private static String keyOf(@NonNull HttpCookie cookie) {
        // A null domain or path appears as the text null, so it still yields a distinct key. The
        // same name, domain and path always overwrite one entry.
        return cookie.getName() + "|" + cookie.getDomain() + "|" + cookie.getPath();
    }
}
