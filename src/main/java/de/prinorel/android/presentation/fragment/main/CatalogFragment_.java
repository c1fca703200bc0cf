/*
 * Wires the catalog fragment to its layout and to the Otto event bus. onCreate installs this
 * instance's notifier, registers the fragment as listener and runs inject() before the base
 * onCreate, then restores the previous notifier. onCreateView keeps the base view or inflates
 * fragment_catalog. onViewCreated fires the notifier so onViewChanged binds the recycler view and
 * then calls init(). The catalog list handler only forwards each event to the base class.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.CatalogListServiceEvent;
import de.prinorel.android.presentation.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CatalogFragment_
    extends CatalogFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside init_ goes to the notifier installed at that moment,
        // hence the swap in and the restore after the base onCreate.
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
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_catalog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The recycler view is released with the root and bound again in onViewChanged on the next
        // onViewCreated.
        mRecyclerView = null;
    }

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
        // Yields null if the layout lacks this id; init() runs after the assignment either way.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_catalog_recyclerView));
        init();
    }

    @Override
    @Subscribe
    public void onReceiveCatalogs(CatalogListServiceEvent event) {
        // Otto looks for @Subscribe methods only on the registered object's own class, so the
        // handlers of the base class are declared again here.
        super.onReceiveCatalogs(event);
    }

    /**
     * Builds the fragment from an argument bundle; this fragment defines no arguments of its own.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CatalogFragment>
    {

        @Override
        public CatalogFragment build() {
            // Creating the subclass keeps the lifecycle wiring and the bus handler declared on
            // this class.
            CatalogFragment_ fragment_ = new CatalogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
