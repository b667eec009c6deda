// Stand-in for AppsFlyer's AppsFlyerLib: keeps the dev key and debug flag; start() sends nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private Object conversionListener;
    private boolean debugLog;

    protected AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public void setDebugLog(boolean enabled) { debugLog = enabled; }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    /** Starts attribution tracking: offline, nothing is reported and no conversion data arrives. */
    public void start(Context context) {}

    /** Records an in-app event: offline, nothing is reported. */
    public void logEvent(Context context, String eventName, java.util.Map<String, Object> eventValues) {}
}
