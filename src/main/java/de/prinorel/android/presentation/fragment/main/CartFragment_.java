/*
 * Wires the cart fragment to its layout and to one saved boolean. onCreate installs this
 * instance's notifier, then init_ registers the listener, restores mFirstRunPassed from the saved
 * bundle and runs inject(), all before the base onCreate. onCreateView keeps the base view or
 * inflates fragment_cart, and onViewCreated fires the notifier so onViewChanged binds the cart
 * view and calls init(). onSaveInstanceState writes the flag under the key that
 * restoreSavedInstanceState_ reads back.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.view.CartView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartFragment_
    extends CartFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs while this instance's notifier is installed, so the registration inside init_
        // reaches it; the previous notifier is restored after the base onCreate.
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
            // attachToRoot is false; the fragment manager adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_cart, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The cart view is cleared with the root and bound again on the next onViewCreated.
        mCartView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring before inject() and the base onCreate means both already see the recreated
        // flag.
        restoreSavedInstanceState_(savedInstanceState);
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
        mCartView = ((CartView) hasViews.internalFindViewById(R.id.fragment_cart_view));
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // The key must match the one read in restoreSavedInstanceState_, or the flag is lost on
        // recreation.
        bundle_.putBoolean("mFirstRunPassed", mFirstRunPassed);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getBoolean returns false when the key is missing; with a null bundle on a
            // first start the field keeps its initial value, and after a recreation a saved true
            // comes back as true.
            mFirstRunPassed = savedInstanceState.getBoolean("mFirstRunPassed");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CartFragment>
    {

        @Override
        public CartFragment build() {
            // Building the subclass keeps the lifecycle wiring and the state save and restore.
            CartFragment_ fragment_ = new CartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
