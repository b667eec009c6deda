/*
 * Finds WebViews in the current activity's view tree and attaches a ScriptedWebViewMonitor to each
 * one that passes the configured filters. The monitor's impression, click, close, load, ready,
 * start, stop and error callbacks are forwarded to the inherited report methods. trackView
 * resolves the current activity, skips views whose activity class is listed in the class filters,
 * scans on a worker thread, then runs processViews either on the main thread (recursive flag set)
 * or on that same worker thread. A layout-change listener, added to views through ViewTracker
 * callbacks, calls trackView again on each layout pass. The viewTrackers map records handled views
 * so that repeated scans do not attach a second monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends AbstractEventReporter {

    /**
     * Source table for the int-array decodeString; each call copies a slice of it starting at the
     * offset given in the call's first array element.
     */
    private static char[] charTable = {};

    /**
     * Keeps the monitor created for each WebView; weak keys let a WebView be collected without
     * this map holding it alive.
     */
    private final Map<WebView, WebViewMonitor> webViewStates = new WeakHashMap<>();
    /**
     * Marks views already handled by trackWebViews; a present key is what stops a second monitor
     * or a second delayed-init report for the same view.
     */
    private final Map<View, WebViewTracker> viewTrackers = new WeakHashMap<>();
    /**
     * Views that currently carry layoutListener, kept so that release can remove the listener from
     * each of them.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * Scratch list filled by each worker-thread scan; it is cleared at the start of every scan, so
     * readers must copy it before handing it on.
     */
    private final List<View> trackedViews = new ArrayList<>();
    /**
     * Class loaded by name from the config's key prefix on the first trackView call; later
     * configure calls do not reload it.
     */
    private Class webViewClass;
    private Config config = new Config();
    private ViewFilter viewFilter;
    private View.OnLayoutChangeListener layoutListener;
    private ViewVisibilityListener attachListener;

    /**
     * configure must run before setupListeners, because the listeners read config and call
     * trackView.
     */
    public WebViewTracker(JSONObject cfg, ViewFilter view) {
        configure(cfg, view);
        setupListeners();
    }

    public final void trackView(View view) {
        try {
            // The class is looked up only while the field is null, so only the first successful
            // lookup is kept.
            if (webViewClass == null) {
                webViewClass = Class.forName(Config.getKeyPrefix(config));
            }
            // With no current activity there is nothing to scan, so the call ends here without
            // posting any work.
            final Activity activity = ActivityProvider.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            // An empty class filter list disables this check; otherwise a view whose owning
            // activity's class name is in the list is skipped entirely.
            if (!Config.getClassFilters(config).isEmpty()) {
                final Activity activity2 = ViewFinder.getActivity(view);
                if (activity2 != null && Config.getClassFilters(config).contains(activity2.getClass().getName())) {
                    return;
                }
            }

            final View view2 = view;
            // The scan runs on a worker thread; only the later processing may be moved back to the
            // main thread.
            MainThreadDispatcher.postToWorkerThread(new Task2() {
                @Override
                public final void run() {
                    // Clearing first ensures that results from an earlier scan are not processed
                    // again with the new ones.
                    getTrackedViews(WebViewTracker.this).clear();
                    scanViews(activity, view2, getWebViewClass(WebViewTracker.this),
                            Config.isIncludeSelf(getConfig(WebViewTracker.this)), Config.getViewTypes(getConfig(WebViewTracker.this)),
                            Config.getExcludedPackages(getConfig(WebViewTracker.this)), getTrackedViews(WebViewTracker.this));

                    // The collected list may leave out the root itself, so the root is checked
                    // separately and appended when it matches the WebView class and the configured
                    // view types and excluded packages.
                    if (ViewFinder.matchesView(
                            view2, getWebViewClass(WebViewTracker.this), null,
                            Config.getViewTypes(getConfig(WebViewTracker.this)), Config.getExcludedPackages(getConfig(WebViewTracker.this)))) {
                        getTrackedViews(WebViewTracker.this).add(view2);
                    }

                    // A copy is taken because the posted main-thread task runs later, after
                    // another scan may already have cleared and refilled trackedViews.
                    final List list = new ArrayList(getTrackedViews(WebViewTracker.this));
                    // When recursive is set, processing is posted to the main thread; otherwise it
                    // runs at once on the current worker thread.
                    if (Config.isRecursive(getConfig(WebViewTracker.this))) {
                        MainThreadDispatcher.postToMainThread(new Task2() {
                            @Override
                            public final void run() {
                                runScan(WebViewTracker.this, list);
                            }
                        });
                    } else {
                        runScan(WebViewTracker.this, list);
                    }
                }
            });
        } catch (Throwable th) {
            // Any failure, including a failed class lookup, is logged with the key prefix and the
            // exception message instead of being thrown to the caller.
            AdQualityLogger.logErrorNoThrowable(decodeString(new int[]{}, "", true).intern(),
                    decodeString(new int[]{}, "", true).intern() + Config.getKeyPrefix(this.config) + decodeString(new int[]{}, "", false).intern() + th.getLocalizedMessage());
        }
    }

    /**
     * With no filter set, every view passes and package filters are not consulted; with a filter,
     * the view must pass both the package prefix check and the filter's accept.
     */
    private boolean shouldTrack(View view) {
        ViewFilter viewFilter2 = this.viewFilter;
        if (viewFilter2 == null) {
            return true;
        }
        return matchesPackage(view, Config.getPackageFilters(this.config)) && viewFilter2.accept(view);
    }

    /**
     * A non-null root limits collection to that view's subtree; a null root makes the scan cover
     * the whole activity.
     */
    private static <E extends View> void scanInternal(Activity activity, View root, Class<E> cls,
                                                      boolean z, List<Integer> list, List<String> list2, List<E> list3) {
        if (root != null) {
            ViewFinder.collectViewsInView(root, cls, false, z, list, list2, list3);
        } else {
            ViewFinder.collectViewsInActivity(activity, cls, z, list, list2, list3);
        }
    }

    /**
     * A null or empty list accepts every view; otherwise the view's class package must start with
     * one of the trimmed entries.
     */
    private static boolean matchesPackage(View view, List<String> list) {
        if (list != null && !list.isEmpty()) {
            String name = view.getClass().getPackage().getName();
            for (String trimPackage : list) {
                String trimPackage2 = trimPackage(trimPackage);
                // Entries that trim to empty are skipped, so a list of only such entries rejects
                // every view.
                if (!TextUtils.isEmpty(trimPackage2) && name.startsWith(trimPackage2)) {
                    return true;
                }
            }
            // No entry matched, so the view is rejected.
            return false;
        }
        return true;
    }

    // Shortens a package name to at most its first three segments.
    private static String trimPackage(String str) {
        // Empty or null input yields null, and matchesPackage then skips that entry.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // String.split treats its argument as a regular expression, so the separator is matched as
        // a pattern and not as plain text.
        List asList = Arrays.asList(str.split(decodeString(new int[]{}, "", false).intern()));
        // Up to three parts returns the input unchanged; for example, four parts a, b, c, d are
        // joined back as only a, b and c.
        if (asList.size() <= 3) {
            return str;
        }
        return TextUtils.join(decodeString(new int[]{}, "", true).intern(), asList.subList(0, 3));
    }

    /**
     * Builds the two listeners and registers attachListener with ViewTracker; release undoes that
     * registration.
     */
    private void setupListeners() {
        this.layoutListener = new View.OnLayoutChangeListener() {
            // Subtracted from every character after the per-call shift is added, so the net change
            // to each character is shift minus this value.
            private static int keyShift = 103;

            // Decodes an obfuscated string constant.
            private static String decodeString(String str, int shift, int rotate, int length, boolean reverse) {
                char[] cArr = str != null ? str.toCharArray() : null;
                // The index, current and offset fields of RotateState are static and shared with
                // Config's decodeString, so both methods lock the same object.
                synchronized (RotateState.lock) {
                    char[] cArr2 = new char[length];
                    RotateState.index = 0;
                    // First pass: each output character is the input character plus shift minus
                    // keyShift, truncated to a char.
                    while (true) {
                        int i = RotateState.index;
                        if (i >= length) {
                            break;
                        }
                        RotateState.current = cArr[i];
                        cArr2[RotateState.index] = (char) (RotateState.current + shift);
                        int i2 = RotateState.index;
                        cArr2[i2] -= keyShift;
                        RotateState.index = i2 + 1;
                    }
                    // Rotates left by rotate positions; for example, with length 5 and rotate 2,
                    // "abcde" becomes "cdeab".
                    if (rotate > 0) {
                        RotateState.offset = rotate;
                        char[] cArr3 = new char[length];
                        System.arraycopy(cArr2, 0, cArr3, 0, length);
                        int i = RotateState.offset;
                        System.arraycopy(cArr3, 0, cArr2, length - i, i);
                        int i2 = RotateState.offset;
                        System.arraycopy(cArr3, i2, cArr2, 0, length - i2);
                    }
                    // Optional final pass that reverses the whole array.
                    if (reverse) {
                        char[] cArr3 = new char[length];
                        RotateState.index = 0;
                        while (true) {
                            int i = RotateState.index;
                            if (i >= length) {
                                break;
                            }
                            cArr3[i] = cArr2[length - i - 1];
                            i++;
                            RotateState.index = i;
                        }
                        cArr2 = cArr3;
                    }
                    return new String(cArr2);
                }
            }

            @Override
            public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                try {
                    // Each layout change of a view carrying this listener triggers a fresh scan
                    // rooted at that view.
                    trackView(view);
                } catch (Throwable th) {
                    int rgb = Color.rgb(0, 0, 0) + 16777416;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // Failures from the rescan are sent to ErrorReporter together with the
                    // throwable, so they do not propagate back into the layout pass.
                    ErrorReporter.report(decodeString("", 202 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 2, 14 - TextUtils.getCapsMode("", 0, 0), false).intern(), decodeString("", rgb, 19 - ((int) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))), ImageFormat.getBitsPerPixel(0) + 24, false).intern(), th, false);
                }
            }
        };
        // The attach callback removes the layout listener from the view and from layoutListeners;
        // the detach callback adds it to both.
        this.attachListener = new ViewVisibilityListener() {
            @Override
            public final void onViewAttached(View view) {
                view.removeOnLayoutChangeListener(getLayoutListener(WebViewTracker.this));
                getLayoutListeners(WebViewTracker.this).remove(view);
            }

            @Override
            public final void onViewDetached(View view) {
                // The view is also recorded in layoutListeners, so release can find it and remove
                // the listener again.
                view.addOnLayoutChangeListener(getLayoutListener(WebViewTracker.this));
                getLayoutListeners(WebViewTracker.this).put(view, getLayoutListener(WebViewTracker.this));
            }
        };
        // Registration is global through the ViewTracker singleton, so release must remove this
        // listener or the tracker keeps receiving callbacks.
        ViewTracker.getInstance().addListener(this.attachListener);
    }

    /**
     * Replaces the whole Config; already attached monitors keep the settings they were created
     * with.
     */
    public final void configure(JSONObject jSONObject, ViewFilter viewFilter2) {
        this.config = new Config(jSONObject);
        this.viewFilter = viewFilter2;
    }

    /**
     * Undoes the setup in order: the base class detach, unregistering from ViewTracker, then
     * removing the layout listener from every recorded view.
     */
    public final void release() {
        detach(null);
        ViewTracker.getInstance().removeListener(this.attachListener);
        // The keys are copied into a set before the map is cleared, so removal iterates over a
        // stable snapshot of the views.
        HashSet hashSet = new HashSet(this.layoutListeners.keySet());
        this.layoutListeners.clear();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ((View) it.next()).removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    @Override
    public final String getTrackerName(Object obj) {
        // Always returns null.
        return null;
    }

    /**
     * Static entry point for the anonymous tasks in trackView to reach processViews.
     */
    public static void runScan(WebViewTracker webViewTracker, List list) {
        webViewTracker.processViews(list);
    }

    /**
     * Each view is handled with the config current at the time this runs, not the one in force
     * when the scan started.
     */
    private void processViews(List<View> list) {
        for (int i = 0; i < list.size(); i++) {
            trackWebViews(list.get(i), this.config);
        }
    }

    /**
     * Two modes: delayed init only reports a close event for the view, while the normal mode
     * attaches a script monitor to each matching WebView found within the view.
     */
    private void trackWebViews(View view, Config config2) {
        if (shouldTrack(view)) {
            if (Config.isDelayedInit(config2)) {
                // First sighting: the view is marked as handled and a close report with an empty
                // JSON object is sent; later sightings send the report again only when autoTrack
                // is set.
                if (this.viewTrackers.get(view) == null) {
                    this.viewTrackers.put(view, this);
                    reportClose(IronSourceVideoBridge.jsonObjectInit(), view, null);
                } else if (Config.isAutoTrack(config2)) {
                    reportClose(IronSourceVideoBridge.jsonObjectInit(), view, null);
                }
            } else {
                // Collects WebView instances below the view; the view itself is added next if it
                // is a WebView.
                ArrayList arrayList = new ArrayList();
                ViewFinder.collectViewsInView(view, WebView.class, false,
                        Config.isIncludeSelf(config2), Config.getViewTypes(config2),
                        Config.getExcludedPackages(config2), arrayList);
                if (view instanceof WebView) {
                    arrayList.add((WebView) view);
                }
                Iterator it = arrayList.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    if (hasNext) {
                        WebView webView = (WebView) it.next();
                        // A monitor is attached only once per WebView, and only when the WebView's
                        // class name starts with the target package.
                        if (this.viewTrackers.get(webView) == null && webView.getClass().getName().startsWith(Config.getTargetPackage(config2))) {
                            // The monitor is stored before init and attach, so webViewStates
                            // already holds it when those calls run.
                            ScriptedWebViewMonitor webViewMonitor = new ScriptedWebViewMonitor();
                            this.webViewStates.put(webView, webViewMonitor);
                            String scriptUrl = Config.getScriptUrl(config2);
                            List list = null;
                            // A tag name, when set, is split into a list; otherwise null is passed
                            // to init.
                            if (!TextUtils.isEmpty(Config.getTagName(config2))) {
                                list = Arrays.asList(Config.getTagName(config2).split(
                                        decodeString(new int[]{}, "", true).intern()));
                            }
                            webViewMonitor.init(scriptUrl, list,
                                    Config.isPostAsync(config2), Config.isVerbose(config2), Config.isForceRescan(config2));
                            // The delegate routes the monitor's callbacks back into this tracker's
                            // report methods.
                            webViewMonitor.setDelegate(getDelegate());
                            webViewMonitor.attach(webView);
                            // The tag is the hash code in hex; for example, a hash code of 255
                            // gives "ff".
                            webViewMonitor.setTag(Integer.toHexString(webView.hashCode()));
                            // Marking the WebView last means a failure in the steps above leaves
                            // it unmarked, so a later scan tries again.
                            this.viewTrackers.put(webView, this);
                        }
                    } else {
                        return;
                    }
                }

            }
        }
    }

    /**
     * Static entry point used by the worker task; it passes its arguments straight to
     * scanInternal.
     */
    public static void scanViews(Activity activity, View root, Class cls,
                                 boolean includeSelf, List viewTags, List packages, List subviewList) {
        scanInternal(activity, root, cls, includeSelf, viewTags, packages, subviewList);
    }

    /**
     * Each call returns a new adapter that casts the untyped callback arguments to WebView and
     * Activity; arguments of any other type cause a ClassCastException.
     */
    private EventSink<WebView, Activity> getDelegate() {
        return new EventRouter.Settings2() {

            @Override
            public final void reportImpression(JSONObject jSONObject, Object data, Object webViewState) {
                WebViewTracker.this.reportImpression(jSONObject, (WebView) data, (Activity) webViewState);
            }

            @Override
            public final void reportClick(JSONObject jSONObject, Object data, Object webViewState) {
                WebViewTracker.this.reportClick(jSONObject, (WebView) data, (Activity) webViewState);
            }

            @Override
            public final void reportClose(JSONObject jSONObject, Object data, Object webViewState) {
                WebViewTracker.this.reportClose(jSONObject, (WebView) data, (Activity) webViewState);
            }

            @Override
            public final void reportLoad(JSONObject jSONObject, Object data, Object webViewState) {
                WebViewTracker.this.reportLoad(jSONObject, (WebView) data, (Activity) webViewState);
            }

            @Override
            public final void reportReady(JSONObject jSONObject, Object data, Object webViewState) {
                WebViewTracker.this.reportReady(jSONObject, (WebView) data, (Activity) webViewState);
            }

            @Override
            public final void reportStart(JSONObject jSONObject, Object data, Object x, Object webViewState) {
                WebViewTracker.this.reportStart(jSONObject, (WebView) data, x, (Activity) webViewState);
            }

            @Override
            public final void reportStop(JSONObject jSONObject, Object data, Object x, Object webViewState) {
                WebViewTracker.this.reportStop(jSONObject, (WebView) data, x, (Activity) webViewState);
            }

            @Override
            public final void reportError(JSONObject jSONObject, Object data, Object x, Object webViewState) {
                WebViewTracker.this.reportError(jSONObject, (WebView) data, x, (Activity) webViewState);
            }
        };
    }

    /**
     * The static accessors below let the anonymous listener and task classes read private fields
     * of a given tracker.
     */
    public static Map getLayoutListeners(WebViewTracker webViewTracker) {
        return webViewTracker.layoutListeners;
    }

    public static View.OnLayoutChangeListener getLayoutListener(WebViewTracker webViewTracker) {
        return webViewTracker.layoutListener;
    }

    public static List getTrackedViews(WebViewTracker webViewTracker) {
        return webViewTracker.trackedViews;
    }

    public static Class getWebViewClass(WebViewTracker webViewTracker) {
        return webViewTracker.webViewClass;
    }

    public static Config getConfig(WebViewTracker webViewTracker) {
        return webViewTracker.config;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int[] iArr, String str, boolean z) {
        // Checked exceptions, such as an unsupported charset name, are rethrown unchanged through
        // sneakyThrow.
        try {
            byte[] bArr;
            if (str != null) {
                bArr = str.getBytes("");
            } else {
                bArr = null;
            }
            synchronized (DecodeState.lock) {
                // The array holds, in order: the offset into charTable, the result length, a value
                // subtracted from each char at the end, and a rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];

                // Copies the length characters starting at the offset; an offset plus length
                // beyond the table ends in an ArrayIndexOutOfBoundsException.
                char[] cArr2 = charTable;
                char[] cArr3 = new char[i2];
                char[] cArr4 = cArr3;
                char[] cArr5 = cArr2;
                int i5 = i;
                int i6 = i5;
                System.arraycopy(cArr5, i6, cArr4, 0, i2);
                char[] cArr6 = cArr3;

                // With a mask, each output char is twice the source char plus the mask bit (1 or
                // 0), minus the previous output char; for example, source 5, bit 1 and previous 3
                // give 8.
                if (bArr != null) {
                    char[] cArr7 = new char[i2];
                    DecodeState.index = 0;
                    char c = 0;
                    while (true) {
                        int i7 = DecodeState.index;
                        if (i7 >= i2) {
                            break;
                        }
                        if (bArr[i7] == 1) {
                            cArr7[i7] = (char) (((cArr6[i7] << 1) + 1) - c);
                        } else {
                            cArr7[i7] = (char) ((cArr6[i7] << 1) - c);
                        }
                        c = cArr7[i7];

                        DecodeState.index++;
                    }

                    cArr6 = cArr7;
                }
                // Rotates left by the fourth value, in the same way as the other decode methods.
                if (i4 > 0) {
                    char[] cArr8 = new char[i2];
                    System.arraycopy(cArr6, 0, cArr8, 0, i2);
                    char[] cArr9 = cArr6;
                    int i8 = i4;
                    int i9 = i2 - i8;
                    System.arraycopy(cArr8, 0, cArr9, i9, i8);
                    int i10 = i4;
                    System.arraycopy(cArr8, i10, cArr9, 0, i2 - i10);
                }
                // The flag reverses the characters after the rotation step.
                if (z) {
                    char[] cArr10 = new char[i2];
                    DecodeState.index = 0;
                    while (true) {
                        int i11 = DecodeState.index;
                        if (i11 >= i2) {
                            break;
                        }
                        cArr10[i11] = cArr6[(i2 - i11) - 1];
                        int i12 = DecodeState.index + 1;
                        DecodeState.index = i12;
                    }
                    cArr6 = cArr10;
                }
                // Runs last, subtracting the third value from every character.
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int i13 = DecodeState.index;

                        if (i13 >= i2) {
                            break;
                        }
                        cArr6[i13] = (char) (cArr6[i13] - iArr[2]);
                        DecodeState.index++;

                    }
                }
                return new String(cArr6);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass through a method without a throws clause; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * Settings read once from the JSON passed to configure; every field is reached through the
     * static getters.
     */
    public final class Config {
        /**
         * Net shift used by Config's decodeString; it differs from the value used by the layout
         * listener's decoder.
         */
        private static int keyShift = 116;
        private static char[] keyTable = {};
        /**
         * Multiplied by the character index and mixed into the XOR key in decodeChars.
         */
        private static long mulKey = -3514917847447874226L;

        private boolean autoTrack;
        private List<String> classFilters = new ArrayList();
        private List<String> excludedPackages = new ArrayList();
        private boolean forceRescan;
        private boolean includeSelf;
        private String keyPrefix;
        private List<String> packageFilters = new ArrayList();
        private boolean postAsync;
        private boolean recursive;
        private String scriptUrl;
        private String tagName;
        private String targetPackage;
        private boolean verbose;
        private boolean delayedInit;
        private List<Integer> viewTypes = new ArrayList();

        public Config() {
        }

        /**
         * Each key name is produced by a decode call; missing string keys give empty strings from
         * optString, and missing boolean keys give false, except post-async and recursive, which
         * default to true.
         */
        public Config(JSONObject jSONObject) {
            float complexToFloat = TypedValue.complexToFloat(0);
            long uptimeMillis = SystemClock.uptimeMillis();

            // keyPrefix becomes the class name loaded in trackView.
            setKeyPrefix(jSONObject.optString(decodeString("", 215 + ((int) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))), 2 - View.resolveSizeAndState(0, 0, 0), 16 - ((int) (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1))), false).intern()));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char absoluteGravity = (char) ((int) (1 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))));

            setTargetPackage(jSONObject.optString(decodeChars(1 + TextUtils.lastIndexOf("", '0', 0, 0), absoluteGravity, Gravity.getAbsoluteGravity(0, 0) + 13).intern()));
            long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
            setScriptUrl(jSONObject.optString(decodeChars((packedPositionForChild2 < 0 ? -1 : (packedPositionForChild2 == 0 ? 0 : 1)) + 14, (char) (Color.rgb(0, 0, 0) + 16778717), 9 - ExpandableListView.getPackedPositionChild(0L)).intern()));
            setVerbose(jSONObject.optBoolean(decodeString("", 218 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 16 - (ViewConfiguration.getPressedStateDuration() >> 16), 15 - MotionEvent.axisFromString(""), true).intern()));
            float minVolume = AudioTrack.getMinVolume();
            // The boolean read here is not stored in any field.
            jSONObject.optBoolean(decodeString("", ((int) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))) + 217, (ViewConfiguration.getTapTimeout() >> 16) + 17, TextUtils.indexOf("", '0') + 19, true).intern());
            long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
            float minVolume2 = AudioTrack.getMinVolume();
            setTagName(jSONObject.optString(decodeString("", 222 - TextUtils.indexOf("", ""), -((int) (packedPositionForChild3 < 0 ? -1 : (packedPositionForChild3 == 0 ? 0 : 1))), 9 - ((int) (minVolume2 > 0.0f ? 1 : (minVolume2 == 0.0f ? 0 : -1))), false).intern()));
            float complexToFloat1 = TypedValue.complexToFloat(0);
            setDelayedInit(jSONObject.optBoolean(decodeChars(TextUtils.getOffsetBefore("", 0) + 23, (char) (TextUtils.indexOf("", '0', 0, 0) + 46249), ((int) (complexToFloat1 > 0.0f ? 1 : (complexToFloat1 == 0.0f ? 0 : -1))) + 10).intern()));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            setAutoTrack(jSONObject.optBoolean(decodeString("", 216 - TextUtils.indexOf("", '0', 0, 0), ((int) (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1))) + 16, 18 - ((int) (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))), false).intern()));
            int offsetAfter = TextUtils.getTrimmedLength("") + 33;
            char absoluteGravity2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            setIncludeSelf(jSONObject.optBoolean(decodeChars(offsetAfter, absoluteGravity2, ((int) (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))) + 8).intern()));
            // The second argument to optBoolean is the fallback used when the key is absent.
            setPostAsync(jSONObject.optBoolean(decodeChars(42 - Color.alpha(0), (char) (50015 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), View.getDefaultSize(0, 0) + 13).intern(), true));
            setForceRescan(jSONObject.optBoolean(decodeChars(55 + (ViewConfiguration.getTouchSlop() >> 8), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 15325), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10).intern()));
            float maxVolume1 = AudioTrack.getMaxVolume();
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            setRecursive(jSONObject.optBoolean(decodeChars(66 - ((int) (maxVolume1 > 0.0f ? 1 : (maxVolume1 == 0.0f ? 0 : -1))), (char) ((ViewConfiguration.getTapTimeout() >> 16) + 27477), 25 - ((int) (globalActionKeyTimeout1 < 0 ? -1 : (globalActionKeyTimeout1 == 0 ? 0 : 1)))).intern(), true));
            // optJSONArray yields null for a missing or non-array value; the list setters keep
            // their existing empty lists whenever they are given null.
            setViewTypes(JsonUtils2.jsonArrayToList(jSONObject.optJSONArray(decodeString("", 219 - TextUtils.indexOf("", '0'), 2 - (ViewConfiguration.getPressedStateDuration() >> 16), 7 - (ViewConfiguration.getEdgeSlop() >> 16), true).intern())));
            setClassFilters(JsonUtils2.jsonArrayToList(jSONObject.optJSONArray(decodeString("", 219 - TextUtils.lastIndexOf("", '0', 0, 0), 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 18 - Color.blue(0), true).intern())));
            long elapsedRealtime1 = SystemClock.elapsedRealtime();
            setExcludedPackages(JsonUtils2.jsonArrayToList(jSONObject.optJSONArray(decodeChars(89 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ExpandableListView.getPackedPositionType(0L) + 52546), 14 - ((int) (elapsedRealtime1 < 0 ? -1 : (elapsedRealtime1 == 0 ? 0 : 1)))).intern())));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            setPackageFilters(JsonUtils2.jsonArrayToList(jSONObject.optJSONArray(decodeString("", 218 - (android.os.Process.myTid() >> 22), 7 - ((int) (zoomTimeout < 0 ? -1 : (zoomTimeout == 0 ? 0 : 1))), (ViewConfiguration.getEdgeSlop() >> 16) + 13, false).intern())));
        }

        private Config setRecursive(boolean z) {
            this.recursive = z;
            return this;
        }

        private Config setForceRescan(boolean z) {
            this.forceRescan = z;
            return this;
        }

        private Config setPostAsync(boolean z) {
            this.postAsync = z;
            return this;
        }

        private Config setIncludeSelf(boolean z) {
            this.includeSelf = z;
            return this;
        }

        private Config setVerbose(boolean z) {
            this.verbose = z;
            return this;
        }

        /**
         * A null argument leaves the current list in place, so the getters never return null for
         * these lists after construction.
         */
        private Config setPackageFilters(List<String> list) {
            if (list != null) {
                this.packageFilters = list;
            }
            return this;
        }

        private Config setExcludedPackages(List<String> list) {
            if (list != null) {
                this.excludedPackages = list;
            }
            return this;
        }

        private Config setClassFilters(List<String> list) {
            if (list != null) {
                this.classFilters = list;
            }
            return this;
        }

        private Config setTagName(String str) {
            this.tagName = str;
            return this;
        }

        private Config setScriptUrl(String str) {
            this.scriptUrl = str;
            return this;
        }

        private Config setKeyPrefix(String str) {
            this.keyPrefix = str;
            return this;
        }

        private Config setAutoTrack(boolean z) {
            this.autoTrack = z;
            return this;
        }

        private Config setDelayedInit(boolean z) {
            this.delayedInit = z;
            return this;
        }

        private Config setTargetPackage(String str) {
            this.targetPackage = str;
            return this;
        }

        private Config setViewTypes(List<Integer> list) {
            if (list != null) {
                this.viewTypes = list;
            }
            return this;
        }

        /**
         * The string getters can return an empty string when the key was absent, or null for the
         * default Config.
         */
        public static String getScriptUrl(Config config) {
            return config.scriptUrl;
        }

        public static String getTargetPackage(Config config) {
            return config.targetPackage;
        }

        public static String getTagName(Config config) {
            return config.tagName;
        }

        public static List<Integer> getViewTypes(Config config) {
            return config.viewTypes;
        }

        public static List<String> getExcludedPackages(Config config) {
            return config.excludedPackages;
        }

        public static List<String> getPackageFilters(Config config) {
            return config.packageFilters;
        }

        public static String getKeyPrefix(Config config) {
            return config.keyPrefix;
        }

        public static boolean isAutoTrack(Config config) {
            return config.autoTrack;
        }

        public static boolean isDelayedInit(Config config) {
            return config.delayedInit;
        }

        public static List<String> getClassFilters(Config config) {
            return config.classFilters;
        }

        public static boolean isIncludeSelf(Config config) {
            return config.includeSelf;
        }

        public static boolean isForceRescan(Config config) {
            return config.forceRescan;
        }

        public static boolean isPostAsync(Config config) {
            return config.postAsync;
        }

        public static boolean isVerbose(Config config) {
            return config.verbose;
        }

        public static boolean isRecursive(Config config) {
            return config.recursive;
        }

        // Decodes an obfuscated string constant.
        private static String decodeString(String str, int shift, int rotate, int length, boolean reverse) {
            char[] cArr = str != null ? str.toCharArray() : null;
            // Shares RotateState with the listener's decoder, so both hold the same lock while
            // using its static index fields.
            synchronized (RotateState.lock) {
                char[] cArr2 = new char[length];
                RotateState.index = 0;
                while (true) {
                    int i = RotateState.index;
                    if (i >= length) {
                        break;
                    }
                    RotateState.current = cArr[i];
                    cArr2[RotateState.index] = (char) (RotateState.current + shift);
                    int i2 = RotateState.index;
                    cArr2[i2] -= keyShift;
                    RotateState.index = i2 + 1;
                }
                // Rotates left by rotate positions, in the same way as the listener's copy of this
                // method.
                if (rotate > 0) {
                    RotateState.offset = rotate;
                    char[] cArr3 = new char[length];
                    System.arraycopy(cArr2, 0, cArr3, 0, length);
                    int i = RotateState.offset;
                    System.arraycopy(cArr3, 0, cArr2, length - i, i);
                    int i2 = RotateState.offset;
                    System.arraycopy(cArr3, i2, cArr2, 0, length - i2);
                }
                if (reverse) {
                    char[] cArr3 = new char[length];
                    RotateState.index = 0;
                    while (true) {
                        int i = RotateState.index;
                        if (i >= length) {
                            break;
                        }
                        cArr3[i] = cArr2[length - i - 1];
                        i++;
                        RotateState.index = i;
                    }
                    cArr2 = cArr3;
                }
                return new String(cArr2);
            }
        }

        // Decodes an obfuscated string constant from the XOR table.
        private static String decodeChars(int i, char c, int i2) {
            char[] cArr;
            synchronized (CharState.lock) {
                char[] cArr2 = new char[i2];
                CharState.index = 0;
                while (true) {
                    int i3 = CharState.index;
                    if (i3 >= i2) {
                        cArr = cArr2;
                        break;
                    }
                    // Each char is the table entry at i plus the index, XORed with the index times
                    // mulKey and with c; only the low 16 bits survive the char cast.
                    cArr2[i3] = (char) (keyTable[i + i3] ^ ((i3 * mulKey) ^ ((long) c)));
                    CharState.index++;
                }
                return new String(cArr);
            }
        }
    }
}
