/*
 * Declares the app's presentation settings as a preferences schema: each method names one key in
 * the application's default SharedPreferences, and each annotation gives the value returned while
 * that key is unset. PresentationPreferences_ repeats these method names as key strings and these
 * defaults as literals, so a renamed method or a changed default must be matched there.
 */
package de.prinorel.android.presentation.preferences;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * Presentation settings / preferences
 * <p>
 */
@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface PresentationPreferences {

    /**
     * Methods without a default annotation, such as this one and country, read false or an empty
     * string in PresentationPreferences_.
     */
    boolean login();

    boolean logout();

    @DefaultBoolean(value = false)
    boolean isB2BCustomer();

    @DefaultBoolean(value = false)
    boolean isAuthInfoRequired();

    @DefaultString(value = "b2c")
    String userType();


    @DefaultBoolean(value = true)
    boolean gcmEnabled();

    @DefaultBoolean(value = true)
    boolean trackingEnabled();

    @DefaultBoolean(value = true)
    boolean appFirstStart();

    @DefaultString(value = "")
    String configuration();

    String country();

    String serviceUrl();

    String language();

    String systemIdentifier();

    boolean isDebug();


    @DefaultString(value = "")
    String firstName();

    @DefaultString(value = "")
    String lastName();

    @DefaultString(value = "")
    String sapCustomerId();

    @DefaultString(value = "")
    String tokenA();

    @DefaultString(value = "")
    String tokenB();

    @DefaultString(value = "")
    String defaultStore();

    @DefaultString(value = "")
    String bonusCardNumber();

    @DefaultString(value = "")
    String bonusCardNumberTitle();

    @DefaultInt(value = 0)
    int defaultPriceMode();

    @DefaultString(value = "")
    String selectedFilterGroupCategory();

    @DefaultString(value = "")
    String selectedFilterItemSearchParams();


}
