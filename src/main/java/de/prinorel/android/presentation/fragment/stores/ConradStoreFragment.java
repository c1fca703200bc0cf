/*
 * Shows one store's details next to a small map. The store arrives as a Parcelable fragment
 * argument and is unwrapped in init, which also binds its opening times, phone number and buttons.
 * Extra detail content is requested from the content service and comes back as an Otto bus event;
 * that event builds card views into a container that fades in. Once the map is ready, the store
 * marker fixes mStorePosition, and each later location is turned into a distance reported through
 * Callback. The instance is retained, so fetched content survives a new activity and is rebuilt
 * without another request, while the location handler is set up again for each activity.
 */
package de.prinorel.android.presentation.fragment.stores;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;
import de.prinorel.android.application.businessobject.interfaces.store.Store;
import de.prinorel.android.application.event.ContentStoreDetailsServiceEvent;
import de.prinorel.android.application.service.interfaces.ContentService;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.ViewFactory;
import de.prinorel.android.presentation.controller.errorcontroller.ErrorController;
import de.prinorel.android.presentation.controller.permission.Permission;
import de.prinorel.android.presentation.fragment.AbstractMapViewFragment;
import de.prinorel.android.presentation.handler.LocationHandler;
import de.prinorel.android.presentation.listener.OnStoreDistanceChangedListener;
import de.prinorel.android.presentation.utils.StoreUtils;
import de.prinorel.android.presentation.utils.StringUtils;
import de.prinorel.android.presentation.utils.view.ShadowApplier;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.process.utils.AndroidUtils;
import de.prinorel.android.transport.ConradException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Conrad store placed in a google map.
 * It shows more store information's e.g. like working time, phone number, e-mail ...
 * Moreover it shows additional store details content received from server.
 */
@EFragment(R.layout.fragment_conrad_store)
public class ConradStoreFragment extends AbstractMapViewFragment<MapView, ConradStoreFragment.Callback> implements View.OnClickListener, LocationHandler.OnSettingChangeListener
{
    /**
     * Duration of an animation (fade the content container) in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1000;

    /**
     * key used to store the current location within saved instance state
     */
    private static final String LOCATION_KEY = "conrad_store_fragment.location";

    /**
     * Interval time between two location requests in milliseconds
     */
    private static final int INTERVAL_LOCATION_REQUEST = 60 * 1000;

    /**
     * Fast interval time between two location requests in milliseconds
     */
    private static final int INTERVAL_FAST_LOCATION_REQUEST = 10 * 1000;

    /**
     * Result array size
     */
    private static final int RESULT_ARRAY_SIZE = 3;

    /* -------------------------------------------- Views --------------------------------------------------------- */
    @ViewById(R.id.fragment_store_details_rootView)
    FrameLayout mRootView;

    @ViewById(R.id.fragment_store_details_buttonPhoneNumber)
    Button mButtonPhoneNumber;

    @ViewById(R.id.fragment_store_details_buttonEmail)
    Button mButtonEmail;

    @ViewById(R.id.fragment_store_details_textViewWorkingTime)
    TextView mTextViewWorkingTime;

    @ViewById(R.id.fragment_store_details_buttonRoute)
    Button mButtonRoute;

    /**
     * Starts at alpha 0 when content still has to be fetched, so fillContentContainer can fade it
     * in. It is set to null in onDestroyView and bound again with the next view.
     */
    @ViewById(R.id.fragment_store_details_contentContainer)
    FrameLayout mContentContainer;

    /* ------------------------------------------- Arguments ------------------------------------------------------ */
    /**
     * Conrad store to show on the map
     */
    @FragmentArg
    Parcelable mStoreParcelable;

    /* ----------------------------------------- Members ---------------------------------------------------------- */
    @Inject
    ShadowApplier mShadowApplier;

    /**
     * Store to show on the map
     */
    private Store mStore;

    /**
     * Store content details to show belong to the map store
     */
    @Nullable
    private ContentItem mContentComponent;

    /**
     * Its requestStoreDetails answer does not come back as a return value. It arrives later as a
     * ContentStoreDetailsServiceEvent on mBus, handled by onReceiveStoreDetailsContent.
     */
    @Inject
    ContentService mContentService;

    @Inject
    ErrorController mErrorController;

    /**
     * Registered in init and unregistered in onDestroyView, so bus events only reach this fragment
     * while its views exist.
     */
    @Inject
    Bus mBus;

    /**
     * the current geographical position of the user
     */
    private Location mCurrentLocation;

    /**
     * geographical position of the store displayed on the map
     */
    private LatLng mStorePosition;

    /**
     * Its connect and disconnect calls are spread over onStart and onDestroyView, with init done
     * in onActivityCreated; every use is guarded against null.
     */
    @Inject
    LocationHandler mLocationHandler;

    /**
     * Constructor setting the retain instance property
     */
    public ConradStoreFragment()
    {
        super();
        // Retaining keeps mContentComponent, mCurrentLocation and mStorePosition across
        // configuration changes. Because of this, init can find content already present and
        // rebuild views from it instead of requesting it again.
        setRetainInstance(true);
    }

    /**
     * Restore the current position and setup the {@link LocationHandler}
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The key exists only if onSaveInstanceState had a location to store, so a first launch
        // skips this restore.
        if (savedInstanceState != null && savedInstanceState.keySet().contains(LOCATION_KEY))
        {
            mCurrentLocation = savedInstanceState.getParcelable(LOCATION_KEY);
            // The restored location is reported through the state handler rather than directly.
            // onLocationChanged still reports nothing while mStorePosition or mCallback is null
            // when the runnable runs.
            getStateHandler().run(new Runnable()
            {
                @Override
                public void run()
                {
                    ConradStoreFragment.this.onLocationChanged(mCurrentLocation);
                }
            });
        }

        // onDestroyView only disconnects the handler, so the retained fragment sets it up again
        // here for the new activity, and onStart connects it again.
        if (mLocationHandler != null)
        {
            mLocationHandler.init(getActivity(), getStateHandler());
            mLocationHandler.setOnSettingChangeListener(this);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        mContentContainer = null;
        // Unregistering here matters because an event arriving after this point would call
        // createViews, which uses mContentContainer, now null.
        mBus.unregister(this);
        if (mLocationHandler != null)
        {
            mLocationHandler.disconnect();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (mLocationHandler != null)
        {
            // Connects on every start; the matching disconnect happens in onDestroyView, not in
            // onStop.
            mLocationHandler.connect();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        // Nothing is written when no location is known yet, which is why onActivityCreated checks
        // for the key before reading it.
        if (mCurrentLocation != null && savedInstanceState != null)
        {
            savedInstanceState.putParcelable(LOCATION_KEY, mCurrentLocation);
        }
    }

    @AfterInject
    void inject()
    {
        // Fills the @Inject fields through the fragment component before the @AfterViews init,
        // which relies on mBus, mShadowApplier and mContentService.
        getFragmentComponent().inject(this);
    }

    @AfterViews
    void init()
    {
        mBus.register(this);

        // mStore is read by every later step (views, map marker, clicks, detail request), so init
        // must run before any of them.
        mStore = (Store) Parcels.unwrap(mStoreParcelable);

        // Null on the first view creation, so the container is hidden and content is requested. On
        // a retained instance that already received content, the cached component is drawn at once
        // with no new request.
        if (mContentComponent == null)
        {
            mContentContainer.setAlpha(0);
            requestStoreDetails();
        }
        else
        {
            createViews();
        }

        mShadowApplier.applyShadow(mRootView, getResources().getDimensionPixelSize(R.dimen.actionbar_shadow_size));

        String openingTimesHtml = mStore.getOpeningTimesHtml();

        mTextViewWorkingTime.setClickable(true);
        // LinkMovementMethod makes links inside the HTML opening times tappable.
        mTextViewWorkingTime.setMovementMethod(LinkMovementMethod.getInstance());
        // HTML opening times are preferred; the plain text is used when the HTML is null or empty,
        // since TextUtils.isEmpty counts both as empty.
        if (TextUtils.isEmpty(openingTimesHtml))
        {
            mTextViewWorkingTime.setText(mStore.getOpeningTimes());
        }
        else
        {
            mTextViewWorkingTime.setText(StringUtils.fromHtml(openingTimesHtml));
        }

        // The text is set even when empty because onClick dials whatever text the button shows;
        // the button is then hidden if there is no number.
        mButtonPhoneNumber.setText(mStore.getPhoneNumber());
        if (TextUtils.isEmpty(mStore.getPhoneNumber()))
        {
            ViewUtils.changeViewVisibilities(View.GONE, mButtonPhoneNumber);
        }

        mButtonPhoneNumber.setOnClickListener(this);
        mButtonEmail.setOnClickListener(this);
        mButtonRoute.setOnClickListener(this);
    }

    @Override
    public void onMapReady(@Nullable GoogleMap googleMap)
    {
        super.onMapReady(googleMap);

        if (googleMap != null)
        {
            Timber.v("GoogleMap is ready");

            // The my-location layer is enabled only with location permission granted, since
            // enabling it needs that permission.
            if (Permission.LOCATION.isGranted())
            {
                //noinspection ResourceType
                googleMap.setMyLocationEnabled(true);
            }

            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Scroll gestures are turned off, so the map stays centred on the store marker moved
            // to below.
            googleMap.getUiSettings().setScrollGesturesEnabled(false);

            // A null marker means the store could not be placed. mStorePosition then stays null,
            // so no distance is ever reported.
            Marker marker = StoreUtils.addStoreOnMap(googleMap, mStore, R.drawable.ic_map_pin_active, false);
            if (marker == null)
            {
                mStorePosition = null;
            }
            else
            {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                try
                {
                    // Any exception while reading the position leaves mStorePosition null, which
                    // again turns off distance reporting.
                    mStorePosition = marker.getPosition();
                }
                catch (Exception e)
                {
                    mStorePosition = null;
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v != null)
        {
            // All three buttons share this listener, so they are told apart by view id.
            switch (v.getId())
            {
                case R.id.fragment_store_details_buttonPhoneNumber:
                    makePhoneCall(mButtonPhoneNumber.getText().toString());
                    break;

                case R.id.fragment_store_details_buttonEmail:
                    // A null e-mail address makes the tap do nothing.
                    if (mStore.getEmailAddress() != null)
                    {
                        sendEmail(mStore.getEmailAddress());
                    }
                    break;

                case R.id.fragment_store_details_buttonRoute:
                    // The route takes its position from the store itself, not from mStorePosition,
                    // so it works even before the map is ready.
                    LatLng position = StoreUtils.extractStorePosition(mStore);

                    if (position != null && mStore.getName() != null)
                    {
                        buildRoute(position.latitude, position.longitude, mStore.getName());
                    }
                    break;

                default:
                    // nothing to do
            }
        }
    }

    /**
     * Receive store details content
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onReceiveStoreDetailsContent(final ContentStoreDetailsServiceEvent event)
    {
        // The event is handled through the state handler rather than straight on the bus callback.
        getStateHandler().run(new Runnable()
        {
            @Override
            public void run()
            {
                showNotifications(event);

                // The content is stored even when the trace holds an error. Views are only built
                // for a non-null component without error.
                mContentComponent = event.content;

                if (event.hasTraceError())
                {
                    // If the trace reports an error but holds no exception, nothing is shown and
                    // the container stays at alpha 0.
                    ConradException conradException = event.trace.getError();
                    if (conradException != null)
                    {
                        mErrorController.showError(ConradStoreFragment.this, conradException);
                    }
                }
                else if (mContentComponent != null)
                {
                    createViews();
                }
            }
        });
    }

    @NonNull
    @Override
    protected Class<Callback> getCallbackType()
    {
        return Callback.class;
    }

    @NonNull
    @Override
    protected MapView provideMapView(@NonNull View view)
    {
        return (MapView) view.findViewById(R.id.fragment_store_details_mapView);
    }

    @Override
    public void onSettingChanged(Location location)
    {
        // Null locations from the settings listener are ignored.
        if (location != null)
            onLocationChanged(location);
    }

    /**
     * Request {@link ContentStoreDetailsServiceEvent}
     */
    private void requestStoreDetails()
    {
        String storeDetailsPath = mStore.getStoreDetailsPath();

        // With no detail path, no request is sent and no event follows, so the content container
        // stays invisible at alpha 0.
        if (TextUtils.isEmpty(storeDetailsPath))
        {
            Timber.d("no content path specified for store %s", mStore.getId());
        }
        else
        {
            mContentService.requestStoreDetails(storeDetailsPath);
        }
    }

    /**
     * @param number the phone number to call
     */
    private void makePhoneCall(@NonNull String number)
    {
        AndroidUtils.startDialActivity(getActivity(), number);
    }

    /**
     * @param eMailAddress e-mail address to send to
     */
    private void sendEmail(@NonNull String eMailAddress)
    {
        AndroidUtils.startEmailActivity(getActivity(), eMailAddress, null, null);
    }

    /**
     * start map route
     *
     * @param latitude  destination latitude
     * @param longitude destination longitude
     * @param storeName store name
     */
    private void buildRoute(double latitude, double longitude, @NonNull String storeName)
    {
        AndroidUtils.startMapRoute(getActivity(), latitude, longitude, storeName);
    }

    /**
     * Create store details content views and push them to content container
     */
    private void createViews()
    {
        ViewFactory viewFactory = new ViewFactory(getActivity());
        ViewGroup view = (ViewGroup) viewFactory.createContentView(mContentComponent);

        // Each card gets indent_m padding on its left and right and none on its top and bottom.
        for (int i = 0; i < view.getChildCount(); i++)
        {
            View card = view.getChildAt(i);
            card.setPadding((int) getResources().getDimension(R.dimen.indent_m), 0, (int) getResources().getDimension
                    (R.dimen.indent_m), 0);
        }

        fillContentContainer(view);
    }

    /**
     * Fill content container with a given view.
     * If the view is null, set content container, all its children as gone
     *
     * @param content - view to add to the content container
     */
    private void fillContentContainer(@Nullable View content)
    {
        if (content == null)
        {
            ViewUtils.changeViewVisibilities(View.GONE, mContentContainer);
        }
        else
        {
            // Old content is removed first, so rebuilding after a second event replaces the cards
            // instead of stacking them.
            if (mContentContainer.getChildCount() != 0)
            {
                mContentContainer.removeAllViews();
            }
            mContentContainer.addView(content);

            // Fades in only from the hidden state set in init. For example, on a first fetch alpha
            // 0 becomes 1 over 1000 ms, while a freshly inflated container already at 1 just shows
            // the content.
            if (mContentContainer.getAlpha() == 0)
            {
                mContentContainer.animate().alpha(1).setDuration(ANIMATION_DURATION).start();
            }
        }
    }

    /**
     * set the last location and call {@link Callback} object with the distance between the location and the store on the map
     */
    private void onLocationChanged(Location newLocation)
    {
        // All three values must be present. A location that arrives before the map is ready is
        // dropped, not kept in mCurrentLocation.
        if (newLocation != null && mStorePosition != null && mCallback != null)
        {
            mCurrentLocation = newLocation;
            // Location.distanceBetween writes the distance in metres to index 0 and, space
            // permitting, the initial and final bearings to indices 1 and 2. The array is sized 3
            // for that, and only index 0 is used.
            float distance[] = new float[RESULT_ARRAY_SIZE];
            Location.distanceBetween(newLocation.getLatitude(), newLocation.getLongitude(), mStorePosition.latitude,
                    mStorePosition.longitude, distance);
            mCallback.onStoreDistanceChanged(distance[0]);
        }
    }

    /**
     * Communication interface
     */
    public interface Callback extends OnStoreDistanceChangedListener
    {
    }

}
