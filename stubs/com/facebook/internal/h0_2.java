// Stand-in for the Facebook SDK's NativeAppCallAttachmentStore.Attachment (minified as h0_2):
// c is the original URI, d the attachment URL.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import java.util.UUID;

public final class h0_2 {
    public final UUID callId;
    public final Bitmap bitmap;
    public final Uri c;
    public final String d;

    h0_2(UUID callId, Bitmap bitmap, Uri uri) {
        this.callId = callId; this.bitmap = bitmap; this.c = uri;
        String name = UUID.randomUUID().toString();
        boolean local = uri != null && ("content".equalsIgnoreCase(uri.getScheme()) || "file".equalsIgnoreCase(uri.getScheme()));
        this.d = (uri != null && !local) ? uri.toString()
                : "content://com.facebook.app.FacebookContentProvider/" + callId + "/" + name;
    }
}
