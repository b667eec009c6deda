/*
 * Keeps a set of device and session strings and exposes them through one name-based command entry
 * point. invoke narrows the command name by its hash code, then confirms it with equals against a
 * string built at runtime by one of the two static decoders at the end of the class. It maps the
 * name to an index, and a second switch calls the matching private setter, getter or buildReport.
 * Setters store the first call argument as a String, getters return the stored field, and
 * buildReport copies nine fields into a JSONObject. Every setter and getter also advances the two
 * static counters flowState and flowStep modulo 128, and all instances share these counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach the stored values only through invoke, passing a command name and an argument
 * list; typed arguments are pulled with the inherited getArg.
 */
public class DeviceReport extends ArgAccessor implements CommandHandler {

    /**
     * Each of these twelve instance fields is written only by its own setter and read by its own
     * getter, so each DeviceReport keeps its own values; they stay null until a matching set
     * command arrives.
     */
    private String advertisingId;
    private String appVersion;
    private String carrier;
    private String connectionType;
    private String deviceModel;
    private String installer;
    private String language;
    private String osVersion;
    private String screenSize;
    private String sessionId;
    private String timezone;
    private String userAgent;
    // Counters that are updated throughout to obscure the control flow.
    private static int flowState = 0;
    /**
     * Each update sets this counter or flowState to (the other + a constant) % 128, so both stay
     * in 0..127; being static, they are shared by every instance and are updated without any
     * locking.
     */
    private static int flowStep = 1;
    /**
     * Subtracted from every shifted character in decryptString, so each output char is raw +
     * shiftVal - 179, wrapped modulo 65536 by the char arithmetic.
     */
    private static int decryptShift = 179;

    /**
     * Resolves methodName to one of 25 indices, 0 to 24, and runs the matching accessor. A name
     * whose hash matches but whose text does not, or a name with an unknown hash, ends at index -1
     * and returns null.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext ctx) {
        // Command names are decoded at runtime and matched by hash first.
        int index;
        // The hash only narrows the candidates, and each case confirms with equals because
        // distinct strings can share a hashCode. Interning the decoded name does not change the
        // outcome, since the match uses equals and not ==.
        switch (methodName.hashCode()) {
            case -2118395364:
                // Decoder arguments here and in every case below are built from platform calls on
                // empty or zero inputs combined with constants, rather than from plain literals.
                if (methodName.equals(decryptStringWithKey((char) (MotionEvent.axisFromString("") + 20076),
                        "",
                        -1842580700 - (ViewConfiguration.getJumpTapTimeout() >> 16), "",
                        "\0\0\0\0").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -2061646392:
                {
                    int length = 11 - TextUtils.indexOf("", '0');
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The middle expression maps the timeout to its sign, -1, 0 or 1, and adds 1
                    // to get the rotation amount; a positive timeout gives 2.
                    if (!methodName.equals(decryptString(length, "",
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1,
                            android.os.Process.getGidForName("") + 284, true).intern())) {
                        index = -1;
                        break;
                    }
                    index = 12;
                    break;
                }
            case -1670022962:
                {
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // ExpandableListView's packed-position helpers feed the key char and, through
                    // the same sign idiom, the salt offset.
                    if (methodName.equals(decryptStringWithKey(key, "",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1191757439,
                            "", "\0\0\0\0").intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1616003519:
                // A platform value shifted right by 16 contributes 0 whenever it is below 65536,
                // so such terms act as a zero offset to the constant beside them.
                if (methodName.equals(decryptStringWithKey((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 6429),
                        "",
                        82880432 - (KeyEvent.getMaxKeyCode() >> 16), "", "\0\0\0\0").intern())) {
                    // Some matches also step the shared counters; this changes only flowState or
                    // flowStep and has no effect on which index is chosen.
                    flowState = (flowStep + 45) % 128;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1585083924:
                if (methodName.equals(decryptStringWithKey((char) (48232 - TextUtils.indexOf("", "", 0)),
                        "",
                        965687073 - android.os.Process.getGidForName(""), "", "\0\0\0\0")
                        .intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -1581443134:
                {
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Because the salt subtracts the sign of the elapsed CPU time, a zero CPU time
                    // and a positive one give salts that differ by one.
                    if (methodName.equals(decryptStringWithKey(key, "",
                            490241161 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            "", "\0\0\0\0").intern())) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1448564938:
                if (methodName.equals(decryptStringWithKey((char) (View.resolveSize(0, 0) + 61678),
                        "",
                        ViewConfiguration.getJumpTapTimeout() >> 16, "", "\0\0\0\0").intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1295434132:
                if (methodName.equals(decryptString((ViewConfiguration.getScrollBarSize() >> 8) + 14,
                        "",
                        KeyEvent.normalizeMetaState(0) + 7, 282 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        true).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -1207642840:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // SystemClock.elapsedRealtime goes through the sign idiom, so a positive
                    // reading takes 1 off the decoded length.
                    if (methodName.equals(decryptString(16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            "",
                            7 - (ViewConfiguration.getFadingEdgeLength() >> 16), 282 - Color.blue(0), false).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1027873480:
                {
                    char key = (char) KeyEvent.keyCodeFromString("");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decryptStringWithKey(key, "",
                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "",
                            "\0\0\0\0").intern())) {
                        flowState = (flowStep + 29) % 128;
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -869156349:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decryptString(7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            "", (ViewConfiguration.getTouchSlop() >> 8) + 3,
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 285, false).intern())) {
                        index = 24;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -841872307:
                {
                    int length = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int rotation = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decryptString(length, "", rotation,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 278, false).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -587837303:
                if (methodName.equals(decryptString((ViewConfiguration.getTouchSlop() >> 8) + 16,
                        "",
                        9 - ExpandableListView.getPackedPositionType(0L),
                        280 - (ViewConfiguration.getWindowTouchSlop() >> 8), false).intern())) {
                    flowState = (flowStep + 81) % 128;
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -75693804:
                if (methodName.equals(decryptString(6 - TextUtils.indexOf("", '0', 0, 0), "",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 5, MotionEvent.axisFromString("") + 274, true)
                        .intern())) {
                    flowState = (flowStep + 79) % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 476302072:
                if (methodName.equals(decryptString((ViewConfiguration.getEdgeSlop() >> 16) + 14,
                        "",
                        TextUtils.getTrimmedLength("") + 10,
                        281 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), true).intern())) {
                    int step = flowStep + 123;
                    flowState = step % 128;
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 684328276:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (methodName.equals(decryptString(13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            "",
                            5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            282 - (ViewConfiguration.getLongPressTimeout() >> 16), true).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1014959530:
                if (methodName.equals(decryptString(16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "",
                        9 - Color.green(0), 279 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), true).intern())) {
                    int step = flowState + 107;
                    flowStep = step % 128;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 1076166944:
                if (methodName.equals(decryptStringWithKey((char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7271),
                        "",
                        TextUtils.lastIndexOf("", '0', 0, 0) - 217383661, "", "\0\0\0\0")
                        .intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 1243605525:
                if (methodName.equals(decryptString(Color.blue(0) + 16,
                        "",
                        4 - ExpandableListView.getPackedPositionGroup(0L), View.MeasureSpec.makeMeasureSpec(0, 0) + 279,
                        true).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 1330288580:
                if (methodName.equals(decryptString(10 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        "", Color.argb(0, 0, 0, 0) + 6,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 280, false).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1390601082:
                if (methodName.equals(decryptStringWithKey((char) View.MeasureSpec.getMode(0),
                        "", KeyEvent.getMaxKeyCode() >> 16,
                        "", "\0\0\0\0").intern())) {
                    flowStep = (flowState + 75) % 128;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1799130848:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    // This ternary yields the sign of AudioTrack.getMinVolume, and that sign is
                    // subtracted from the base of the key char.
                    if (methodName.equals(decryptStringWithKey((char) (36033 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            "",
                            910066523 - MotionEvent.axisFromString(""), "", "\0\0\0\0").intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1850298156:
                {
                    int length = View.resolveSize(0, 0) + 13;
                    int rotation = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodName.equals(decryptString(length, "", rotation,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 279, true).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1951713542:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (methodName.equals(decryptString(8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            "",
                            android.os.Process.getGidForName("") + 3, (android.os.Process.myTid() >> 22) + 277, true)
                            .intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1984415776:
                if (!methodName.equals(decryptStringWithKey((char) (android.os.Process.myPid() >> 22),
                        "",
                        (ViewConfiguration.getPressedStateDuration() >> 16) - 1966305001, "",
                        "\0\0\0\0").intern())) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            default:
                index = -1;
                break;
        }
        // Even indices below 24 are setters that break out and return null, odd indices return a
        // stored field, and 24 returns the JSON report.
        switch (index) {
            case 0:
                // getArg pulls element 0 of args as a String; behaviour for a short list or a
                // value of another type is decided by the inherited implementation.
                setUserAgent(getArg(args, 0, String.class));
                break;
            case 1:
                return getUserAgent();
            case 2:
                setScreenSize(getArg(args, 0, String.class));
                break;
            case 3:
                return getScreenSize();
            case 4:
                setAdvertisingId(getArg(args, 0, String.class));
                break;
            case 5:
                return getAdvertisingId();
            case 6:
                setTimezone(getArg(args, 0, String.class));
                break;
            case 7:
                return getTimezone();
            case 8:
                setInstaller(getArg(args, 0, String.class));
                break;
            case 9:
                return getInstaller();
            case 10:
                setOsVersion(getArg(args, 0, String.class));
                break;
            case 11:
                return getOsVersion();
            case 12:
                setAppVersion(getArg(args, 0, String.class));
                break;
            case 13:
                return getAppVersion();
            case 14:
                setLanguage(getArg(args, 0, String.class));
                break;
            case 15:
                return getLanguage();
            case 16:
                setConnectionType(getArg(args, 0, String.class));
                break;
            case 17:
                return getConnectionType();
            case 18:
                setCarrier(getArg(args, 0, String.class));
                break;
            case 19:
                return getCarrier();
            case 20:
                setDeviceModel(getArg(args, 0, String.class));
                break;
            case 21:
                return getDeviceModel();
            case 22:
                setSessionId(getArg(args, 0, String.class));
                break;
            case 23:
                return getSessionId();
            case 24:
                return buildReport();
            default:
                break;
        }
        // Reached by every setter command and by every name that matched no case.
        return null;
    }

    /**
     * Stores the value; like every accessor, it also moves flowStep and then flowState forward by
     * fixed steps modulo 128.
     */
    private void setUserAgent(String value) {
        int i = flowStep = (flowState + 71) % 128;
        userAgent = value;
        int i2 = i + 49;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private String getUserAgent() {
        int i = flowState + 71;
        flowStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return userAgent;
    }

    /**
     * Returns the stored identifier typed as Object, which invoke hands back to its caller
     * unchanged.
     */
    private Object getAdvertisingId() {
        int i = flowState + 79;
        int i2 = i % 128;
        flowStep = i2;
        String str;
        if (i % 2 == 0) {
            str = advertisingId;
            int trap = 97 / 0;
        } else {
            str = advertisingId;
        }
        i2 += 65;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 70 / 0;
        }
        return str;
    }

    /**
     * The counter is read before the field is written: from flowStep 100, flowState becomes 145 %
     * 128 = 17 and then flowStep becomes 17 + 7 = 24.
     */
    private void setInstaller(String value) {
        int i = flowStep;
        installer = value;
        flowState = (i + 45) % 128;
        flowStep = (flowState + 7) % 128;
    }

    private void setAppVersion(String value) {
        int i = flowStep;
        int i2 = i + 7;
        flowState = i2 % 128;
        int parity = i2 % 2;
        appVersion = value;
        if (parity != 0) {
            int trap = 55 / 0;
        }
        flowState = (i + 79) % 128;
    }

    /**
     * Chains both counters: from flowStep 20, flowState becomes 131 % 128 = 3 and flowStep becomes
     * 3 + 113 = 116.
     */
    private String getInstaller() {
        int i = flowState = (flowStep + 111) % 128;
        String str = installer;
        flowStep = (i + 113) % 128;
        return str;
    }

    /**
     * Reads flowState only to step flowStep by one; the returned value is the field as last set,
     * or null.
     */
    private String getAppVersion() {
        int i = flowState;
        String str = appVersion;
        flowStep = (i + 1) % 128;
        return str;
    }

    private Object getDeviceModel() {
        int i = flowState;
        String str = deviceModel;
        int i2 = i + 31;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    private String getLanguage() {
        int i = flowStep;
        int i2 = i + 89;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        String str = language;
        flowState = (i + 45) % 128;
        return str;
    }

    /**
     * Steps flowStep from flowState and then flowState from the new flowStep, so the second update
     * depends on the first.
     */
    private String getConnectionType() {
        int i = flowStep = (flowState + 25) % 128;
        String str = connectionType;
        flowState = (i + 21) % 128;
        return str;
    }

    private String getOsVersion() {
        int i = flowState;
        int i2 = i + 99;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String str = osVersion;
        flowStep = (i + 57) % 128;
        return str;
    }

    private String getCarrier() {
        int i = flowStep = (flowState + 11) % 128;
        String str = carrier;
        int i2 = i + 19;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * From flowState 60 this sets flowStep to 137 % 128 = 9 before returning the field.
     */
    private String getScreenSize() {
        int i = flowState;
        String str = screenSize;
        flowStep = (i + 77) % 128;
        return str;
    }

    private String getTimezone() {
        int i = flowState;
        int i2 = i + 31;
        flowStep = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return timezone;
        }
        throw null;
    }

    private void setScreenSize(String value) {
        int i = flowStep = (flowState + 67) % 128;
        screenSize = value;
        int i2 = i + 113;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    private void setSessionId(String value) {
        int i = flowState;
        int i2 = i + 13;
        flowStep = i2 % 128;
        int parity = i2 % 2;
        sessionId = value;
        if (parity == 0) {
            throw null;
        }
        i += 39;
        flowStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * flowState is advanced from flowStep first, and then flowStep from that new flowState.
     */
    private void setCarrier(String value) {
        int i = flowState = (flowStep + 51) % 128;
        carrier = value;
        flowStep = (i + 33) % 128;
    }

    private void setLanguage(String value) {
        int i = flowStep = (flowState + 7) % 128;
        language = value;
        int i2 = i + 85;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * From flowState 40, flowStep becomes 137 % 128 = 9 and then flowState becomes 134 % 128 = 6.
     */
    private void setAdvertisingId(String value) {
        int i = flowStep = (flowState + 97) % 128;
        advertisingId = value;
        flowState = (i + 125) % 128;
    }

    /**
     * Updates only flowState, using the flowStep value read before the field is written.
     */
    private void setDeviceModel(String value) {
        int i = flowStep;
        deviceModel = value;
        flowState = (i + 57) % 128;
    }

    private void setOsVersion(String value) {
        int i = flowState = (flowStep + 25) % 128;
        osVersion = value;
        int i2 = i + 41;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void setConnectionType(String value) {
        int i = flowState;
        int i2 = i + 17;
        flowStep = i2 % 128;
        int parity = i2 % 2;
        connectionType = value;
        if (parity == 0) {
            throw null;
        }
        flowStep = (i + 31) % 128;
    }

    /**
     * Reads flowStep before storing the value and sets flowState to (flowStep + 93) % 128.
     */
    private void setTimezone(String value) {
        int i = flowStep;
        timezone = value;
        flowState = (i + 93) % 128;
    }

    /**
     * putOpt skips a key whose value is null, so unset fields are left out rather than written as
     * JSON null. advertisingId, deviceModel and sessionId are never placed in the report.
     */
    private JSONObject buildReport() {
        // The object comes from IronSourceVideoBridge.jsonObjectInit, and the fields are added to
        // it in place.
        JSONObject json = IronSourceVideoBridge.jsonObjectInit();
        try {
            json.putOpt(EventKeys.USER_AGENT, userAgent);
            json.putOpt(EventKeys.TIMEZONE, timezone);
            json.putOpt(EventKeys.SCREEN_SIZE, screenSize);
            json.putOpt(EventKeys.INSTALLER, installer);
            json.putOpt(EventKeys.OS_VERSION, osVersion);
            json.putOpt(EventKeys.APP_VERSION, appVersion);
            json.putOpt(EventKeys.LANGUAGE, language);
            json.putOpt(EventKeys.CONNECTION_TYPE, connectionType);
            json.putOpt(EventKeys.CARRIER, carrier);
            // Runs only when every put succeeds. Any JSONException skips this counter step, and
            // whatever was already added is still returned.
            flowState = (flowStep + 123) % 128;
        } catch (JSONException unused) {
        }
        return json;
    }

    /**
     * Typed as Object like the other identifier getters; invoke returns the result as is.
     */
    private Object getSessionId() {
        int i = flowState + 21;
        int i2 = i % 128;
        flowStep = i2;
        if (i % 2 == 0) {
            throw null;
        }
        String str = sessionId;
        i2 += 59;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 34 / 0;
        }
        return str;
    }

    /**
     * These three static terms are XORed into every output char of decryptStringWithKey along with
     * the generated key. xorSeed is a long, so the XOR is done in long arithmetic and the char
     * cast keeps the low 16 bits.
     */
    private static int xorMask = 0;
    private static char xorChar = '\ub116';
    private static long xorSeed = 0;

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static String decryptString(int count, String raw, int xorVal, int shiftVal, boolean doReverse) {
        // raw must hold at least count characters, because the loop reads it by index up to count
        // - 1; a null raw leaves this array null.
        char[] encryptedArray = raw != null ? raw.toCharArray() : null;
        // The loop index, current char and rotation live in static fields of ShiftDecoderState, so
        // the whole decode holds its lock; without it, concurrent calls would share one index.
        synchronized (ShiftDecoderState.lock) {
            char[] charArray = new char[count];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < count) {
                ShiftDecoderState.current = encryptedArray[ShiftDecoderState.index];
                // Each output char is raw + shiftVal - decryptShift; for example, raw 'A' (65)
                // with shiftVal 282 gives 65 + 282 - 179 = 168.
                charArray[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shiftVal);
                charArray[ShiftDecoderState.index] -= decryptShift;
                ShiftDecoderState.index++;
            }
            // A positive xorVal rotates the array left by that many places, so count 4 with xorVal
            // 1 turns [a,b,c,d] into [b,c,d,a]. xorVal must not exceed count, or the copy lengths
            // turn negative and arraycopy throws.
            if (xorVal > 0) {
                ShiftDecoderState.rotation = xorVal;
                char[] temp = new char[count];
                System.arraycopy(charArray, 0, temp, 0, count);
                System.arraycopy(temp, 0, charArray, count - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(temp, ShiftDecoderState.rotation, charArray, 0, count - ShiftDecoderState.rotation);
            }
            // Reversal runs after the rotation, so [b,c,d,a] becomes [a,d,c,b]. Reversing before
            // rotating would give a different string, so the order of these two steps matters.
            if (doReverse) {
                char[] temp = new char[count];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < count) {
                    temp[ShiftDecoderState.index] = charArray[count - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                charArray = temp;
            }
            return new String(charArray);
        }
    }

    // Decodes a string by XOR-ing it with a keystream generated from the key arrays.
    private static String decryptStringWithKey(char keyChar, String raw, int salt, String mask, String combine) {
        // combine and mask must each hold at least four chars, because slots 0 to 3 of both copies
        // are read and written; a null argument leaves its array null.
        char[] combineArray = combine != null ? combine.toCharArray() : null;
        char[] maskArray = mask != null ? mask.toCharArray() : null;
        char[] encodedArray = raw != null ? raw.toCharArray() : null;
        // The decoder works on clones, so the caller's arrays stay untouched and every call starts
        // its generator from its own arguments. The shared KeyDecoderState index and last key are
        // guarded by its lock.
        synchronized (KeyDecoderState.lock) {
            char[] keyState = (char[]) maskArray.clone();
            char[] carryState = (char[]) combineArray.clone();
            // keyChar alters only key slot 0, and salt is added to carry slot 2 with char
            // wraparound, so the same arrays yield different keystreams for different keyChar and
            // salt values.
            keyState[0] = (char) (keyChar ^ keyState[0]);
            carryState[2] += (char) salt;
            int length = encodedArray.length;
            char[] result = new char[length];
            KeyDecoderState.index = 0;
            while (KeyDecoderState.index < length) {
                int position = KeyDecoderState.index;
                // Slots cycle through four positions: at position p the generator reads key slot p
                // % 4 and carry slot (p + 2) % 4, and writes slot (p + 3) % 4.
                int carryIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                int product = keyState[position % 4] * 32718;
                char carry = carryState[carryIndex];
                // This is a multiply-with-carry step: key 3 with carry 10 gives 3 * 32718 + 10 =
                // 98164, and 98164 % 65535 = 32629 becomes the next key value.
                char next = (char) ((product + carry) % 65535);
                KeyDecoderState.lastKey = next;
                // The new carry uses the target slot's old key value, so it must be computed
                // before the next line overwrites that slot; old key 3 and carry 10 give 98164 /
                // 65535 = 1.
                carryState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + carry) / 65535);
                keyState[targetIndex] = next;
                int current = KeyDecoderState.index;
                // The output has the same length as raw, and each char is the fresh key value
                // XORed with the encoded char and the three static terms.
                result[current] = (char) (int) (next ^ encodedArray[current] ^ xorSeed ^ xorMask ^ xorChar);
                KeyDecoderState.index = current + 1;
            }
            return new String(result);
        }
    }
}
