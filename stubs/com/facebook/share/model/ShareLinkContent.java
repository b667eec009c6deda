// Stand-in for the Facebook SDK's ShareLinkContent (share model): a link with an optional quote.
package com.facebook.share.model;

import android.net.Uri;
import java.util.List;

public final class ShareLinkContent extends ShareContent {
    private final String quote;

    public ShareLinkContent(Uri contentUrl, List<String> peopleIds, String placeId, String pageId,
            String ref, ShareHashtag shareHashtag, String quote) {
        super(contentUrl, peopleIds, placeId, pageId, ref, shareHashtag);
        this.quote = quote;
    }

    public String getQuote() { return quote; }

    /** Builds a link share from its url and quote. */
    public static final class Builder {
        private Uri contentUrl;
        private String quote;

        public Builder setContentUrl(Uri contentUrl) { this.contentUrl = contentUrl; return this; }

        public Builder setQuote(String quote) { this.quote = quote; return this; }

        public ShareLinkContent build() {
            return new ShareLinkContent(contentUrl, null, null, null, null, null, quote);
        }
    }
}
