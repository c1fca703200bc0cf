/*
 * Wires the bonus card dashboard fragment to its layout through AndroidAnnotations. onCreate
 * installs this instance's OnViewChangedNotifier, registers the fragment as its listener and runs
 * the base inject() step. onCreateView keeps the base view or inflates
 * fragment_bonus_card_dashboard. onViewCreated then fires the notifier, whose callback
 * onViewChanged binds the five view fields and calls the base init(). onDestroyView drops the view
 * and every bound field, so they stay null until the next onViewCreated; the nested builder
 * creates this subclass so the wiring takes effect.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CustomTextInputLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BonusCardDashboardFragment_
    extends BonusCardDashboardFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the current view hierarchy, set in onCreateView and cleared in onDestroyView; it is
     * the only place internalFindViewById searches.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is installed
        // statically, so this instance's notifier must be swapped in first and the previous one
        // restored afterwards, otherwise the listener would land on another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null instead of failing when no view exists, for example after onDestroyView; the
        // cast to the caller's widget type is unchecked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_bonus_card_dashboard, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mEditTextBonusCardNumber = null;
        mTextInputLayout = null;
        mButtonScanBonusCard = null;
        mButtonOrderBonusCard = null;
        mTextViewTermsOfUse = null;
    }

    /**
     * Runs before super.onCreate, so inject() has completed before the base class's own onCreate
     * executes.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // A lookup returns null if the id is absent from the inflated layout, and a cast fails
        // with ClassCastException if the widget there has another type.
        mEditTextBonusCardNumber = ((EditText) hasViews.internalFindViewById(R.id.fragment_bonus_card_dashboard_editTextBonusCardNumber));
        mTextInputLayout = ((CustomTextInputLayout) hasViews.internalFindViewById(R.id.fragment_bonus_card_dashboard_textInputLayoutBonusCardNumber));
        mButtonScanBonusCard = ((Button) hasViews.internalFindViewById(R.id.fragment_bonus_card_dashboard_buttonScanBonusCard));
        mButtonOrderBonusCard = ((Button) hasViews.internalFindViewById(R.id.fragment_bonus_card_dashboard_buttonOrderBonusCard));
        mTextViewTermsOfUse = ((TextView) hasViews.internalFindViewById(R.id.fragment_bonus_card_dashboard_textViewTermsOfUse));
        // init() is called only after all five fields are assigned, so it sees them bound.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BonusCardDashboardFragment>
    {

        @Override
        public BonusCardDashboardFragment build() {
            // Instantiating the subclass rather than the base class is what gives the built
            // fragment the lifecycle wiring above, even though the declared return type is the
            // base class.
            BonusCardDashboardFragment_ fragment_ = new BonusCardDashboardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
