/*
 * Turns an order addressee into display strings: salutation with academic title, full name, street
 * lines, zip with city, and a localized country name. Each method joins only the non-empty parts
 * and returns null rather than an empty string. Street, city and country are read only from
 * AddresseeImpl, so any other Addressee gives null for them. provideDefaultLocale picks the
 * display locale from the build flavor, and AddressOrderHelper uses it for country names as well.
 */
package de.prinorel.android.presentation.utils.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.interfaces.order.Addressee;
import de.prinorel.android.application.businessobject.interfaces.order.CheckoutDetailsType;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.process.type.FlavorType;

import java.util.Locale;

public final class AddressHelper {

    private AddressHelper() {
    }

    public static @Nullable
    String prepareSalutation(CheckoutDetailsType addressSalutation, CheckoutDetailsType academicTitle) {
        String preparedSalutation = "";
        // A null type or one without a name is skipped rather than appended as "null".
        if (addressSalutation != null && !TextUtils.isEmpty(addressSalutation.getName())) {
            preparedSalutation += addressSalutation.getName();
        }
        if (academicTitle != null && !TextUtils.isEmpty(academicTitle.getName())) {
            // The space is added even when no salutation came before it, so a title on its own
            // gives " Dr.".
            preparedSalutation += (" " + academicTitle.getName());
        }
        // An empty result turns into null, so callers can tell a missing salutation apart with a
        // null check.
        if (TextUtils.isEmpty(preparedSalutation)) {
            preparedSalutation = null;
        }
        return preparedSalutation;
    }

    public static @Nullable
    String prepareName(@NonNull Addressee address) {
        String preparedName = "";
        if (!TextUtils.isEmpty(address.getFirstName())) {
            preparedName += address.getFirstName();
        }
        if (!TextUtils.isEmpty(address.getLastName())) {
            // As with the title, a last name with no first name keeps its leading space, for
            // example " Meier".
            preparedName += (" " + address.getLastName());
        }
        if (TextUtils.isEmpty(preparedName)) {
            preparedName = null;
        }
        return preparedName;
    }

    public static @Nullable
    String prepareStreet(@NonNull Addressee address) {
        String preparedStreet = null;
        // Street fields exist only on AddresseeImpl, so other implementations return null without
        // their fields being read.
        if (address instanceof AddresseeImpl) {
            preparedStreet = "";
            if (!TextUtils.isEmpty(((AddresseeImpl) address).getStreet())) {
                preparedStreet += (((AddresseeImpl) address).getStreet());
            }
            if (!TextUtils.isEmpty(((AddresseeImpl) address).getHouseNumber())) {
                preparedStreet += (" " + ((AddresseeImpl) address).getHouseNumber());
            }
            if (!TextUtils.isEmpty(((AddresseeImpl) address).getStreetSupplement())) {
                // The supplement goes on its own line. For example, "Hauptstr.", "5" and
                // "Hinterhaus" give "Hauptstr. 5\nHinterhaus".
                preparedStreet += ("\n" + ((AddresseeImpl) address).getStreetSupplement());
            }
            if (TextUtils.isEmpty(preparedStreet)) {
                preparedStreet = null;
            }
        }

        return preparedStreet;
    }

    public static @Nullable
    String prepareCity(@NonNull Addressee address) {
        String preparedCity = null;
        if (address instanceof AddresseeImpl) {
            preparedCity = "";
            // For example, zip "10115" and city "Berlin" give "10115 Berlin". A missing zip leaves
            // a leading space before the city.
            if (!TextUtils.isEmpty(((AddresseeImpl) address).getZip())) {
                preparedCity += (((AddresseeImpl) address).getZip());
            }
            if (!TextUtils.isEmpty(((AddresseeImpl) address).getCity())) {
                preparedCity += (" " + ((AddresseeImpl) address).getCity());
            }
            if (TextUtils.isEmpty(preparedCity)) {
                preparedCity = null;
            }
        }

        return preparedCity;
    }

    public static @Nullable
    String prepareCountry(Addressee address) {
        String preparedCountry = null;

        if (address instanceof AddresseeImpl) {
            if (!TextUtils.isEmpty(((AddresseeImpl) address).getCountry())) {
                // The stored code is used as the region of a locale with no language, and its name
                // is given in the flavor's language. For example, "AT" in the Germany flavor
                // becomes "Österreich".
                preparedCountry = new Locale("", ((AddresseeImpl) address).getCountry())
                        .getDisplayCountry(provideDefaultLocale());
                // Falls back to the raw stored value when no display name comes back.
                if (TextUtils.isEmpty(preparedCountry)) {
                    preparedCountry = ((AddresseeImpl) address).getCountry();
                }
            }
        }

        return preparedCountry;
    }

    /**
     * Germany gets Locale.GERMANY and Austria gets a de-AT locale built by hand, since Locale has
     * no constant for it. Any other flavor name, or a missing one, gets Locale.US.
     */
    public static Locale provideDefaultLocale() {
        // The locale follows the flavor the app is built for
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            return Locale.GERMANY;
        } else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            return new Locale("de", "AT");
        } else {
            return Locale.US;
        }
    }
}
