/*
 * Declares a callback that receives a changed store distance as a float.
 */
package de.prinorel.android.presentation.listener;

public interface OnStoreDistanceChangedListener {
    void onStoreDistanceChanged(float distance);
}
