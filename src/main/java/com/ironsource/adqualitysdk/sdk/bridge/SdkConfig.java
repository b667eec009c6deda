package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

// The SDK's own config, which it fetches from its server.
final class SdkConfig {

    private SdkConfig() {
    }

    // Fetches the config for the app and keeps it: sendRequest posts the request, and
    // ResponseHandler hands back the answer (onSuccess) or schedules the next try on the
    // scheduler, after the retry delay (a failed request) or the error retry delay (a failed
    // answer). The config JSON is stored with the time it was written.
    static final class Callbacks {
        private final RequestSender sender;
        private final String url;
        private final EventListener listener;
        private final Store store;
        private final Handler scheduler = new Handler(Looper.getMainLooper());
        private int retryDelay = 30000;
        private int errorRetryDelay = 60000;
        private long serverTime;
        private boolean requesting;
        private JSONObject config;

        Callbacks(RequestSender sender, AsyncStorage storage, String url, EventListener listener) {
            this.sender = sender;
            this.url = url;
            this.listener = listener;
            this.store = new Store(storage);
        }

        int getRetryDelay() {
            return retryDelay;
        }

        int getErrorRetryDelay() {
            return errorRetryDelay;
        }

        // The server's clock at the answer, in milliseconds (0 when it gave none).
        void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        long getServerTime() {
            return serverTime;
        }

        synchronized void onSuccess(JSONObject json) {
            this.config = json;
        }

        synchronized JSONObject getConfig() {
            return config;
        }

        void sendRequest(Context context, AdQualitySettings settings, boolean force) {
            synchronized (this) {
                if (requesting && !force) {
                    return;
                }
                requesting = true;
            }
            sender.request(url, RequestJsonBuilder.buildRequestJson(url, listener, force, settings), new ResponseHandler(this, context, settings));
        }

        static Store getStore(Callbacks callbacks) {
            return callbacks.store;
        }

        static Handler getScheduler(Callbacks callbacks) {
            return callbacks.scheduler;
        }

        // Copies the request's extras into the answer's JSON.
        static void addExtras(JSONObject json, JSONObject extras) {
            JsonUtils2.mergeJson(json, extras);
        }

        static void onRequestFinished(Callbacks callbacks) {
            synchronized (callbacks) {
                callbacks.requesting = false;
            }
        }
    }

    // Where the fetched config is kept: AsyncStorage, each value with the time it was written.
    static final class Store {
        private final AsyncStorage storage;

        Store(AsyncStorage storage) {
            this.storage = storage;
        }

        void put(String key, String value, AsyncStorage.DoneCallback done) {
            storage.putWithTimestamp(key, value);
            if (done != null) {
                done.onDone();
            }
        }
    }
}
