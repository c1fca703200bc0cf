/*
 * Contract for storing and reading the signed-in user's session data: login and permanent-logout
 * flags, names, customer id, two tokens, and the B2B and auth-info flags. Each value has a put
 * method and a matching getter or is-method; implementations decide where the values are kept.
 */
package de.prinorel.android.presentation.preferences;

public interface SharedPreferencesAuth {
    void putLoggedIn(boolean isLoggedIn);
    boolean isLogin();

    void putLastName(String lastName);
    String getLastName();

    void putFirstName(String firstName);
    String getFirstName();

    void putSapCustomerId(String sapCustomerId);
    String getSapCustomerId();

    void putTokenA(String tokenA);
    String getTokenA();

    void putTokenB(String tokenB);
    String getTokenB();

    void putPermanentLogout(boolean isLogout);
    boolean isPermanentLogout();

    boolean isB2B();
    void putIsB2B(boolean isB2B);

    boolean isAuthInfoRequired();
    void putAuthInfoRequired(boolean isAuthInfoRequired);
}
