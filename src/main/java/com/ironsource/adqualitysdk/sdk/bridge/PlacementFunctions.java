/*
 * Exposes Audience Network ad types and operations to a name-based bridge. createFunctionMap
 * builds a table from decoded string keys to Handler2 callbacks; each callback casts its
 * positional arguments and calls one static helper here. findClass resolves decoded class names to
 * Class objects. Most public helpers delegate to a private one that makes the SDK call, such as
 * reading a placement id or setting a listener. getSdkVersion reads the SDK version reflectively
 * and has layered fallbacks. WeakViewMap wraps a view-keyed weak map so that each put is reported
 * to the owning bridge before it is stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridge exposing Facebook Audience Network classes and helper functions by name.
 */
public final class PlacementFunctions extends BridgeBase {

    // Control-flow counters
    private static int flowState = 1;
    private static int flowCounter;

    // Key parts and seed used by the string decoders
    private static char firstLeftKey = '\u5551';
    /**
     * decryptChars uses these four key chars in every round. firstLeftKey and firstRightKey update
     * the second char of each pair, and secondLeftKey and secondRightKey update the first.
     * Changing any of them changes every key and class name that decryptChars yields.
     */
    private static char secondLeftKey = '\ubb1d';
    private static char secondRightKey = '\ufdc2';
    /**
     * decryptString uses xorSeed twice: in the DecryptState.decrypt call and in its own
     * per-character mixing step. Changing it alters every function key and class name built with
     * decryptString.
     */
    private static long xorSeed = 6923340411662358882L;
    private static char firstRightKey = '\u6aaf';

    /**
     * referenceId is passed unchanged to BridgeBase.
     */
    public PlacementFunctions(String referenceId) {
        super(referenceId);
    }

    /**
     * Produces the string returned by getLongKey, and also by the function-map entry that calls
     * it. MeasureSpec.getMode(0) returns 0, so 34 characters are requested from decryptChars.
     * Interning makes repeated calls return the same String instance.
     */
    private static String decodeLongKey() {
        flowCounter = (flowState + 87) % 128;
        String key = decryptChars("", View.MeasureSpec.getMode(0) + 34).intern();
        flowCounter = (flowState + 59) % 128;
        return key;
    }

    /**
     * getLoader is the only caller. The loader comes straight from DynamicLoaderFactory and is
     * returned without being cached.
     */
    private static DynamicLoader fetchDynamicLoader() {
        int next = flowState + 37;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            DynamicLoaderFactory.getDynamicLoader();
            throw null;
        }
        return DynamicLoaderFactory.getDynamicLoader();
    }

    /**
     * Produces the string returned by getShortKey. The length passed to decryptChars is chosen
     * between two expressions, depending on the parity of the counter sum computed just above.
     */
    private static String decodeShortKey() {
        int next = flowCounter + 63;
        flowState = next % 128;
        String key = decryptChars("",
                next % 2 == 0 ? 35 >> TextUtils.getOffsetAfter("", 1) : TextUtils.getOffsetAfter("", 0) + 8).intern();
        flowState = (flowCounter + 15) % 128;
        return key;
    }

    /**
     * Public entry that the function map also reaches. It returns decodeLongKey's interned result
     * unchanged.
     */
    public static String getLongKey() {
        flowState = (flowCounter + 23) % 128;
        String key = decodeLongKey();
        int next = flowState + 29;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 73 / 0;
        }
        return key;
    }

    /**
     * A view-keyed weak map that reports each put to the PlacementFunctions that created it.
     * Because it is an inner class, every instance holds that enclosing bridge, so wrapWeakMap and
     * the static wrapMap need an owner instance. Through ProxyMarker's toMap, callers get this
     * same object back.
     */
    public class WeakViewMap extends WeakHashMap implements ProxyMarker {

        private static int flowState = 1;
        private static int flowCounter;
        /**
         * These are the source table and mask for decodeChars. The char at offset+i is XORed with
         * i*charMask, and the char cast keeps only the low 16 bits.
         */
        private static char[] encodedChars = {};
        private static long charMask = 4120696445446664443L;
        /**
         * owner is the enclosing bridge, which receives recordPut for every put. context is the
         * CallContext of the call that created this wrapper, and it is passed along with each
         * report.
         */
        private PlacementFunctions owner;
        private CallContext context;

        /**
         * baseMap supplies the initial contents. The wrapper is a separate map, so later changes
         * made directly to baseMap do not reach it.
         */
        public WeakViewMap(WeakHashMap<View, WeakReference<Object>> baseMap, CallContext context) {
            super(baseMap);
            owner = PlacementFunctions.this;
            this.context = context;
        }

        /**
         * Returns this wrapper, typed as the view map, so that toMap hands out the reporting
         * object rather than a plain copy.
         */
        private WeakHashMap<View, WeakReference<Object>> getMap() {
            int next = flowCounter + 41;
            int state = next % 128;
            flowState = state;
            if (next % 2 == 0) {
                throw null;
            }
            state += 31;
            flowCounter = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Reports before storing, so recordPut sees the map without the new entry. It returns the
         * previous reference for that view, or null if the view had none. The label sent with the
         * report is decoded by decodeChars from fixed arguments, and interned so the same instance
         * is reused.
         */
        private WeakReference<Object> putReference(View view, WeakReference<Object> object) {
            flowState = (flowCounter + 109) % 128;
            this.owner.recordPut(this, context, decodeChars((char) KeyEvent.normalizeMetaState(0),
                    TextUtils.getCapsMode("", 0, 0),
                    22 - TextUtils.indexOf("", '0')).intern(), view, object);
            WeakReference ref = (WeakReference) super.put(view, object);
            flowCounter = (flowState + 87) % 128;
            return ref;
        }

        /**
         * The arguments are cast to View and WeakReference before anything is recorded. A key or
         * value of any other type throws ClassCastException, and nothing is reported or stored.
         */
        @Override
        public Object put(Object view, Object object) {
            int next = flowCounter + 107;
            flowState = next % 128;
            int parity = next % 2;
            WeakReference<Object> result = putReference((View) view, (WeakReference) object);
            if (parity == 0) {
                int trap = 45 / 0;
            }
            int after = flowCounter + 7;
            flowState = after % 128;
            if (after % 2 == 0) {
                int trap = 82 / 0;
            }
            return result;
        }

        /**
         * The map is obtained through getMap, so the caller receives this wrapper itself, and
         * later puts on it keep reporting to the owner.
         */
        @Override
        public final Object toMap() {
            flowCounter = (flowState + 67) % 128;
            WeakHashMap<View, WeakReference<Object>> map = getMap();
            flowCounter = (flowState + 17) % 128;
            return map;
        }

        /**
         * Holds ViewFunctions.lock because the loop index is the static field ViewFunctions.index,
         * shared with other code. For i=0 the output is encodedChars[offset]^value. For i=1 it is
         * encodedChars[offset+1]^charMask^value, keeping the low 16 bits. offset+len must not
         * exceed encodedChars.length.
         */
        private static String decodeChars(char value, int offset, int len) {
            synchronized (ViewFunctions.lock) {
                char[] decoded = new char[len];
                ViewFunctions.index = 0;
                while (ViewFunctions.index < len) {
                    int i = ViewFunctions.index;
                    decoded[i] = (char) (WeakViewMap.encodedChars[offset + i] ^ i * charMask ^ value);
                    ViewFunctions.index = i + 1;
                }
                return new String(decoded);
            }
        }
    }

    /**
     * Binds the new wrapper to this bridge as owner, so reports from its put calls reach this
     * instance together with the given context.
     */
    private WeakHashMap<View, WeakReference<Object>> wrapWeakMap(WeakHashMap<View, WeakReference<Object>> map, CallContext context) {
        WeakViewMap weakViewMap = new WeakViewMap(map, context);
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return weakViewMap;
    }

    /**
     * Builds a new HashMap on every call, holding nine handlers. Each key is decoded and interned.
     * If two keys decoded to the same text, the later put would replace the earlier handler. Only
     * the wrapMap handler uses its CallContext.
     */
    @Override
    public final Map<String, Handler2> createFunctionMap() {
        HashMap<String, Handler2> result = new HashMap<>();

        result.put(decryptString("", -16777216 - Color.rgb(0, 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                // Expects args[0] to be an AdView and returns its placement id. A wrong type
                // throws ClassCastException.
                return PlacementFunctions.getViewPlacementId((AdView) args.get(0));
            }
        });

        result.put(decryptString("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                return PlacementFunctions.placementIdOf((Ad) args.get(0));
            }
        });

        result.put(decryptString("", TextUtils.indexOf("", "", 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                // Setting a listener has no result, so the handler returns null. args[0] must be
                // an AdView and args[1] an AdListener.
                PlacementFunctions.attachListener((AdView) args.get(0), (AdListener) args.get(1));
                return null;
            }
        });

        result.put(decryptChars("", (ViewConfiguration.getScrollBarSize() >> 8) + 37).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                return PlacementFunctions.getShortKey();
            }
        });

        result.put(decryptChars("", TextUtils.indexOf("", "") + 42).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                return PlacementFunctions.getLongKey();
            }
        });

        result.put(decryptChars("", (ViewConfiguration.getEdgeSlop() >> 16) + 24).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                // Replaces the interstitial's listener with args[1] and returns null.
                PlacementFunctions.attachInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdListener) args.get(1));
                return null;
            }
        });

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result.put(decryptChars("",
                16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                return PlacementFunctions.getLoader();
            }
        });

        result.put(decryptChars("", 16 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                // args[0] must be an AdAdapter. The result is the adapter's own AdPlacementType.
                return PlacementFunctions.placementTypeOf((AdAdapter) args.get(0));
            }
        });

        result.put(decryptString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext c) {
                // Passes this bridge as owner, so the returned wrapper reports its puts here. c is
                // the CallContext of this call, and the wrapper keeps it.
                return PlacementFunctions.wrapMap(PlacementFunctions.this, (WeakHashMap) args.get(0), c);
            }
        });

        flowCounter = (flowState + 97) % 128;

        return result;
    }

    @Override
    public final Class findClass(String className) {
        // The hash only narrows the choice to one case. The equals check against the decoded name
        // then confirms the match, so a different name with the same hash is rejected. A failed
        // compare, or a hash with no case, sets match to -1, and the result is null.
        int hashCode = className.hashCode();
        // match starts at 1. Case 1476063628 does not reassign it after a successful compare, so
        // that name resolves to AdAdapter through index 1.
        int match = 1;
        switch (hashCode) {
            case -2107186802:
                match = 19;
                if (className.equals(decryptChars("",
                        16 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    flowCounter = (flowState + 31) % 128;
                    break;
                }
                match = -1;
                break;
            case -1585374524:
                if (className.equals(decryptChars("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23).intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case -1513928064:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (!className.equals(decryptChars("",
                            40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        match = -1;
                        break;
                    }
                    flowState = (flowCounter + 43) % 128;
                    match = 13;
                    break;
                }
            case -1256969519:
                {
                    int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                    match = 20;
                    if (className.equals(decryptChars("",
                            20 - fadeShift).intern())) {
                        break;
                    }
                    match = -1;
                    break;
                }
            case -501313640:
                if (className.equals(decryptChars("",
                        19 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    flowState = (flowCounter + 99) % 128;
                    match = 14;
                    break;
                }
                match = -1;
                break;
            case -498709917:
                if (className.equals(decryptChars("",
                        22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case -105717264:
                if (className.equals(decryptChars("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 15).intern())) {
                    flowCounter = (flowState + 71) % 128;
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 2115:
                if (className.equals(decryptString("", TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int next = flowCounter + 71;
                    flowState = next % 128;
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 289409084:
                if (className.equals(decryptChars("",
                        63 - AndroidCharacter.getMirror('0')).intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            case 320151695:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptChars("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14).intern())) {
                        match = 9;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 435867927:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptChars("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21).intern())) {
                        match = 22;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 488344453:
                if (className.equals(decryptString("",
                        ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            case 535330969:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decryptString("",
                            1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        match = 12;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 553704929:
                if (className.equals(decryptString("",
                        View.MeasureSpec.getMode(0)).intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 1165508119:
                if (className.equals(decryptChars("",
                        10 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case 1237162638:
                if (className.equals(decryptChars("",
                        MotionEvent.axisFromString("") + 22).intern())) {
                    match = 21;
                    break;
                }
                match = -1;
                break;
            case 1476063628:
                if (className.equals(decryptString("",
                        KeyEvent.getDeadChar(0, 0)).intern())) {
                    flowState = (flowCounter + 11) % 128;
                    break;
                }
                match = -1;
                break;
            case 1838933446:
                if (className.equals(decryptChars("",
                        14 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    match = 16;
                    break;
                }
                match = -1;
                break;
            case 1908493505:
                if (!className.equals(decryptString("",
                        TextUtils.getTrimmedLength("")).intern())) {
                    match = -1;
                    break;
                }
                match = 5;
                break;
            case 1955913096:
                if (className.equals(decryptChars("", 6 - (ViewConfiguration.getTapTimeout() >> 16))
                        .intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case 2035065003:
                if (className.equals(decryptChars("",
                        (android.os.Process.myPid() >> 22) + 12).intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case 2035668095:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decryptString("",
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        match = 18;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 2110329530:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptString("",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern())) {
                        flowCounter = (flowState + 93) % 128;
                        match = 17;
                        break;
                    }
                    match = -1;
                    break;
                }
            default:
                match = -1;
                break;
        }
        // Maps the index to a class. Indices 4 and 5 both give AdView, and 12 and 13 both give
        // AudienceNetworkActivity, so two distinct names resolve to each of those classes.
        switch (match) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                // The bridge's own inner wrapper class can be looked up by name, just like the SDK
                // classes.
                return WeakViewMap.class;
            case 22:
                // Delegates to BroadcastReceiverBridge and returns its result as is.
                return BroadcastReceiverBridge.loadReceiverClass();
            default:
                return null;
        }
    }

    /**
     * Reads the static String field of AdSdkVersion through ConfigManager's cached field lookup.
     * get(null) is used because the field is static. On any Throwable it repeats the same lookup
     * once. It then reads a BuildConfig field, named by a decoded string, from the store. If all
     * of these fail, it returns null, so callers must handle null.
     */
    @Override
    public final String getSdkVersion() {
        int next = flowCounter + 83;
        flowState = next % 128;
        int parity = next % 2;
        try {
            if (parity == 0) {
                String version = (String) ConfigManager.getInstance().getCache().getField(AdSdkVersion.class, String.class).get(null);
                throw null;
            }
            return (String) ConfigManager.getInstance().getCache().getField(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable t1) {
            try {
                return (String) ConfigManager.getInstance().getCache().getField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable t2) {
                // Falls back to a field of the SDK's BuildConfig
                try {
                    return ConfigManager.getInstance().getStore().readField(BuildConfig.class,
                            decryptString("", KeyEvent.keyCodeFromString("")).intern());
                } catch (Throwable t3) {
                    return null;
                }
            }
        }
    }

    /**
     * A direct getPlacementId call. A null ad throws NullPointerException.
     */
    private static String getAdPlacementId(Ad ad) {
        flowState = (flowCounter + 123) % 128;
        String result = ad.getPlacementId();
        flowState = (flowCounter + 87) % 128;
        return result;
    }

    /**
     * Public entry for an AdView's placement id. readPlacementId makes the actual call.
     */
    public static String getViewPlacementId(AdView adView) {
        flowState = (flowCounter + 103) % 128;
        String placementId = readPlacementId(adView);
        int next = flowCounter + 51;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return placementId;
    }

    /**
     * Public entry for any Ad's placement id. getAdPlacementId makes the actual call.
     */
    public static String placementIdOf(Ad ad) {
        flowState = (flowCounter + 1) % 128;
        String placementId = getAdPlacementId(ad);
        int next = flowState + 25;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 42 / 0;
        }
        return placementId;
    }

    /**
     * Public entry, also reached from the function map. It returns decodeShortKey's interned
     * result.
     */
    public static String getShortKey() {
        int next = flowState + 13;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            decodeShortKey();
            throw null;
        }
        String key = decodeShortKey();
        flowState = (flowCounter + 75) % 128;
        return key;
    }

    /**
     * Public entry for an adapter's placement type. getPlacementType makes the call.
     */
    public static AdPlacementType placementTypeOf(AdAdapter adapter) {
        flowState = (flowCounter + 63) % 128;
        AdPlacementType placementType = getPlacementType(adapter);
        int next = flowCounter + 79;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return placementType;
    }

    /**
     * Reads the id straight from the AdView. A null view throws NullPointerException.
     */
    private static String readPlacementId(AdView adView) {
        flowState = (flowCounter + 11) % 128;
        String placementId = adView.getPlacementId();
        int next = flowState + 97;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return placementId;
    }

    /**
     * Asks the adapter for its placement type and returns it unchanged.
     */
    private static AdPlacementType getPlacementType(AdAdapter adAdapter) {
        int next = flowCounter + 75;
        flowState = next % 128;
        int parity = next % 2;
        AdPlacementType placementType = adAdapter.getPlacementType();
        if (parity == 0) {
            int trap = 58 / 0;
        }
        int after = flowCounter + 95;
        flowState = after % 128;
        if (after % 2 == 0) {
            int trap = 26 / 0;
        }
        return placementType;
    }

    /**
     * setAdListener replaces any listener the view already had, rather than adding a second one.
     */
    private static void setListenerOn(AdView adView, AdListener listener) {
        flowState = (flowCounter + 13) % 128;
        adView.setAdListener(listener);
        flowState = (flowCounter + 13) % 128;
    }

    /**
     * Public entry used by the function map. It delegates to setListenerOn.
     */
    public static void attachListener(AdView adView, AdListener listener) {
        int next = flowState + 67;
        flowCounter = next % 128;
        int parity = next % 2;
        setListenerOn(adView, listener);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Public entry used by the function map. It delegates to setInterstitialListener.
     */
    public static void attachInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        flowState = (flowCounter + 95) % 128;
        setInterstitialListener(ad, listener);
        int next = flowState + 119;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Replaces the interstitial's listener with the one given.
     */
    private static void setInterstitialListener(InterstitialAd ad, InterstitialAdListener listener) {
        flowState = (flowCounter + 95) % 128;
        ad.setAdListener(listener);
        int next = flowCounter + 87;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static so the function map can call it with an explicit owner. The wrapper is an inner
     * class, so owner must be non-null. The result is typed as WeakHashMap, so callers can use it
     * wherever rawMap was used.
     */
    public static WeakHashMap wrapMap(PlacementFunctions owner, WeakHashMap rawMap, CallContext context) {
        flowState = (flowCounter + 77) % 128;
        WeakHashMap<View, WeakReference<Object>> weakViewMap = owner.wrapWeakMap(rawMap, context);
        int next = flowCounter + 83;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return weakViewMap;
    }

    /**
     * Public entry for the dynamic loader, reached from the function map. It returns
     * fetchDynamicLoader's result unchanged.
     */
    public static DynamicLoader getLoader() {
        flowState = (flowCounter + 55) % 128;
        DynamicLoader loader = fetchDynamicLoader();
        int next = flowCounter + 113;
        flowState = next % 128;
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        return loader;
    }

    private static String decryptString(
        String tag,
        int length
    ) {
        // A null tag passes a null array on to DecryptState.decrypt.
        char[] chars = tag != null ? tag.toCharArray() : null;
        // The loop index and temp are static fields on DecryptState, shared by every caller, so
        // the whole pass must hold DecryptState.lock.
        synchronized (DecryptState.lock) {
            char[] decryptChars = DecryptState.decrypt(xorSeed, chars, length);
            // The first four decrypted chars act as a per-string key. Each later char is XORed
            // with chars[index % 4] and with (index-4)*xorSeed. For example, index 4 gives temp 0,
            // so only chars[0] is applied. Index 9 applies chars[1] and the low 16 bits of
            // 5*xorSeed.
            DecryptState.index = 4;
            while (DecryptState.index < decryptChars.length) {
                DecryptState.temp = DecryptState.index - 4;
                decryptChars[DecryptState.index] = (char) (decryptChars[DecryptState.index] ^
                        decryptChars[DecryptState.index % 4] ^ (DecryptState.temp * xorSeed));
                DecryptState.index++;
            }
            // The four key chars are dropped from the result, so decrypt must return at least four
            // chars.
            return new String(decryptChars, 4, decryptChars.length - 4);
        }
    }

    // Deciphers character pairs with a 16-round TEA-style scheme
    private static String decryptChars(
        String tag,
        int len
    ) {
        char[] chars = tag != null ? tag.toCharArray() : null;
        // StringDecoderState.index is shared static state, so the lock covers the whole loop.
        synchronized (StringDecoderState.lock) {
            char[] result = new char[chars.length];
            StringDecoderState.index = 0;
            char[] f = new char[2];
            // Chars are taken two at a time, so an odd-length input would read past the end at
            // index+1.
            while (StringDecoderState.index < chars.length) {
                f[0] = chars[StringDecoderState.index];
                f[1] = chars[StringDecoderState.index + 1];
                // n starts at 0xE370, which is the low 16 bits of 16*0x9e37. After round 0, n is
                // 0xE370-0x9e37=0x4539. After all 16 rounds, n is -0x90000, whose low 16 bits are
                // zero.
                int n = 0xE370;
                int delta = 0x9e37;
                int i = 0;
                while (i < 16) {
                    // In each round, f[1] is updated from the current f[0] first, and then f[0] is
                    // updated from the new f[1]. Swapping these two steps would change every
                    // output pair.
                    f[1] = (char) (f[1] - ((f[0] + n) ^ ((f[0] << 4) + firstLeftKey) ^ ((f[0] >>> 5) + firstRightKey)));
                    f[0] = (char) (f[0] - (((f[1] >>> 5) + secondRightKey) ^ ((f[1] + n) ^ ((f[1] << 4) + secondLeftKey))));
                    n -= delta;
                    i++;
                }
                result[StringDecoderState.index] = f[0];
                result[StringDecoderState.index + 1] = f[1];
                StringDecoderState.index += 2;
            }
            // len trims the deciphered chars and must not exceed chars.length, or the String
            // constructor throws.
            return new String(result, 0, len);
        }
    }
}
