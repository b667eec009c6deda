// Stand-in for the Facebook SDK's AppLinkData: there is no deferred app link offline, so the
// fetch answers the handler with null.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    public interface CompletionHandler { void onDeferredAppLinkDataFetched(AppLinkData appLinkData); }

    AppLinkData(Uri targetUri) { this.targetUri = targetUri; }

    public Uri getTargetUri() { return targetUri; }

    /** The deep link this data carries, as a string. */
    public String parseFbDeepLink() { return targetUri == null ? null : targetUri.toString(); }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        if (context == null) throw new NullPointerException("Argument 'context' cannot be null");
        if (handler == null) throw new NullPointerException("Argument 'completionHandler' cannot be null");
        handler.onDeferredAppLinkDataFetched(null);
    }
}
