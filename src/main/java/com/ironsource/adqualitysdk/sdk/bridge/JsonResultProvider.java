/*
 * Wraps a JSON body and a request path as a ResultProvider, so ResponseFactory.create runs only
 * when the sender calls get.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonResultProvider implements RequestSender.ResultProvider {
    private JSONObject json;

    private String key;

    public JsonResultProvider(final JSONObject json,
                               final String key) {
        this.json = json;
        this.key = key;
    }

    @Override
    public final Response2 get() {
        return ResponseFactory.create(json, key);
    }


}
