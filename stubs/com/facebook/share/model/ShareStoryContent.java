// Stand-in for the Facebook SDK's ShareStoryContent (share model): a story with a background
// asset, a sticker, background colors and an attribution link.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

public final class ShareStoryContent extends ShareContent {
    private final ShareMedia backgroundAsset;
    private final SharePhoto stickerAsset;
    private final List<String> backgroundColorList;
    private final String attributionLink;

    /**
     * Takes every field directly, where the SDK builds this class through
     * ShareStoryContent.Builder.
     */
    public ShareStoryContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId,
            String ref, ShareHashtag shareHashtag, ShareMedia backgroundAsset,
            SharePhoto stickerAsset, List<String> backgroundColorList, String attributionLink) {
        super(contentUrl, peopleIds, placeId, pageId, ref, shareHashtag);
        this.backgroundAsset = backgroundAsset;
        this.stickerAsset = stickerAsset;
        this.backgroundColorList = backgroundColorList;
        this.attributionLink = attributionLink;
    }

    public ShareMedia getBackgroundAsset() { return backgroundAsset; }

    public SharePhoto getStickerAsset() { return stickerAsset; }

    public List<String> getBackgroundColorList() { return backgroundColorList; }

    public String getAttributionLink() { return attributionLink; }
}
