package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// The answer of the SDK's server to one request: its status and body, the body as JSON, and the
// extras the request carried.
final class Response2 {
    private final Meta meta;
    private final JSONObject extras;

    Response2(int statusCode, String body, JSONObject extras) {
        this.meta = new Meta(statusCode, body);
        this.extras = extras;
    }

    Meta getMeta() {
        return meta;
    }

    Meta getRequest() {
        return meta;
    }

    // The body as a JSON object; an empty object when it is not one.
    JSONObject getJson() {
        try {
            return new JSONObject(meta.getBody());
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    JSONObject getExtras() {
        return extras;
    }

    // The HTTP status (-1 when the request did not get one) and the body.
    static final class Meta {
        private final int statusCode;
        private final String body;

        Meta(int statusCode, String body) {
            this.statusCode = statusCode;
            this.body = body;
        }

        int getStatusCode() {
            return statusCode;
        }

        int getCode() {
            return statusCode;
        }

        String getBody() {
            return body;
        }
    }
}
