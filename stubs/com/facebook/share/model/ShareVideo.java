// Stand-in for the Facebook SDK's ShareVideo (share model): a video given by its local URI.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareVideo extends ShareMedia {
    private final Uri localUrl;

    public ShareVideo(Uri localUrl) { this.localUrl = localUrl; }

    public Uri getLocalUrl() { return localUrl; }

    @Override
    public Type getMediaType() { return Type.VIDEO; }
}
