// Stand-in for com.google.android.gms:play-services-appindexing (not served on Maven Central):
// an indexed user action (type, title, web URL, app URI).
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    private final String mType;
    private final String mTitle;
    private final Uri mWebUrl;
    private final Uri mAppUri;

    private Action(final String type, final String title, final Uri webUrl, final Uri appUri) {
        mType = type;
        mTitle = title;
        mWebUrl = webUrl;
        mAppUri = appUri;
    }

    public static Action newAction(final String type, final String title, final Uri webUrl, final Uri appUri) {
        return new Action(type, title, webUrl, appUri);
    }

    @Override
    public String toString() {
        return mType + " '" + mTitle + "' " + mWebUrl + " " + mAppUri;
    }
}
