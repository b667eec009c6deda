// Stand-in for the Facebook SDK's ShareHashtag (share model): a hashtag such as "#comics" added to
// a share.
package com.facebook.share.model;

public final class ShareHashtag {
    private final String hashtag;

    public ShareHashtag(String hashtag) { this.hashtag = hashtag; }

    public String getHashtag() { return hashtag; }
}
