/*
 * Contract for tracking opened product pages and pushing the resulting viewed-product list into a
 * cookie store.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;

import de.prinorel.android.presentation.utils.cookie.PersistentCookieStore;

public interface PDPCookieManager {
    void onPDPOpen(@NonNull String articleNumber);
    void setCookieStore(@NonNull PersistentCookieStore cookieStore);
    void setLSCSCookie(@NonNull String cookie);

}
