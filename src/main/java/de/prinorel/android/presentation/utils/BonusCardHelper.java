package de.prinorel.android.presentation.utils;

import de.prinorel.android.process.type.FlavorType;

public final class BonusCardHelper {
    private static final int DEFAULT_BONUS_CARD_LENGTH = 9;
    private static final int GERMANY_BONUS_CARD_LENGTH = 10;

    private BonusCardHelper() {
        // NO-OP
    }

    public static int getBonusCardLimit() {
        int bonusCardLimit = DEFAULT_BONUS_CARD_LENGTH;

        // Returns 10 when FlavorType.GERMANY_FLAVOR's string form is "germany", and 9 otherwise.
        if ("germany".equals(FlavorType.GERMANY_FLAVOR.toString())) {
            bonusCardLimit = GERMANY_BONUS_CARD_LENGTH;
        }

        return bonusCardLimit;
    }
}
