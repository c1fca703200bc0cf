/*
 * Receives a click on an adapter row, with the parent, the clicked row view and its position.
 */
package de.prinorel.android.presentation.callback;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public interface OnAdapterItemClickListener {

    void onItemClick(@NonNull ViewGroup parent, @NonNull View adapterView, int position);
}
