/*
 * Checks a String field marked with BonusCard by its length limits and by its barcode format. It
 * also offers static helpers for bonus card numbers. isValid accepts an empty value when
 * canBeEmpty is set. Otherwise the length must lie within min and max, and the text must pass the
 * check for the chosen symbol: an EAN-13 checksum or a US-ASCII test for Code 128. The static
 * helpers compare a number with BonusCardHelper's limit, spot numbers with eight or nine
 * characters and pad those with zeros to ten.
 */
package de.prinorel.android.presentation.utils.validation.rule;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.mobsandgeeks.saripaar.AnnotationRule;

import de.prinorel.android.presentation.utils.BonusCardHelper;
import de.prinorel.android.presentation.utils.validation.annotation.BonusCard;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Locale;

public class BonusCardValidationRule extends AnnotationRule<BonusCard, String> {

    public static final int EIGHT_NUMBER = 8;
    public static final int NINE_NUMBER = 9;

    private static final String ADDITIONAL_FOR_EIGHT = "00";
    private static final String ADDITIONAL_FOR_NINE = "0";

    protected BonusCardValidationRule(BonusCard rule) {
        super(rule);
    }

    @Override
    public boolean isValid(@Nullable String text) {
        // && binds tighter than ||, so this reads (allowed empty and empty) or (size valid and
        // barcode valid). With canBeEmpty false, empty text fails because isSizeValid returns
        // false for it.
        return (mRuleAnnotation.canBeEmpty() && TextUtils.isEmpty(text))
                || (isSizeValid(text)) && isValidBarcode(text);
    }

    private boolean isValidBarcode(@Nullable CharSequence text) {
        boolean isValid = false;
        BarcodeFormat barcodeFormat = mRuleAnnotation.symbol();
        // Formats other than EAN_13 and CODE_128 match no case and keep isValid false, so such an
        // annotation rejects every value.
        switch (barcodeFormat) {
            case EAN_13:
                isValid = isEAN13(text);
                break;
            case CODE_128:
                isValid = isCode128(text);
                break;
        }
        return isValid;
    }

    private boolean isSizeValid(String text) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(text)) {
            boolean isValidMin = true;
            boolean isValidMax = true;
            int min = mRuleAnnotation.min();
            int max = mRuleAnnotation.max();
            // Throws IllegalStateException when min exceeds max. This happens on each non-empty
            // value checked against such an annotation.
            assertMinMax(min, max);

            // With trim set, surrounding whitespace is not counted: " 1234 " has length 4 instead
            // of 6. Only the length uses the trimmed text; the barcode check still sees the
            // original.
            int lengthToCheck = mRuleAnnotation.trim() ? text.trim().length() : text.length();

            // MIN_VALUE and MAX_VALUE act as markers for "no limit". Every other value is a bound
            // that includes its own endpoint.
            if (min != Integer.MIN_VALUE) {
                isValidMin = lengthToCheck >= min;
            }

            if (max != Integer.MAX_VALUE) {
                isValidMax = lengthToCheck <= max;
            }

            isValid = isValidMin && isValidMax;
        }
        return isValid;
    }

    private void assertMinMax(int min, int max) {
        if (min > max) {
            throw new IllegalStateException(String.format(Locale.ENGLISH,
                    "'min' (%d) should be less than or equal to 'max' (%d).",
                    min, max));
        }
    }

    public static boolean isValidateBonusCardNumber(@Nullable CharSequence rewardCardNumber) {
        // Ignores any annotation settings. The number must be non-empty, contain only US-ASCII and
        // have exactly the length that BonusCardHelper.getBonusCardLimit() returns.
        return !TextUtils.isEmpty(rewardCardNumber)
                && isCode128(rewardCardNumber)
                && rewardCardNumber.length() == BonusCardHelper.getBonusCardLimit();
    }

    public static boolean isNeededToCompleteBonusCardNumber(@Nullable CharSequence rewardCardNumber) {
        return !TextUtils.isEmpty(rewardCardNumber)
                && (EIGHT_NUMBER == rewardCardNumber.length() || NINE_NUMBER == rewardCardNumber.length());
    }

    /**
     * Pads bonus card numbers of {@value #EIGHT_NUMBER} or {@value #NINE_NUMBER} digits with leading zeros
     * to ten digits.
     *
     * @param rewardCardNumber - Reward card number to complete
     * @return the completed number, or the input unchanged for other lengths
     */
    public static String addLeadingZero(@Nullable String rewardCardNumber) {
        StringBuilder completedBonusCardNumber = new StringBuilder();
        if (rewardCardNumber != null) {
            // For example, 12345678 becomes 0012345678 and 123456789 becomes 0123456789. Null
            // comes back as null.
            if (EIGHT_NUMBER == rewardCardNumber.length()) {
                completedBonusCardNumber.append(BonusCardValidationRule.ADDITIONAL_FOR_EIGHT).append(rewardCardNumber);
                rewardCardNumber = completedBonusCardNumber.toString();
            } else if (NINE_NUMBER == rewardCardNumber.length()) {
                completedBonusCardNumber.append(BonusCardValidationRule.ADDITIONAL_FOR_NINE).append(rewardCardNumber);
                rewardCardNumber = completedBonusCardNumber.toString();
            }
        }
        return rewardCardNumber;
    }

    /**
     * A non-empty text is accepted as Code 128 if it can be encoded in US-ASCII.
     */
    public static boolean isCode128(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // canEncode is false as soon as one character lies outside US-ASCII, such as an umlaut.
        CharsetEncoder asciiEncoder = Charset.forName("US-ASCII").newEncoder();
        return asciiEncoder.canEncode(text);
    }

    /**
     * @param text The input {@link CharSequence}.
     * @return True if the input {@link CharSequence} is an EAN13 BarCode, otherwise
     * false.
     */
    public static boolean isEAN13(@Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            String EANNr = text.toString();
            // Weights alternate 1 and 3 over all 13 digits, check digit included, and a valid code
            // gives a sum divisible by 10. For example, 4006381333931 gives
            // 4+0+0+18+3+24+1+9+3+9+9+9+1 = 90, which is valid.
            int[] kTable = {1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1, 3, 1};
            if (text.length() != kTable.length) {
                return false;
            }
            int checkSum = 0;
            int i = 0;
            while (i < text.length()) {
                // A character that is not a digit makes parseInt throw NumberFormatException,
                // which the catch below turns into false.
                int j = Integer.parseInt(EANNr.substring(i, i + 1));
                checkSum += j * kTable[i];
                i++;
            }
            return checkSum % 10 == 0;
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }
}
