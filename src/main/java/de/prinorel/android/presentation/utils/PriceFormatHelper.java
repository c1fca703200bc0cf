package de.prinorel.android.presentation.utils;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.PriceAttributes;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.utils.view.LiftCharacterSpan;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

@SuppressFBWarnings(value = {"BX_UNBOXING_IMMEDIATELY_REBOXED"}, justification = "inlined if statement")
public final class PriceFormatHelper
{
	// Volatile so a thread that reads it outside the lock in getNumberFormat sees a fully built
	// ThreadLocal. Null means the formatter is rebuilt on next use.
	private static volatile ThreadLocal<NumberFormat> numberFormatThreadLocal;

	private static final Integer PERCENT_100 = 100;
	
	private static final float RATIO_X = 0.5f;
	private static final float PROPORTION = 0.6f;

	private PriceFormatHelper()
	{
		// no op
	}

	// The next getNumberFormat call builds a new ThreadLocal from the configuration locale in
	// effect at that time. Each thread then gets a fresh formatter, so call this after the locale
	// changes.
	public static void resetNumberFormatter()
	{
		PriceFormatHelper.numberFormatThreadLocal = null;
	}

	// Returns the first non-null entry of that type in list order, or null. The list itself must
	// not be null, and entries with a null type never match.
	@Nullable
	public static Price findPrice(@NonNull
	final List<? extends Price> prices, @NonNull
	final PriceType priceType)
	{
		for (final Price price : prices) {
			if (price != null && priceType.equals(price.getType())) {
				return price;
			}
		}
		return null;
	}

	/**
	 * Find the first price where the type matches a given list of possible values
	 */
	public static Price findPrice(
		final @NonNull List<? extends Price> prices, final @NonNull PriceType... possibleTypes
	)
	{
		// The match follows the order of prices, not of possibleTypes. A call with a single type
		// resolves to the fixed-arity overload above, not to this one.
		final List<PriceType> types = Arrays.asList(possibleTypes);

		for (final Price price : prices) {
			if (price != null && price.getType() != null && types.contains(price.getType())) {
				return price;
			}
		}
		return null;
	}

	public static de.prinorel.android.data.dto.Price findDtoPrice(
		@NonNull final List<de.prinorel.android.data.dto.Price> prices, @NonNull final PriceType... possibleTypes
	)
	{
		// The DTO price uses a different PriceType enum, so types are matched by constant name
		// rather than by equals. The order of prices still decides which match wins.
		final List<PriceType> types = Arrays.asList(possibleTypes);

		for (final de.prinorel.android.data.dto.Price price : prices) {
			for (final PriceType type : types) {
				if (price != null && price.type != null && type.name().equals(price.type.name())) {
					return price;
				}
			}
		}

		return null;
	}

	// Takes the DTO's own PriceType, so equals applies directly. Returns the first match in list
	// order, or null.
	@Nullable
	public static de.prinorel.android.data.dto.Price findDtoPrice(
		@NonNull final List<de.prinorel.android.data.dto.Price> prices,
		@NonNull final de.prinorel.android.data.type.PriceType priceType
	)
	{
		for (final de.prinorel.android.data.dto.Price price : prices) {
			if (price != null && priceType.equals(price.type)) {
				return price;
			}
		}
		return null;
	}

	@NonNull
	public static String formatCurrencyValue(
		@NonNull final List<? extends Price> prices, @NonNull final PriceType type
	)
	{
		final Price price = findPrice(prices, type);
		// Empty string when no price of that type exists.
		return (price == null) ? "" : formatCurrencyValue(price.getAmount(), price.getCurrency());
	}

	@NonNull
	public static String formatCurrencyValue(final double priceInEUR, @Nullable String currencyName)
	{
		final NumberFormat format = getNumberFormat();
		// Null is mapped to "" because Currency.getInstance throws NullPointerException for null,
		// and getCurrency does not catch that. An empty code raises the IllegalArgumentException
		// that getCurrency does catch.
		final Currency currency = getCurrency(currencyName == null ? "" : currencyName);
		// The formatter is reused per thread, so for an unknown code the currency from this
		// thread's previous call, or the locale default, is used.
		if (currency != null) {
			format.setCurrency(currency);
		}
		// Always two fraction digits, e.g. 12.5 gives 12.50 with the locale's separator and
		// symbol.
		return format.format(priceInEUR);
	}

	// returns an empty string if the price value cannot be parsed
	public static String formatCurrencyValue(@Nonnull String price, @Nullable String currencyName)
	{
		float priceFloat;
		String formatedPrice = "";
		try {
			// The text is parsed as a float and widened to double, so precision is that of a
			// float.
			priceFloat = Float.parseFloat(price);
		}
		catch (NumberFormatException ex) {
			return formatedPrice;
		}

		formatedPrice = formatCurrencyValue(priceFloat, currencyName);
		return formatedPrice;
	}

	@NonNull
	public static String getPrice(@NonNull Price price)
	{
		return formatCurrencyValue(price.getAmount(), price.getCurrency());
	}

	@Nullable
	private static Currency getCurrency(@Nullable String currencyName)
	{
		Currency currency = null;
		try {
			currency = Currency.getInstance(currencyName);
		}
		catch (IllegalArgumentException ignored) {
			// unknown or empty currency code: returning null leaves the
			// formatter's currency unchanged
		}
		return currency;
	}

	// The old price is shown only next to a current price, and both must exist and be non-zero.
	// Otherwise this returns the current price alone, or null when it is missing or zero.
	// singleLine chooses side by side over old price above.
	public static CharSequence createPriceWrapperText(
		@NonNull final List<? extends Price> prices, final int crossedPriceTextColor,
		final boolean singleLine
	)
	{
		// a) one price
		final Price actualPrice = PriceFormatHelper.findPrice(
			prices, PriceType.GROSS_PRICE_UNIT
		);

		// b) second old price
		final Price crossedPrice = PriceFormatHelper.findPrice(
			prices, PriceType.OLD_GROSS_PRICE_UNIT
		);

		final CharSequence priceText;
		if (crossedPrice != null && actualPrice != null
			&& 0D != crossedPrice.getAmount() && 0D != actualPrice.getAmount()) {
			// only show price info, that makes sense
			final String actualPriceFormatted = PriceFormatHelper.formatCurrencyValue(
				actualPrice.getAmount(), actualPrice.getCurrency()
			);
			final String crossedPriceFormatted = PriceFormatHelper.formatCurrencyValue(
				crossedPrice.getAmount(), crossedPrice.getCurrency()
			);
			if (singleLine) {
				priceText = createPriceText(
					actualPriceFormatted, crossedPriceFormatted, crossedPriceTextColor
				);
			}
			else {
				priceText = createPriceTextWithTwoLines(
					actualPriceFormatted, crossedPriceFormatted, crossedPriceTextColor
				);
			}
		}
		else {
			priceText =
				(actualPrice == null || 0D == actualPrice.getAmount()) ? null
					: PriceFormatHelper.formatCurrencyValue(
						actualPrice.getAmount(), actualPrice.getCurrency()
					);
		}
		return priceText;
	}

	// Same rules as createPriceWrapperText for DTO prices, always on one line.
	public static CharSequence createDtoPriceWrapperText(
		@NonNull final List<de.prinorel.android.data.dto.Price> prices, final int crossedPriceTextColor
	)
	{
		// a) one price
		final de.prinorel.android.data.dto.Price actualPrice = PriceFormatHelper.findDtoPrice(
			prices, PriceType.GROSS_PRICE_UNIT
		);

		// b) second old price
		final de.prinorel.android.data.dto.Price crossedPrice = PriceFormatHelper.findDtoPrice(
			prices, PriceType.OLD_GROSS_PRICE_UNIT
		);

		final CharSequence priceText;
		if (crossedPrice != null && actualPrice != null
			&& 0D != crossedPrice.amount && 0D != actualPrice.amount) {
			// only show price info, that makes sense
			final String actualPriceFormatted = PriceFormatHelper.formatCurrencyValue(
				actualPrice.amount, actualPrice.currency
			);
			final String crossedPriceFormatted = PriceFormatHelper.formatCurrencyValue(
				crossedPrice.amount, crossedPrice.currency
			);

			priceText = createPriceText(
				actualPriceFormatted, crossedPriceFormatted, crossedPriceTextColor
			);
		}
		else {
			priceText =
				(actualPrice == null || 0D == actualPrice.amount) ? null
					: PriceFormatHelper.formatCurrencyValue(actualPrice.amount, actualPrice.currency);
		}
		return priceText;
	}

	/** 
	 * Returns a CharSequence showing 2 prices: the actual and the old price. The actual price is 
	 * shown on the left and the proportion of old price shown is 0.6 of the original size. Also
	 * the old price is with a color less prominent like grey. And is crossed.
	 */
	private static CharSequence createPriceText(
		@NonNull final String actualPriceFormatted,
		@NonNull final String crossedPriceFormatted, final int crossedPriceTextColor
	)
	{
		// e.g. "9.99 €" and "12.99 €" give "9.99 € 12.99 €", with the spans on indices 7 to 14,
		// which covers only the old price.
		final String actualPriceWithSpace = actualPriceFormatted + " ";
		final SpannableStringBuilder ssb = new SpannableStringBuilder(actualPriceWithSpace);
		ssb.append(crossedPriceFormatted);

		final int oldPriceStart = actualPriceWithSpace.length();
		final int oldPriceEnd = ssb.length();

		final int diffSpan = oldPriceEnd - oldPriceStart;

		// set strike through and grey color on part of the resulting word
		if ((diffSpan) > 0) {
			// Spans are added only when the old price text is non-empty. PROPORTION draws it at
			// 60% of the surrounding size.
			ssb.setSpan(
				new StrikethroughSpan(), oldPriceStart, oldPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			ssb.setSpan(
				new RelativeSizeSpan(PROPORTION), oldPriceStart, oldPriceEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			ssb.setSpan(
				new ForegroundColorSpan(crossedPriceTextColor), oldPriceStart, oldPriceEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			ssb.setSpan(
				new LiftCharacterSpan(RATIO_X), oldPriceStart, oldPriceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
		}
		return ssb;
	}

	/** 
	 * Returns a CharSequence showing 2 prices: the actual and the old price. The actual price is 
	 * shown below old price and the proportion of old price shown is 0.6 of the original size. 
	 * Also the old price is with a color less prominent like grey. And is crossed.
	 */
	private static CharSequence createPriceTextWithTwoLines(
		@NonNull final String actualPriceFormatted, @NonNull final String crossedPriceFormatted,
		final int crossedPriceTextColor
	)
	{

		// The old price comes first, so its spans run from 0 to its length. The newline puts the
		// current price on the second line.
		final String actualPriceWithLine = "\n" + actualPriceFormatted;
		final SpannableStringBuilder ssb = new SpannableStringBuilder(crossedPriceFormatted);
		ssb.append(actualPriceWithLine);

		final int oldPriceStart = 0;
		final int oldPriceEnd = crossedPriceFormatted.length();

		final int diffSpan = oldPriceEnd;

		// set strike through and grey color the old price
		if ((diffSpan) > 0) {
			ssb.setSpan(
				new StrikethroughSpan(), oldPriceStart, oldPriceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			ssb.setSpan(
				new RelativeSizeSpan(PROPORTION), oldPriceStart, oldPriceEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			ssb.setSpan(
				new ForegroundColorSpan(crossedPriceTextColor), oldPriceStart, oldPriceEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
			ssb.setSpan(
				new LiftCharacterSpan(RATIO_X), oldPriceStart, oldPriceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);
		}
		return ssb;
	}

	/**
	 * <p>Fills actual price and crossed price fields of a given view correctly (depending on the
	 * value)</p>
	 * <p>A {@code null} price or crossed price is treated as 0.</p>
	 *
	 * @param price   current price
	 * @param crossedPrice     old price
	 * @param currencyName currency name
	 * @param textViewPrice      {@link TextView} which displays the actual price
	 * @param textViewCrossedPrice     {@link TextView} which displays the old one
	 */
	public static void fillPriceFields(
		@Nullable Double price, @Nullable Double crossedPrice, @Nullable String currencyName,
		@NonNull TextView textViewPrice, @NonNull TextView textViewCrossedPrice
	)
	{
		// Null counts as 0 and only values above zero are shown, so negative amounts are hidden as
		// well.
		final String strikeThroughPrice =
			formatCurrencyValue((null == crossedPrice ? 0D : crossedPrice), currencyName);
		final String actualPrice = formatCurrencyValue((null == price ? 0D : price), currencyName);

		final boolean oldPriceAvailable = (null == crossedPrice ? 0D : crossedPrice) > 0D;
		final boolean actualPriceAvailable = (null == price ? 0D : price) > 0D;

		// The strike-through flag is set on the crossed view on every call, even when that view
		// ends up hidden.
		textViewCrossedPrice.setPaintFlags(textViewCrossedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Both texts are cleared first so a hidden view keeps no text from an earlier bind.
		textViewPrice.setText(null);
		textViewCrossedPrice.setText(null);

		if (actualPriceAvailable && oldPriceAvailable) {
			ViewUtils.changeViewVisibilities(View.VISIBLE, textViewPrice, textViewCrossedPrice);
			textViewPrice.setText(actualPrice);
			textViewCrossedPrice.setText(strikeThroughPrice);
		}
		else {
			ViewUtils.changeViewVisibilities(View.GONE, textViewPrice, textViewCrossedPrice);
			// With only an old price, it is shown in textViewPrice. This method sets no
			// strike-through flag on that view.
			if (!actualPriceAvailable && oldPriceAvailable) {
				ViewUtils.changeViewVisibilities(View.VISIBLE, textViewPrice);
				textViewPrice.setText(strikeThroughPrice);
			}
			else if (actualPriceAvailable) {
				ViewUtils.changeViewVisibilities(View.VISIBLE, textViewPrice);
				textViewPrice.setText(actualPrice);
			}
		}
	}

	/**
	 * @param locatedBaseUnit nullable localized string value of unit (the unit of the price
	 *                        attributes is used if there is no such value)
	 * @param textViewBasePrice {@link TextView} which displays the base price
	 */
	public static void fillBasePriceField(
		@NonNull final List<? extends Price> prices, @Nullable String locatedBaseUnit,
		@NonNull TextView textViewBasePrice
	)
	{
		// The order of prices decides between BASE_PRICE_UNIT and BASE_PRICE.
		Price priceWrapper = PriceFormatHelper.findPrice(
			prices, PriceType.BASE_PRICE_UNIT, PriceType.BASE_PRICE
		);

		PriceAttributes atrAttributes = null;

		if (priceWrapper != null) {
			atrAttributes = priceWrapper.getPriceAttributes();
		}

		// The view is shown only when a base price with attributes is found, and hidden otherwise.
		if (atrAttributes != null) {
			String price = PriceFormatHelper.formatCurrencyValue(
				priceWrapper.getAmount(), priceWrapper.getCurrency()
			);
			// A fixed locale keeps the output independent of the device locale. For example,
			// content 100 with unit "g" gives "100 g = " followed by the formatted price. %d
			// requires an integral content value.
			String basePriceText = String.format(
				Locale.GERMANY, "%d %s = %s", atrAttributes.getBasePriceContent(),
				locatedBaseUnit == null ? atrAttributes.getBasePriceUnit() : locatedBaseUnit, price
			);

			textViewBasePrice.setText(basePriceText);
			ViewUtils.changeViewVisibilities(View.VISIBLE, textViewBasePrice);
		}

		else {
			ViewUtils.changeViewVisibilities(View.GONE, textViewBasePrice);
		}
	}

	/**
	 * Hides the base price view; no base price is shown for DTO prices.
	 *
	 * @param locatedBaseUnit nullable localized string value of unit
	 * @param textViewBasePrice {@link TextView} which displays the base price
	 */
	public static void fillBaseDtoPriceField(
		@NonNull final List<de.prinorel.android.data.dto.Price> prices, @Nullable String locatedBaseUnit,
		@NonNull TextView textViewBasePrice
	)
	{
		PriceFormatHelper.findDtoPrice(
			prices, PriceType.BASE_PRICE_UNIT, PriceType.BASE_PRICE
		);

		ViewUtils.changeViewVisibilities(View.GONE, textViewBasePrice);
	}

	@NonNull
	private static NumberFormat getNumberFormat()
	{
		// Two threads may both build a format here, but only the first ThreadLocal installed under
		// the lock is kept.
		ThreadLocal<NumberFormat> threadLocal = numberFormatThreadLocal;
		if (threadLocal == null) {

			NumberFormat numberFormat = null;

			if (ConradApplication_.getInstance().getComponent().getConfigurationManager().getConfiguration() != null) {
				
				Configuration configuration = 
						ConradApplication_.getInstance().getComponent().getConfigurationManager().getConfiguration();

				String configurationLocale = "";
				if (configuration != null) {
					configurationLocale = configuration.getLocale();
				}

				if (!TextUtils.isEmpty(configurationLocale)) {
					// A value like "de-DE" splits into language and country. Anything without both
					// parts falls back to the device default locale.
					String[] localeParts = TextUtils.split(configurationLocale, "-");
					if (localeParts.length > 1 && !TextUtils.isEmpty(localeParts[0]) && !TextUtils.isEmpty(localeParts[1])) {
						Locale locale = new Locale(localeParts[0], localeParts[1]);
						
						if (!locale.getCountry().isEmpty()) {
							numberFormat = NumberFormat.getCurrencyInstance(locale);
						}
					}
				}
			}

			if (null == numberFormat) {
				numberFormat = NumberFormat.getCurrencyInstance();
			}

			// Exactly two fraction digits, whatever the currency's own default is.
			numberFormat.setMaximumFractionDigits(2);
			numberFormat.setMinimumFractionDigits(2);

            final NumberFormat finalNumberFormat = numberFormat;// captured by the ThreadLocal below
			
			synchronized (PriceFormatHelper.class) {
				threadLocal = numberFormatThreadLocal;
				if (threadLocal == null) {
					// Each thread clones the shared template, which is never handed out itself.
					threadLocal = new ThreadLocal<NumberFormat>() {
						@Override
						protected  NumberFormat initialValue()
						{
							// NumberFormat is not thread-safe, so each thread gets its own copy
							return (NumberFormat) finalNumberFormat.clone();
						}
					};
					numberFormatThreadLocal = threadLocal;
				}
			}
		}
		
		// This thread's own instance, so setCurrency by a caller affects only this thread.
		return threadLocal.get();
	}

	// Amounts below 1 are read as fractions, all others as percent: 0.15 gives 15, and 15.7 gives
	// 15 (truncated). An amount of 1 gives 1, not 100.
	public static Integer getPercentFromCustomerDiscountPrice(Price price)
	{

		Double amount = price.getAmount();

		return amount < 1 ? (int) (amount * PERCENT_100) : amount.intValue();
	}

}
