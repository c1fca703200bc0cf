/*
 * Shows one loyalty card's number and a Code 128 barcode of it, plus bonus value, purchase value
 * and shipping date when the build is the Austria flavor. Edit and terms-of-use taps are passed to
 * the host through Callback. The build flavor picks the data type: the Germany flavor works with
 * CustomerCard from CustomerCardService, other flavors with BonusCard from BonusCardService. On
 * first display init requests the card and keeps the returned trace id; the answer arrives as a
 * bus event, is matched by that id, wrapped into mCardItemParcelable and rendered. After
 * recreation the saved parcelable is rendered directly without a new request.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCard;
import de.prinorel.android.application.businessobject.interfaces.customer.CustomerCard;
import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.application.event.CustomerCardServiceEvent;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.identifiers.ProgressFragment;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.PriceFormatHelper;
import de.prinorel.android.presentation.utils.barcode.BarcodeEncoderUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.type.FlavorType;
import de.prinorel.android.transport.ConradException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

/**
 * The layout is bound through the annotation; the fragment listens to its own edit button and
 * terms text and to both card service events on the bus.
 */
@EFragment(R.layout.fragment_bonus_card_detail)
public class BonusCardDetailFragment extends AbstractFragmentWithCallback<BonusCardDetailFragment.Callback>
		implements View.OnClickListener {

	@ViewById(R.id.fragment_bonus_card_detail_textViewEdit)
	Button mButtonEdit;

	@ViewById(R.id.fragment_bonus_card_detail_textViewCardNumber)
	TextView mTextViewCardNumber;

	@ViewById(R.id.fragment_bonus_card_detail_textViewTermsOfUse)
	TextView mTextViewTermsOfUse;

	@ViewById(R.id.fragment_bonus_card_detail_textViewBonusValueTitle)
	TextView mTextViewBonusValueTitle;

	@ViewById(R.id.fragment_bonus_card_detail_textViewBonusValue)
	TextView mTextViewBonusValue;

	@ViewById(R.id.fragment_bonus_card_detail_textViewBonusPurchase)
	TextView mTextViewBonusPurchase;

	@ViewById(R.id.fragment_bonus_card_detail_textViewBonusShippingDate)
	TextView mTextViewBonusShippingDate;

	@ViewById(R.id.fragment_bonus_card_detail_imageViewBarcode)
	ImageView mImageViewBonusCard;

	/**
	 * Card number passed as fragment argument; it is required whenever no card has been saved yet,
	 * since doRequestBonusCard throws on a null or empty value.
	 */
	@FragmentArg
	String mCardNumber;

	@ProgressFragment
	@Inject
	ProgressController mProgressController;

	@Inject
	@NonNull
	Bus mBus;

	@Inject
	@NonNull
	BonusCardService mBonusCardService;

	@Inject
	@NonNull
	CustomerCardService mCustomerCardService;

	@Inject
	AnalyticsService mAnalyticsService;

	@Inject
	@NonNull
	ErrorController mErrorController;

	@Inject
	@NonNull
	BonusCardManager mBonusCardManager;

	@Pref
	PresentationPreferences_ mPreferences;

	/**
	 * Last received card, wrapped with Parceler; its real type is CustomerCard in the Germany
	 * flavor and BonusCard otherwise, and the unwrap casts in init and onClick rely on that. It
	 * stays null until the first successful response, which is what makes init fetch.
	 */
	@InstanceState
	@Nullable
	Parcelable mCardItemParcelable;

	/**
	 * Trace ids of the outstanding requests, kept across recreation so that a response arriving
	 * after a restart is still matched; events carrying any other id are ignored.
	 */
	@InstanceState
	int mBonusCardTraceId;

	@InstanceState
	int mCustomerCardTraceId;

	@AfterInject
	void inject() {
		getFragmentComponent().inject(this);
	}

	@AfterViews
	void init() {
		mButtonEdit.setOnClickListener(this);
		mTextViewTermsOfUse.setOnClickListener(this);
		setupTermsTextView(mTextViewTermsOfUse);

		// Registration happens before the request below so the handlers are in place when it is
		// sent; onDestroyView unregisters.
		mBus.register(this);
		if (mCardItemParcelable == null) {
			doRequestBonusCard();
		} else {
			// Restored state: render without a new request, unwrapping to the type this flavor
			// stored.
			if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
				final CustomerCard customerCard = Parcels.unwrap(mCardItemParcelable);
				initViewsWithCustomerCard(customerCard);
			} else {
				final BonusCard bonusCard = Parcels.unwrap(mCardItemParcelable);
				initViewsWithBonusCard(bonusCard);
			}
		}

		// Value, purchase and shipping rows are used only by the Austria flavor; every other
		// flavor hides both the titles and the values.
		if (!FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
			ViewUtils.changeViewVisibilitiesById(View.GONE, getView(), R.id.fragment_bonus_card_detail_textViewBonusValueTitle, R.id.fragment_bonus_card_detail_textViewBonusValue,
					R.id.fragment_bonus_card_detail_textViewBonusPurchaseTitle, R.id.fragment_bonus_card_detail_textViewBonusPurchase,
					R.id.fragment_bonus_card_detail_textViewBonusShippingTitle, R.id.fragment_bonus_card_detail_textViewBonusShippingDate);
		}
	}

	@Override
	public final void onClick(@NonNull View view) {
		// Edit hands over the currently stored card, unwrapped to the flavor's type; a flavor that
		// is neither Germany nor Austria does nothing here.
		switch (view.getId()) {
			case R.id.fragment_bonus_card_detail_textViewEdit:
				if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
					mCallback.onCallForEditCustomerCard((CustomerCard) Parcels.unwrap(mCardItemParcelable));
				} else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
					mCallback.onCallForEditBonusCard((BonusCard) Parcels.unwrap(mCardItemParcelable));
				}
				break;
			case R.id.fragment_bonus_card_detail_textViewTermsOfUse:
				mCallback.onCallForTermsOfUse();
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		// Unregistering first stops events from reaching a fragment whose views are about to be
		// dropped; progress is hidden in case a request is still pending.
		mBus.unregister(this);
		mProgressController.hideProgress();

		// The barcode bitmap was created by this fragment, so it is recycled here to release its
		// pixel memory; this must run before super.onDestroyView, because the subclass clears
		// mImageViewBonusCard after calling it.
		if (mImageViewBonusCard.getDrawable() instanceof BitmapDrawable) {
			final Bitmap bitmap = ((BitmapDrawable) mImageViewBonusCard.getDrawable()).getBitmap();
			if (bitmap != null) {
				bitmap.recycle();
			}
		}

		super.onDestroyView();
	}

	@Subscribe
	public void onReceiveBonusCardApplicationEvent(@NonNull final BonusCardServiceEvent event) {
		// Only the response to this fragment's own request is handled, and the handling is passed
		// to getStateHandler().run rather than done inline.
		if (mBonusCardTraceId == event.trace.id) {
			getStateHandler().run(new Runnable() {

				@Override
				public void run() {
					showNotifications(event);
					mProgressController.hideProgress();
					// A missing card counts as failure, but an error dialog appears only when the
					// trace carries an exception, so a null card without one just hides the
					// progress.
					if (event.hasTraceError() || event.bonusCard == null) {

						final ConradException exc = event.trace.getError();
						if (exc != null) {
							mErrorController.showError(BonusCardDetailFragment.this, exc);
						}
					} else {
						mCardItemParcelable = Parcels.wrap(event.bonusCard);
						initViewsWithBonusCard(event.bonusCard);
					}
				}
			});
		}
	}

	@Subscribe
	public void onReceiveCustomerCardApplicationEvent(@NonNull final CustomerCardServiceEvent event) {
		// Same flow as the bonus card handler; on success the card id is also stored
		// application-wide through ConradApplication.setCustomerCardNumber.
		if (mCustomerCardTraceId == event.trace.id) {
			getStateHandler().run(new Runnable() {

				@Override
				public void run() {
					showNotifications(event);
					mProgressController.hideProgress();
					if (event.hasTraceError() || event.customerCard == null) {

						final ConradException exc = event.trace.getError();
						if (exc != null) {
							mErrorController.showError(BonusCardDetailFragment.this, exc);
						}
					} else {
						mCardItemParcelable = Parcels.wrap(event.customerCard);
						initViewsWithCustomerCard(event.customerCard);
						final String cardId = event.customerCard.getId();
						ConradApplication.setCustomerCardNumber(cardId);
					}
				}
			});
		}
	}

	@Override
	@NonNull
	protected final Class<Callback> getCallbackType() {
		return Callback.class;
	}

	/**
	 * Underlines the terms of use text, leaving out its last two characters
	 * 
	 * @param textView
	 *            TextView to apply changes to
	 */
	private void setupTermsTextView(@NonNull TextView textView) {
		final String str = getString(R.string.fragment_bonus_card_button_more_info);
		final SpannableString ss = new SpannableString(str);
		int strLen = str.length();
		// The end index is exclusive: for a string of length 10 the span ends at 8, underlining
		// characters 0 to 7 and leaving the last two plain; a string of two characters or fewer is
		// underlined whole.
		ss.setSpan(new UnderlineSpan(), 0, strLen > 2 ? strLen - 2 : strLen, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
		textView.setText(ss);
	}

	private void doRequestBonusCard() {
		// Fails fast when there is neither a saved card nor a number to fetch; both null and empty
		// throw NullPointerException.
		if (TextUtils.isEmpty(mCardNumber)) {
			throw new NullPointerException("mCardNumber == null");
		}

		mProgressController.showProgress();

		// Only the trace id of the flavor's own service is updated; the other keeps 0 or its
		// restored value.
		if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
			mCustomerCardTraceId = mCustomerCardService.requestCustomerCard(mCardNumber).id;
		} else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
			mBonusCardTraceId = mBonusCardService.requestBonusCard(mCardNumber).id;
		}
	}

	private void initViewsWithBonusCard(@NonNull BonusCard bonusCard) {
		// The value returned by checkBonusCardNumber is used both as the displayed text and as the
		// barcode content.
		final String number = BonusCardMainFragment.checkBonusCardNumber(bonusCard.getBarcode());

		final String currencyCode = bonusCard.getCurrency();

		// main text views
		mTextViewCardNumber.setText(number);
		// The title embeds the last update date; a null date is inserted as an empty string by
		// calendarToString.
		mTextViewBonusValueTitle.setText(getString(R.string.fragment_bonus_card_bonus_value, calendarToString(bonusCard.getLastUpdatedDate())));
		mTextViewBonusValue.setText(PriceFormatHelper.formatCurrencyValue(bonusCard.getBonusValue(), currencyCode));
		mTextViewBonusPurchase.setText(PriceFormatHelper.formatCurrencyValue(bonusCard.getPurchaseValue(), currencyCode));
		mTextViewBonusShippingDate.setText(calendarToString(bonusCard.getShippingDate()));

		// barcode
		if (!TextUtils.isEmpty(number)) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// The longer screen edge is used, e.g. 1080 by 1920 pixels gives 1920, so the same
			// size results in either orientation.
			int barcodeSize = Math.max(dm.widthPixels, dm.heightPixels);
			final Bitmap bit = BarcodeEncoderUtils.encodeDataToCode128(number, barcodeSize);
			mImageViewBonusCard.setImageBitmap(bit);
		}

		// save bonus card title
		mPreferences.bonusCardNumberTitle().put(bonusCard.getName());
		mBonusCardManager.notifyTitleChanged(getString(R.string.title_tab_bonus_card), bonusCard.getName());
	}

	private void initViewsWithCustomerCard(@NonNull CustomerCard customerCard) {
		// Germany path: the card id serves as the number, and only number and barcode are filled.
		final String number = BonusCardMainFragment.checkBonusCardNumber(customerCard.getId());

		// main text views
		mTextViewCardNumber.setText(number);

		// barcode
		if (!TextUtils.isEmpty(number)) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			int barcodeSize = Math.max(dm.widthPixels, dm.heightPixels);
			final Bitmap bit = BarcodeEncoderUtils.encodeDataToCode128(number, barcodeSize);
			mImageViewBonusCard.setImageBitmap(bit);
		}
	}

	/**
	 * Null gives an empty string; otherwise the pattern dd.MM.yyyy is applied with the default
	 * locale, using a fresh SimpleDateFormat per call since that class is not thread-safe.
	 */
	private String calendarToString(@Nullable Calendar date) {
		if (date == null) {
			return "";
		} else {
			final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
			return sdf.format(date.getTime());
		}
	}

	/**
	 * Implemented by the host; the edit methods receive the card of the type the current flavor
	 * uses.
	 */
	public interface Callback {
		void onCallForEditBonusCard(@Nullable BonusCard bonusCard);

		void onCallForEditCustomerCard(@Nullable CustomerCard customerCard);

		void onCallForTermsOfUse();
	}
}
