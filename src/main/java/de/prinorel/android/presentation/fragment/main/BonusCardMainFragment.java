package de.prinorel.android.presentation.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCard;
import de.prinorel.android.application.businessobject.interfaces.customer.CustomerCard;
import de.prinorel.android.application.businessobject.type.ContentType;
import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.application.event.CustomerCardServiceEvent;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.application.service.interfaces.CustomerCardService;
import de.prinorel.android.application.service.interfaces.analytics.AnalyticsService;
import de.prinorel.android.presentation.BuildConfig;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity;
import de.prinorel.android.presentation.activity.BarcodeScannerActivity_;
import de.prinorel.android.presentation.activity.BonusCardEditActivity_;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity_;
import de.prinorel.android.presentation.activity.SimpleContentActivity_;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.ProgressController;
import de.prinorel.android.presentation.di.identifiers.ProgressFragment;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDashboardFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDashboardFragment_;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDetailFragment;
import de.prinorel.android.presentation.fragment.bonuscard.BonusCardDetailFragment_;
import de.prinorel.android.presentation.manager.BonusCardManager;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.utils.BonusCardHelper;
import de.prinorel.android.presentation.utils.FragmentHelper;
import de.prinorel.android.presentation.utils.view.DialogUtils;
import de.prinorel.android.presentation.view.CleanBarcodeScannerView;
import de.prinorel.android.process.type.FlavorType;
import de.prinorel.android.transport.ConradException;
import de.prinorel.android.transport.Trace;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Main fragment of the bonus card service. It hosts either the {@link BonusCardDashboardFragment}
 * or the {@link BonusCardDetailFragment} in its container.
 * To summarize:
 * - If a bonus card number is stored in the preferences, the detail fragment is displayed
 * - If nothing is stored in the preferences, the dashboard fragment is displayed
 * - A scanned or entered number triggers a service call for the card
 * - If the call fails, the dashboard is displayed together with an error message
 * - If the card is successfully found, its number is stored.
 */
@EFragment
public class BonusCardMainFragment extends AbstractFragment implements BonusCardDashboardFragment.Callback,
                                                                       BonusCardDetailFragment.Callback {
   /**
    * These request codes tell the scanner result apart from the edit activity result in
    * onActivityResult.
    */
   private static final int REQUEST_CODE_SCAN_RESULT = 0;
   private static final int REQUEST_CODE_NEED_UPDATE_FRAGMENT = 1;
   /**
    * Id of the FrameLayout built in onCreateView. Child fragments are placed into it and found
    * again through findFragmentById.
    */
   private static final int CONTAINER_CHILD_ID = R.id.root_view_id;

   @Inject
   Bus mBus;
   @Inject
   BonusCardService mBonusCardService;
   @Inject
   CustomerCardService mCustomerCardService;
   @Inject
   ErrorController mErrorController;
   @Inject
   BonusCardManager mBonusCardManager;
   @Inject
   AnalyticsService mAnalyticsService;

   @ProgressFragment
   @Inject
   ProgressController mProgressController;

   @Pref
   PresentationPreferences_ mPreferences;

   private Trace mRequest;
   private String mBonusCardNumber;

   @SuppressWarnings("unused")
   @AfterInject
   void inject() {
      getFragmentComponent().inject(BonusCardMainFragment.this);
   }

   @AfterViews
   void init() {
      // Registration here is paired with the unregister in onDestroyView, so events arrive only
      // while the view exists.
      mBus.register(this);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {
      FrameLayout rootViewContainer = new FrameLayout(inflater.getContext());
      rootViewContainer.setId(CONTAINER_CHILD_ID);
      rootViewContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                   ViewGroup.LayoutParams.MATCH_PARENT));
      return rootViewContainer;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // On first creation only. After recreation, the child fragment manager restores the child
      // already in the container.
      if (savedInstanceState == null) {
         updateBonusCardUI(mPreferences.bonusCardNumber().get());
      }
   }

   @Override
   public void onDestroyView() {
      mBus.unregister(BonusCardMainFragment.this);
      super.onDestroyView();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Cancelled results are ignored for both request codes.
      if (resultCode == Activity.RESULT_OK) {
         if (requestCode == REQUEST_CODE_SCAN_RESULT) {
            obtainBonusCardByBarcode(BarcodeScannerActivity.extractScanResult(data));

         } else if (REQUEST_CODE_NEED_UPDATE_FRAGMENT == requestCode) {
            // If the edit activity returns a new barcode, that card is looked up. Otherwise the
            // stored number is reloaded, and the title and its stored value are reset.
            if (data != null && data.hasExtra("bonusCardBarcode")) {
               // The edited number replaces the stored card: only an empty store takes the found card.
               mPreferences.bonusCardNumber().remove();
               updateBonusCardUI(null);
               obtainBonusCardByBarcode(data.getStringExtra("bonusCardBarcode"));
            } else {
               // Posted through the state handler rather than run inside onActivityResult, because
               // it replaces the child fragment.
               getStateHandler().post(new Runnable() {
                  @Override
                  public void run() {
                     updateBonusCardUI(mPreferences.bonusCardNumber().get());
                     mBonusCardManager.notifyTitleChanged(getString(R.string.title_tab_bonus_card), null);
                     mPreferences.bonusCardNumberTitle().put(null);
                  }
               });
            }
         }
      }
   }

   @Override
   public void onCallForTermsOfUse() {
      SimpleContentActivity_.intent(getActivity())
                            .mContentType(ContentType.BONUS_CARD_PAGE)
                            .start();
   }

   @Override
   public void onCallForScanBonusCard() {
      showScanBarcode();
   }

   @Override
   public final void onBonusCardConnectionRequest(String bonusCardBarcode) {
      obtainBonusCardByBarcode(bonusCardBarcode);
   }

   @Override
   public final void onBonusCardOrder() {
      showBonusCardOrderForm();
   }

   /**
    * Call for manual edit bonus card number from Bonus Card Detail Fragment.
    * @param bonusCard : the bonus card to edit
    */
   @Override
   public final void onCallForEditBonusCard(@Nullable BonusCard bonusCard) {
      if (bonusCard != null) {
         BonusCardEditActivity_.intent(BonusCardMainFragment.this)
                               .mBonusCardItemParcelable(Parcels.wrap(bonusCard))
                               .startForResult(REQUEST_CODE_NEED_UPDATE_FRAGMENT);
      }
   }

   /**
    * Call for manual edit customer card number from Bonus Card Detail Fragment.
    * @param bonusCard : the customer card to edit
    */
   @Override
   public final void onCallForEditCustomerCard(@Nullable CustomerCard bonusCard) {
      if (bonusCard != null) {
         BonusCardEditActivity_.intent(BonusCardMainFragment.this)
                               .mBonusCardItemParcelable(Parcels.wrap(bonusCard))
                               .startForResult(REQUEST_CODE_NEED_UPDATE_FRAGMENT);
      }
   }

   @Subscribe
   public void onReceiveBonusCardApplicationEvent(@NonNull final BonusCardServiceEvent event) {
      // Only the answer to the latest request is handled. mRequest is replaced on each lookup, so
      // events for older or foreign traces are ignored.
      if (event.trace.equals(mRequest)) {
         getStateHandler().run(new Runnable() {
            @Override
            public void run() {
               showNotifications(event);
               mProgressController.hideProgress();
               // An error with no exception attached only hides the progress.
               if (mRequest.hasError()) {
                  ConradException conradException = mRequest.getError();
                  if (conradException != null) {
                     mErrorController.showError(BonusCardMainFragment.this, conradException);
                     updateBonusCardUI(null);
                  }
               } else if (TextUtils.isEmpty(mPreferences.bonusCardNumber().get()) && event.bonusCard != null) {
                  String bonusCardNumber = checkBonusCardNumber(event.bonusCard.getBarcode());
                  mPreferences.bonusCardNumber().put(bonusCardNumber);
                  updateBonusCardUI(bonusCardNumber);
               }
            }
         });
      }
   }

   @Subscribe
   public void onReceiveCustomerCardApplicationEvent(@NonNull final CustomerCardServiceEvent event) {
      if (event.trace.equals(mRequest)) {
         getStateHandler().run(new Runnable() {
            @Override
            public void run() {
               showNotifications(event);
               mProgressController.hideProgress();
               if (mRequest.hasError()) {
                  ConradException conradException = mRequest.getError();
                  if (conradException != null) {
                     // The message shows the number as the user entered or scanned it, before
                     // checkBonusCardNumber trimmed it.
                     DialogUtils.showInfoDialog(null, String.format(getString(R.string.fragment_bonus_card_main_text_error), mBonusCardNumber), getContext());
                     updateBonusCardUI(null);
                     // The stored number is cleared, so the next start shows the dashboard.
                     mPreferences.bonusCardNumber().put(null);
                  }
               } else if (TextUtils.isEmpty(mPreferences.bonusCardNumber().get()) && event.customerCard != null) {
                  String bonusCardNumber = checkBonusCardNumber(event.customerCard.getId());
                  mPreferences.bonusCardNumber().put(bonusCardNumber);
                  // The application-wide value keeps the untrimmed id, while the preferences get
                  // the checked number.
                  ConradApplication.setCustomerCardNumber(event.customerCard.getId());
                  updateBonusCardUI(bonusCardNumber);
               }
            }

         });
      }

   }

   /**
    * Helper to update the bonus card UI. Can be called more than one time. Shows the dashboard
    * fragment when no card number is given, the detail fragment otherwise; a fragment of the
    * required type already in the container is reused.
    * @param bonusCardBarcode : the bonus card barcode, may be null
    */
   private void updateBonusCardUI(@Nullable String bonusCardBarcode) {
      final FragmentManager fragmentManager = getChildFragmentManager();
      Fragment fragment = fragmentManager.findFragmentById(CONTAINER_CHILD_ID);
      String cardNumber = checkBonusCardNumber(bonusCardBarcode);

      // With no number the dashboard is shown, otherwise the detail view. A child of the required
      // type already in the container is reused.
      if (TextUtils.isEmpty(cardNumber)) {
         if (!(fragment instanceof BonusCardDashboardFragment)) {
            fragment = BonusCardDashboardFragment_.builder().build();
         }
      } else {
         if (!(fragment instanceof BonusCardDetailFragment)) {
            fragment = BonusCardDetailFragment_.builder().mCardNumber(cardNumber).build();
         }
      }

      // The child's menu visibility follows this fragment, so a child on an inactive page does not
      // show its menu.
      fragment.setMenuVisibility(isMenuVisible());
      FragmentHelper.replaceFragment(getChildFragmentManager(), fragment, CONTAINER_CHILD_ID, false);
   }

   /**
    * Sends a service request to obtain customer card information via the barcode number of a bonus
    * card.
    * @param bonusCardBarcode : the bonus card barcode, may be null
    */
   private void obtainBonusCardByBarcode(@Nullable String bonusCardBarcode) {
      // The raw value is kept for the customer card error message.
      mBonusCardNumber = bonusCardBarcode;
      // Only the emptiness check uses the checked value; the service receives the barcode as
      // given. Builds of any other flavor send no request.
      String barcode = checkBonusCardNumber(bonusCardBarcode);
      if (!TextUtils.isEmpty(barcode)) {
         if (FlavorType.GERMANY_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            mProgressController.showProgress();
            mRequest = mCustomerCardService.requestCustomerCard(bonusCardBarcode);
         } else if (FlavorType.AUSTRIA_FLAVOR.toString().equals(BuildConfig.FLAVOR)) {
            mProgressController.showProgress();
            mRequest = mBonusCardService.requestBonusCard(bonusCardBarcode);
         }
      }
   }

   /**
    * Shows the user a {@link BarcodeScannerActivity} and parses the
    * {@link BarcodeFormat#CODE_128}
    */
   private void showScanBarcode() {
      BarcodeScannerActivity_.intent(BonusCardMainFragment.this)
                             .mScanFormats(new int[] { CleanBarcodeScannerView.getBarcodeFormatIndexByFormat(BarcodeFormat.CODE_128) })
                             .startForResult(REQUEST_CODE_SCAN_RESULT);
   }

   /**
    * Redirects the user to the bonus card order activity.
    */
   private void showBonusCardOrderForm() {
      BonusCardOrderActivity_.intent(BonusCardMainFragment.this).start();
   }

   /**
    * Removes a leading 0 from the bonus card barcode when it is longer than
    * {@link BonusCardHelper#getBonusCardLimit()}.
    * @param bonusCardBarcode : the bonus card barcode, may be null
    * @return the checked bonus card number
    */
   public static String checkBonusCardNumber(@Nullable final String bonusCardBarcode) {
      // Exactly one leading zero is removed, and only when the number is longer than the limit.
      // With a limit of 10, "01234567890" becomes "1234567890" and "00123456789" becomes
      // "0123456789". "0123" is returned unchanged, and null returns null.
      if (bonusCardBarcode != null
            && bonusCardBarcode.length() > BonusCardHelper.getBonusCardLimit() && bonusCardBarcode
            .startsWith("0")) {  // an altered card number has received
         Timber.d("bonus card number altered as > %d numbers and beginning with 0", BonusCardHelper.getBonusCardLimit());
         return bonusCardBarcode.substring(1);
      }
      // else return the same number
      return bonusCardBarcode;
   }
}
