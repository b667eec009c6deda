// Stand-in for Facebook Audience Network's AdSettings: test-device and debugger switches, kept locally.
package com.facebook.ads;

import android.content.Context;
import java.util.HashSet;
import java.util.Set;

public final class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();
    private static boolean debuggerOn;
    private AdSettings() {}
    public static void addTestDevice(String deviceIdHash) { synchronized (testDevices) { testDevices.add(deviceIdHash); } }
    public static void turnOnSDKDebugger(Context context) { debuggerOn = true; }
}
