// Stand-in for the Facebook SDK's SharePhotoContent (share model): a share of photos.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

public final class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos;

    public SharePhotoContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId,
            String ref, ShareHashtag shareHashtag, List<SharePhoto> photos) {
        super(contentUrl, peopleIds, placeId, pageId, ref, shareHashtag);
        this.photos = photos;
    }

    public List<SharePhoto> getPhotos() { return photos; }
}
