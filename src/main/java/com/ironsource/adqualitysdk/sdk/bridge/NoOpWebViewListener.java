/*
 * Adapts the generic ComicCardWrapper callbacks to typed WebView hooks. Each interface method
 * casts its Object arguments to WebView and View and forwards them to one lifecycle-named method,
 * and every such method here is empty. Subclasses override only the hooks they need, and calls to
 * the rest do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class NoOpWebViewListener implements ComicCardWrapper {
    public void onStart(JSONObject params, WebView view, View container) {
    }

    public void onResume(JSONObject params, WebView view, View container) {
    }

    public void onPause(JSONObject params, WebView view, View container) {
    }

    public void onStop(JSONObject params, WebView view, View container) {
    }

    public void onDestroy(JSONObject params, WebView view, View container) {
    }

    public void onStartWithData(JSONObject params, WebView view, Object data, View container) {
    }

    /**
     * apply forwards to onStop here, while TabContent maps the same call to onResume. The pairing
     * is set per class and does not follow from the names.
     */
    @Override
    public void apply(JSONObject params, Object view, Object container) {
        // A view that is not a WebView, or a container that is not a View, throws
        // ClassCastException here. A null passes the cast unchanged.
        onStop(params, (WebView) view, (View) container);
    }

    public void onPauseWithData(JSONObject params, WebView view, Object data, View container) {
    }

    @Override
    public void report(JSONObject params, Object view, Object container) {
        onPause(params, (WebView) view, (View) container);
    }

    public void onDestroyWithData(JSONObject params, WebView view, Object data, View container) {
    }

    @Override
    public void process(JSONObject params, Object view, Object container) {
        onStart(params, (WebView) view, (View) container);
    }

    /**
     * The WithData variants pass data on without a cast, and only start, pause and destroy have
     * such hooks in this class.
     */
    @Override
    public void applyWithData(JSONObject params, Object view, Object data, Object container) {
        onPauseWithData(params, (WebView) view, data, (View) container);
    }

    @Override
    public void handle(JSONObject params, Object view, Object container) {
        onDestroy(params, (WebView) view, (View) container);
    }

    @Override
    public void reportWithData(JSONObject params, Object view, Object data, Object container) {
        onDestroyWithData(params, (WebView) view, data, (View) container);
    }

    @Override
    public void dispatch(JSONObject params, Object view, Object container) {
        onResume(params, (WebView) view, (View) container);
    }

    @Override
    public void processWithData(JSONObject params, Object view, Object data, Object container) {
        onStartWithData(params, (WebView) view, data, (View) container);
    }
}
