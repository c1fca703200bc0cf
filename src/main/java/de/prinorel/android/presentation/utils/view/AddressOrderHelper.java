/*
 * Turns an account Address into display strings in the same way AddressHelper does, but for the
 * Address, LabelInfo and AddressImpl types. Each method joins the non-empty parts in a fixed
 * order, separated by a space or newline, and returns null when nothing is left. Street, city and
 * country need an AddressImpl; other Address implementations give null for them. Country names are
 * shown in the locale from AddressHelper.provideDefaultLocale, so both helpers render a country
 * the same way in a given build flavor.
 */
package de.prinorel.android.presentation.utils.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.prinorel.android.application.businessobject.immutable.account.AddressImpl;
import de.prinorel.android.application.businessobject.interfaces.account.Address;
import de.prinorel.android.application.businessobject.interfaces.account.LabelInfo;

import java.util.Locale;

public final class AddressOrderHelper {

    private AddressOrderHelper() {
    }

    public static @Nullable
    String prepareSalutation(LabelInfo addressSalutation, LabelInfo academicTitle) {
        String preparedSalutation = "";
        // Both labels may be null; a missing label or a label without a name adds nothing.
        if (addressSalutation != null && !TextUtils.isEmpty(addressSalutation.getName())) {
            preparedSalutation += addressSalutation.getName();
        }
        if (academicTitle != null && !TextUtils.isEmpty(academicTitle.getName())) {
            // A title without a salutation keeps its leading space, for example " Prof.".
            preparedSalutation += (" " + academicTitle.getName());
        }
        if (TextUtils.isEmpty(preparedSalutation)) {
            preparedSalutation = null;
        }
        return preparedSalutation;
    }

    public static @Nullable
    String prepareName(@NonNull Address address) {
        String preparedName = "";
        if (!TextUtils.isEmpty(address.getFirstName())) {
            preparedName += address.getFirstName();
        }
        if (!TextUtils.isEmpty(address.getLastName())) {
            preparedName += (" " + address.getLastName());
        }
        // An empty name turns into null, so there is no blank string to display.
        if (TextUtils.isEmpty(preparedName)) {
            preparedName = null;
        }
        return preparedName;
    }

    public static @Nullable
    String prepareStreet(@NonNull Address address) {
        String preparedStreet = null;
        // Other Address implementations skip the block, and preparedStreet stays null.
        if (address instanceof AddressImpl) {
            preparedStreet = "";
            if (!TextUtils.isEmpty(((AddressImpl) address).getStreet())) {
                preparedStreet += (((AddressImpl) address).getStreet());
            }
            if (!TextUtils.isEmpty(((AddressImpl) address).getHouseNumber())) {
                preparedStreet += (" " + ((AddressImpl) address).getHouseNumber());
            }
            if (!TextUtils.isEmpty(((AddressImpl) address).getStreetSupplement())) {
                // The supplement is placed after a newline, so the street line and the supplement
                // show on separate lines.
                preparedStreet += ("\n" + ((AddressImpl) address).getStreetSupplement());
            }
            if (TextUtils.isEmpty(preparedStreet)) {
                preparedStreet = null;
            }
        }

        return preparedStreet;
    }

    public static @Nullable
    String prepareCity(@NonNull Address address) {
        String preparedCity = null;
        if (address instanceof AddressImpl) {
            preparedCity = "";
            // The zip comes first and the city follows after a space, for example "1010 Wien".
            if (!TextUtils.isEmpty(((AddressImpl) address).getZip())) {
                preparedCity += (((AddressImpl) address).getZip());
            }
            if (!TextUtils.isEmpty(((AddressImpl) address).getCity())) {
                preparedCity += (" " + ((AddressImpl) address).getCity());
            }
            if (TextUtils.isEmpty(preparedCity)) {
                preparedCity = null;
            }
        }

        return preparedCity;
    }

    public static @Nullable
    String prepareCountry(Address address) {
        String preparedCountry = null;

        if (address instanceof AddressImpl) {
            if (!TextUtils.isEmpty(((AddressImpl) address).getCountry())) {
                // The code becomes the region of a locale with no language, and its name is read
                // in the flavor's locale. For example, "DE" in the Austria flavor becomes
                // "Deutschland".
                preparedCountry = new Locale("", ((AddressImpl) address).getCountry())
                        .getDisplayCountry(AddressHelper.provideDefaultLocale());
                // Falls back to the stored code when no display name comes back.
                if (TextUtils.isEmpty(preparedCountry)) {
                    preparedCountry = ((AddressImpl) address).getCountry();
                }
            }
        }

        return preparedCountry;
    }
}
