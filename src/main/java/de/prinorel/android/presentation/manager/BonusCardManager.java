/*
 * Defines a publish-subscribe contract: any caller reports a title change, and each registered
 * listener receives both the old and the new title.
 */
package de.prinorel.android.presentation.manager;

import android.support.annotation.Nullable;

public interface BonusCardManager {

    void registerListener(BonusCardUpdateListener listener);

    void unregisterListener(BonusCardUpdateListener listener);

    void notifyTitleChanged(@Nullable String currentTitle, @Nullable String newTitle);

    interface BonusCardUpdateListener {
        void onTitleChanged(@Nullable String currentTitle, @Nullable String newTitle);
    }
}
