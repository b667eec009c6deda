/*
 * An EventSink whose Object-typed callbacks cast their arguments to WebView and Activity and
 * forward them to typed methods. All the typed methods are empty, so a subclass overrides only the
 * events it needs. A wrong argument type makes the cast throw ClassCastException before any typed
 * method runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebBridgeAdapter implements EventSink {
    public void onPageStarted(JSONObject validationReport, WebView webView, Activity activity) {

    }

    public void onPageFinished(JSONObject validationReport, WebView webView, Activity activity) {

    }

    public void onReceivedError(JSONObject validationReport, WebView webView, Activity activity) {

    }

    public void onLoad(JSONObject validationReport, WebView webView, Activity activity) {

    }

    public void onUnload(JSONObject validationReport, WebView webView, Activity activity) {

    }

    /**
     * The extra argument is passed through as a plain Object, with no cast.
     */
    public void onPageStartedWithExtra(
            JSONObject validationReport, WebView webView, Object param,
            Activity activity) {

    }

    public void onPageFinishedWithExtra(
            JSONObject validationReport, WebView webView, Object param,
            Activity activity) {

    }

    public void onReceivedErrorWithExtra(
            JSONObject validationReport, WebView webView, Object param,
            Activity activity) {

    }

    @Override
    public void onReceivedError(
            JSONObject validationReport, Object param1, Object param2) {
        // param1 must be a WebView or null, and param2 an Activity or null, or the cast throws.
        onReceivedError(validationReport, (WebView) param1, (Activity) param2);
    }

    @Override
    public void onPageStarted(
            JSONObject validationReport, Object param1, Object param2) {
        onPageStarted(validationReport, (WebView) param1, (Activity) param2);
    }

    @Override
    public void onLoad(JSONObject validationReport, Object param1, Object param2) {
        onLoad(validationReport, (WebView) param1, (Activity) param2);
    }

    @Override
    public void onPageFinished(
            JSONObject validationReport, Object param1, Object param2) {
        onPageFinished(validationReport, (WebView) param1, (Activity) param2);
    }

    @Override
    public void onUnload(JSONObject validationReport, Object param1, Object param2) {
        onUnload(validationReport, (WebView) param1, (Activity) param2);
    }

    @Override
    public void onReceivedErrorWithExtra(
            JSONObject validationReport, Object param1, Object param2,
            Object param3) {
        // In the extra variants the cast Activity is the last argument and the untouched extra
        // sits between the two casts.
        onReceivedErrorWithExtra(
                validationReport, (WebView) param1, param2, (Activity) param3);
    }

    @Override
    public void onLoadWithExtra(
            JSONObject validationReport, Object param1, Object param2, Object param3) {
        // Load-with-extra events go to onPageStartedWithExtra, since there is no typed
        // onLoadWithExtra to receive them.
        onPageStartedWithExtra(validationReport, (WebView) param1, param2, (Activity) param3);
    }

    @Override
    public void onPageFinishedWithExtra(
            JSONObject validationReport, Object param1, Object param2,
            Object param3) {
        // Keeps the same order of arguments as the other extra forwarders.
        onPageFinishedWithExtra(
                validationReport, (WebView) param1, param2, (Activity) param3);
    }
}
