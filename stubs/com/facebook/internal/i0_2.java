// Stand-in for the Facebook SDK's attachment store and argument checks (minified as i0_2): builds
// attachment records; nothing is written or shared.
package com.facebook.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import java.util.Collection;
import java.util.UUID;

public final class i0_2 {
    private i0_2() {}

    public static h0_2 c(UUID callId, Object bitmap) { return new h0_2(callId, (Bitmap) bitmap, null); }

    public static h0_2 d(UUID callId, Object uri) { return new h0_2(callId, null, uri instanceof Uri ? (Uri) uri : uri == null ? null : Uri.parse(uri.toString())); }

    /** Stores attachments for a share: nothing to store offline. */
    public static void a(Collection<h0_2> attachments) {}

    /** Throws when the argument is null or empty. */
    public static void k(String arg, String name) {
        if (arg == null || arg.isEmpty()) throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
    }

    /** Hands a request batch to the SDK's request tracking: nothing to track. */
    public static void l(Object batch) {}
}
