/*
 * Watches a set of WebViews and turns their bridge traffic into ad-quality reports. Each
 * registered WebView gets one WebViewHandle, stored in a weak map, and one BridgeCallback. Layout
 * changes and ready signals rerun updateTracking, which attaches the handle and injects the script
 * when the handle needs it and tracking is on. Bridge messages are split into a command and a
 * URL-encoded JSON payload. They are then routed to the inherited start, close, impression, error
 * or data reporting paths. Subclasses supply createHandler, which builds the per-view T that
 * travels with every report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceVideoBridge;
import com.ironsource.adqualitysdk.sdk.bridge.Config.Settings2;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker2<T> extends AbstractEventReporter implements View.OnLayoutChangeListener {
    private static int stateNext;
    private static int stateCurrent = 1;
    /**
     * xorKey2, keyMask and shiftKey are XORed into every character that decryptString produces,
     * together with that call's keystream and input.
     */
    private static char xorKey2;
    private static int keyMask = 1448229708;
    private static long shiftKey;
    /**
     * Built in init from the script text and flag, and used only by injectInto; updateTracking
     * reaches it only after init has set trackingEnabled.
     */
    private ScriptInjector injector;
    /**
     * A null or empty list means onUrlRequest reports every URL; otherwise a URL must start with
     * one of these entries.
     */
    private List<String> allowedPrefixes;
    /**
     * Stays null until setBridgeScript is called; getEventName returns it whatever object is
     * passed in.
     */
    private String bridgeScript;
    /**
     * The handle of the first WebView registered since creation or the last unregisterAll;
     * getDelegate and getSettings read from it.
     */
    private WebViewHandle primaryHandler;
    /**
     * Gates URL-request reporting in the callback; isTrackingEnabled returns this field, not
     * trackingEnabled.
     */
    private boolean fullTracking;
    /**
     * Gates updateTracking, so with it false no handle is attached and no script is injected.
     */
    private boolean trackingEnabled;
    /**
     * Keys are held weakly, so a WebView dropped elsewhere can be collected along with its handle;
     * membership decides whether registerWebView and onLayoutChange act.
     */
    private Map<WebView, WebViewHandle> handlersByView = new WeakHashMap<>();
    /**
     * Gains one callback per successful registerWebView; unregisterAll detaches them from the
     * handles and then clears the list.
     */
    private List<BridgeCallback> listeners = new ArrayList<>();

    /**
     * Delegates to decodeJson, which catches its own failures, so bridge commands get a parsed or
     * empty object rather than an exception from decoding.
     */
    public static JSONObject parseJson(String str) {
        stateCurrent = (stateNext + 85) % 128;
        JSONObject decodeJson = decodeJson(str);
        int i = stateNext + 95;
        stateCurrent = i % 128;
        if (i % 2 == 0) {
            int i1 = 0 / 0;
        }
        return decodeJson;
    }

    public static Settings2 getSettingsOf(WebViewTracker2 webViewTracker2) {
        stateCurrent = (stateNext + 39) % 128;
        Settings2 settings = webViewTracker2.getSettings();
        int i = stateCurrent + 35;
        stateNext = i % 128;
        if (i % 2 != 0) {
            int i1 = 68 / 0;
        }
        return settings;
    }

    public static List getAllowedPrefixes(WebViewTracker2 webViewTracker2) {
        int i = stateNext + 9;
        stateCurrent = i % 128;
        int i1 = i % 2;
        List list = webViewTracker2.allowedPrefixes;
        if (i1 == 0) {
            throw null;
        }
        return list;
    }

    public static boolean isTrackingEnabled(WebViewTracker2 webViewTracker2) {
        int i = stateNext = (stateCurrent + 33) % 128;
        boolean z = webViewTracker2.fullTracking;
        stateCurrent = (i + 47) % 128;
        return z;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = stateNext + 11;
        stateCurrent = i9 % 128;
        int i10 = i9 % 2;
        try {
            if (i10 == 0) {
                boolean z = view instanceof WebView;
                throw null;
            }
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (this.handlersByView.containsKey(webView)) {
                    updateTracking(webView);
                }
            }
        } catch (Throwable th) {
            // Any failure is caught and reported through ErrorReporter with a tag and message
            // built by decryptString, so the exception does not propagate into the view system's
            // layout pass.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decryptString("", "", 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (char) (KeyEvent.getDeadChar(0, 0) + 3488), "\0\0\0\0").intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(tag, decryptString("", "", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1750622856, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "\0\0\0\0").intern(), th, false);
            return;
        }
        int i11 = stateCurrent + 115;
        stateNext = i11 % 128;
        if (i11 % 2 != 0) {
            throw null;
        }
    }

    public final void registerWebViews(List<WebView> list) {
        int i = stateCurrent;
        int i1 = i + 91;
        stateNext = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        // A null list is ignored; each element goes through registerWebView, which itself skips
        // null and already-known views.
        if (list != null) {
            i += 73;
            stateNext = i % 128;
            Iterator<WebView> iterator = list.iterator();
            stateNext = (stateCurrent + 69) % 128;
            while (iterator.hasNext()) {
                stateNext = (stateCurrent + 39) % 128;
                registerWebView(iterator.next());
                stateCurrent = (stateNext + 7) % 128;
            }
        }
    }

    /**
     * Shared entry point for the callback's onReady and for one bridge command; it simply reruns
     * updateTracking for that view.
     */
    public static void onWebViewReady(WebViewTracker2 webViewTracker2, WebView webView) {
        int i = stateCurrent + 93;
        stateNext = i % 128;
        int i1 = i % 2;
        webViewTracker2.updateTracking(webView);
        if (i1 != 0) {
            int i2 = 10 / 0;
        }
    }

    @Override
    public final void reportClose(JSONObject jSONObject, Object o, Object o1) {
        int i = stateCurrent + 93;
        stateNext = i % 128;
        int i1 = i % 2;
        populate(jSONObject, (WebView) o, (T) o1);
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Parameters in order: script text, allowed URL prefixes, the updateTracking gate, the
     * URL-request gate, and a flag passed to ScriptInjector. The prefix list is stored as given
     * and is not copied here.
     */
    public final void init(String str, List<String> list, boolean z, boolean z2, boolean z3) {
        this.trackingEnabled = z;
        this.injector = new ScriptInjector(str, z3);
        this.fullTracking = z2;
        this.allowedPrefixes = list;
        int i = stateNext + 77;
        stateCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void unregisterAll() {
        // Each tracked view stops sending layout changes to this tracker, and the handle has every
        // stored callback removed.
        Iterator<WebView> it = this.handlersByView.keySet().iterator();
        while (it.hasNext()) {
            int i = stateNext + 37;
            stateCurrent = i % 128;
            if (i % 2 != 0) {
                WebView next = it.next();
                next.removeOnLayoutChangeListener(this);
                WebViewHandle webViewHandle = this.handlersByView.get(next);
                Iterator<BridgeCallback> callbacks = this.listeners.iterator();
                while (callbacks.hasNext()) {
                    stateNext = (stateCurrent + 105) % 128;
                    webViewHandle.removeListener(callbacks.next());
                }
                continue;
            }
            WebView next = it.next();
            next.removeOnLayoutChangeListener(this);
            WebViewHandle webViewHandle = this.handlersByView.get(next);
            this.listeners.iterator();
            throw null;
        }
        // After clearing, getDelegate and getSettings return null until the next registration.
        this.listeners.clear();
        this.primaryHandler = null;
        this.handlersByView.clear();
        stateCurrent = (stateNext + 103) % 128;
    }

    @Override
    public final void reportClick(JSONObject jSONObject, Object o, Object o1) {
        stateCurrent = (stateNext + 119) % 128;
        prepareEvent(jSONObject, (WebView) o, (T) o1);
        stateCurrent = (stateNext + 121) % 128;
    }

    /**
     * Returns the WebView of the first registered handle, or null when nothing is registered.
     */
    public final WebView getDelegate() {
        int i = stateCurrent;
        int i1 = (i + 83) % 128;
        stateNext = i1;
        WebViewHandle handler = this.primaryHandler;
        if (handler != null) {
            i += 79;
            stateNext = i % 128;
            return handler.getWebView();
        }
        i1 += 83;
        stateCurrent = i1 % 128;
        return null;
    }

    public final void registerWebView(WebView webView) {
        // The duplicate check gives a WebView at most one handle, one callback and one layout
        // listener.
        if (webView == null || this.handlersByView.containsKey(webView)) {
            return;
        }
        int i = stateNext + 55;
        stateCurrent = i % 128;
        WebViewHandle create;
        if (i % 2 == 0) {
            // The handle is created with a name produced by decryptString; the first handle
            // created becomes primaryHandler.
            create = WebViewHandle.create(webView, decryptString("", "", -1824586942 - Color.rgb(1, 1, 0), (char) TextUtils.getOffsetAfter("", 0), "\0\0\0\0").intern());
            if (this.primaryHandler == null) {
                this.primaryHandler = create;
                stateCurrent = (stateNext + 109) % 128;
            }
        } else {
            create = WebViewHandle.create(webView, decryptString("", "", -1824586942 - Color.rgb(0, 0, 0), (char) TextUtils.getOffsetAfter("", 0), "\0\0\0\0").intern());
            if (this.primaryHandler == null) {
                this.primaryHandler = create;
                stateCurrent = (stateNext + 109) % 128;
            }
        }
        // The map entry must exist before updateTracking runs, because updateTracking looks the
        // handle up there. Without it, needsAttach would be called on null.
        this.handlersByView.put(webView, create);
        // A fresh callback per view, capturing this tracker, so bridge events are routed with the
        // WebView that raised them.
        BridgeCallback createListener = createListener();
        this.listeners.add(createListener);
        create.addListener(createListener);
        updateTracking(webView);
        // The layout listener is added last, after the handle and callback are in place, so later
        // layout passes find the view in the map.
        webView.addOnLayoutChangeListener(this);
    }

    /**
     * Settings come only from the primary handle; null when none is registered, and the callback
     * passes that null on to reportStart and reportStop.
     */
    private Settings2 getSettings() {
        WebViewHandle handler = this.primaryHandler;
        if (handler != null) {
            stateNext = (stateCurrent + 79) % 128;
            return handler.getSettings();
        }
        int i = stateCurrent + 63;
        stateNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    private BridgeCallback createListener() {
        // Captured by the anonymous callback so that its handlers can reach this tracker's static
        // helpers and reporting methods.
        final WebViewTracker2<T> webViewTracker2 = this;
        BridgeCallback listener = new BridgeCallback() {
            private static int stateNext;
            private static int stateCurrent = 1;
            // enabled and useBytes choose decodeWithKey's input source; table and seed are its
            // lookup table and subtrahend; charOffset is subtracted by decodeText.
            private static boolean enabled = true;
            private static int seed = 204;
            private static boolean useBytes = true;
            private static char[] table = {};
            private static int charOffset = 100;

            // Builds a URL event holding the URL, a type string, and the view's original URL.
            // URL_FLAG is added only when z is true.
            private void reportEvent(WebView webView, String str, boolean z) {
                JSONObject jsonObjectInit = IronSourceVideoBridge.jsonObjectInit();
                try {
                    jsonObjectInit.put(EventKeys.URL, str);
                    String typeKey = EventKeys.TYPE;
                    int shift = 212 - TextUtils.indexOf("", "", 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    jsonObjectInit.put(typeKey, decodeText("", shift, 4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2, false).intern());
                    jsonObjectInit.put(EventKeys.ORIGINAL_URL, webView.getOriginalUrl());
                    if (z) {
                        stateNext = (stateCurrent + 113) % 128;
                        jsonObjectInit.put(EventKeys.URL_FLAG, true);
                    }
                } catch (JSONException e) {
                    // On a JSON error the message is logged and the partly filled object is still
                    // reported below.
                    AdQualityLogger.logErrorNoThrowable(decodeWithKey(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern(), decodeText("", 193 - KeyEvent.normalizeMetaState(0), 12 - Color.blue(0), 27 - Gravity.getAbsoluteGravity(0, 0), false).intern() + e.getLocalizedMessage());
                }
                // Each report gets the primary handle's settings, possibly null, and a new T from
                // createHandler for this view.
                webViewTracker2.reportStop(jsonObjectInit, webView, WebViewTracker2.getSettingsOf(webViewTracker2), webViewTracker2.createHandler(webView));
                int i = stateNext + 51;
                stateCurrent = i % 128;
                if (i % 2 == 0) {
                    int i1 = 6 / 0;
                }
            }

            @Override
            public final void onReady(WebView webView) {
                stateNext = (stateCurrent + 87) % 128;
                WebViewTracker2.onWebViewReady(webViewTracker2, webView);
                int i = stateCurrent + 5;
                stateNext = i % 128;
                if (i % 2 != 0) {
                    int i1 = 88 / 0;
                }
            }

            @Override
            public final void onBridgeMessage(WebView webView, String str, String str2) {
                stateCurrent = (stateNext + 7) % 128;
                // The message is split at the first '?': "x?y" gives command "x" and payload "y".
                // A message with no '?' makes indexOf return -1, and substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                String substring = str2.substring(0, str2.indexOf(63));
                String substring2 = str2.substring(str2.indexOf(63) + 1);
                // The first matching command only reruns updateTracking; its payload is ignored.
                if (substring.equals(decodeWithKey(Color.green(0) + 127, null, null, "").intern())) {
                    WebViewTracker2.onWebViewReady(webViewTracker2, webView);
                    return;
                }
                float maxVolume = AudioTrack.getMaxVolume();
                // This command's payload goes through populate, so it reaches the inherited close
                // report with the attached flag added.
                if (substring.equals(decodeText("", 204 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 2 - TextUtils.getTrimmedLength(""), 6 - (ViewConfiguration.getTapTimeout() >> 16), false).intern())) {
                    JSONObject parseJson = WebViewTracker2.parseJson(substring2);
                    webViewTracker2.populate(parseJson, webView, webViewTracker2.createHandler(webView));
                    return;
                }
                // Commands other than this one are checked below; this one falls through to the
                // reportStart call at the end of the method.
                if (!substring.equals(decodeWithKey(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern())) {
                    // The impression command drops EXCLUDED_KEY from the payload before
                    // reportImpression.
                    if (substring.equals(decodeText("", 204 - View.MeasureSpec.getSize(0), 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 6 - KeyEvent.keyCodeFromString(""), true).intern())) {
                        JSONObject parseJson2 = WebViewTracker2.parseJson(substring2);
                        parseJson2.remove(EventKeys.EXCLUDED_KEY);
                        webViewTracker2.reportImpression(parseJson2, webView, webViewTracker2.createHandler(webView));
                        return;
                    }
                    float minVolume = AudioTrack.getMinVolume();
                    // The data command forwards four string fields of the payload to
                    // ErrorReporter.reportData. optString yields an empty string for missing keys,
                    // so partial payloads still report. Unmatched commands return without any
                    // report.
                    if (substring.equals(decodeWithKey((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, null, "").intern())) {
                        stateCurrent = (stateNext + 117) % 128;
                        JSONObject parseJson3 = WebViewTracker2.parseJson(substring2);
                        ErrorReporter.reportData(parseJson3.optString(decodeWithKey(KeyEvent.keyCodeFromString("") + 127, null, null, "").intern()), parseJson3.optString(decodeWithKey(View.resolveSize(0, 0) + 127, null, null, "").intern()), parseJson3.optString(decodeText("", TextUtils.indexOf("", '0', 0, 0) + 205, 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 6 - (ViewConfiguration.getTouchSlop() >> 8), true).intern()), parseJson3.optString(decodeWithKey(127 - TextUtils.indexOf("", "", 0, 0), null, null, "").intern()));
                    }
                    return;
                }
                int i = stateNext + 95;
                stateCurrent = i % 128;
                if (i % 2 == 0) {
                    JSONObject parseJson4 = WebViewTracker2.parseJson(substring2);
                    webViewTracker2.reportStart(parseJson4, webView, WebViewTracker2.getSettingsOf(webViewTracker2), webViewTracker2.createHandler(webView));
                    int i1 = 13 / 0;
                    return;
                }
                JSONObject parseJson5 = WebViewTracker2.parseJson(substring2);
                webViewTracker2.reportStart(parseJson5, webView, WebViewTracker2.getSettingsOf(webViewTracker2), webViewTracker2.createHandler(webView));
            }

            @Override
            public final void onUrlRequest(WebView webView, String str, boolean z) {
                if (!WebViewTracker2.isTrackingEnabled(webViewTracker2)) {
                    return;
                }
                if (WebViewTracker2.getAllowedPrefixes(webViewTracker2) == null || WebViewTracker2.getAllowedPrefixes(webViewTracker2).isEmpty()) {
                    reportEvent(webView, str, z);
                    return;
                }
                Iterator iterator = WebViewTracker2.getAllowedPrefixes(webViewTracker2).iterator();
                while (iterator.hasNext()) {
                    stateCurrent = (stateNext + 77) % 128;
                    if (str.startsWith((String) iterator.next())) {
                        int i = stateCurrent + 27;
                        stateNext = i % 128;
                        int i1 = i % 2;
                        reportEvent(webView, str, z);
                        if (i1 != 0) {
                            throw null;
                        }
                        return;
                    }
                    stateCurrent = (stateNext + 123) % 128;
                }
            }

            // Character shift with optional rotation and reversal.
            private static String decodeText(String str, int i, int i1, int i2, boolean z) {
                // Each of the first i2 characters is shifted by i minus charOffset. If i1 is
                // positive, the result is rotated left by i1: [a,b,c,d] with i1=1 becomes
                // [b,c,d,a]. If z is true, it is then reversed. i2 must not exceed the input
                // length, and i1 must not exceed i2.
                char[] cArr = str != null ? str.toCharArray() : null;
                // RotateState is shared static scratch, so the lock keeps concurrent calls from
                // overwriting each other's index.
                synchronized (RotateState.lock) {
                    char[] cArr1 = new char[i2];
                    RotateState.index = 0;
                    while (RotateState.index < i2) {
                        RotateState.current = cArr[RotateState.index];
                        cArr1[RotateState.index] = (char) (RotateState.current + i);
                        int i4 = RotateState.index;
                        cArr1[i4] -= charOffset;
                        RotateState.index = i4 + 1;
                    }
                    if (i1 > 0) {
                        RotateState.rotation = i1;
                        char[] cArr2 = new char[i2];
                        System.arraycopy(cArr1, 0, cArr2, 0, i2);
                        int i3 = RotateState.rotation;
                        System.arraycopy(cArr2, 0, cArr1, i2 - i3, i3);
                        int i4 = RotateState.rotation;
                        System.arraycopy(cArr2, i4, cArr1, 0, i2 - i4);
                    }
                    if (z) {
                        char[] cArr2 = new char[i2];
                        RotateState.index = 0;
                        while (RotateState.index < i2) {
                            int i3 = RotateState.index;
                            cArr2[i3] = cArr1[i2 - i3 - 1];
                            RotateState.index = i3 + 1;
                        }
                        cArr1 = cArr2;
                    }
                    return new String(cArr1);
                }
            }

            @Override
            public final void onPageEvent(WebView webView, String str) {
                try {
                    JSONObject jsonObjectInit = IronSourceVideoBridge.jsonObjectInit();
                    jsonObjectInit.put(EventKeys.MESSAGE, str);
                    jsonObjectInit.put(EventKeys.KIND, EventKeys.KIND_VALUE);
                    JSONObject jsonObjectInit2 = IronSourceVideoBridge.jsonObjectInit();
                    jsonObjectInit2.put(EventKeys.PAYLOAD, jsonObjectInit);
                    webViewTracker2.reportError(jsonObjectInit2, webView, this, webViewTracker2.createHandler(webView));
                } catch (Exception e) {
                    ErrorReporter.report(decodeWithKey(127 - (android.os.Process.myTid() >> 22), null, null, "").intern(), decodeWithKey(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern(), e, false);
                    return;
                }
                stateCurrent = (stateNext + 9) % 128;
            }

            // Table lookup over the input read in reverse order.
            private static String decodeWithKey(int i, int[] iArr, String str, String str2) {
                // Output position p takes input element length-1-p, adds i (bytes) or subtracts i
                // (chars or ints), looks the result up in table and subtracts seed. For a
                // 3-element input, position 0 reads element 2.
                byte[] bytes = str2 != null ? str2.getBytes(Charset.forName("")) : null;
                char[] cArr = str != null ? str.toCharArray() : null;
                String str3;
                // DecodeState3 is shared static scratch, guarded by its lock for the whole decode.
                synchronized (DecodeState3.lock) {
                    char[] cArr3 = table;
                    int i3 = seed;
                    if (enabled) {
                        char[] cArr2 = new char[DecodeState3.length = bytes.length];
                        DecodeState3.position = 0;
                        while (DecodeState3.position < DecodeState3.length) {
                            int position = DecodeState3.position;
                            cArr2[position] = (char) (cArr3[bytes[DecodeState3.length - 1 - position] + i] - i3);
                            DecodeState3.position = position + 1;
                        }
                        return new String(cArr2);
                    }
                    // With enabled false, useBytes selects the char input and otherwise the int
                    // array; whichever source is chosen must be non-null.
                    if (useBytes) {
                        char[] cArr2 = new char[DecodeState3.length = cArr.length];
                        DecodeState3.position = 0;
                        while (DecodeState3.position < DecodeState3.length) {
                            int position = DecodeState3.position;
                            cArr2[position] = (char) (cArr3[cArr[DecodeState3.length - 1 - position] - i] - i3);
                            DecodeState3.position = position + 1;
                        }
                        return new String(cArr2);
                    }
                    char[] cArr2 = new char[DecodeState3.length = iArr.length];
                    DecodeState3.position = 0;
                    while (DecodeState3.position < DecodeState3.length) {
                        int position = DecodeState3.position;
                        cArr2[position] = (char) (cArr3[iArr[DecodeState3.length - 1 - position] - i] - i3);
                        DecodeState3.position = position + 1;
                    }
                    str3 = new String(cArr2);
                }
                return str3;
            }
        };
        int i = stateCurrent + 33;
        stateNext = i % 128;
        if (i % 2 != 0) {
            int i1 = 40 / 0;
        }
        return listener;
    }

    /**
     * Runs only from updateTracking, after any needed attach, so the script goes into a view whose
     * handle is attached.
     */
    private void injectInto(WebView webView) {
        stateCurrent = (stateNext + 9) % 128;
        this.injector.inject(webView);
        stateCurrent = (stateNext + 77) % 128;
    }

    /**
     * The stored string is what getEventName returns for every event.
     */
    public final void setBridgeScript(String str) {
        int i = stateNext = (stateCurrent + 63) % 128;
        this.bridgeScript = str;
        int i2 = i + 49;
        stateCurrent = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 82 / 0;
        }
    }

    /**
     * A null view leaves the object unchanged. Otherwise ATTACHED is true exactly when the view
     * has a window token. A JSONException is ignored, so the report goes out without the flag.
     */
    private static void putAttachedState(JSONObject jSONObject, WebView webView) {
        int i = stateNext + 7;
        stateCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (webView != null) {
            try {
                String key = EventKeys.ATTACHED;
                boolean attached;
                if (webView.getWindowToken() == null) {
                    attached = false;
                } else {
                    stateNext = (stateCurrent + 3) % 128;
                    attached = true;
                }
                jSONObject.put(key, attached);
            } catch (JSONException ignored) {
                // the attached flag is optional
            }
        }
    }

    /**
     * Calls super.reportClose directly: this class's reportClose override routes back into
     * populate, so calling it here would recurse.
     */
    public final void populate(JSONObject jSONObject, WebView webView, T t) {
        stateNext = (stateCurrent + 23) % 128;
        putAttachedState(jSONObject, webView);
        super.reportClose(jSONObject, webView, t);
        int i = stateNext + 19;
        stateCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Copies str2 and str3 so the callers' strings stay unchanged. It then XORs c into the first
     * key char and adds i to the third state char. Both copies must hold at least four chars,
     * because indices up to 3 are read.
     */
    private static String decryptString(String str, String str2, int i, char c, String str3) {
        char[] cArr2 = str3 != null ? str3.toCharArray() : null;
        char[] cArr3 = str2 != null ? str2.toCharArray() : null;
        char[] cArr4 = str != null ? str.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] cArr5 = (char[]) cArr3.clone();
            char[] cArr6 = (char[]) cArr2.clone();
            cArr5[0] = (char) (c ^ cArr5[0]);
            cArr6[2] += (char) i;
            int length = cArr4.length;
            char[] cArr7 = new char[length];
            CharCipher.index = 0;
            while (true) {
                int index = CharCipher.index;
                if (index >= length) {
                    return new String(cArr7);
                }
                // Position n combines key slot n%4 with state slot (n+2)%4 and writes slot
                // (n+3)%4. Position 0 uses slots 0, 2 and 3; position 1 uses slots 1, 3 and 0. The
                // keystream therefore depends on every earlier step.
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                int product = cArr5[index % 4] * 32718;
                char c1 = cArr6[i2];
                // The remainder modulo 65535 becomes the keystream char, while the quotient is
                // carried into the state slot for later positions.
                char last = (char) ((product + c1) % 65535);
                CharCipher.last = last;
                cArr6[i3] = (char) ((cArr5[i3] * 32718 + c1) / 65535);
                cArr5[i3] = last;
                int position = CharCipher.index;
                cArr7[position] = (char) (int) (last ^ cArr4[position] ^ shiftKey ^ keyMask ^ xorKey2);
                CharCipher.index = position + 1;
            }
        }
    }

    /**
     * The view must already be in handlersByView; otherwise the lookup yields null and needsAttach
     * throws. Every shown caller checks or adds the entry first.
     */
    private void updateTracking(WebView webView) {
        int i = stateNext + 69;
        stateCurrent = i % 128;
        WebViewHandle webViewHandle;
        if (i % 2 == 0) {
            webViewHandle = this.handlersByView.get(webView);
            boolean z = this.trackingEnabled;
            int i1 = 29 / 0;
            if (!z) {
                return;
            }
        } else {
            webViewHandle = this.handlersByView.get(webView);
            if (!this.trackingEnabled) {
                return;
            }
        }
        // Only when the handle asks for it: attach happens only if ViewUtils.isAttached reports
        // false, and then the script is injected either way.
        if (webViewHandle.needsAttach()) {
            stateCurrent = (stateNext + 23) % 128;
            if (!ViewUtils.isAttached(webView)) {
                stateCurrent = (stateNext + 43) % 128;
                webViewHandle.attach();
                stateCurrent = (stateNext + 33) % 128;
            }
            injectInto(webView);
        }
    }

    /**
     * URL-decodes the payload using a charset name built by decryptString, then parses it. An
     * empty decoded string yields an empty object. Any exception, including null input, bad
     * escapes or invalid JSON, is logged in debug mode and also yields an empty object.
     */
    private static JSONObject decodeJson(String str) {
        int i = stateNext + 103;
        stateCurrent = i % 128;
        int i1 = i % 2;
        try {
            String decode;
            if (i1 == 0) {
                decode = URLDecoder.decode(str, decryptString("", "", TextUtils.indexOf("", '\u0013', 0, 1) * -1371623300, (char) (29288 << ExpandableListView.getPackedPositionType(0L)), "\0\0\0\0").intern());
            } else {
                decode = URLDecoder.decode(str, decryptString("", "", TextUtils.indexOf("", '0', 0, 0) - 1371623300, (char) (ExpandableListView.getPackedPositionType(0L) + 31070), "\0\0\0\0").intern());
            }
            if (TextUtils.isEmpty(decode)) {
                return IronSourceVideoBridge.jsonObjectInit();
            }
            JSONObject jsonObject = IronSourceVideoBridge.jsonObjectInit(decode);
            stateCurrent = (stateNext + 79) % 128;
            return jsonObject;
        } catch (Exception e) {
            AdQualityLogger.logErrorDebugMode(decryptString("", "", ViewConfiguration.getFadingEdgeLength() >> 16, (char) (3488 - KeyEvent.getDeadChar(0, 0)), "\0\0\0\0").intern(), decryptString("", "", ViewConfiguration.getPressedStateDuration() >> 16, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 43296), "\0\0\0\0").intern(), e);
            return IronSourceVideoBridge.jsonObjectInit();
        }
    }

    @Override
    public final String getEventName(Object o) {
        int i = stateCurrent + 123;
        stateNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.bridgeScript;
    }

    /**
     * Removes EXCLUDED_KEY, then calls super.reportClick directly, because this class's
     * reportClick override routes back here.
     */
    private void prepareEvent(JSONObject jSONObject, WebView webView, T t) {
        stateNext = (stateCurrent + 41) % 128;
        jSONObject.remove(EventKeys.EXCLUDED_KEY);
        super.reportClick(jSONObject, webView, t);
        int i = stateNext + 123;
        stateCurrent = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Called anew for every report the callback sends, so each event carries its own T for the
     * view that raised it.
     */
    public abstract T createHandler(WebView webView);
}
