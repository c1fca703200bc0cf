/*
 * Detects single taps on a RecyclerView by feeding intercepted touch events to a GestureDetector.
 * It finds the item view under the finger and reports that view, its adapter position and
 * ViewHolder to an OnItemClickListener together with the stored context. The touch stream is never
 * taken over, so scrolling and the items' own handling go on as usual.
 */
package de.prinorel.android.presentation.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps on the items of a RecyclerView, found from the touch position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(Context context, View view, int position, RecyclerView.ViewHolder viewHolder);
    }

    private final Context mContext;
    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(@NonNull Context context, @NonNull OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only the up event of a tap makes the detector's onTouchEvent return true, so a
                // press, scroll or long press yields no click.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        final View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            // The adapter position is NO_POSITION while the item is removed or its data changed
            // but not laid out again; such taps are dropped.
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(mContext, child, position, holder);
            }
        }
        // Returning false leaves every event to the RecyclerView and its children, so this
        // listener only observes.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
