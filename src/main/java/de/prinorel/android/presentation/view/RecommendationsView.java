/*
 * A horizontal recommendation strip with a "show all" link. It caps the inline strip at ten items
 * and opens the full list without requesting a hidden filter menu. setRecommendations stores the
 * full list, feeds the adapter at most VISIBLE_RECOMMENDATIONS_COUNT items, and fades the view in
 * from the alpha of zero set during init. Row taps open product details from the row's tag. The
 * "show all" tap forwards the stored title and every stored item to the list activity.
 */
package de.prinorel.android.presentation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.ProductDetailActivity_;
import de.prinorel.android.presentation.activity.RecommendationsListActivity_;
import de.prinorel.android.presentation.adapter.recommendations.RecommendationAdapter;
import de.prinorel.android.presentation.utils.view.RecyclerItemInteractionPlugin;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * View to display recommendations items in recycler view linked
 * to a button to open the full list of recommendations.
 */
@SuppressFBWarnings("IS2_INCONSISTENT_SYNC")
public class RecommendationsView extends LinearLayout implements View.OnClickListener {

    /**
     * Fade-in duration in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1000;
    /**
     * Maximum number of items placed in the inline strip.
     */
    private static final int VISIBLE_RECOMMENDATIONS_COUNT = 10;
    private HorizontalOverScrollView mHorizontalOverScrollView;
    /**
     * The complete list from the last setRecommendations call; "show all" forwards all of it, not
     * the capped slice.
     */
    private List<Recommendation.RecommendationItem> mRecommendationItems;
    private RecyclerView mRecyclerView;
    private TextView mTextViewShowAll;
    private TextView mTextViewTitle;

    public RecommendationsView(final Context context) {
        this(context, null);
    }

    public RecommendationsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructor chains end in a call to init, so the views, fields and adapter are ready
     * before any setter is used.
     */
    public RecommendationsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public RecommendationsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Runs under this view's monitor. With 14 items the adapter receives subList(0, 10), backed by
     * the caller's list. With 10 items it receives the whole list and "show all" stays as it is.
     * With 4 items it receives all 4 and "show all" is hidden.
     */
    public void setRecommendations(@Nonnull final List<Recommendation.RecommendationItem> recommendationItems) {
        synchronized (this) {
            mRecommendationItems = recommendationItems;
            if (mRecommendationItems.size() >= VISIBLE_RECOMMENDATIONS_COUNT) {
                ((RecommendationAdapter) mRecyclerView.getAdapter()).addRecommendations(mRecommendationItems.subList(0, VISIBLE_RECOMMENDATIONS_COUNT));
            } else {
                ((RecommendationAdapter) mRecyclerView.getAdapter()).addRecommendations(mRecommendationItems);
                // INVISIBLE keeps the text's space in the layout, unlike GONE.
                mTextViewShowAll.setVisibility(View.INVISIBLE);
            }

            // Only the first call fades the view in; once alpha has moved above 0, no new
            // animation is started.
            if (getAlpha() == 0.0f) {
                animate().alpha(1).setDuration(ANIMATION_DURATION).start();
            }
        }
    }

    public void setTitle(final String title) {
        mTextViewTitle.setText(title);
    }

    @Override
    public void onClick(final View v) {
        // The "show all" text is the only view that gets this listener, so its id selects the
        // action.
        if (v.getId() == R.id.view_recommendation_textViewShowAll) {
            showAllRecommendations();
        }
    }

    /**
     * The layout must be inflated before the findViewById calls, and the adapter must exist before
     * setRecommendations runs its cast.
     */
    private void init() {
        // Hidden until data is set.
        setAlpha(0.0f);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this view (attachToRoot true) and then stacks the children
        // vertically.
        inflater.inflate(R.layout.view_recommendation, this, true);
        setOrientation(VERTICAL);

        mTextViewTitle = findViewById(R.id.view_recommendation_textViewTitle);
        mRecyclerView = findViewById(R.id.view_recommendation_recyclerView);
        mHorizontalOverScrollView = findViewById(R.id.view_recommendation_horizontalOverScrollView);
        mTextViewShowAll = findViewById(R.id.view_recommendation_textViewShowAll);
        mTextViewShowAll.setOnClickListener(this);

        // Starts empty, so "show all" opens an empty list if tapped before data arrives.
        mRecommendationItems = new ArrayList<>();
        initRecyclerView();
        fixScroll();
    }

    private void initRecyclerView() {
        // A non-reversed horizontal list, with the first item at the start.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false /* reverseLayout */));
        mRecyclerView.setHasFixedSize(true);
        // The casts in setRecommendations depend on this adapter type.
        mRecyclerView.setAdapter(new RecommendationAdapter(true));

        RecyclerItemInteractionPlugin.addTo(mRecyclerView)
            .setOnItemInteractionListener(new RecyclerItemInteractionPlugin.OnItemInteractionListener() {
                @Override
                public void onItemClicked(@NonNull final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
                    // Data comes from the item view's tag; any other tag type makes the tap do
                    // nothing.
                    Object itemTag = viewHolder.itemView.getTag();
                    if (itemTag instanceof Recommendation.RecommendationItem) {
                        Recommendation.RecommendationItem recommendation = (Recommendation.RecommendationItem) itemTag;
                        String productId = recommendation.getProductNumber();
                        // A missing product number is logged and no screen is opened.
                        if (productId == null) {
                            Timber.e("Could not get product id from the recommendation item");
                        } else {
                            ProductDetailActivity_.intent(getContext())
                                .mProductNumber(productId).start();
                        }
                    }
                }

                @Override
                public boolean onItemLongClicked(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // false means long presses are not consumed here.
                    return false;
                }
            });
    }

    /**
     * Turns off focusability for the scroll container and the list, both in normal and in touch
     * mode.
     */
    private void fixScroll() {
        mHorizontalOverScrollView.setFocusable(false);
        mHorizontalOverScrollView.setFocusableInTouchMode(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    private void showAllRecommendations() {
        // The title comes from the title view's current text, and all stored items are wrapped
        // with Parceler for the intent.
        RecommendationsListActivity_.intent(getContext())
            .mTitle(mTextViewTitle.getText().toString())
            .mRecommendationsParcelable(Parcels.wrap(mRecommendationItems))
            .start();
    }
}
