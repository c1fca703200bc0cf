package de.prinorel.android.presentation.adapter.category;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.content.CategorySlider;
import de.prinorel.android.application.businessobject.interfaces.content.ImageItem;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;

import java.util.List;

/**
 * Holds the title, image and container views of one horizontal category row and fills them from a
 * CategorySliderItem. The constructor looks the views up once and sets a placeholder image for
 * both the loading and error states. bindCategory then sets the title and image on each bind, and
 * setItemMargin lets the adapter adjust the container's margins.
 */
class CategoryViewHolderHorizontal extends RecyclerView.ViewHolder {

    private final TextView mTextViewTitle;
    private final NetworkImageView mNetworkImageView;
    private final LinearLayout mCategoryitem;

    CategoryViewHolderHorizontal(final View view) {
        super(view);
        mTextViewTitle = (TextView) view.findViewById(R.id.category_horizontal_item_textViewTitle);
        mNetworkImageView = (NetworkImageView) view.findViewById(R.id.category_horizontal_item_networkImageView);
        mCategoryitem = (LinearLayout) view.findViewById(R.id.category_horizontal_item);
        mNetworkImageView.setDefaultImageResId(R.drawable.placeholder_big);
        mNetworkImageView.setErrorImageResId(R.drawable.placeholder_big);
    }

    void bindCategory(@NonNull final CategorySlider.CategorySliderItem categorySliderItem) {
        // Stores the bound item on the row view, so code holding only the view can read the item
        // back.
        this.itemView.setTag(categorySliderItem);

        // Both branches set the visibility because a recycled holder may carry the state of an
        // earlier item. An empty or null title hides the text view.
        if (TextUtils.isEmpty(categorySliderItem.getTitle())) {
            mTextViewTitle.setVisibility(View.GONE);
        } else {
            mTextViewTitle.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(categorySliderItem.getTitle());
        }

        final List<? extends ImageItem> imageItems = categorySliderItem.getItem();

        // Only the first image is used. An empty list or an empty URL clears the image view to the
        // placeholder. getItem must not return null.
        if (imageItems.size() > 0 && !TextUtils.isEmpty(imageItems.get(0).getImageUrl())) {
            mNetworkImageView.setImageUrl(categorySliderItem.getItem().get(0).getImageUrl(),
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        } else {
            mNetworkImageView.setImageUrl(null,
                    ConradApplication_.getInstance().getComponent().getImageLoader());
        }
    }

    void setItemMargin(int left, int top, int right, int bottom) {
        // Replaces the container's layout params with fresh wrap-content params, so any width,
        // height or margins set before are dropped. The margin values are in pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        mCategoryitem.setLayoutParams(params);
    }
}
