package de.prinorel.android.application.businessobject.immutable.content;

import de.prinorel.android.application.businessobject.interfaces.content.VideoBoxItem;

/**
 * <p>
 * Implementation of interface {@link VideoBoxItem}.
 * Calling the getters returns either expected objects or <code>null</code>.
 * </p>
 */
public class VideoBoxItemImpl implements VideoBoxItem {
    /**
     * Both fields are set only by VideoBoxItemImpl$$Parcelable.read and may be null. The getters
     * return them as stored.
     */
    protected String youtubeVideoId;
    protected String youtubeVideoUrl;

    @Override
    public String getYoutubeVideoId() {
        return youtubeVideoId;
    }

    @Override
    public String getYoutubeVideoUrl() {
        return youtubeVideoUrl;
    }

}
