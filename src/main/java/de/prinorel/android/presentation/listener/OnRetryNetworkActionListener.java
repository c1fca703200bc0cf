/*
 * Declares a callback for retrying a network action.
 */
package de.prinorel.android.presentation.listener;

public interface OnRetryNetworkActionListener {
    void onRetryNetworkAction();
}
