/*
 * Fills a GridView with recommendation item images loaded through Picasso. setData swaps in a new
 * item list, refreshes the adapter and sets the grid's column count to the item count, so all
 * items sit in a single row. getView inflates a row view only when none is recycled and rebinds
 * the image every time.
 */
package de.prinorel.android.presentation.adapter.recommendations;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.prinorel.android.application.businessobject.interfaces.content.Recommendation;
import de.prinorel.android.presentation.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendationBundleAdapter extends BaseAdapter {

    private List<Recommendation.RecommendationItem> mRecommendationItems;
    private final Context mContext;
    private final GridView mGridView;

    public RecommendationBundleAdapter(Context context, GridView gridView) {
        mRecommendationItems = new ArrayList<>();
        this.mContext = context;
        this.mGridView = gridView;
    }

    public void setData(List<Recommendation.RecommendationItem> recommendation) {
        // The list is kept as passed, not copied, and must be non-null because getCount calls size
        // on it.
        this.mRecommendationItems = recommendation;
        notifyDataSetChanged();

        if(mGridView != null) {
            // One column per item, for example 3 items give 3 columns in one row.
            mGridView.setNumColumns(getCount());
            mGridView.requestLayout();
        }
    }

    public int getCount() {
        return this.mRecommendationItems.size();
    }

    public Recommendation.RecommendationItem getItem(int i) {
        return this.mRecommendationItems.get(i);
    }

    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    public List<Recommendation.RecommendationItem> getModel() {
        return mRecommendationItems;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        // A null item leads to an empty URL, which the branch below shows as the cross icon.
        String imageUrl = getItem(position) == null ? "" : getItem(position).getImageUrl();


        if(view == null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.view_recommendation_item, viewGroup, false);

        }

        // recycled views are rebound as well so they show the current item's image
        ImageView imageView = (ImageView)view.findViewById(R.id.icon_image);

        if(TextUtils.isEmpty(imageUrl)) {
            // Cancelling any pending load keeps a recycled view from later receiving the image of
            // the item it showed before.
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.ic_cross);
        } else {
            Picasso.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder_big)
                    .error(R.drawable.placeholder_big)
                    .into(imageView);

        }

        return view;
    }
}
