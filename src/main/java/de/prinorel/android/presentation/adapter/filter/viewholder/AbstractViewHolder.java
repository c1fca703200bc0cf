/*
 * Common contract for the filter list's view holders, so an adapter can bind any model and push
 * selection and expansion state through one type.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object model);

    public abstract void setSelect(boolean select);

    public abstract void setIconSpinner(boolean isExpanded, boolean isHasSelectedFiler);
}
