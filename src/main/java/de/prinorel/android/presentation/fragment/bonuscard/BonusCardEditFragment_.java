/*
 * Wires the bonus card edit fragment to its layout and to its one fragment argument. onCreate
 * installs this instance's notifier, then init_ creates the preferences object, registers the
 * listener, copies the parcelable argument into its field and runs inject(), all before the base
 * onCreate. onCreateView keeps the base view or inflates fragment_bonus_card_edit. onViewCreated
 * fires the notifier, so onViewChanged binds four views and calls init(); onDestroyView clears
 * them again. The builder writes the argument under the same key that injectFragmentArguments_
 * reads, so both must keep using M_BONUS_CARD_ITEM_PARCELABLE_ARG.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.preferences.PresentationPreferences_;
import de.prinorel.android.presentation.view.CustomTextInputLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BonusCardEditFragment_
    extends BonusCardEditFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key for the builder's putParcelable and the read in injectFragmentArguments_; for
     * example builder().mBonusCardItemParcelable(item).build() stores item under this key and
     * onCreate copies it back into the field.
     */
    public final static String M_BONUS_CARD_ITEM_PARCELABLE_ARG = "mBonusCardItemParcelable";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration inside init_ target it; the
        // previous notifier is put back so later registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false; the fragment manager attaches the returned view to the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_bonus_card_edit, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root and every bound widget keeps no reference to the destroyed hierarchy;
        // they are assigned again on the next onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        mEditTextBonusCardNumber = null;
        mButtonScanBonusCard = null;
        mButtonRemoveBonusCard = null;
        mTextInputLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is called during onCreate, when the fragment is already attached, so the
        // preferences receive the hosting activity as their context.
        mPreferences = new PresentationPreferences_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before inject() and before the base onCreate, so both already see
        // the argument value.
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEditTextBonusCardNumber = ((EditText) hasViews.internalFindViewById(R.id.fragment_bonus_card_edit_editTextBonusCardNumber));
        mButtonScanBonusCard = ((Button) hasViews.internalFindViewById(R.id.fragment_bonus_card_edit_buttonScanBonusCard));
        mButtonRemoveBonusCard = ((Button) hasViews.internalFindViewById(R.id.fragment_bonus_card_edit_buttonRemoveBonusCard));
        mTextInputLayout = ((CustomTextInputLayout) hasViews.internalFindViewById(R.id.fragment_bonus_card_edit_textInputLayoutBonusCardNumber));
        // Runs after all four views are bound, so init() can use them.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key the field keeps its prior value; with the key present but mapped to
            // null, the field is set to null.
            if (args_.containsKey(M_BONUS_CARD_ITEM_PARCELABLE_ARG)) {
                mBonusCardItemParcelable = args_.getParcelable(M_BONUS_CARD_ITEM_PARCELABLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BonusCardEditFragment>
    {

        @Override
        public BonusCardEditFragment build() {
            // Creating the subclass keeps the lifecycle wiring and argument injection;
            // setArguments hands over the bundle the builder filled.
            BonusCardEditFragment_ fragment_ = new BonusCardEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself so the call can be chained before build().
         */
        public FragmentBuilder_ mBonusCardItemParcelable(Parcelable mBonusCardItemParcelable) {
            args.putParcelable(M_BONUS_CARD_ITEM_PARCELABLE_ARG, mBonusCardItemParcelable);
            return this;
        }

    }

}
