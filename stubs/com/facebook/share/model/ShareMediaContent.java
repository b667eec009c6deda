// Stand-in for the Facebook SDK's ShareMediaContent (share model): a share of photos and videos.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

public final class ShareMediaContent extends ShareContent {
    private final List<ShareMedia> media;

    public ShareMediaContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId,
            String ref, ShareHashtag shareHashtag, List<ShareMedia> media) {
        super(contentUrl, peopleIds, placeId, pageId, ref, shareHashtag);
        this.media = media;
    }

    public List<ShareMedia> getMedia() { return media; }
}
