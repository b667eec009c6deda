// Stand-in for the Facebook SDK's ShareInternalUtility: the photo-attachment and file-extension
// helpers that share parameters are built with; attachments are recorded, nothing is uploaded.
package com.facebook.share.internal;

import android.net.Uri;
import com.facebook.internal.h0_2;
import com.facebook.internal.i0_2;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ShareInternalUtility {
    private ShareInternalUtility() {}

    /** Attachment URLs of the content's photos (bitmap before URL), or null without photos. */
    public static List<String> getPhotoUrls(SharePhotoContent photoContent, UUID appCallId) {
        List<SharePhoto> photos = photoContent == null ? null : photoContent.getPhotos();
        if (photos == null) return null;
        List<h0_2> attachments = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (SharePhoto photo : photos) {
            h0_2 attachment = photo.getBitmap() != null ? i0_2.c(appCallId, photo.getBitmap())
                    : photo.getImageUrl() != null ? i0_2.d(appCallId, photo.getImageUrl()) : null;
            if (attachment != null) {
                attachments.add(attachment);
                urls.add(attachment.d);
            }
        }
        i0_2.a(attachments);
        return urls;
    }

    /** The extension of the URI's last path part, dot included (".jpg"), or null when it has none. */
    public static String getUriExtension(Uri uri) {
        if (uri == null) return null;
        String path = uri.toString();
        int index = path.lastIndexOf('.');
        return index == -1 ? null : path.substring(index);
    }
}
