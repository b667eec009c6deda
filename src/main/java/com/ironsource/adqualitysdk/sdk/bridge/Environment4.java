package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

// The SDK's process-wide state: whether it is ready, the log level, forced logging and the host's
// event listener.
final class Environment4 {
    private static final Environment4 INSTANCE = new Environment4();

    private volatile boolean ready = true;
    private volatile boolean active;
    private volatile boolean forceLogEnabled;
    private volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private volatile EventListener eventListener;

    private Environment4() {
    }

    static Environment4 getInstance() {
        return INSTANCE;
    }

    static Environment4 get() {
        return INSTANCE;
    }

    boolean isReady() {
        return ready;
    }

    boolean isActive() {
        return active;
    }

    boolean isForceLogEnabled() {
        return forceLogEnabled;
    }

    ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    EventListener getEventListener() {
        return eventListener;
    }

    // Reads the settings again: the forced logging follows the log level set.
    void refresh() {
        forceLogEnabled = logLevel == ISAdQualityLogLevel.VERBOSE;
    }
}
