// Stand-in for the Facebook SDK's ShareVideoContent (share model): a video with a title and a
// description.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

/**
 * The SDK's ShareVideoContent also carries a preview photo, which this stub lacks.
 */
public final class ShareVideoContent extends ShareContent {
    private final String contentTitle;
    private final String contentDescription;
    private final ShareVideo video;

    public ShareVideoContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId,
            String ref, ShareHashtag shareHashtag, String contentTitle, String contentDescription,
            ShareVideo video) {
        super(contentUrl, peopleIds, placeId, pageId, ref, shareHashtag);
        this.contentTitle = contentTitle;
        this.contentDescription = contentDescription;
        this.video = video;
    }

    public String getContentTitle() { return contentTitle; }

    public String getContentDescription() { return contentDescription; }

    public ShareVideo getVideo() { return video; }
}
