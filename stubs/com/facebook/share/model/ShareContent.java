// Stand-in for the Facebook SDK's ShareContent (share model): the fields every kind of share
// carries; nothing is shared here.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

/**
 * A plain value holder here; the SDK's ShareContent is Parcelable through ShareModel and is filled
 * in from a builder.
 */
public abstract class ShareContent {
    private final Uri contentUrl;
    private final List<String> peopleIds;
    private final String placeId;
    private final String pageId;
    private final String ref;
    private final ShareHashtag shareHashtag;

    protected ShareContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId,
            String ref, ShareHashtag shareHashtag) {
        this.contentUrl = contentUrl;
        this.peopleIds = peopleIds;
        this.placeId = placeId;
        this.pageId = pageId;
        this.ref = ref;
        this.shareHashtag = shareHashtag;
    }

    public Uri getContentUrl() { return contentUrl; }

    public List<String> getPeopleIds() { return peopleIds; }

    public String getPlaceId() { return placeId; }

    public String getPageId() { return pageId; }

    public String getRef() { return ref; }

    public ShareHashtag getShareHashtag() { return shareHashtag; }
}
