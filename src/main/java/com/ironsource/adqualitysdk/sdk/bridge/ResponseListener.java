package com.ironsource.adqualitysdk.sdk.bridge;

// Told how a request to the SDK's server ended: its response, or a failure with a message. The
// senders name them onComplete and onResponse(response, message) too, which lead to the same two.
interface ResponseListener {
    void onResponse(Response2 response);

    void onFailure(Response2 response, String message);

    default void onComplete(Response2 response) {
        onResponse(response);
    }

    default void onResponse(Response2 response, String message) {
        onFailure(response, message);
    }
}
