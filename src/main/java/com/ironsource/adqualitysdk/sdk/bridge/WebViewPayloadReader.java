/*
 * WebViewTracker2 variant whose createHandler returns the root view that ViewFinder finds for the
 * given WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewPayloadReader extends WebViewTracker2 {
    public WebViewPayloadReader() {
    }

    @Override
    public final Object createHandler(WebView webView) {
        return ViewFinder.getRootView(webView);
    }
}
