/*
 * Exposes SDK state and per-call environment values to script callers. Each getter reads one
 * value, either from a singleton such as SdkState, OverlayManager or ActivityProvider, or from the
 * Environment2 passed in, and returns it. Other methods forward script events to the registered
 * EventListener, log a message, store JSON on the environment, hand out new holder objects and
 * register script callbacks as JsonCallback instances. The stateA and stateB counters are
 * rewritten around the calls; no delegated value is computed from them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class SdkBridge extends ArgAccessor {
    // Counters that only drive the obfuscated control flow
    private static int stateA = 0;
    private static int stateB = 1;
    // Key material for decodeString
    private static long seed = 4122369753247854583L;

    /**
     * args is [eventName, payload...]; everything after the name is forwarded as one list. When no
     * listener is registered, the event is dropped.
     */
    public final Object emitEvent(List<Object> args) {
        stateA = (stateB + 83) % 128;
        String eventName = getArg(args, 0, String.class);
        List<Object> eventArgs = argsFrom(args, 1);
        EventListener listener = Environment4.getInstance().getEventListener();
        if (listener != null) {
            stateA = (stateB + 103) % 128;
            if ((stateA % 2) != 0) {
                listener.onEvent(eventName, eventArgs);
                throw null;
            } else {
                listener.onEvent(eventName, eventArgs);
            }
        }
        return null;
    }

    /**
     * Returns the double held by the SdkState singleton.
     */
    public static double getDoubleValue() {
        stateA = (stateB + 109) % 128;
        double savedTime = SdkState.getInstance().getDouble();
        stateA = (stateB + 37) % 128;
        return savedTime;
    }

    /**
     * Reports the enabled flag of SdkState.
     */
    public static boolean isEnabledFlag() {
        int counter = stateA + 123;
        stateB = counter % 128;
        boolean adcTokenizerFlag;
        if (counter % 2 == 0) {
            adcTokenizerFlag = SdkState.getInstance().isEnabled();
            int trap = 87 / 0;
        } else {
            adcTokenizerFlag = SdkState.getInstance().isEnabled();
        }
        stateB = (stateA + 55) % 128;
        return adcTokenizerFlag;
    }

    /**
     * Reports the debug flag of SdkState.
     */
    public static boolean isDebugFlag() {
        int counter = stateB + 101;
        stateA = counter % 128;
        boolean lastReportedStatus;
        if (counter % 2 != 0) {
            lastReportedStatus = SdkState.getInstance().isDebug();
            int trap = 35 / 0;
        } else {
            lastReportedStatus = SdkState.getInstance().isDebug();
        }
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        } else {
            return lastReportedStatus;
        }
    }

    /**
     * Each call returns a new DeviceReport; nothing is cached or shared between callers.
     */
    public static DeviceReport createResultHolder() {
        DeviceReport params = new DeviceReport();
        int counter = stateA + 89;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 78 / 0;
        }
        return params;
    }

    public static DataHolder createDbHelper() {
        DataHolder serverSettings = new DataHolder();
        int counter = stateB + 51;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return serverSettings;
    }

    public static PayloadBuilder createValueHolder() {
        PayloadBuilder settings = new PayloadBuilder();
        int counter = stateA + 75;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return settings;
    }

    /**
     * Like the other factories here, builds a new instance on every call.
     */
    public static BridgePayload createScriptStore() {
        BridgePayload scriptStore1 = new BridgePayload();
        stateA = (stateB + 117) % 128;
        return scriptStore1;
    }

    /**
     * Logs the first argument, which must be a String, at info level under a message produced by
     * decodeString.
     */
    public static Object addCallbackEvent(List<Object> args) {
        stateA = (stateB + 3) % 128;
        AdQualityLogger.logInfo(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern(), getArg(args, 0, String.class));
        stateB = (stateA + 45) % 128;
        return null;
    }

    /**
     * args is [key, json]; the JSONObject is stored on the environment under that key, and null is
     * returned.
     */
    public static Object putJson(Environment2 funcArgs, List<Object> args) {
        stateA = (stateB + 43) % 128;
        funcArgs.putJson(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        stateA = (stateB + 117) % 128;
        return null;
    }

    /**
     * Returns the settings JSON held by SdkState.
     */
    public static JSONObject getDeviceInfo() {
        stateB = (stateA + 85) % 128;
        JSONObject deviceInfo = SdkState.getInstance().getSettingsJson();
        int counter = stateB + 123;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 79 / 0;
        }
        return deviceInfo;
    }

    /**
     * Returns the arguments JSON carried by the environment.
     */
    public static JSONObject getJsonArg(Environment2 funcArgs) {
        stateA = (stateB + 93) % 128;
        JSONObject args = funcArgs.getArgsJson();
        stateA = (stateB + 55) % 128;
        return args;
    }

    /**
     * Returns the start time of the ConfigSnapshot that getConfig supplies.
     */
    public static long getLongValue() {
        int counter = stateA + 23;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            getConfig().getStartTime();
            throw null;
        }
        return getConfig().getStartTime();
    }

    /**
     * Reads the current time from Clock.now().
     */
    public static long getTimestamp() {
        int counter = stateA + 99;
        stateB = counter % 128;
        long now;
        if (counter % 2 == 0) {
            now = Clock.now();
            int trap = 3 / 0;
        } else {
            now = Clock.now();
        }
        stateA = (stateB + 89) % 128;
        return now;
    }

    /**
     * Returns the environment's Android Context, typed as Object.
     */
    public static Object getContext(Environment2 funcArgs) {
        int counter = stateB + 43;
        stateA = counter % 128;
        int parity = counter % 2;
        Context ctx = funcArgs.getContext();
        if (parity != 0) {
            int trap = 42 / 0;
        }
        stateB = (stateA + 87) % 128;
        return ctx;
    }

    /**
     * Wraps the Function3 at index 0 in a JsonCallback and registers it on funcArgs. A null
     * callback registers nothing. The call options given here are captured and used on every later
     * invocation, in place of the environment's own options.
     */
    public final Object addJsonCallback(final Environment2 funcArgs, List<Object> userArgs,
                                        final CallOptions options) {
        final Function3 callback = getArg(userArgs, 0, Function3.class);
        if (callback != null) {
            funcArgs.addCallback(new JsonCallback() {
                @Override
                public final JSONObject apply(String eventName, JSONObject eventData) {
                    // The callback receives [eventName, eventData] as a fixed-size list.
                    List<Object> args = Arrays.asList(new Object[]{eventName, eventData});
                    // The callback's result value must be a JSONObject; any other type makes this
                    // cast throw ClassCastException.
                    return (JSONObject) callback.invoke(options, funcArgs, args).getValue();
                }
            });
            stateA = (stateB + 101) % 128;
        }
        int counter = stateB + 35;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns the version string reported by the SDK's public entry class.
     */
    public static String getSdkVersion() {
        stateB = (stateA + 19) % 128;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        stateA = (stateB + 49) % 128;
        return sdkVersion;
    }

    /**
     * Returns the tracker's bundle id.
     */
    public static String getVersionName(Environment2 funcArgs) {
        stateA = (stateB + 121) % 128;
        String version = funcArgs.getTracker().getBundleId();
        int counter = stateA + 19;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return version;
    }

    /**
     * Returns the tracker's version string.
     */
    public static String getSdkName(Environment2 funcArgs) {
        stateA = (stateB + 79) % 128;
        String variant = funcArgs.getTracker().getVersion();
        int counter = stateB + 103;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return variant;
    }

    /**
     * Builds JSON from the code, status, start time and end time of the current ConfigSnapshot
     * through JsonHelper.json.
     */
    public static JSONObject getSettingsJson() {
        stateA = (stateB + 121) % 128;
        ConfigSnapshot config = getConfig();
        JSONObject json = JsonHelper.json(config.getCode(), config.getStatus(), config.getStartTime(), config.getEndTime());
        int counter = stateB + 79;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Returns the environment's TrackerManager itself, not a value read from it.
     */
    public static Object getSessionInfo(Environment2 funcArgs) {
        stateA = (stateB + 19) % 128;
        TrackerManager offerManager = funcArgs.getTracker();
        int counter = stateB + 79;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 47 / 0;
        }
        return offerManager;
    }

    /**
     * Fetches the ConfigSnapshot from OverlayManager.getLastTouchPoint(); getLongValue and
     * getSettingsJson both read through it.
     */
    private static ConfigSnapshot getConfig() {
        int counter = stateA + 49;
        stateB = counter % 128;
        ConfigSnapshot config;
        if (counter % 2 == 0) {
            config = OverlayManager.getInstance().getLastTouchPoint();
            int trap = 99 / 0;
        } else {
            config = OverlayManager.getInstance().getLastTouchPoint();
        }
        return config;
    }

    /**
     * Returns the tracker's app key.
     */
    public static String getAdvertisingId(Environment2 funcArgs) {
        stateA = (stateB + 81) % 128;
        String token = funcArgs.getTracker().getAppKey();
        int counter = stateB + 59;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return token;
    }

    /**
     * Returns the tracker's country.
     */
    public static String getAppKey(Environment2 funcArgs) {
        stateB = (stateA + 85) % 128;
        String id = funcArgs.getTracker().getCountry();
        int counter = stateB + 27;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return id;
    }

    /**
     * Reads the bundle id from the environment's client info, not from the tracker.
     */
    public static String getBundleId(Environment2 funcArgs) {
        int counter = stateB + 1;
        stateA = counter % 128;
        int parity = counter % 2;
        String key = funcArgs.getClientInfo().getBundleId();
        if (parity != 0) {
            int trap = 52 / 0;
        }
        stateB = (stateA + 1) % 128;
        return key;
    }

    /**
     * Turns the Integer at index 0 into an ISAdQualityAdType with fromInt and returns its
     * lowercased constant name; a constant named FOO would give "foo".
     */
    public static String getAdTypeName(List<Object> arguments) {
        stateA = (stateB + 59) % 128;
        String adTypeName = ISAdQualityAdType.fromInt(getArg(arguments, 0, Integer.class).intValue()).name().toLowerCase();
        stateB = (stateA + 87) % 128;
        return adTypeName;
    }

    /**
     * Returns the activity currently held by the ActivityProvider singleton.
     */
    public static Activity getCurrentActivity() {
        int counter = stateA + 115;
        stateB = counter % 128;
        Activity currentActivity;
        if (counter % 2 == 0) {
            currentActivity = ActivityProvider.getInstance().getActivity();
            int trap = 44 / 0;
        } else {
            currentActivity = ActivityProvider.getInstance().getActivity();
        }
        return currentActivity;
    }

    /**
     * Expands the input with seed and value, then decodes every char from index 4 onward. Each
     * char is XORed with one of the first four chars, chosen by index % 4, and with (index - 4) *
     * seed. Only the chars after the first four are returned. Example: a 6-char expansion decodes
     * indices 4 and 5 using chars 0 and 1 and positions 0 and 1, and returns 2 chars. The cursor
     * and position fields are static, so the loop holds CipherState.lock.
     */
    private static String decodeString(String encoded, int value) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] decoded = CipherState.expand(seed, chars, value);
            // The first four chars act as the rolling key for the rest
            CipherState.cursor = 4;
            while (true) {
                int index = CipherState.cursor;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                int position = CipherState.position = index - 4;
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ position * seed);
                index++;
                CipherState.cursor = index;
            }
        }
    }
}
