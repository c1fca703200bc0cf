/*
 * Identifies a video by both its full URL and its id, kept as separate strings.
 */
package de.prinorel.android.data.dto.content;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class VideoBoxComponent extends ContentComponent {
    public static final String RESOURCE_TYPE = "videobox";

    public String youtubeVideoUrl;
    public String youtubeVideoId;
}
