// Stand-in for the Facebook SDK's SharePhoto (share model): a photo given as a bitmap or a URL.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto extends ShareMedia {
    private final Bitmap bitmap;
    private final Uri imageUrl;

    public SharePhoto(Bitmap bitmap, Uri imageUrl) {
        this.bitmap = bitmap;
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() { return bitmap; }

    public Uri getImageUrl() { return imageUrl; }

    @Override
    public Type getMediaType() { return Type.PHOTO; }
}
