/*
 * Subclass of StoresMainFragment that fills mStoreParcelable from the fragment arguments or from
 * saved state, and returns whatever view the base class builds. Its onCreate makes the fragment's
 * own notifier current while init_ and super.onCreate run. This class binds no view fields and
 * registers no listener itself. The builder writes mStoreParcelable into the arguments bundle that
 * injectFragmentArguments_ reads back in onCreate.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoresMainFragment_
    extends StoresMainFragment
    implements HasViews
{

    /**
     * Key shared by the builder and injectFragmentArguments_. The saved-state methods use the same
     * text as a literal, so all three places must change together.
     */
    public final static String M_STORE_PARCELABLE_ARG = "mStoreParcelable";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // @EFragment names no layout, so the view is the one the base class builds.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // With no layout to fall back on, the base class's result is returned unchanged, including
        // null, in which case the fragment has no view.
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read first and saved state second. After a recreation, the value from the
        // saved bundle replaces the one from the arguments.
        injectFragmentArguments_();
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

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A bundle without the key leaves mStoreParcelable at whatever value the base class
            // gives it.
            if (args_.containsKey(M_STORE_PARCELABLE_ARG)) {
                mStoreParcelable = args_.getParcelable(M_STORE_PARCELABLE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Stored even when null, so the restored value always matches the value at save time.
        bundle_.putParcelable("mStoreParcelable", mStoreParcelable);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // There is no containsKey check here. A saved bundle lacking the key would set the
            // field to null, since getParcelable returns null for a missing key.
            mStoreParcelable = savedInstanceState.getParcelable("mStoreParcelable");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoresMainFragment>
    {

        @Override
        public StoresMainFragment build() {
            // The arguments bundle is attached before the fragment is returned, which lets
            // onCreate find mStoreParcelable through getArguments.
            StoresMainFragment_ fragment_ = new StoresMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls chain, for example
         * builder().mStoreParcelable(store).build().
         */
        public FragmentBuilder_ mStoreParcelable(Parcelable mStoreParcelable) {
            args.putParcelable(M_STORE_PARCELABLE_ARG, mStoreParcelable);
            return this;
        }

    }

}
