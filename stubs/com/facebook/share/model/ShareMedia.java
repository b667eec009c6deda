// Stand-in for the Facebook SDK's ShareMedia (share model): a photo or a video of a share.
package com.facebook.share.model;

public abstract class ShareMedia {
    public enum Type { PHOTO, VIDEO }

    public abstract Type getMediaType();
}
