/*
 * Content item for a YouTube video box, exposing the video URL and the video id.
 */
package de.prinorel.android.application.businessobject.interfaces.content;

public interface VideoBoxItem extends ContentItem {
    String getYoutubeVideoUrl();

    String getYoutubeVideoId();
}
