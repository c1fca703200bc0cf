/*
 * Concrete fragment built through builder(), which wires the annotated members of
 * BonusCardDetailFragment. In onCreate, before the parent's onCreate, it creates the preferences,
 * reads the card number argument, restores the saved card and trace ids and runs inject(). Once
 * the view exists, onViewChanged looks up every bound view and then calls init. onDestroyView lets
 * the parent clean up first and then drops every view reference.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.application.event.CustomerCardServiceEvent;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BonusCardDetailFragment_
		extends BonusCardDetailFragment
		implements HasViews, OnViewChangedListener {

	/**
	 * Bundle key for the card number; the builder writes the same literal.
	 */
	public static final String M_CARD_NUMBER_ARG = "mCardNumber";
	/**
	 * Root view from onCreateView; null before creation and after onDestroyView, so
	 * internalFindViewById returns null at those times.
	 */
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * The Bundle-based builder for the fragment.
	 */
	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping the static notifier makes registerOnViewChangedListener in init_ attach this
		// fragment to its own notifier; restoring the previous one afterwards leaves other users
		// of the static notifier unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return(contentView_ == null)? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// The parent may already supply a view; otherwise the layout is inflated without
			// attaching, as a fragment's view is added to the container by the fragment manager.
			contentView_ = inflater.inflate(R.layout.fragment_bonus_card_detail, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// The parent runs first because its cleanup still reads mImageViewBonusCard; the nulling
		// afterwards stops the fragment from holding destroyed views.
		super.onDestroyView();
		contentView_ = null;
		mButtonEdit = null;
		mTextViewCardNumber = null;
		mTextViewTermsOfUse = null;
		mTextViewBonusValueTitle = null;
		mTextViewBonusValue = null;
		mTextViewBonusPurchase = null;
		mTextViewBonusShippingDate = null;
		mImageViewBonusCard = null;
	}

	private void init_(Bundle savedInstanceState) {
		mPreferences = new PresentationPreferences_(getActivity());
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
		// State is restored before inject and long before the views exist, so init sees a saved
		// card and skips the request.
		restoreSavedInstanceState_(savedInstanceState);
		inject();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged, which binds the views and then runs init.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, BonusCardDetailFragment> {

		@Override
		public BonusCardDetailFragment build() {
			BonusCardDetailFragment_ fragment_ = new BonusCardDetailFragment_();
			// args holds whatever the builder collected, including the card number if it was set.
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ mCardNumber(String mCardNumber) {
			args.putString("mCardNumber", mCardNumber);
			return this;
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mButtonEdit = (Button) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewEdit);
		mTextViewCardNumber = (TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewCardNumber);
		mTextViewTermsOfUse = (TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewTermsOfUse);
		mTextViewBonusValueTitle = (TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewBonusValueTitle);
		mTextViewBonusValue = (TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewBonusValue);
		mTextViewBonusPurchase = (TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewBonusPurchase);
		mTextViewBonusShippingDate = (TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_textViewBonusShippingDate);
		mImageViewBonusCard = (ImageView) hasViews.internalFindViewById(R.id.fragment_bonus_card_detail_imageViewBarcode);
		// init runs only after every view field above is assigned, since it uses them immediately.
		init();
	}

	private void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			// A missing key leaves mCardNumber null, which doRequestBonusCard rejects when no
			// saved card exists.
			if (args_.containsKey(M_CARD_NUMBER_ARG)) {
				mCardNumber = args_.getString(M_CARD_NUMBER_ARG);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle_) {
		super.onSaveInstanceState(bundle_);
		// Keys match the ones read back in restoreSavedInstanceState_; with no saved bundle the
		// fields keep their defaults.
		bundle_.putParcelable("mCardItemParcelable", mCardItemParcelable);
		bundle_.putInt("mBonusCardTraceId", mBonusCardTraceId);
		bundle_.putInt("mCustomerCardTraceId", mCustomerCardTraceId);
	}

	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			mCardItemParcelable = savedInstanceState.getParcelable("mCardItemParcelable");
			// getInt returns 0 for an absent key.
			mBonusCardTraceId = savedInstanceState.getInt("mBonusCardTraceId");
			mCustomerCardTraceId = savedInstanceState.getInt("mCustomerCardTraceId");
		}
	}

	@Override
	@Subscribe
	public void onReceiveBonusCardApplicationEvent(@NonNull BonusCardServiceEvent event) {
		super.onReceiveBonusCardApplicationEvent(event);
	}

	@Override
	@Subscribe
	public void onReceiveCustomerCardApplicationEvent(@NonNull CustomerCardServiceEvent event) {
		super.onReceiveCustomerCardApplicationEvent(event);
	}
}
