// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialisation completes at once, offline.
package com.facebook.ads;

import android.content.Context;

/**
 * initialize reports success at once on every call, and isInitialized ignores its context; in
 * Audience Network, initialisation can report failure.
 */
public final class AudienceNetworkAds {
    private static volatile boolean initialized;
    private AudienceNetworkAds() {}

    public interface InitListener { void onInitialized(InitResult result); }

    public interface InitResult {
        boolean isSuccess();
        String getMessage();
    }

    public static boolean isInitialized(Context context) { return initialized; }

    public static InitSettingsBuilder buildInitSettings(Context context) { return new InitSettingsBuilder(); }

    public static final class InitSettingsBuilder {
        private InitListener listener;
        public InitSettingsBuilder withInitListener(InitListener listener) { this.listener = listener; return this; }
        public void initialize() {
            initialized = true;
            if (listener != null) {
                listener.onInitialized(new InitResult() {
                    public boolean isSuccess() { return true; }
                    public String getMessage() { return "Initialized (offline stand-in)"; }
                });
            }
        }
    }
}
