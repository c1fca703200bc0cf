package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import de.prinorel.android.application.businessobject.interfaces.product.Availability;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * Provides utility functions for working with Strings.
 */
public final class StringUtils {

    private static final char PERCENT_CHARACTER = '%';

    private static final String STAR_CHARACTER = "*";

    /**
     * The lookahead stops the match before the end of the string, so an all-zero string keeps one
     * zero: "00123" becomes "123" and "000" becomes "0".
     */
    private static final String REGEX_CUT_PRODUCT_NUMBER = "^0+(?!$)";

    private static final String KEY_EXCLUSIV_PRODUCT = "exclusivProduct";

    private static final String KEY_NEW_PRODUCT = "newProduct";

    private static final String KEY_PREMIUM_QUALITY_PRODUCT = "premiumQualityProduct";

    private static final String KEY_PRICE_REDUCED_PRODUCT = "priceReducedProduct";

    private static final String KEY_ROHS = "rohs";

    private static final String KEY_TOP_SELLER_PRODUCT = "topSellerProduct";

    private static final int RATING_ZERO_STAR = 0;

    private static final int RATING_ONE_STAR = 1;

    private static final int RATING_TWO_STAR = 2;

    private static final int RATING_THREE_STAR = 3;

    private static final int RATING_FOUR_STAR = 4;

    private static final int RATING_FIVE_STAR = 5;

    private static final int RATING_MAX = 5;

    private StringUtils() {

    }

    /**
     * Verfies availability of particular string into string array
     *
     * @param stringQuery
     *         = string which verifies
     * @param stringArray
     *         = string array source
     * @return boolean true if it exists
     */
    public static boolean stringFoundInArray(@NonNull String stringQuery, @NonNull String[] stringArray) {
        // A null element never matches, because equals(null) is false. An empty array returns
        // false.
        boolean stringFounded = false;
        for (String stringLoop : stringArray) {
            if (stringQuery.equals(stringLoop)) {
                stringFounded = true;
                break;
            }
        }
        return stringFounded;
    }

    /**
     * Converts html into spanned string, using the Html.fromHtml variant matching the platform version
     *
     * @param source
     *         html string
     * @return the styled text, or an empty spanned string if parsing fails
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(@Nullable String source) {
        try {
            // FROM_HTML_MODE_LEGACY on N and later keeps the output the same as the older
            // single-argument call.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) :
                    Html.fromHtml(source);

        } catch (Exception e) {
            // Any parsing exception ends in an empty SpannedString, so the exception never reaches
            // the caller.
            Timber.e("Can't parse HTML received from server", e);
            return new SpannedString("");
        }
    }

    /**
     * Converts HTML into spanned string, using the Html.fromHtml variant matching the platform version
     *
     * @param source
     *         HTML string
     * @param imageGetter
     *         An object that can find images
     * @return An object containing the styled text; an empty spanned string if parsing fails
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(@Nullable String source, Html.ImageGetter imageGetter) {
        try {
            // No TagHandler is passed, so unknown tags are skipped on both branches.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null) : Html.fromHtml(source, imageGetter,
                            null);
        } catch (Exception e) {
            Timber.e("Can't parse HTML received from server", e);
            return new SpannedString("");
        }
    }

    /**
     * Gets the info about date, availability and color
     *
     * @param availibility
     *         product availability
     * @return colored availability text, or null if availability is null
     */
    @Nullable
    public static CharSequence getAvailabilityText(@Nullable Availability availibility) {
        // Only the availability itself is checked for null. Its color's value is passed on as a
        // color name that ViewUtils resolves to a color int.
        return availibility != null ? getAvailabilityText(availibility.getDescriptions(), availibility.getColor().value) : null;
    }

    /**
     * Gets the info about date, availability and color
     *
     * @param availabilityDescription
     *         availability description lines
     * @param availabilityColor
     *         name of the availability color
     * @return colored availability text, or null if the descriptions are null or empty
     */
    @Nullable
    public static CharSequence getAvailabilityText(@Nullable List<String> availabilityDescription, @NonNull String availabilityColor) {
        // An empty list also yields null, through the private overload.
        return availabilityDescription!=null ? getAvailabilityText(availabilityDescription, ViewUtils.getResourceColor(availabilityColor)) : null;
    }


    /**
     * Maps a sticker facet key to its localized name
     *
     * @param src
     *         String from filter for parse
     * @return localized name, or src itself if it is no known key
     */
    @Nullable
    public static String fixLocalizationFacet(String src) {
        // The map is rebuilt and the strings are looked up on every call, so the names follow the
        // current app locale. ConcurrentHashMap rejects null keys, so src must not be null here.
        Map<String, String> keyValuesMap = new ConcurrentHashMap<>();
        keyValuesMap.put(KEY_EXCLUSIV_PRODUCT, ConradApplication.getAppContext().getString(R.string.search_facet_sticker_exclusivProduct));
        keyValuesMap.put(KEY_NEW_PRODUCT, ConradApplication.getAppContext().getString(R.string.search_facet_sticker_newProduct));
        keyValuesMap.put(KEY_PREMIUM_QUALITY_PRODUCT, ConradApplication.getAppContext().getString(R.string.search_facet_sticker_premiumQualityProduct));
        keyValuesMap.put(KEY_PRICE_REDUCED_PRODUCT, ConradApplication.getAppContext().getString(R.string.search_facet_sticker_priceReducedProduct));
        keyValuesMap.put(KEY_ROHS, ConradApplication.getAppContext().getString(R.string.search_facet_sticker_rohs));
        keyValuesMap.put(KEY_TOP_SELLER_PRODUCT, ConradApplication.getAppContext().getString(R.string.search_facet_sticker_topSellerProduct));

        // Unknown keys are returned unchanged.
        return keyValuesMap.containsKey(src) ? keyValuesMap.get(src) : src;
    }

    /**
     * Gets rid of leading zeros
     *
     * @param source
     *         string for trimming leading zeros
     * @return string without leading zeros or null if it's empty
     */
    @Nullable
    public static String removeLeadingZeros(String source) {
        // Unlike cutOffProductNumber, an all-zero string is returned unchanged, so "000" stays
        // "000". "0042" becomes "42".
        if (!TextUtils.isEmpty(source)) {
            for (int charPos = 0; charPos < source.length(); charPos++) {
                if (source.charAt(charPos) != '0') {
                    return source.substring(charPos);
                }
            }
        } else {
            source = null;
        }
        return source;
    }

    /**
     * Creates a new string sequence with choosen color and text description
     *
     * @param text
     *         text description of product availability
     * @param color
     *         availability color
     * @return string description with color
     */
    @Nullable
    private static CharSequence getAvailabilityText(@NonNull List<String> text, @ColorInt int color) {
        // Returns null for an empty list. Every element must be non-null, because each one is
        // trimmed.
        CharSequence ret = null;
        if (!text.isEmpty()) {
            ArrayList<String> trimmed = new ArrayList<>();
            for (String loop : text) {
                trimmed.add(loop.trim());
            }
            // For example, ["  In stock ", "2 days"] becomes "In stock\n2 days".
            String fullText = TextUtils.join("\n", trimmed);
            Spannable span = new SpannableString(fullText);
            // Only the first trimmed line is colored. In the example the span covers 0..8.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
            span.setSpan(new ForegroundColorSpan(color), 0, trimmed.get(0).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ret = span;
        }
        return ret;
    }

    /**
     * Any value from 0 to 5 is formatted against RATING_MAX. Any other value returns null.
     */
    public static String createRatingText(Context context, int userRating) {
        String toReturn = null;

        switch (userRating) {
            case RATING_ZERO_STAR:
                toReturn = context.getString(R.string.single_review_item_rating_text, userRating, RATING_MAX);
                break;
            case RATING_ONE_STAR:
                toReturn = context.getString(R.string.single_review_item_rating_text, userRating, RATING_MAX);
                break;
            case RATING_TWO_STAR:
                toReturn = context.getString(R.string.single_review_item_rating_text, userRating, RATING_MAX);
                break;
            case RATING_THREE_STAR:
                toReturn = context.getString(R.string.single_review_item_rating_text, userRating, RATING_MAX);
                break;
            case RATING_FOUR_STAR:
                toReturn = context.getString(R.string.single_review_item_rating_text, userRating, RATING_MAX);
                break;
            case RATING_FIVE_STAR:
                toReturn = context.getString(R.string.single_review_item_rating_text, userRating, RATING_MAX);
                break;
            default:
                break;
        }

        return toReturn;
    }

    public static String getFormatDate(Date date) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        // Sharing a static instance would need synchronization. The month is written out in full
        // in German.
        DateFormat df = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMANY);
        // A null date makes format throw.
        return df.format(date);
    }

    public static String getFormatDateNederlands(Date date) {
        String currentDate = "";
        // This pattern is numeric only: two-digit day, two-digit month, four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);

        // Any failure, including a null date, leaves the empty string as the result.
        try {
            currentDate = simpleDateFormat.format(date);
        } catch (Exception ex) {
            Log.e("OrdersList", "Wrong parse date");
        }

        return currentDate;

    }

    public static String retrieveCurrentDateForReview() {
        // Locale.GERMAN sets only the language. The month names are the same as with
        // Locale.GERMANY. The date is the current device time in the default time zone.
        DateFormat df = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMAN);
        Date date = new Date();
        return df.format(date);
    }

    /**
     * Simply cut '0' from the start of the string, keeping a single '0' if the string consists only of zeros.
     * If there are no '0' in the sctring, then return the string back
     *
     * @param productNumber
     *         product number to cut
     * @return string without '0' at the start.
     */
    public static String cutOffProductNumber(@NonNull String productNumber) {
        // Example: "000123" becomes "123", "000" becomes "0", and "" stays "".
        return productNumber.replaceFirst(REGEX_CUT_PRODUCT_NUMBER, "");
    }

    public static String generateUserId(){
        // nextInt can be negative, as in "userId-42". The ids are random and not guaranteed to be
        // unique.
        Random random = new Random();
        return "userId" + random.nextInt();
    }

    public static String intToPercent(int userRecommend, int userTotalRate) {
        String value;
        if (userTotalRate == 0) {
            // A zero total returns "-" instead of dividing by zero.
            value = "-";
        } else {
            // The division is integer and truncates: 2 of 3 gives "66%". The product is computed
            // in int, so userRecommend must stay below Integer.MAX_VALUE / 100.
            value = String.valueOf(userRecommend * 100 / userTotalRate) + PERCENT_CHARACTER;
        }
        return value;
    }

    public static String obtainRatingDescription(Context context, int ratingCount) {
        String rating = null;

        // Zero and any value outside 1 to 5 return null, unlike createRatingText, which accepts 0.
        switch (ratingCount) {
            case RATING_ONE_STAR:
                rating = context.getString(R.string.create_review_one_star_mark_text);
                break;
            case RATING_TWO_STAR:
                rating = context.getString(R.string.create_review_two_star_mark_text);
                break;
            case RATING_THREE_STAR:
                rating = context.getString(R.string.create_review_three_star_mark_text);
                break;
            case RATING_FOUR_STAR:
                rating = context.getString(R.string.create_review_four_star_mark_text);
                break;
            case RATING_FIVE_STAR:
                rating = context.getString(R.string.create_review_five_star_mark_text);
                break;
        }
        return rating;
    }

    public static String appendStarForRequiredField(String text) {
        // Plain concatenation: a null text gives "null*".
        return text + STAR_CHARACTER;
    }
}
