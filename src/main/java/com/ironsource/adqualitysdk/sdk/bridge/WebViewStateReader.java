/*
 * WebViewTracker2 variant whose createHandler returns the activity that ViewFinder finds for the
 * given WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewStateReader extends WebViewTracker2 {
    public WebViewStateReader() {
    }

    @Override
    public final Object createHandler(WebView webView) {
        return ViewFinder.getActivity(webView);
    }
}
