/*
 * Uses the same empty-hook pattern as NoOpWebViewListener, but for plain Views inside an Activity.
 * Every ComicCardWrapper method casts view to View and its last argument to Activity, then calls a
 * no-op lifecycle method that a subclass can override.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class TabContent implements ComicCardWrapper {
    public void onStart(JSONObject params, View view, Activity activity) { }

    public void onResume(JSONObject params, View view, Activity activity) { }

    public void onPause(JSONObject params, View view, Activity activity) { }

    public void onStop(JSONObject params, View view, Activity activity) { }

    public void onDestroy(JSONObject params, View view, Activity activity) { }

    public void onStartWithData(JSONObject params, View view, Object data, Activity activity) { }

    /**
     * apply triggers onResume, dispatch onStart, process onPause, report onDestroy and handle
     * onStop. Override the hook, not the interface method.
     */
    @Override
    public void apply(JSONObject params, Object view, Object activity) {
        onResume(params, (View) view, (Activity) activity);
    }

    @Override
    public void handle(JSONObject params, Object view, Object activity) {
        onStop(params, (View) view, (Activity) activity);
    }

    /**
     * With-data hooks exist here for start, stop and destroy, whereas NoOpWebViewListener has
     * pause instead of stop.
     */
    public void onStopWithData(JSONObject params, View view, Object data, Activity activity) { }

    public void onDestroyWithData(JSONObject params, View view, Object data, Activity activity) { }

    @Override
    public void process(JSONObject params, Object view, Object activity) {
        onPause(params, (View) view, (Activity) activity);
    }

    /**
     * applyWithData reaches onDestroyWithData, and data is handed over as an Object without any
     * cast.
     */
    @Override
    public void applyWithData(JSONObject params, Object view, Object data, Object activity) {
        onDestroyWithData(params, (View) view, data, (Activity) activity);
    }

    @Override
    public void report(JSONObject params, Object view, Object activity) {
        onDestroy(params, (View) view, (Activity) activity);
    }

    @Override
    public void dispatch(JSONObject params, Object view, Object activity) {
        onStart(params, (View) view, (Activity) activity);
    }

    @Override
    public void processWithData(JSONObject params, Object view, Object data, Object activity) {
        onStopWithData(params, (View) view, data, (Activity) activity);
    }

    @Override
    public void reportWithData(JSONObject params, Object view, Object data, Object activity) {
        onStartWithData(params, (View) view, data, (Activity) activity);
    }
}
