/*
 * Lists catalogs with title, image and an expandable description. Which rows are expanded lives in
 * one sparse boolean array that every bound description view receives together with its adapter
 * position, so the state survives row recycling. saveInstanceState and restoreInstanceState move
 * that array through a Bundle; restoring replaces the array object, which takes effect for rows
 * bound afterwards. Each row's indicator toggles its description, and its text is switched between
 * "show all" and "show less" by the expand listener.
 */
package de.prinorel.android.presentation.adapter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import de.prinorel.android.application.businessobject.interfaces.Catalog;
import de.prinorel.android.presentation.ConradApplication_;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.utils.view.ViewUtils;
import de.prinorel.android.presentation.view.LinearExpandableTextView;

import java.util.Collections;
import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {
    private static final String KEY_EXPANDED_ITEM_POSITIONS = "ExpandedItemPositions";

    /**
     * Starts as an empty list so counting and binding work before any catalogs are set.
     */
    private List<? extends Catalog> mCatalogs;
    private ParcelableSparseBooleanArray mExpandedItemPositions;

    public CatalogAdapter() {
        mExpandedItemPositions = new ParcelableSparseBooleanArray();
        mCatalogs = Collections.emptyList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_catalog_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(mCatalogs.get(position));
    }

    @Override
    public int getItemCount() {
        return mCatalogs.size();
    }

    public void setCatalogs(List<? extends Catalog> catalogs) {
        // Skips the refresh when the new list equals the current one; catalogs must not be null,
        // since equals is called on it.
        if (!catalogs.equals(mCatalogs)) {
            mCatalogs = catalogs;
            notifyDataSetChanged();
        }
    }

    @NonNull
    public Parcelable saveInstanceState() {
        Bundle bundle = new Bundle();
        // The expansion array is stored as a Parcelable itself, through the nested class below.
        bundle.putParcelable(KEY_EXPANDED_ITEM_POSITIONS, mExpandedItemPositions);
        return bundle;
    }

    /**
     * Anything other than a Bundle holding this array type is ignored and the current expansion
     * state is kept.
     */
    public void restoreInstanceState(@Nullable Parcelable state) {
        if (state instanceof Bundle) {
            Parcelable itemPositions = ((Bundle) state).getParcelable(KEY_EXPANDED_ITEM_POSITIONS);
            if (itemPositions instanceof ParcelableSparseBooleanArray) {
                mExpandedItemPositions = (ParcelableSparseBooleanArray) itemPositions;
            }
        }
    }

    /**
     * SparseBooleanArray is not Parcelable, so this subclass writes the entry count, then each key
     * and its value as 1 or 0; e.g. {2:true, 5:false} is written as 2, 2, 1, 5, 0.
     */
    private static class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {
        private static final int FALSE = 0;
        private static final int TRUE = 1;

        public static final Creator<ParcelableSparseBooleanArray> CREATOR = new Creator<ParcelableSparseBooleanArray>() {
            @Override
            public ParcelableSparseBooleanArray createFromParcel(Parcel in) {
                return new ParcelableSparseBooleanArray(in);
            }

            @Override
            public ParcelableSparseBooleanArray[] newArray(int size) {
                return new ParcelableSparseBooleanArray[size];
            }
        };

        ParcelableSparseBooleanArray() {
        }

        /**
         * Reads the count and then the key/value pairs in exactly the order writeToParcel writes
         * them.
         */
        private ParcelableSparseBooleanArray(@NonNull Parcel in) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                final int key = in.readInt();
                final boolean value = in.readInt() == TRUE;
                put(key, value);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            final int size = size();
            dest.writeInt(size);
            for (int i = 0; i < size; i++) {
                dest.writeInt(keyAt(i));
                dest.writeInt(valueAt(i) ? TRUE : FALSE);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mTextViewCatalogTitle;
        private final LinearExpandableTextView mTextViewCatalogDescription;
        private final NetworkImageView mImageViewCatalog;
        private final TextView mMoreView;
        public Catalog mCatalog;
        /**
         * Shared by bindItem so the indicator text tracks each later expand or collapse of the
         * description.
         */
        private final LinearExpandableTextView.OnExpandStateChangeListener mExpandListener = new LinearExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(@NonNull LinearExpandableTextView linearExpandableTextView, boolean isExpanded) {
                updateMoreView(!isExpanded);
            }
        };

        public ViewHolder(@NonNull View view) {
            super(view);
            mTextViewCatalogTitle = (TextView) view.findViewById(R.id.adapter_catalog_text_view_title);
            mTextViewCatalogDescription = (LinearExpandableTextView) view.findViewById(R.id.adapter_catalog_text_view_description);
            mMoreView = (TextView) mTextViewCatalogDescription.getIndicatorView();
            if (mMoreView != null) {
                mMoreView.setOnClickListener(this);
            }
            mImageViewCatalog = (NetworkImageView) view.findViewById(R.id.adapter_catalog_image_view);
            mImageViewCatalog.setDefaultImageResId(R.drawable.placeholder_big);
            mImageViewCatalog.setErrorImageResId(R.drawable.placeholder_big);
        }

        public void bindItem(@NonNull Catalog catalog) {
            mCatalog = catalog;
            mTextViewCatalogTitle.setText(mCatalog.getTitle());
            // The shared array and the row's position let the description view use and record
            // whether this row is expanded.
            mTextViewCatalogDescription.setText(mCatalog.getDescription(), mExpandedItemPositions, getAdapterPosition());
            // Sets the indicator text to the description's current state before listening for
            // further changes.
            updateMoreView(mTextViewCatalogDescription.isCollapsed());
            mTextViewCatalogDescription.setOnExpandStateChangeListener(mExpandListener);
            mImageViewCatalog.setImageUrl(mCatalog.getImageUrl(), ConradApplication_.getInstance().getComponent().getImageLoader());
        }

        private void updateMoreView(boolean collapsed) {
            mMoreView.setText(collapsed ? R.string.text_show_all : R.string.text_show_less);
            // After the next layout the touch area of the indicator is enlarged once, and the
            // listener removes itself so listeners do not pile up over repeated updates.
            mMoreView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mMoreView.removeOnLayoutChangeListener(this);
                    ViewUtils.increaseTouchArea(mMoreView);
                }
            });
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Only a click on the indicator id toggles the description.
            if (viewId == R.id.adapter_catalog_view_indicator) {
                mTextViewCatalogDescription.toggle();
            }
        }
    }
}
