/*
 * Keeps title-change listeners in an ArrayList and calls each one, in registration order, whenever
 * notifyTitleChanged runs.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BonusCardManagerImpl implements BonusCardManager {

    /**
     * A list rather than a set, so a listener registered twice is called twice, and each
     * unregister removes only one occurrence.
     */
    private final List<BonusCardUpdateListener> mListeners = new ArrayList<>();

    @Inject
    public BonusCardManagerImpl() {

    }

    @Override
    public void registerListener(@NonNull BonusCardUpdateListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void unregisterListener(@NonNull BonusCardUpdateListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void notifyTitleChanged(@Nullable String currentTitle, @Nullable String newTitle) {
        // Null titles are passed to the listeners unchanged.
        for (BonusCardUpdateListener listener : mListeners) {
            listener.onTitleChanged(currentTitle, newTitle);
        }
    }
}
