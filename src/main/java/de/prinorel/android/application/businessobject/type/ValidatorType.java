/*
 * Maps each kind of form-field rule to one Validator strategy object that checks an input string
 * against an optional rule argument and signals failure by throwing ValidatorException instead of
 * returning a value. Each constant builds its own validator instance when the enum class is
 * initialized, and several constants share an implementation class (three use EmailValidator, two
 * use EmptyValidator). DateValidator reads a module configuration in its constructor at that
 * moment, so that configuration must be ready before ValidatorType is first used. Callers pick a
 * constant, call getValidator, then call validate.
 */
package de.prinorel.android.application.businessobject.type;

import android.text.TextUtils;
import android.util.Patterns;

import de.prinorel.android.application.ModuleConfigs;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import nl.garvelink.iban.IBAN;

public enum ValidatorType {
    MIN_LENGTH_VALIDATOR(new MinLengthValidator()),
    MAX_LENGTH_VALIDATOR(new MaxLengthValidator()),
    PATTERN_VALIDATOR(new PatternValidator()),
    DATE_VALIDATOR(new DateValidator()),
    MAIL_ADDRESS_VALIDATOR(new EmailValidator()),
    CURRENT_EMAIL_ADDRESS_VALIDATOR(new EmailValidator()),
    CHECKOUT_EMAIL_ADDRESS_VALIDATOR(new EmailValidator()),
    PATTERN_NORMALIZER_VALIDATOR(new EmptyValidator()),
    NUMBER_VALIDATOR(new NumberValidator()),
    SHIPPING_ADDRESS_ENABLED_VALIDATOR(new AddressValidator()),
    IBAN_VALIDATOR(new IbanValidator()),
    LOGGED_IN_VALIDATOR(new EmptyValidator());

    /**
     * One instance per constant, shared by every caller of that constant; DateValidator's 18-year
     * setting is fixed inside it at creation.
     */
    private Validator validator;

    private ValidatorType(@Nonnull Validator validator) {
        this.validator = validator;
    }

    @Nonnull
    public Validator getValidator() {
        return validator;
    }

    public interface Validator {
        /**
         * Offset added to the input year by dateIsOneDayOrOlder; with zero the year is compared as
         * is.
         */
        int ACCEPTABLE_YEARS_OLD = 0;
        int MIN_18_YEARS_OLD = 18;
        /**
         * Day used when a date is given as month-year only, so such input counts as the first of
         * that month.
         */
        int MIN_DAYS_OLD = 1;

        /**
         * Returns normally when valid. The meaning of pattern depends on the implementation: a
         * number for the length validators, a regex for PatternValidator, an on/off switch for
         * AddressValidator, and it is ignored by the others.
         */
        public void validate(@Nullable String pattern,
                             @Nullable String input) throws ValidatorException;

        /**
         * The validators here throw it with no message or cause, so only the fact of failure
         * reaches the caller.
         */
        class ValidatorException extends Exception {

            public ValidatorException(final String message, final Throwable cause) {
                super(message, cause);
            }

            public ValidatorException(final String message) {
                super(message);
            }

            public ValidatorException(final Throwable cause) {
                super(cause);
            }

            public ValidatorException() {
                super();
            }
        }
    }

    /**
     * Accepts every input, null included, whatever the pattern.
     */
    static class EmptyValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {
            // NO-OP
        }
    }

    static class MinLengthValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {

            // A null or empty pattern turns the check off, so any input passes.
            if (!TextUtils.isEmpty(pattern)) {

                // Null input fails once a limit is set. A non-numeric pattern makes parseInt throw
                // an unchecked NumberFormatException, not ValidatorException. Example: pattern "3"
                // with "ab" gives 3 > 2 and throws; "abc" passes.
                if (input == null || Integer.parseInt(pattern) > input.length()) {
                    throw new ValidatorException();
                }
            }
        }
    }

    static class MaxLengthValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {
            if (!TextUtils.isEmpty(pattern)) {

                // Example: pattern "5" with "abcdef" gives 5 < 6 and throws, while a
                // five-character input passes.
                if (input == null || Integer.parseInt(pattern) < input.length()) {
                    throw new ValidatorException();
                }
            }
        }
    }

    static class PatternValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {
            // String.matches needs the whole input to match the regex; an empty input passes only
            // if the regex accepts the empty string.
            if (!TextUtils.isEmpty(pattern) && (input == null || !input.matches(pattern))) {
                throw new ValidatorException();
            }
        }
    }

    static class EmailValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {
            // The pattern argument is ignored; the input must wholly match Android's built-in
            // e-mail pattern, and null fails.
            if (input == null || !Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                throw new ValidatorException();
            }
        }
    }

    static class AddressValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {
            // A non-empty pattern acts only as a switch that makes the field required.
            if (!TextUtils.isEmpty(pattern)) {
                // Whitespace-only input such as three spaces trims to empty and fails.
                if (TextUtils.isEmpty(input) || input.trim().isEmpty()) {
                    throw new ValidatorException();
                }
            }
        }
    }

    @SuppressFBWarnings("DLS_DEAD_LOCAL_STORE")
    static class NumberValidator implements Validator {

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {

            // Empty or null input always fails, whatever the pattern.
            if (TextUtils.isEmpty(input) || !isNumeric(input)) {
                throw new ValidatorException();
            }
        }

        /**
         * Double.parseDouble accepts more than plain digits, so values such as "-2.5", "1e3",
         * "NaN", "Infinity" or ones with leading and trailing spaces count as numeric.
         */
        static boolean isNumeric(String str) {
            boolean numeric = false;

            try {
                Double.parseDouble(str);
                numeric = true;
            } catch (NumberFormatException e) {
                // value could not be converted to double
            }
            return numeric;
        }
    }

    static class IbanValidator implements Validator {
        /**
         * 'A' is 65 in ASCII, so subtracting 55 maps letters A to Z onto 10 to 35, as the IBAN
         * checksum needs.
         */
        private static final int ASCII_OFFSET_PLUS_NINE = 55;
        private static final int IBAN_MODULO = 97;
        private static final int BBAN_START = 4;
        private static final int LENGHT_16 = 16;
        private static final int LENGHT_18 = 18;
        private static final int LENGTH_20 = 20;
        private static final int LENGTH_22 = 22;

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {

            // The result rests entirely on isValidIBAN2, so acceptance follows the IBAN library's
            // parsing; pattern is ignored.
            if (!IbanValidator.isValidIBAN2(input)) {
                throw new ValidatorException();
            }
        }

        /**
         * Manual mod-97 check: the first four characters move to the end, letters become two-digit
         * numbers, and the resulting big number must leave remainder 1 when divided by 97.
         */
        static boolean isValidIBAN(String iban) {

            boolean result = false;

            // Only letters and digits are allowed, so an IBAN written with spaces fails here.
            if ((iban != null) && !TextUtils.isEmpty(iban.trim()) && iban.matches("^\\p{Alnum}+$")) {

                String countrycode = iban.substring(0, 2).toUpperCase(Locale.getDefault());

                // Only four country codes have a known length; any other yields -1, which no
                // string length equals, so the result stays false.
                if (countrycode.matches("^\\p{Alpha}+$")
                        && getLengthForCountryCode(countrycode) == iban.length()) {

                    String validationCode = iban.substring(2, 4);

                    // Characters three and four are the check digits and must be numeric.
                    if (TextUtils.isDigitsOnly(validationCode)) {

                        StringBuilder rearranged = new StringBuilder(iban.length() * 2);

                        String subString;
                        // Builds the account part first, from index 4 to the end, with each letter
                        // upper-cased and then turned into its number.
                        for (int i = BBAN_START; i < iban.length(); i++) {

                            subString = iban.substring(i, i + 1).toUpperCase(Locale.getDefault());

                            if (TextUtils.isDigitsOnly(subString)) {
                                rearranged.append(subString);
                            } else {
                                rearranged.append(String.valueOf(
                                        subString.charAt(0) - ASCII_OFFSET_PLUS_NINE));
                            }
                        }

                        // Example: "DE" becomes 13 and 14, so "1314" and then the check digits are
                        // appended after the account part.
                        int firstCountryCodeInt = countrycode.charAt(0) - ASCII_OFFSET_PLUS_NINE;
                        int secondCountryCodeInt = countrycode.charAt(1) - ASCII_OFFSET_PLUS_NINE;

                        rearranged.append(String.valueOf(firstCountryCodeInt))
                                .append(String.valueOf(secondCountryCodeInt))
                                .append(validationCode);

                        // BigInteger is needed because a 22-character IBAN expands to more digits
                        // than a long can hold.
                        BigInteger validationNumber = new BigInteger(rearranged.toString());

                        result = (validationNumber.mod(BigInteger.valueOf(IBAN_MODULO)).intValue()
                                == 1);
                    }
                }
            }

            return result;
        }

        @SuppressFBWarnings("DLS_DEAD_LOCAL_STORE")
        static boolean isValidIBAN2(String ibanNumber) {
            try {
                // Any exception from parsing counts as invalid, whatever its cause; the parsed
                // value itself is not used.
                IBAN iban = IBAN.valueOf(ibanNumber);
                return true;
            } catch (Exception e) {
                return false;
            }
        }


        /**
         * Example: "DE" gives 22 and "BE" gives 16; unknown codes give -1.
         */
        static int getLengthForCountryCode(String countrycode) {

            int length;

            switch (countrycode) {
                case "NL":
                    length = LENGHT_18;
                    break;
                case "DE":
                    length = LENGTH_22;
                    break;
                case "AT":
                    length = LENGTH_20;
                    break;
                case "BE":
                    length = LENGHT_16;
                    break;
                default:
                    length = -1;
                    break;
            }

            return length;
        }
    }

    static class DateValidator implements Validator {

        /**
         * Dates are dash-separated as day-month-year (three parts) or month-year (two parts).
         */
        static final int NUMBER_OF_DATE_PARTS = 3;
        static final int NUMBER_OF_DATE_PARTS_SHORT = 2;

        private final boolean is18YearsRequired;

        @Inject
        public DateValidator() {
            // Read once, so later changes to the configuration do not reach an instance that has
            // already been built.
            is18YearsRequired = ModuleConfigs.getInstance().isRegistrant18Required();
        }

        @Override
        public void validate(@Nullable String pattern, @Nullable String input)
                throws ValidatorException {

            if (!validate(input)) {
                throw new ValidatorException();
            }
        }

        boolean validate(String input) {

            boolean result = false;

            if (!TextUtils.isEmpty(input)) {

                try {
                    // The limit of 3 keeps extra dashes in the last part: "1-2-3-4" gives "1",
                    // "2", "3-4", and parseInt then fails on "3-4", giving false. A lone "2000"
                    // gives one part and false.
                    String[] values = input.split("\\" + "-", NUMBER_OF_DATE_PARTS);
                    int inputYear;
                    int inputMonth;
                    int inputDay = MIN_DAYS_OLD;

                    if ((values.length == NUMBER_OF_DATE_PARTS)
                            || (values.length == NUMBER_OF_DATE_PARTS_SHORT)) {

                        boolean isRegular = (values.length == NUMBER_OF_DATE_PARTS);

                        // Example: "15-06-2000" gives year 2000, month 6, day 15; "06-2000" gives
                        // year 2000, month 6 and the default day 1.
                        inputYear = isRegular ? Integer.parseInt(values[2])
                                : Integer.parseInt(values[1]);
                        inputMonth = isRegular ? Integer.parseInt(values[1])
                                : Integer.parseInt(values[0]);

                        if (isRegular) {
                            inputDay = Integer.parseInt(values[0]);
                        }

                        result = is18YearsRequired
                                ? dateIs18YearsOrOlder(inputYear, inputMonth, inputDay)
                                : dateIsOneDayOrOlder(inputYear, inputMonth, inputDay);
                    }
                } catch (NumberFormatException e) {
                    // NO-OP
                }
            }

            return result;
        }

        /**
         * Calendar.MONTH is zero-based, hence the +1. The day test is strict: if today is day 10
         * of month 6, a birth date exactly 18 years earlier passes with day 9 but fails with day
         * 10, so an exact 18th birthday does not yet count.
         */
        boolean dateIs18YearsOrOlder(int inputYear, int inputMonth, int inputDay) {
            Calendar testCalendar = getNow();

            return ((testCalendar.get(Calendar.YEAR) == inputYear + MIN_18_YEARS_OLD)
                    && (testCalendar.get(Calendar.MONTH) + 1 == inputMonth)
                    && (testCalendar.get(Calendar.DAY_OF_MONTH) > inputDay))
                    || ((testCalendar.get(Calendar.YEAR) == inputYear + MIN_18_YEARS_OLD)
                        && (testCalendar.get(Calendar.MONTH) + 1 > inputMonth))
                    || (testCalendar.get(Calendar.YEAR) > inputYear + MIN_18_YEARS_OLD);
        }

        /**
         * The same comparison with a zero-year offset, so only dates strictly before today pass;
         * today and future dates fail.
         */
        boolean dateIsOneDayOrOlder(int inputYear, int inputMonth, int inputDay) {
            Calendar testCalendar = getNow();

            return ((testCalendar.get(Calendar.YEAR) == inputYear + ACCEPTABLE_YEARS_OLD)
                    && (testCalendar.get(Calendar.MONTH) + 1 == inputMonth)
                    && (testCalendar.get(Calendar.DAY_OF_MONTH) > inputDay))
                    || ((testCalendar.get(Calendar.YEAR) == inputYear + ACCEPTABLE_YEARS_OLD)
                    && (testCalendar.get(Calendar.MONTH) + 1 > inputMonth))
                    || (testCalendar.get(Calendar.YEAR) > inputYear + ACCEPTABLE_YEARS_OLD);
        }

        /**
         * Both age checks read the current time only through this package-private method, using
         * the default time zone and locale.
         */
        Calendar getNow() {
            return Calendar.getInstance();
        }
    }
}
