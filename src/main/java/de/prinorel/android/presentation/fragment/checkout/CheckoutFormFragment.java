/*
 * Shows one checkout step as a form. ViewFactory turns the CheckoutStep's composite content into
 * views and places them in mFrameLayoutRoot, and Callback tells the host when loading ends, the
 * form is submitted, an error ends the flow or checkout is confirmed. A step may arrive before the
 * views exist: updateCheckoutStep stores it, and createViews waits until init has bound the views.
 * When the button is pressed, the form is validated and read from the view tree, and the shipping
 * address id is filtered by removeShippingAddress. The values are then stored on the step before
 * it is handed back.
 */
package de.prinorel.android.presentation.fragment.checkout;

import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import de.prinorel.android.application.businessobject.immutable.content.CompositeContentItemImpl;
import de.prinorel.android.application.businessobject.immutable.form.FormImpl;
import de.prinorel.android.application.businessobject.immutable.form.field.RadioGroupField;
import de.prinorel.android.application.businessobject.immutable.form.field.TextField;
import de.prinorel.android.application.businessobject.interfaces.Configuration;
import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.data.dto.form.field.RadioFormField;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.activity.CheckoutActivity;
import de.prinorel.android.presentation.checkout.Checkout;
import de.prinorel.android.presentation.checkout.CheckoutStatus;
import de.prinorel.android.presentation.checkout.CheckoutStep;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.fragment.AbstractFragmentWithCallback;
import de.prinorel.android.presentation.manager.ConfigurationManager;
import de.prinorel.android.presentation.utils.ErrorTextHandler;
import de.prinorel.android.presentation.utils.view.FormViewUtils;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.CartView;
import de.prinorel.android.presentation.view.form.TextFieldView;
import de.prinorel.android.presentation.view.webview.ConradWebView;
import de.prinorel.android.transport.ConradException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(R.layout.fragment_checkout_form)
public class CheckoutFormFragment extends AbstractFragmentWithCallback<CheckoutFormFragment.Callback> {

  /**
   * Key in the form value map that removeShippingAddress may drop before the values are stored on
   * the step.
   */
  private static final String SHIPPING_ADDRESS_ID = "shipping_addressId";
  private static final String SHIPPING_SELECTION_PATTERN = "shipping_reference_address";
  private static final String DELIVERY_CATEGORY_PATTERN = "category_deviating_address";
  private static final String PAYMENT_TYPE_CODE = "incasso";
  private static final int FIELD_NUMBER = 3;

  @ViewById(R.id.fragment_checkout_form_container)
  FrameLayout mFrameLayoutRoot;
  @ViewById(R.id.fragment_checkout_form_button)
  Button mButton;

  @Inject
  ConfigurationManager mConfigurationManager;
  @Inject
  ErrorController mErrorController;

  /**
   * Null until updateCheckoutStep is called. While it is null, createViews builds nothing and a
   * valid button press passes null to onFormComplete.
   */
  @Nullable
  private CheckoutStep mCheckoutStep;

  @AfterInject
  void inject() {
    getFragmentComponent().inject(this);
  }

  /**
   * Copies the reference held by CheckoutActivity into the TextField named "customersownreference"
   * in any FormImpl of the current step, and makes that field visible. Nothing happens when the
   * reference is empty or there is no step or composite. Any failure, such as the host not being a
   * CheckoutActivity, is only logged, so the button click carries on regardless.
   */
  private void fixWrongPositionReferenceFieldForReference() {
    try {
      if (!TextUtils.isEmpty(((CheckoutActivity) getActivity()).getReference()) && mCheckoutStep != null && mCheckoutStep.mCompositeContentItem != null) {
        for (ContentItem containerItem : mCheckoutStep.mCompositeContentItem.getContentItems()) {
          if (containerItem instanceof FormImpl) {
            for (FormField field : ((FormImpl) containerItem).getFormFields()) {
              if (field instanceof TextField && "customersownreference".equals(field.getName())) {
                field.setValue(((CheckoutActivity) getActivity()).getReference());
                field.setHidden(false);
                // the form posts what the field's view holds, so the view takes the reference too
                for (TextFieldView view : ViewUtils.findViewsByClass(mFrameLayoutRoot, TextFieldView.class)) {
                  // This is an identity check, so only the view bound to this exact field object
                  // is updated.
                  if (view.getFormField() == field) {
                    view.setText(field.getValue());
                  }
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      Timber.e(e, "Wrong Position of Reference Field");
    }
  }

  @AfterViews
  void init() {
    // The reference fix runs first so the reference is already in the field views when the form is
    // validated and read.
    mButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fixWrongPositionReferenceFieldForReference();
        // A step in CheckoutConfirmation status needs no form handling; the click only signals
        // completion.
        if (mCheckoutStep != null && mCheckoutStep.mStatus.equals(CheckoutStatus.CheckoutConfirmation)) {
          mCallback.onCheckoutCompleted();
        } else {
          // Validation and value collection both read the view tree under mFrameLayoutRoot, not
          // the step's form model.
          if (FormViewUtils.validateForm(mFrameLayoutRoot)) {
            Map<String, Object> valueMap = FormViewUtils.getFormFieldValues(mFrameLayoutRoot);
            if (mCheckoutStep != null) {
              // removeShippingAddress edits the map it is given and returns it, so valueMap and
              // correctValueMap are the same object.
              Map<String, Object> correctValueMap = removeShippingAddress(valueMap, mCheckoutStep);
              mCheckoutStep.setFormData(correctValueMap);
            }
            mCallback.onFormComplete(mCheckoutStep);
          } else {
            // An invalid form stays on screen with a generic message. Per-field messages only
            // arrive through setValidationErrors.
            mErrorController.showError(getActivity(), getString(R.string.error_standard_message));
          }
        }
      }
    });
    createViews();
  }

  /**
   * Fills the city and street fields of either the billing or the shipping address. It only looks
   * at the direct children of the first child of the first child of mFrameLayoutRoot, so fields
   * nested deeper are not reached. An empty city or street writes back the text already in the
   * field, leaving it unchanged. It does nothing when the fragment is not added or that child is
   * missing. Any exception, for example from a cast when the layout has another shape, is logged
   * and swallowed.
   */
  public void setAutocompleteAddress(boolean billing, String
      street,
                                     String city) {
    try {
      if (isAdded() && mFrameLayoutRoot.getChildAt(0) != null && ((ViewGroup) mFrameLayoutRoot.getChildAt(0)).getChildAt(0) != null) {
        for (int i = 0; i < ((ViewGroup) ((ViewGroup)
            mFrameLayoutRoot.getChildAt(0)).getChildAt(0)).getChildCount(); i++) {
          final View view = ((ViewGroup) ((ViewGroup) mFrameLayoutRoot.getChildAt(0)).getChildAt(0)).getChildAt(i);
          if (view instanceof TextFieldView) {
            if (billing) {
              if ("billing_city".equals(((TextFieldView) view).getFormField().getName())) {
                ((TextFieldView) view).setText(TextUtils.isEmpty(city) ? getTextWithView(view) : city);
              }
              if ("billing_street".equals(((TextFieldView) view).getFormField().getName())) {
                ((TextFieldView) view).setText(TextUtils.isEmpty(street) ? getTextWithView(view) : street);
              }
            } else {
              if ("shipping_city".equals(((TextFieldView) view).getFormField().getName())) {
                ((TextFieldView) view).setText(TextUtils.isEmpty(city) ? getTextWithView(view) : city);
              }
              if ("shipping_street".equals(((TextFieldView) view).getFormField().getName())) {
                ((TextFieldView) view).setText(TextUtils.isEmpty(street) ? getTextWithView(view) : street);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      Log.e("AUTOCOMPLETE_ADDRESS", "Can't autocomplete address");
    }
  }

  /**
   * Returns the current text of a TextFieldView's EditText, or "" when it has none. The caller
   * must pass a TextFieldView, or the cast throws.
   */
  private String getTextWithView(final View
                                     view) {
    EditText editText = ((TextFieldView) view).getEditText();
    return editText == null ? "" : editText.getText().toString();
  }


  /**
   * Sets the given visibility on each view found under rootView for the listed ids. A null root
   * and ids with no matching view are skipped without error.
   */
  public static void changeViewVisibilitiesById(final int visibilityMode, @Nullable final View
      rootView, @IdRes final int... viewsId) {
    if (rootView != null) {
      for (@IdRes final int viewId : viewsId) {
        final View view = rootView.findViewById(viewId);
        if (view != null) {
          view.setVisibility(visibilityMode);
        }
      }
    }
  }

  /**
   * Before init has bound the views, createViews returns at once and init later builds the content
   * from the stored step. After that, each call rebuilds the content.
   */
  public void updateCheckoutStep(@NonNull final CheckoutStep checkoutStep) {
    mCheckoutStep = checkoutStep;
    createViews();
  }

  /**
   * FormViewUtils matches the keys to fields under mFrameLayoutRoot; this fragment only forwards
   * the map.
   */
  public void setValidationErrors(final Map<String, String> errorMessages) {
    FormViewUtils.setValidationErrors(mFrameLayoutRoot, errorMessages);
  }

  @NonNull
  @Override
  protected Class<Callback> getCallbackType() {
    return Callback.class;
  }

  /**
   * mButton is null until the views are bound. Both early returns leave the screen untouched and
   * skip onLoadingComplete.
   */
  private void createViews() {
    if (mButton == null) {
      return;
    }

    if (mCheckoutStep == null) {
      return;
    }

    initNextButton();
    ViewFactory layoutFactory = new ViewFactory(getActivity());
    View contentView = layoutFactory.createContentView(mCheckoutStep.mCompositeContentItem);
    if (contentView instanceof ViewGroup) {
      // Only direct children of the content view are wired, so a web or cart view nested deeper
      // gets no callbacks.
      int n = ((ViewGroup) contentView).getChildCount();
      for (int i = 0; i < n; i++) {
        final View childView = ((ViewGroup) contentView).getChildAt(i);
        if (childView instanceof ConradWebView) {
          setupWebView((ConradWebView) childView);
        } else if (childView instanceof CartView) {
          setupCartView((CartView) childView);
        }
      }
    }
    // The previous step's views are removed before the new content is added, so the container
    // holds one step at a time.
    mFrameLayoutRoot.removeAllViews();
    mFrameLayoutRoot.addView(contentView);

    // Runs after every completed rebuild, including the one started from init.
    mCallback.onLoadingComplete();
  }

  /**
   * Only called from createViews after its null checks, so mCheckoutStep is non-null here. If the
   * step gives an empty button text, the button is hidden.
   */
  private void initNextButton() {
    String buttonText = mCheckoutStep.getButtonString(getResources());
    if (TextUtils.isEmpty(buttonText)) {
      mButton.setVisibility(View.GONE);
    } else {
      mButton.setVisibility(View.VISIBLE);
      mButton.setText(buttonText);
    }
  }

  /**
   * Cart errors end the flow with a message built by ErrorTextHandler, and a shipping info request
   * opens the configured URL. The ready-for-checkout event triggers nothing here.
   */
  private void setupCartView(@NonNull final CartView cartView) {
    cartView.setCallback(new CartView.Callback() {
      @Override
      public void onReadyForCheckout(@NonNull final CartView cartView, @Nullable final Parcelable cartParcelable) {
      }

      @Override
      public void onErrorOccurred(@NonNull final CartView cartView, @Nullable final ConradException conradException) {
        mCallback.onFinishWithError(ErrorTextHandler.generateErrorMessage(getActivity(), conradException));
      }

      @Override
      public void onViewShippingInfo(@android.support.annotation.NonNull final CartView cartView) {
        viewShippingInfo();
      }
    });
  }

  private void setupWebView(@NonNull final ConradWebView contentView) {
    // An accepted payment is reported as a completed form carrying a new CheckoutConfirmation step
    // with empty content; the click handler treats a step in that status as completion. A declined
    // payment ends the flow with the decline message.
    contentView.setPaymentCallback(new Checkout.PaymentCallback() {
      @Override
      public void onPaymentAccepted(final boolean accepted) {
        if (accepted) {
          mCallback.onFormComplete(new CheckoutStep(CheckoutStatus.CheckoutConfirmation, new CompositeContentItemImpl()));
        } else {
          mCallback.onFinishWithError(getString(R.string.error_decline_checkout));
        }
      }
    });
    contentView.setFinishCallback(new ConradWebView.FinishCallback() {
      @Override
      public void onFinish() {
        // A null message ends the flow without any error text from this fragment.
        mCallback.onFinishWithError(null);
      }
    });
  }

  /**
   * Opens the shipping information URL from the configuration through the host's URL mapping, so
   * the host must be an AbstractFragmentActivity. With no configuration or an empty URL, nothing
   * happens.
   */
  private void viewShippingInfo() {
    final Configuration configuration = mConfigurationManager.getConfiguration();
    if (configuration == null || TextUtils.isEmpty(configuration.getShippingInformationUrl())) {
      return;
    }
    ((AbstractFragmentActivity) getActivity()).handleUrlWithMappingService(configuration.getShippingInformationUrl(), null);
  }

  /**
   * Walks a copy of the key set so that removing from valueMap inside the loop does not disturb
   * iteration. Only the step's first content item is inspected, and only when it is a FormImpl. By
   * operator precedence, any RadioFormField qualifies whatever its name, while a RadioGroupField
   * qualifies only when its name equals the key. The map is changed in place and returned.
   */
  private Map<String, Object> removeShippingAddress(@NonNull final Map<String, Object> valueMap,
                                                    @NonNull final CheckoutStep checkoutStep) {
    for (final String key : new ArrayList<>(valueMap.keySet())) {
      if (key.equals(SHIPPING_ADDRESS_ID)) {
        List<? extends ContentItem> contentItems = checkoutStep.mCompositeContentItem.getContentItems();
        if (!contentItems.isEmpty() && contentItems.get(0) instanceof FormImpl) {
          for (FormField formField : ((FormImpl) contentItems.get(0)).getFormFields()) {
            if (formField instanceof RadioFormField || (formField instanceof RadioGroupField
                && !TextUtils.isEmpty(formField.getName()) && formField.getName().equals(key))) {
              // a deviating-address validator following any other pattern drops the address id
              boolean otherPatternFound = false;
              // Example: patterns [X, category_deviating_address] set the flag at X and remove the
              // key at the second entry. [category_deviating_address] alone or in first place
              // removes nothing, and null patterns are ignored.
              for (FormField.Validator validator : formField.getEnabledOn()) {
                if (validator.getPattern() != null) {
                  if (!validator.getPattern().equals(DELIVERY_CATEGORY_PATTERN)) {
                    otherPatternFound = true;
                  } else if (otherPatternFound && !validator.getPattern().equals(SHIPPING_SELECTION_PATTERN)) {
                    valueMap.remove(key);
                  }
                }
              }
            }
          }
        }
      }
    }

    return valueMap;
  }

  /**
   * The fragment calls onFormComplete from the button and from an accepted payment. It calls
   * onFinishWithError for cart errors, declined payments and the web view's finish (with null).
   * onLoadingComplete follows each content rebuild, and onCheckoutCompleted comes from the button
   * on a confirmation step.
   */
  public interface Callback {
    void onFormComplete(final CheckoutStep checkoutStep);

    void onFinishWithError(@Nullable final String errorMessage);

    void onLoadingComplete();

    void onCheckoutCompleted();
  }
}
