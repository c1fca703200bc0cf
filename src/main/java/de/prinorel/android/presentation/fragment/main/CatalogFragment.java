/*
 * Shows a list of catalogs in a RecyclerView, requesting them from ContentService and receiving
 * the answer as an Otto bus event. init registers on the bus and builds the adapter. It also sets
 * up item clicks, which open a catalog's URL and title in a web activity, and a pull-to-refresh
 * controller, then starts the first load. onReceiveCatalogs hides progress and either shows the
 * error or fills the adapter. Adapter state is saved to and restored from the instance-state
 * bundle. A non-refresh request is skipped while the adapter already holds items.
 */
package de.prinorel.android.presentation.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.CatalogListServiceEvent;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.WebActivity_;
import de.prinorel.android.presentation.adapter.CatalogAdapter;
import de.prinorel.android.presentation.callback.RecyclerOnItemInteractionListener;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.progresscontroller.FrameProgressControllerImpl;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressController;
import de.prinorel.android.presentation.controller.progresscontroller.RefreshableProgressControllerImpl;
import de.prinorel.android.presentation.fragment.AbstractFragment;
import de.prinorel.android.presentation.fragment.ErrorFragment;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;
import de.prinorel.android.transport.ConradException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_catalog)
public class CatalogFragment extends AbstractFragment implements ErrorFragment.Callback {

    /**
     * Bundle key for the adapter's saved state; the same key is used in onSaveInstanceState and
     * onViewStateRestored.
     */
    private static final String KEY_ADAPTER_STATE = "AdapterState";

    @ViewById(R.id.fragment_catalog_recyclerView)
    RecyclerView mRecyclerView;

    private CatalogAdapter mAdapter;

    /**
     * Stays null until init runs, which is why event handling and requestData check it before use.
     */
    @Nullable
    private RefreshableProgressController mRefreshableProgressController;

    @Inject
    Bus mBus;

    @Inject
    ContentService mContentService;

    @Inject
    ErrorController mErrorController;

    @AfterInject
    void inject() {
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init() {
        // Registration follows the view's lifecycle: registered here and unregistered in
        // onDestroyView, so catalog events only arrive while a view exists.
        mBus.register(this);

        mAdapter = new CatalogAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        RecyclerItemInteractionPlugin.addTo(mRecyclerView)
            .setOnItemInteractionListener(new RecyclerOnItemInteractionListener<CatalogAdapter.ViewHolder>() {
                @Override
                public void onItemClicked(@NonNull final RecyclerView recyclerView, final RecyclerView.ViewHolder holder) {
                    // The clicked holder is converted to the adapter's holder type to read its
                    // catalog's URL and title for the web activity.
                    WebActivity_.intent(getContext())
                        .mUri(extractHolder(holder).mCatalog.getUrl())
                        .mTitle(extractHolder(holder).mCatalog.getTitle())
                        .start();
                }
            });

        // Pull-to-refresh calls requestData(true), which always requests again and shows the
        // refresh indicator instead of the full progress frame.
        mRefreshableProgressController =
            RefreshableProgressControllerImpl.applyRefreshControl(mRecyclerView,
                new RefreshableProgressController.OnRefreshProgressListener() {
                    @Override public void onRefresh() {
                        requestData(true);
                    }
                });
        // Progress for the first load is drawn as a frame over the fragment's root view.
        mRefreshableProgressController.setProgressController(FrameProgressControllerImpl.createFor(getView()));

        // The first load passes false, so it shows full progress and requests only when the
        // adapter has no items.
        requestData(false);
    }

    @Override
    public void onSaveInstanceState(final Bundle saveState) {
        super.onSaveInstanceState(saveState);

        // mAdapter is null if the view was never created; in that case no adapter state is
        // written.
        if (mAdapter != null) {
            saveState.putParcelable(KEY_ADAPTER_STATE, mAdapter.saveInstanceState());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // AndroidAnnotations runs @AfterViews in onViewCreated, which comes before
        // onViewStateRestored, so the fresh adapter exists here and receives the saved state.
        if (savedInstanceState != null && mAdapter != null) {
            mAdapter.restoreInstanceState(savedInstanceState.getParcelable(KEY_ADAPTER_STATE));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBus.unregister(this);
    }

    @Override
    public void onRetryNetworkAction() {
        // Removes the top back-stack entry and then repeats the non-refresh load, which is skipped
        // if the adapter already has items.
        getFragmentManager().popBackStack();
        requestData(false);
    }

    @Subscribe
    public void onReceiveCatalogs(final CatalogListServiceEvent event) {
        // The update runs through the fragment's state handler rather than directly on the bus
        // callback.
        getStateHandler().run(new Runnable() {
            @Override public void run() {
                showNotifications(event);
                // Progress is hidden whether the request succeeded or failed.
                if (mRefreshableProgressController != null) {
                    mRefreshableProgressController.hideProgress();
                }

                // On failure the adapter keeps its previous catalogs. A trace that reports an
                // error but holds a null exception shows nothing at all.
                if (event.trace.hasError()) {
                    final ConradException exception = event.trace.getError();
                    if (exception != null) {
                        mErrorController.showError(getActivity(), exception);
                    }
                } else {
                    mAdapter.setCatalogs(event.catalogs);
                }
            }
        });
    }

    private void requestData(final boolean refresh) {
        // Example: refresh true with 5 items shows the refresh indicator and requests; refresh
        // false with 5 items does nothing; refresh false with 0 items shows full progress and
        // requests.
        if (refresh || mAdapter.getItemCount() == 0) {
            if (mRefreshableProgressController != null) {
                if (refresh) {
                    mRefreshableProgressController.showRefreshProgress();
                } else {
                    mRefreshableProgressController.showProgress();
                }
            }

            // The result comes back asynchronously as a CatalogListServiceEvent, handled in
            // onReceiveCatalogs.
            mContentService.requestCatalogs();
        }
    }
}
