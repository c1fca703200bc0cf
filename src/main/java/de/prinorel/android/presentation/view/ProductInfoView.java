/*
 * Shows a one-line surcharge notice for a product, either a battery deposit or a bulky-goods
 * surcharge. The notice has a "plus amount" text, an optional per-unit price, and a link label
 * that becomes clickable and underlined only when a callback is set and the configuration holds a
 * URL or path for that surcharge. Construction inflates the layout and, outside the layout editor,
 * injects the configuration manager and hides the view. One of the four init methods must then be
 * called to fill and reveal it. Each of them hides the whole view when the price is missing, zero,
 * or formats to empty text.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.type.PriceType;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class ProductInfoView extends LinearLayout {
	/**
	 * Limits int parameters marked with ColorSchema to the two constants below, which pick the
	 * text and link colors in getTextColor and getLinkColor.
	 */
	@IntDef({COLOR_SCHEMA_GREY_MEDIUM, COLOR_SCHEMA_BLACK})
	public @interface ColorSchema{}
	public static final int COLOR_SCHEMA_GREY_MEDIUM = 0;
	public static final int COLOR_SCHEMA_BLACK = 1;

	/**
	 * Receives link taps; it is only reached when the most recent fill enabled the link.
	 */
	public static interface Callback {
		void onLinkClicked(@NonNull final ProductInfoView pProductInfoView);
	}

	/**
	 * Set by injection during init and read by every init method to check whether a surcharge page
	 * URL or path is configured.
	 */
	@Inject ConfigurationManager mConfigurationManager;

	private TextView mTextViewProductInfo;
	private TextView mTextViewProductInfoLink;
	private TextView mTextViewItemPrice;
	/**
	 * Kept from the last initWithPrices or initWithDtoPrices call so callers can ask which
	 * surcharge this view shows; the two single-price init methods leave it unchanged.
	 */
	private PriceType mPriceType;
	/**
	 * Replaced by each list-based init call, while initWithDepositPrice and initWithBulkyPrice
	 * rely on whatever an earlier call stored here.
	 */
	private Callback mCallback;

	/**
	 * One listener instance is reused across fills and reads mCallback at click time, so a tap
	 * does nothing while the stored callback is null.
	 */
	private final OnClickListener mClickListener = new OnClickListener() {
		@Override
		public void onClick(final View pView) {
			if (mCallback != null) {
				mCallback.onLinkClicked(ProductInfoView.this);
			}
		}
	};

	public ProductInfoView(final Context pContext) {
		this(pContext, null);
	}

	public ProductInfoView(final Context pContext, final AttributeSet pAttrs) {
		this(pContext, pAttrs, 0);
	}

	/**
	 * All constructors end in init, so the child text views and the injected manager exist before
	 * any init method can be called.
	 */
	public ProductInfoView(final Context pContext, final AttributeSet pAttrs, final int pDefStyleAttr) {
		super(pContext, pAttrs, pDefStyleAttr);
		init();
	}

	@TargetApi(21)
	public ProductInfoView(final Context pContext, final AttributeSet pAttrs, final int pDefStyleAttr, final int pDefStyleRes) {
		super(pContext, pAttrs, pDefStyleAttr, pDefStyleRes);
		init();
	}

	/**
	 * Shows the amount of pPriceType picked from pPrices. BATTERY_DEPOSIT_LINE may add a per-unit
	 * deposit row, and BULKY_COSTS_LINE hides that row; in both cases the link label names the
	 * surcharge. Any other price type leaves the link text and unit row as they were and treats
	 * the URL as present.
	 */
	public void initWithPrices(@NonNull final List<? extends Price> pPrices, @ColorSchema final int pColorSchema, final PriceType pPriceType, @Nullable final Callback pCallback) {
		mCallback = pCallback;
		mPriceType = pPriceType;

		// An empty list hides the view without touching the texts, so the content from an earlier
		// fill stays behind the hidden view.
		if (pPrices.isEmpty()) {
			setVisibility(GONE);
		} else {
			final Price lPrice = PriceFormatHelper.findPrice(pPrices, pPriceType);

			// A zero amount counts as no surcharge and hides the view, the same as a price that
			// was not found.
			if (lPrice != null && lPrice.getAmount() != 0.0D) {
				final String lFormattedPriceValue = PriceFormatHelper.formatCurrencyValue(lPrice.getAmount(), lPrice.getCurrency());

				// An empty formatted amount also hides the view, rather than showing the text with
				// no amount in it.
				if (TextUtils.isEmpty(lFormattedPriceValue)) {
					setVisibility(GONE);
				} else {
					setVisibility(VISIBLE);
					final Configuration lConfiguration = this.mConfigurationManager.getConfiguration();

					boolean pIsUrlEmtpy = false;
					switch (pPriceType) {
						case BATTERY_DEPOSIT_LINE:
							mTextViewProductInfoLink.setText(R.string.view_product_info_text_battery_deposit);

							// The unit row is shown only when a unit price exists and is strictly
							// lower than the line price. A line of 12.00 with a unit of 4.00 shows
							// the row; a unit of 12.00, for a single item, hides it.
							final Price lUnitPrice = PriceFormatHelper.findPrice(pPrices, PriceType.BATTERY_DEPOSIT_UNIT);
							if (lUnitPrice == null || lUnitPrice.getAmount() >= lPrice.getAmount()) {
								mTextViewItemPrice.setVisibility(GONE);
							} else {
								final String lFormattedUnitPrice = PriceFormatHelper.formatCurrencyValue(lUnitPrice.getAmount(), lUnitPrice.getCurrency());
								mTextViewItemPrice.setVisibility(VISIBLE);
								mTextViewItemPrice.setText(getContext().getString(R.string.view_cart_entry_text_item_price, lFormattedUnitPrice));
								mTextViewItemPrice.setTextColor(getTextColor(pColorSchema));
							}

							// Because && binds tighter than ||, the link counts as missing when
							// there is no configuration or when both URL and path are empty. An
							// empty URL with a set path still allows the link.
							pIsUrlEmtpy = lConfiguration == null || TextUtils.isEmpty(lConfiguration.getBatteryDepositUrl()) && TextUtils.isEmpty(lConfiguration.getBatteryDepositPath());
							break;
						case BULKY_COSTS_LINE:
							mTextViewProductInfoLink.setText(R.string.view_product_info_text_surcharge);
							mTextViewItemPrice.setVisibility(GONE);
							pIsUrlEmtpy = lConfiguration == null || TextUtils.isEmpty(lConfiguration.getBulkyCostPageUrl()) && TextUtils.isEmpty(lConfiguration.getBulkyCostPagePath());
							break;
					}

					// Set after the switch so the amount text is refreshed for every price type.
					mTextViewProductInfo.setText(getContext().getString(R.string.view_product_info_text_plus, lFormattedPriceValue));

					// The link needs both a callback to notify and a configured destination;
					// without either it is disabled and styled like plain text.
					if (mCallback == null || pIsUrlEmtpy) {
						mTextViewProductInfoLink.setEnabled(false);
						mTextViewProductInfoLink.setTextColor(getTextColor(pColorSchema));
						// Clearing only the underline bit keeps every other paint flag the
						// TextView already had.
						mTextViewProductInfoLink.setPaintFlags(mTextViewProductInfoLink.getPaintFlags() & ~ Paint.UNDERLINE_TEXT_FLAG);
						mTextViewProductInfoLink.setOnClickListener(null);
					} else {
						mTextViewProductInfoLink.setEnabled(true);
						mTextViewProductInfoLink.setTextColor(getLinkColor(pColorSchema));
						// In the grey schema the link and text colors are the same, so this
						// underline is the only visible mark of a link.
						mTextViewProductInfoLink.setPaintFlags(mTextViewProductInfoLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						mTextViewProductInfoLink.setOnClickListener(mClickListener);
					}

					// Both text lines are made visible on every successful fill.
					ViewUtils.changeViewVisibilities(VISIBLE, mTextViewProductInfo, mTextViewProductInfoLink);

					mTextViewProductInfo.setTextColor(getTextColor(pColorSchema));
				}

			} else {
				setVisibility(GONE);
			}
		}
	}

	/**
	 * Follows the same steps as initWithPrices, but takes DTO prices read through public fields
	 * and looked up with findDtoPrice. The two methods must stay in step for the view to look the
	 * same with both data sources.
	 */
	public void initWithDtoPrices(@NonNull final List<de.prinorel.android.data.dto.Price> pPrices, @ColorSchema final int pColorSchema, final PriceType pPriceType, @Nullable final Callback pCallback) {
		mCallback = pCallback;
		mPriceType = pPriceType;

		if (pPrices.isEmpty()) {
			setVisibility(GONE);
		} else {
			final de.prinorel.android.data.dto.Price lPrice = PriceFormatHelper.findDtoPrice(pPrices, pPriceType);

			if (lPrice != null && lPrice.amount != 0.0D) {
				final String lFormattedPriceValue = PriceFormatHelper.formatCurrencyValue(lPrice.amount, lPrice.currency);

				if (TextUtils.isEmpty(lFormattedPriceValue)) {
					setVisibility(GONE);
				} else {
					setVisibility(VISIBLE);
					final Configuration lConfiguration = mConfigurationManager.getConfiguration();

					boolean pIsUrlEmtpy = false;
					switch (pPriceType) {
						case BATTERY_DEPOSIT_LINE:
							mTextViewProductInfoLink.setText(R.string.view_product_info_text_battery_deposit);

							final de.prinorel.android.data.dto.Price lUnitPrice = PriceFormatHelper.findDtoPrice(pPrices, PriceType.BATTERY_DEPOSIT_UNIT);
							// Same rule as the domain version: the unit row appears only when the
							// unit amount is strictly below the line amount.
							if (lUnitPrice == null || lUnitPrice.amount >= lPrice.amount) {
								mTextViewItemPrice.setVisibility(GONE);
							} else {
								final String lFormattedUnitPrice = PriceFormatHelper.formatCurrencyValue(lUnitPrice.amount, lUnitPrice.currency);
								mTextViewItemPrice.setVisibility(VISIBLE);
								mTextViewItemPrice.setText(getContext().getString(R.string.view_cart_entry_text_item_price, lFormattedUnitPrice));
								mTextViewItemPrice.setTextColor(getTextColor(pColorSchema));
							}

							// Same precedence as above: the link is missing with no configuration
							// or with both URL and path empty.
							pIsUrlEmtpy = lConfiguration == null || TextUtils.isEmpty(lConfiguration.getBatteryDepositUrl()) && TextUtils.isEmpty(lConfiguration.getBatteryDepositPath());
							break;
						case BULKY_COSTS_LINE:
							mTextViewProductInfoLink.setText(R.string.view_product_info_text_surcharge);
							mTextViewItemPrice.setVisibility(GONE);
							pIsUrlEmtpy = lConfiguration == null || TextUtils.isEmpty(lConfiguration.getBulkyCostPageUrl()) && TextUtils.isEmpty(lConfiguration.getBulkyCostPagePath());
							break;
					}

					mTextViewProductInfo.setText(getContext().getString(R.string.view_product_info_text_plus, lFormattedPriceValue));

					if (mCallback == null || pIsUrlEmtpy) {
						mTextViewProductInfoLink.setEnabled(false);
						mTextViewProductInfoLink.setTextColor(getTextColor(pColorSchema));
						mTextViewProductInfoLink.setPaintFlags(mTextViewProductInfoLink.getPaintFlags() &~ Paint.UNDERLINE_TEXT_FLAG);
						mTextViewProductInfoLink.setOnClickListener(null);
					} else {
						mTextViewProductInfoLink.setEnabled(true);
						mTextViewProductInfoLink.setTextColor(getLinkColor(pColorSchema));
						mTextViewProductInfoLink.setPaintFlags(mTextViewProductInfoLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						mTextViewProductInfoLink.setOnClickListener(mClickListener);
					}

					ViewUtils.changeViewVisibilities(VISIBLE, mTextViewProductInfo, mTextViewProductInfoLink);

					mTextViewProductInfo.setTextColor(getTextColor(pColorSchema));
				}

			} else {
				setVisibility(GONE);
			}
		}
	}

	/**
	 * Fills the view from a single deposit price, always labelling the link with the battery
	 * deposit text and leaving the unit row untouched. The link state uses the callback stored by
	 * an earlier list-based call, since this method takes none.
	 */
	public void initWithDepositPrice(@Nullable final de.prinorel.android.data.dto.search2.hits.Price pPrice, @ColorSchema final int pColorSchema) {
		// A null price or a zero amount hides the view.
		if (pPrice != null && pPrice.amount != 0.0F) {
			final String lFormattedPriceValue = PriceFormatHelper.formatCurrencyValue(pPrice.amount, pPrice.currency);

			if (TextUtils.isEmpty(lFormattedPriceValue)) {
				setVisibility(GONE);
			} else {
				setVisibility(VISIBLE);
				final Configuration lConfiguration = this.mConfigurationManager.getConfiguration();
				// The link counts as missing only with no configuration or with both the battery
				// deposit URL and path empty.
				final boolean pIsUrlEmtpy = lConfiguration == null || TextUtils.isEmpty(lConfiguration.getBatteryDepositUrl()) && TextUtils.isEmpty(lConfiguration.getBatteryDepositPath());

				mTextViewProductInfo.setText(getContext().getString(R.string.view_product_info_text_plus, lFormattedPriceValue));
				initTextViewProductInfoLink(getContext().getString(R.string.view_product_info_text_battery_deposit), pIsUrlEmtpy, mCallback, pColorSchema);
			}

		} else {
			setVisibility(GONE);
		}
	}

	/**
	 * Works like initWithDepositPrice for the bulky-goods surcharge, checking the bulky cost page
	 * URL and path and using the surcharge label.
	 */
	public void initWithBulkyPrice(@Nullable final de.prinorel.android.data.dto.search2.hits.Price pPrice, @ColorSchema final int pColorSchema) {
		if (pPrice != null && pPrice.amount != 0.0F) {
			final String lFormattedPriceValue = PriceFormatHelper.formatCurrencyValue(pPrice.amount, pPrice.currency);

			if (TextUtils.isEmpty(lFormattedPriceValue)) {
				setVisibility(GONE);
			} else {
				setVisibility(VISIBLE);
				final Configuration lConfiguration = this.mConfigurationManager.getConfiguration();
				final boolean pIsUrlEmtpy = lConfiguration == null || TextUtils.isEmpty(lConfiguration.getBulkyCostPageUrl()) && TextUtils.isEmpty(lConfiguration.getBulkyCostPagePath());

				mTextViewProductInfo.setText(getContext().getString(R.string.view_product_info_text_plus, lFormattedPriceValue));
				initTextViewProductInfoLink(getContext().getString(R.string.view_product_info_text_surcharge), pIsUrlEmtpy, mCallback, pColorSchema);
			}

		} else {
			setVisibility(GONE);
		}
	}

	/**
	 * Null until a list-based init method has run.
	 */
	public PriceType getPriceType() {
		return mPriceType;
	}

	/**
	 * COLOR_SCHEMA_GREY_MEDIUM gives the medium grey; any other value, including
	 * COLOR_SCHEMA_BLACK, gives black.
	 */
	@ColorInt
	private int getTextColor(@ColorSchema int pColorSchema) {
		return ContextCompat.getColor(getContext(), pColorSchema == COLOR_SCHEMA_GREY_MEDIUM ? R.color.conrad_grey_medium : android.R.color.black);
	}

	@ColorInt
	private int getLinkColor(@ColorSchema int pColorSchema) {
		// The grey schema gives the link the same grey as the text; the black schema gives it dark
		// grey next to black text.
		return ContextCompat.getColor(getContext(), pColorSchema == COLOR_SCHEMA_GREY_MEDIUM ? R.color.conrad_grey_medium : R.color.conrad_grey_dark);
	}

	/** Inits the basic view */
	private void init() {
		// Passing this as the root attaches the inflated children directly to this layout, so the
		// findViewById calls below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_product_info, this);

		mTextViewProductInfo = (TextView) findViewById(R.id.view_product_info_titleTextView);
		mTextViewProductInfoLink = (TextView) findViewById(R.id.view_product_info_linkTextView);
		mTextViewItemPrice = (TextView) findViewById(R.id.view_product_info_itemPriceTextView);

		// In the layout editor, sample texts are shown and injection is skipped, so the preview
		// does not depend on an activity.
		if (isInEditMode()) {
			mTextViewProductInfo.setText(R.string.view_product_info_text_battery_deposit);
			mTextViewProductInfoLink.setText(R.string.view_product_info_text_battery_deposit);
			mTextViewItemPrice.setVisibility(VISIBLE);
			mTextViewItemPrice.setText(R.string.view_cart_entry_text_item_price);
		} else {
			// Outside the editor the context must be an AbstractFragmentActivity, or this cast
			// throws ClassCastException. After injection the view starts hidden until an init
			// method reveals it.
			final AbstractFragmentActivity lAbstractFragmentActivity = (AbstractFragmentActivity) getContext();
			lAbstractFragmentActivity.getActivityComponent().getPresentationViewSubComponent().inject(this);
			setVisibility(GONE);
		}
	}

	/**
	 * Shared link setup for the two single-price init methods. It uses the same enable rule as the
	 * list-based methods: a non-null callback and a configured URL or path. It then shows both
	 * text lines.
	 */
	private void initTextViewProductInfoLink(@NonNull final String pText, final boolean pIsUrlEmpty, final Callback pCallback, @ColorSchema int pColorSchema) {
		mTextViewProductInfoLink.setText(pText);

		if (pCallback == null || pIsUrlEmpty) {
			mTextViewProductInfoLink.setEnabled(false);
			mTextViewProductInfoLink.setTextColor(getTextColor(pColorSchema));
			mTextViewProductInfoLink.setPaintFlags(mTextViewProductInfoLink.getPaintFlags() & ~ Paint.UNDERLINE_TEXT_FLAG);
			mTextViewProductInfoLink.setOnClickListener(null);
		} else {
			mTextViewProductInfoLink.setEnabled(true);
			mTextViewProductInfoLink.setTextColor(getLinkColor(pColorSchema));
			mTextViewProductInfoLink.setPaintFlags(mTextViewProductInfoLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			mTextViewProductInfoLink.setOnClickListener(mClickListener);
		}

		ViewUtils.changeViewVisibilities(VISIBLE, mTextViewProductInfo, mTextViewProductInfoLink);

		mTextViewProductInfo.setTextColor(getTextColor(pColorSchema));
	}
}
