/*
 * Typed access to the keys declared in PresentationPreferences, all kept in the application's
 * default SharedPreferences. Each reader method returns a field bound to one key string and one
 * default; that field reads the stored value when asked and falls back to the default if the key
 * is absent. Writes go through edit(), whose editor hands out per-key fields that return the
 * editor for chaining, and the staged changes are written only when the editor's apply() is
 * called.
 */
package de.prinorel.android.presentation.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class PresentationPreferences_
    extends SharedPreferencesHelper
{


    /**
     * Using the default SharedPreferences file means these keys share one file with any other code
     * reading the default preferences, so key names must not clash.
     */
    public PresentationPreferences_(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Each call creates a new editor over the same SharedPreferences; changes staged on one editor
     * are not seen by readers until applied.
     */
    public PresentationPreferencesEditor_ edit() {
        return new PresentationPreferencesEditor_(getSharedPreferences());
    }

    /**
     * Returns true while the key has never been written, so a fresh install starts with this flag
     * on; trackingEnabled and appFirstStart behave the same way.
     */
    public BooleanPrefField gcmEnabled() {
        return booleanField("gcmEnabled", true);
    }

    public BooleanPrefField trackingEnabled() {
        return booleanField("trackingEnabled", true);
    }

    public BooleanPrefField appFirstStart() {
        return booleanField("appFirstStart", true);
    }

    /**
     * Stored as an int; Android's SharedPreferences throws ClassCastException when a key already
     * holds a value of another type, so changing this type breaks reads of saved data.
     */
    public IntPrefField defaultPriceMode() {
        return intField("defaultPriceMode", 0);
    }

    public StringPrefField defaultStore() {
        return stringField("defaultStore", "");
    }

    public StringPrefField bonusCardNumber() {
        return stringField("bonusCardNumber", "");
    }

    public StringPrefField bonusCardNumberTitle() {
        return stringField("bonusCardNumberTitle", "");
    }

    public StringPrefField configuration() {
        return stringField("configuration", "");
    }

    public StringPrefField country() {
        return stringField("country", "");
    }

    /**
     * The only string key here with a non-empty default: readers see b2c until another user type
     * is written.
     */
    public StringPrefField userType() {
        return stringField("userType", "b2c");
    }

    public StringPrefField serviceUrl() {
        return stringField("serviceUrl", "");
    }

    public StringPrefField language() {
        return stringField("language", "");
    }

    public StringPrefField systemIdentifier() {
        return stringField("systemIdentifier", "");
    }

    public StringPrefField selectedFilterGroupCategory() {
        return stringField("selectedFilterGroupCategory", "");
    }

    /**
     * Defaults to false even though the interface declares no default annotation for this key.
     */
    public BooleanPrefField isDebug() {
        return booleanField("isDebug", false);
    }

    public BooleanPrefField logout() {
        return booleanField("logout", false);
    }

    public BooleanPrefField login() {
        return booleanField("login", false);
    }

    public StringPrefField firstName() {
        return stringField("firstName", "");
    }

    public StringPrefField lastName() {
        return stringField("lastName", "");
    }

    public StringPrefField sapCustomerId() {
        return stringField("sapCustomerId", "");
    }

    public StringPrefField selectedFilterItemSearchParams() {
        return stringField("selectedFilterItemSearchParams", "");
    }

    public BooleanPrefField isB2BCustomer() {
        return booleanField("isB2BCustomer", false);
    }

    public BooleanPrefField isAuthInfoRequired() {
        return booleanField("isAuthInfoRequired", false);
    }

    /**
     * Token keys read an empty string until written, the same default used for firstName, lastName
     * and sapCustomerId.
     */
    public StringPrefField tokenA() {
        return stringField("tokenA", "");
    }

    public StringPrefField tokenB() {
        return stringField("tokenB", "");
    }

    /**
     * Editor returned by edit(); its field methods take only a key because writing needs no
     * default, and each put or remove returns this editor so several keys can be changed before
     * one apply().
     */
    public static final class PresentationPreferencesEditor_
        extends EditorHelper<PresentationPreferencesEditor_>
    {


        /**
         * Package-private, so code outside this package obtains editors through edit(), which
         * supplies the same SharedPreferences the readers use.
         */
        PresentationPreferencesEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> gcmEnabled() {
            return booleanField("gcmEnabled");
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> trackingEnabled() {
            return booleanField("trackingEnabled");
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> appFirstStart() {
            return booleanField("appFirstStart");
        }

        /**
         * This key string must stay identical to the reader's defaultPriceMode, otherwise writes
         * land under a key no reader looks at; the same pairing holds for every editor field.
         */
        public IntPrefEditorField<PresentationPreferencesEditor_> defaultPriceMode() {
            return intField("defaultPriceMode");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> defaultStore() {
            return stringField("defaultStore");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> bonusCardNumber() {
            return stringField("bonusCardNumber");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> bonusCardNumberTitle() {
            return stringField("bonusCardNumberTitle");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> configuration() {
            return stringField("configuration");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> country() {
            return stringField("country");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> userType() {
            return stringField("userType");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> serviceUrl() {
            return stringField("serviceUrl");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> language() {
            return stringField("language");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> systemIdentifier() {
            return stringField("systemIdentifier");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> selectedFilterGroupCategory() {
            return stringField("selectedFilterGroupCategory");
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> isDebug() {
            return booleanField("isDebug");
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> logout() {
            return booleanField("logout");
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> login() {
            return booleanField("login");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> firstName() {
            return stringField("firstName");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> lastName() {
            return stringField("lastName");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> sapCustomerId() {
            return stringField("sapCustomerId");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> selectedFilterItemSearchParams() {
            return stringField("selectedFilterItemSearchParams");
        }

        /**
         * isB2BCustomer and userType are separate keys, so updating one does not change the other.
         */
        public BooleanPrefEditorField<PresentationPreferencesEditor_> isB2BCustomer() {
            return booleanField("isB2BCustomer");
        }

        public BooleanPrefEditorField<PresentationPreferencesEditor_> isAuthInfoRequired() {
            return booleanField("isAuthInfoRequired");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> tokenA() {
            return stringField("tokenA");
        }

        public StringPrefEditorField<PresentationPreferencesEditor_> tokenB() {
            return stringField("tokenB");
        }

    }

}
