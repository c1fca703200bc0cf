package de.prinorel.android.presentation.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * @brief To provide dialog with a maximum of three buttons. A title and message can also be set.
 * <p> If only the ButtonsDialogFragment is used to create a {@link DialogInterface}, please use
 * {@link #newInstance(CharSequence, CharSequence, CharSequence...)} to instantiate the
 * fragment. If it is used to create a base class for another {@link DialogInterface}, the calls to
 * {@link #newInstance(CharSequence, CharSequence, CharSequence...)}<b>must</b> be encapsulated in a
 * factory method provided by the base class.</p>
 * <p>A subscriber <b>must</b> implement {@link Callback} to get the button press.</p>
 */
public class ButtonsDialogFragment extends RetainedDialogFragment {

   /**
    * @brief This interface allows the subscriber to get the user selection from {@link
    * ButtonsDialogFragment}.
    * <p>Example of polymorphic callback implementation:</p>
    * <pre><code>
    *    public void onDialogButtonClick(@NonNull ButtonsDialogFragment buttonsDialogFragment, int
    *    buttonId){
    *          switch(buttonId){
    *              case BUTTON_NEGATIVE:
    *                      ((BillingAddressesEditFragment)
    *                                getParentFragment()).deleteAddress(mAddressIndex);
    *                      break;
    *              case BUTTON_POSITIVE:
    *                      ---
    *                      break;
    *          }
    *    }
    *    </code></pre>
    */
   public interface Callback {
      /**
       * the button id of the positive button
       */
      int BUTTON_POSITIVE = 0;
      /**
       * the button id of the negative button
       */
      int BUTTON_NEGATIVE = 1;
      /**
       * the button id of the neutral button
       */
      int BUTTON_NEUTRAL = 2;
      /**
       * the id related to the cancellation of the dialog
       */
      int CANCEL = 3;

      /**
       * Notifies the subscriber about the button pressed.
       * @param dialog : instance of {@link ButtonsDialogFragment}.
       * @param id : the button id
       */
      void onDialogButtonClick(@NonNull ButtonsDialogFragment dialog, int id);
   }

   /**
    * Bundle keys for the fragment arguments. Title, message and button names live in the arguments
    * rather than in fields, so they are restored together with the fragment.
    */
   private final static String KEY_TITLE = "key_title";
   private final static String KEY_MESSAGE = "key_message";
   private final static String KEY_POSITIVE_BUTTON = "positive_button_name";
   private final static String KEY_NEGATIVE_BUTTON = "negative_button_name";
   private final static String KEY_NEUTRAL_BUTTON = "neutral_button_name";

   /**
    * listener attached when one of the button is selected.
    */
   private final DialogInterface.OnClickListener mButtonListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
         // Without a callback a click is dropped. The AlertDialog still closes, as its buttons do
         // by default.
         if (mCallback != null) {
            int resultButtonId;
            // The framework's button constants are negative, so they are mapped onto the callback
            // ids 0 to 2 before being reported.
            switch (which) {
               case DialogInterface.BUTTON_POSITIVE:
                  resultButtonId = Callback.BUTTON_POSITIVE;
                  break;
               case DialogInterface.BUTTON_NEGATIVE:
                  resultButtonId = Callback.BUTTON_NEGATIVE;
                  break;
               // Only the three dialog buttons use this listener, so any value other than positive
               // or negative is the neutral button.
               default:
                  resultButtonId = Callback.BUTTON_NEUTRAL;
                  break;
            }
            mCallback.onDialogButtonClick(ButtonsDialogFragment.this, resultButtonId);
         }
      }
   };

   @Nullable
   private Callback mCallback;

   /**
    * true when mCallback was found in the hosting fragment or context rather than set directly.
    */
   private boolean mCallbackFromHost;

   /**
    * Required to have an empty constructor in every {@link
    * android.support.v4.app.Fragment}.<b>Do not instantiate the fragment directly</b> but use a
    * factory method.
    */
   public ButtonsDialogFragment() {
      // The instance is retained across configuration changes, so a callback given through
      // setCallback survives rotation. Every setter writes into this Bundle, so it must exist
      // before any of them runs. The capacity of 5 matches the five keys.
      setRetainInstance(true);
      setArguments(new Bundle(5));
   }

   /**
    * The method to use to instantiate the fragment.
    * @param title : the title of the {@link DialogInterface}.
    * @param message : the message to display.
    * @param buttonNames : CharSequence names arguments to display the buttons of the {@link
    * DialogInterface}. A maximum of three buttons can be set. If the buttons is a button name is
    * null or empty, the button will not be displayed.
    * @return the created instance of the {@link ButtonsDialogFragment}
    */
   @NonNull
   public static ButtonsDialogFragment newInstance(@NonNull CharSequence title,
                                                   @NonNull CharSequence message,
                                                   @NonNull CharSequence... buttonNames) {
      final ButtonsDialogFragment dialogFragment = new ButtonsDialogFragment();
      dialogFragment.setTitle(title);
      dialogFragment.setMessage(message);

      // Names are assigned by position: the first is positive, the second negative and the third
      // neutral. For example, ("OK", "Cancel") gives a positive OK and a negative Cancel, with no
      // neutral button. No names at all gives a dialog without buttons.
      int i = 0;
      while (i < buttonNames.length) {
         switch (i) {
            case 0:
               dialogFragment.setPositiveButtonName(buttonNames[i]);
               break;
            case 1:
               dialogFragment.setNegativeButtonName(buttonNames[i]);
               break;
            case 2:
               dialogFragment.setNeutralButtonName(buttonNames[i]);
               break;
            default:
               // A fourth or later name is ignored.
               return dialogFragment;
         }
         i++;
      }
      return dialogFragment;
   }

   /**
    * Looks up the callback in the target fragment, the parent fragment or the context, if none
    * was set.
    * @param context : the context the fragment is attached to
    */
   @Override
   public void onAttach(final Context context) {
      super.onAttach(context);
      // The lookup only runs while no callback is set, so one given through setCallback takes
      // precedence. The first match wins, in this order: target fragment, parent fragment, then
      // the context.
      if (mCallback == null) {
         Fragment parentFragment = getParentFragment();
         Fragment targetFragment = getTargetFragment();
         // extension for sub-dialog fragments maybe one could detect onDialogButtonClick with
         // request code in target fragment
         Class<Callback> callbackClazz = Callback.class;
         if (callbackClazz.isInstance(targetFragment)) {
            mCallback = callbackClazz.cast(targetFragment);
         } else if (callbackClazz.isInstance(parentFragment)) {
            mCallback = callbackClazz.cast(parentFragment);
         } else if (callbackClazz.isInstance(context)) {
            mCallback = callbackClazz.cast(context);
         }
         mCallbackFromHost = mCallback != null;
      }
   }

   /**
    * Drops a callback found in the host, so that the next onAttach looks it up again.
    */
   @Override
   public void onDetach() {
      super.onDetach();
      if (mCallbackFromHost) {
         mCallback = null;
         mCallbackFromHost = false;
      }
   }

   /**
    * @inheritDoc
    */
   @NonNull
   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      CharSequence buttonName;

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(getTitle())
                                                                          .setMessage(getMessage());

      // A button whose name is null or empty is left out. The order of the set calls does not
      // decide placement, since each button has its own slot.
      buttonName = getNegativeButtonName();
      if (!TextUtils.isEmpty(buttonName)) {
         builder.setNegativeButton(buttonName, mButtonListener);
      }

      buttonName = getPositiveButtonName();
      if (!TextUtils.isEmpty(buttonName)) {
         builder.setPositiveButton(buttonName, mButtonListener);
      }

      buttonName = getNeutralButtonName();
      if (!TextUtils.isEmpty(buttonName)) {
         builder.setNeutralButton(buttonName, mButtonListener);
      }

      return builder.create();
   }

   /**
    * @inheritDoc
    */
   @Override
   public void onCancel(DialogInterface dialog) {
      // Only reached on cancel, such as a back press or a touch outside the dialog. Button clicks
      // are reported through mButtonListener instead.
      super.onCancel(dialog);

      if (mCallback != null) {
         mCallback.onDialogButtonClick(ButtonsDialogFragment.this, Callback.CANCEL);
      }
   }

   /**
    * Optional setter of the callback. See {@link #onAttach(Context) } for automatic set of the
    * callback.
    * @param callback : the callback or null to remove the previous one.
    */
   public void setCallback(@Nullable Callback callback) {
      // After null is set, the next onAttach searches for a callback again.
      mCallback = callback;
      mCallbackFromHost = false;
   }

   /**
    * @return the title name or null if none set.
    */
   public CharSequence getTitle() {
      return getArguments().getCharSequence(KEY_TITLE);
   }

   /**
    * set the title of the dialog.
    * @param title : the CharSequence title
    */
   public void setTitle(@NonNull CharSequence title) {
      getArguments().putCharSequence(KEY_TITLE, title);
   }

   /**
    * @return the message name or null if none set.
    */
   public CharSequence getMessage() {
      return getArguments().getCharSequence(KEY_MESSAGE);
   }

   /**
    * set the message of the dialog.
    * @param message : the message to display
    */
   public void setMessage(@NonNull CharSequence message) {
      getArguments().putCharSequence(KEY_MESSAGE, message);
   }

   /**
    * Set the button name for the positive button.
    * @param positiveButtonName : the positive button name. Set to null to remove the button.
    */
   public void setPositiveButtonName(@Nullable CharSequence positiveButtonName) {
      getArguments().putCharSequence(KEY_POSITIVE_BUTTON, positiveButtonName);
   }

   /**
    * @return the positive button name
    */
   public CharSequence getPositiveButtonName() {
      return getArguments().getCharSequence(KEY_POSITIVE_BUTTON);
   }

   /**
    * Set the button name for the negative button.
    * @param negativeButtonName : the negative button name. Set to null to remove the button.
    */
   public void setNegativeButtonName(@Nullable CharSequence negativeButtonName) {
      getArguments().putCharSequence(KEY_NEGATIVE_BUTTON, negativeButtonName);
   }

   /**
    * @return the negative button name
    */
   public CharSequence getNegativeButtonName() {
      return getArguments().getCharSequence(KEY_NEGATIVE_BUTTON);
   }

   /**
    * Set the button name for the neutral button.
    * @param neutralButtonName : the neutral button name. Set to null to remove the button.
    */
   public void setNeutralButtonName(@Nullable CharSequence neutralButtonName) {
      getArguments().putCharSequence(KEY_NEUTRAL_BUTTON, neutralButtonName);
   }

   /**
    * @return the neutral button name
    */
   public CharSequence getNeutralButtonName() {
      return getArguments().getCharSequence(KEY_NEUTRAL_BUTTON);
   }
}
