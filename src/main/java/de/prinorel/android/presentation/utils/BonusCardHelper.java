/*
 * Gives the maximum bonus card number length for the flavor the app was built with.
 */
package de.prinorel.android.presentation.utils;

import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.process.type.FlavorType;

public final class BonusCardHelper {
    private static final int DEFAULT_BONUS_CARD_LENGTH = 9;
    private static final int GERMANY_BONUS_CARD_LENGTH = 10;

    private BonusCardHelper() {
        // NO-OP
    }

    /**
     * The flavor string is fixed at build time, so the result never changes while the app runs.
     */
    public static int getBonusCardLimit() {
        int bonusCardLimit = DEFAULT_BONUS_CARD_LENGTH;

        // Returns 10 when the app is built for the germany flavor, and 9 otherwise.
        if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            bonusCardLimit = GERMANY_BONUS_CARD_LENGTH;
        }

        return bonusCardLimit;
    }
}
