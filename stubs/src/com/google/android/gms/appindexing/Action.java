// Stand-in for com.google.android.gms:play-services-appindexing (not served on Maven Central):
// an indexed user action. Nothing is indexed here, so it keeps nothing of what it is given.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    private Action() {
    }

    public static Action newAction(final String type, final String title, final Uri webUrl, final Uri appUri) {
        return new Action();
    }
}
