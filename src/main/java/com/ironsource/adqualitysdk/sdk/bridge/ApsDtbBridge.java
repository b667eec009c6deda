/*
 * Publishes classes and getters of the DTB and APS ad SDK to the BridgeBase framework by name.
 * findClass hashes the requested name, confirms it against a string decoded from the static table,
 * and returns one of the imported classes. getFunctions builds a fresh map from decoded names to
 * Handler objects; each handler casts its list arguments and calls a static lookup method, which
 * in turn calls the matching SDK getter. FetchManagerMap and TrackingExecutor stand in for a map
 * of DTBFetchManager objects and a ThreadPoolExecutor. Before doing the real work, they report
 * each put or execute to this bridge's track method with the CallContext they were built with. The
 * static initializer must fill the encoded table before decodeName can run, and most calls rewrite
 * the static counter and toggle fields as a side effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Each public static lookup method is a thin public entry over a private getter, and both adjust
 * the shared counter and toggle around the SDK call. The instance methods are the BridgeBase
 * overrides plus two factory helpers that build the inner wrappers bound to this instance.
 */
public final class ApsDtbBridge extends BridgeBase {
    /**
     * Shared by every instance and thread of this class, and read and written without a lock. Each
     * update has the form (other + constant) % 0x80, so with nonnegative inputs it stays in 0 to
     * 127; for example, with toggle 100, counter = (100 + 85) % 0x80 gives 57.
     */
    private static int counter;
    /**
     * Partner of counter, starting at 1. The two are updated from each other in turn, so the value
     * one method sees depends on the calls that ran before it.
     */
    private static int toggle = 1;
    /**
     * Filled once by the static initializer with 1191 chars and afterwards only read by
     * decodeName, which indexes it from offset up to offset + length - 1.
     */
    private static char[] encodedChars;
    /**
     * Mixed into every char that decodeName produces, multiplied by the char's position, so equal
     * table chars at different positions decode to different results.
     */
    private static long xorKey;

    static {
        // Table setup runs when the class is initialized, so it must succeed before any bridge
        // method that decodes a name; a failure here makes class initialization itself fail.
        try {
            char[] chars = new char[1191];
            // ISO-8859-1 turns each char of the literal into one byte, and each pair of bytes
            // becomes one char, high byte first, because a ByteBuffer defaults to big-endian
            // order. The get call asks for exactly 1191 chars and throws BufferUnderflowException
            // if the bytes hold fewer.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1191);
            ApsDtbBridge.encodedChars = chars;
            ApsDtbBridge.xorKey = -2786268662916329410L;
        } catch (Throwable thrown) {
            // The throwable, checked or not, leaves the initializer unchanged through rethrow; the
            // throw keyword here only tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Holds the entries of a DTBFetchManager map and reports each store made through put to the
     * enclosing bridge. As a non-static inner class, it is bound to the ApsDtbBridge instance that
     * created it.
     */
    public class FetchManagerMap extends HashMap implements WrappedObject {
        /**
         * Separate from the outer class's fields of the same names; only FetchManagerMap methods
         * update these two.
         */
        private static int toggle = 1;
        private static int counter;
        /**
         * Selects the branch of decodeKeyed: while true, slot indices come from the key bytes.
         * Nothing in this class assigns it, so the key-bytes branch is the one taken.
         */
        private static boolean useBytes = true;
        /**
         * Subtracted from every table char that decodeKeyed reads, 0xDD being 221; for example, a
         * table char of 300 becomes 79.
         */
        private static int charOffset = 0xDD;
        /**
         * Second branch selector, checked only when useBytes is false; when both are false, the
         * int codes array supplies the slots.
         */
        private static boolean useChars = true;
        /**
         * Source read by decodeKeyed; each slot it reads is reduced by charOffset before becoming
         * an output char.
         */
        private static char[] table = {};
        /**
         * Same object as the enclosing instance, kept so putManager can call track on it.
         */
        private ApsDtbBridge bridge;
        /**
         * Passed unchanged to every track call, tying each reported put to the call that created
         * this map.
         */
        private CallContext callContext;

        /**
         * Built by createFetchMap for the handler that receives the map to wrap and the caller's
         * context.
         */
        public FetchManagerMap(HashMap<String, DTBFetchManager> map, CallContext callContext) {
            // HashMap's copy constructor copies the mappings, not the map object. Later changes to
            // the passed map are therefore not seen here, and getOriginal returns this wrapper
            // rather than that map.
            super(map);
            this.bridge = ApsDtbBridge.this;
            this.callContext = callContext;
        }

        /**
         * Returns this instance itself, typed as a map of String to DTBFetchManager.
         */
        private HashMap<String, DTBFetchManager> asMap() {
            int i = FetchManagerMap.counter;
            int i1 = i + 41;
            FetchManagerMap.toggle = i1 % 0x80;
            if (i1 % 2 == 0) {
                int i2 = 2 / 0;
            }
            i += 103;
            FetchManagerMap.toggle = i % 0x80;
            if (i % 2 == 0) {
                throw null;
            }
            return this;
        }

        // Decodes a string through the lookup table, reading indices from the key bytes, the chars or the codes.
        private static String decodeKeyed(String s, int[] codes, int offset, String key) {
            // The key becomes raw ISO-8859-1 bytes, one byte per char, and s becomes a char array.
            // A null argument leaves its array null, so the branch taken must not be the one that
            // reads that array.
            byte[] bytes = key != null ? key.getBytes(StandardCharsets.ISO_8859_1) : null;
            char[] chars = s != null ? s.toCharArray() : null;
            String result;
            // TableDecoderState holds the loop index and length in shared fields, so the whole
            // decode runs under its lock; otherwise two threads would overwrite each other's
            // position.
            synchronized (TableDecoderState.lock) {
                char[] source = FetchManagerMap.table;
                int base = FetchManagerMap.charOffset;
                // When useBytes is set, the result has one char per key byte, and offset is added
                // to each byte to find its table slot.
                if (FetchManagerMap.useBytes) {
                    char[] decoded = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        // The source is read back to front: output position index takes input
                        // position last - index, so for a three-byte key the first output char
                        // comes from byte 2 and the last from byte 0. A byte above 127 is negative
                        // in Java, so it lowers the slot rather than raising it.
                        decoded[index] = (char) (source[bytes[last - index] + offset] - base);
                        TableDecoderState.index = index + 1;
                    }
                    return new String(decoded);
                }
                // The chars branch differs from the bytes branch only in subtracting offset from
                // each code instead of adding it.
                if (FetchManagerMap.useChars) {
                    char[] decoded = new char[TableDecoderState.length = chars.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        decoded[index] = (char) (source[chars[last - index] - offset] - base);
                        TableDecoderState.index = index + 1;
                    }
                    return new String(decoded);
                }
                // Used when neither flag is set: the int codes give the slots, again read in
                // reverse and reduced by offset.
                char[] decoded = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int index = TableDecoderState.index;
                    int last = TableDecoderState.length - 1;
                    decoded[index] = (char) (source[codes[last - index] - offset] - base);
                    TableDecoderState.index = index + 1;
                }
                result = new String(decoded);
            }
            return result;
        }

        /**
         * Every direct put goes through putManager, so it is reported before it is stored. A key
         * that is not a String or a value that is not a DTBFetchManager fails the casts with
         * ClassCastException before anything is tracked.
         */
        @Override  // java.util.HashMap
        public Object put(Object key, Object value) {
            FetchManagerMap.toggle = (FetchManagerMap.counter + 23) % 0x80;
            DTBFetchManager manager = this.putManager((String) key, (DTBFetchManager) value);
            int i = FetchManagerMap.counter + 105;
            FetchManagerMap.toggle = i % 0x80;
            if (i % 2 == 0) {
                throw null;
            }
            return manager;
        }

        /**
         * Returns this wrapper, not the map given to the constructor, since only that map's
         * entries were kept.
         */
        @Override  // com.ironsource.adqualitysdk.sdk.bridge.WrappedObject
        public final Object getOriginal() {
            FetchManagerMap.toggle = (FetchManagerMap.counter + 9) % 0x80;
            HashMap<String, DTBFetchManager> map = this.asMap();
            int i = FetchManagerMap.toggle + 87;
            FetchManagerMap.counter = i % 0x80;
            if (i % 2 != 0) {
                throw null;
            }
            return map;
        }

        /**
         * Reports the key and manager, then stores them and returns the previous value for the
         * key, or null if there was none, as HashMap.put does.
         */
        private DTBFetchManager putManager(String s, DTBFetchManager manager) {
            FetchManagerMap.counter = (FetchManagerMap.toggle + 5) % 0x80;
            // track runs before the store, so a failure inside it leaves the map unchanged. The
            // event name comes from decodeKeyed and is interned, so reports with the same decoded
            // name share one String instance.
            this.bridge.track(this, this.callContext,
                    FetchManagerMap.decodeKeyed(null, null, 0x7F - (ViewConfiguration.getScrollBarSize() >> 8),
                    "")
                    .intern(), s, manager);
            // super.put is called instead of put, so storing does not re-enter the override and
            // report the same entry twice.
            DTBFetchManager previous = (DTBFetchManager) super.put(s, manager);
            FetchManagerMap.counter = (FetchManagerMap.toggle + 57) % 0x80;
            return previous;
        }
    }

    /**
     * Takes over the sizing and queue of a given ThreadPoolExecutor and reports each submitted
     * task to the enclosing bridge before running it.
     */
    public class TrackingExecutor extends ThreadPoolExecutor implements WrappedObject {
        /**
         * Separate from the outer class's fields of the same names; only TrackingExecutor methods
         * update these two.
         */
        private static int counter;
        private static int toggle = 1;
        /**
         * Source slices for decodeString; each decode works on a copy, so this array is only read.
         */
        private static char[] table = {};
        /**
         * Enclosing bridge and the context of the call that created this executor, used together
         * in each track call.
         */
        private ApsDtbBridge bridge;
        private CallContext callContext;

        /**
         * Built by newTrackingExecutor for the handler that receives the thread pool to wrap.
         */
        public TrackingExecutor(ThreadPoolExecutor executor, CallContext callContext) {
            // Copies the core and maximum sizes and reads the keep-alive in milliseconds, which
            // drops any sub-millisecond part, so 1,500 microseconds become 1 ms. The given pool's
            // queue object itself is reused, so both pools take tasks from it. This constructor
            // form gives the new pool the default thread factory and rejection policy, not those
            // of the given pool.
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(), executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            this.bridge = ApsDtbBridge.this;
            this.callContext = callContext;
        }

        /**
         * Returns this instance itself typed as a ThreadPoolExecutor, so getOriginal hands back
         * the wrapper rather than the pool passed to the constructor.
         */
        private ThreadPoolExecutor asThreadPool() {
            int i = TrackingExecutor.counter + 37;
            int i1 = i % 0x80;
            TrackingExecutor.toggle = i1;
            if (i % 2 == 0) {
                throw null;
            }
            i1 += 27;
            TrackingExecutor.counter = i1 % 0x80;
            return this;
        }

        /**
         * The task is reported first and then handed to ThreadPoolExecutor.execute. A task the
         * pool rejects, for example after shutdown, has therefore still been reported.
         */
        @Override  // java.util.concurrent.ThreadPoolExecutor
        public void execute(Runnable runnable) {
            int i = TrackingExecutor.counter + 31;
            TrackingExecutor.toggle = i % 0x80;
            if (i % 2 == 0) {
                // The two branches differ only in the reverse flag given to decodeString, chosen
                // by the parity of counter + 31; both report the same runnable with the same
                // context.
                this.bridge.track(this, this.callContext,
                        TrackingExecutor.decodeString("",
                        new int[]{}, false).intern(), runnable);
            } else {
                this.bridge.track(this, this.callContext,
                        TrackingExecutor.decodeString("",
                        new int[]{}, true).intern(), runnable);
            }
            // Runs only after track returns; if track throws, the task is neither queued nor
            // started.
            super.execute(runnable);
            int i1 = TrackingExecutor.counter + 125;
            TrackingExecutor.toggle = i1 % 0x80;
            if (i1 % 2 == 0) {
                throw null;
            }
        }

        /**
         * Yields the same object as asThreadPool, that is, this wrapper.
         */
        @Override  // com.ironsource.adqualitysdk.sdk.bridge.WrappedObject
        public final Object getOriginal() {
            TrackingExecutor.toggle = (TrackingExecutor.counter + 59) % 0x80;
            ThreadPoolExecutor executor = this.asThreadPool();
            TrackingExecutor.toggle = (TrackingExecutor.counter + 21) % 0x80;
            return executor;
        }

        // Decodes a slice of the table: bit-unpacks with the key bytes, rotates, optionally reverses, then shifts.
        private static String decodeString(String s, int[] params, boolean reverse) {
            byte[] bytes = s != null ? s.getBytes(StandardCharsets.ISO_8859_1) : null;
            String result;
            // ShuffleDecoderState's shared index drives every loop below, so the lock covers all
            // four steps of the decode.
            synchronized (ShuffleDecoderState.lock) {
                // params is read as start, length, shift and rotation, so it needs at least four
                // entries, and start + length must lie within table.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = TrackingExecutor.table;
                char[] chars = new char[length];
                // Work starts on a copy of the slice, so a decode never changes the static table
                // itself.
                System.arraycopy(source, start, chars, 0, length);
                // When key bytes are given, each char is doubled, one is added where the byte at
                // the same position equals 1, and the previous output char is subtracted. For
                // chars 3 and 5 with bytes 1 and 0, this gives 3*2+1-0 = 7, then 5*2-7 = 3. The
                // key needs at least length bytes.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ShuffleDecoderState.index = 0;
                    char previous = '\0';
                    while (ShuffleDecoderState.index < length) {
                        int index = ShuffleDecoderState.index;
                        if (bytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        // The running previous value chains the outputs, so one changed input char
                        // alters every char after it.
                        previous = decoded[index];
                        ShuffleDecoderState.index = index + 1;
                    }
                    chars = decoded;
                }
                // A positive rotation moves the first rotation chars to the end: for length 5,
                // rotation 2 and abcde, split is 3 and the result is cdeab. Rotation must not
                // exceed length, or split turns negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal happens after rotation, so with reverse set, cdeab from the rotation
                // example becomes baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShuffleDecoderState.index = 0;
                    while (ShuffleDecoderState.index < length) {
                        int index = ShuffleDecoderState.index;
                        reversed[index] = chars[length - index - 1];
                        ShuffleDecoderState.index = index + 1;
                    }
                    chars = reversed;
                }
                // Only a positive shift is applied, and it subtracts the same amount from every
                // char; a zero or negative shift leaves the chars as they are. char arithmetic
                // wraps, so 2 minus 3 gives 0xFFFF.
                if (shift > 0) {
                    ShuffleDecoderState.index = 0;
                    while (ShuffleDecoderState.index < length) {
                        int index = ShuffleDecoderState.index;
                        chars[index] -= params[2];
                        ShuffleDecoderState.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
    }

    /**
     * The name goes to BridgeBase unchanged; nothing else is set up per instance, since the
     * decoding tables are static.
     */
    public ApsDtbBridge(String s) {
        super(s);
    }

    /**
     * Returns whatever DTBFetchFactory.getInstance yields; obtainFetchFactory is the public path
     * to it, and its handler ignores its argument list.
     */
    private static DTBFetchFactory getFetchFactory() {
        int i = ApsDtbBridge.counter + 59;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            DTBFetchFactory.getInstance();
            throw null;
        }
        return DTBFetchFactory.getInstance();
    }

    /**
     * Returns the response's default video request custom parameters as the SDK gives them;
     * getVideoCustomParams is the public path.
     */
    private static Map<String, String> getDefaultVideoAdsRequestParams(DTBAdResponse response) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 85) % 0x80;
        Map map = response.getDefaultVideoAdsRequestCustomParams();
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 87) % 0x80;
        return map;
    }

    /**
     * Returns the response's rendering map as given; lookupRenderingMap exposes it to a handler.
     */
    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 39) % 0x80;
        HashMap renderingMap = response.getRenderingMap();
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 17) % 0x80;
        return renderingMap;
    }

    /**
     * Returns the response's rendering Bundle; lookupRenderingBundle exposes it to a handler.
     */
    private static Bundle getRenderingBundle(DTBAdResponse response) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 101) % 0x80;
        Bundle bundle = response.getRenderingBundle();
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 75) % 0x80;
        return bundle;
    }

    /**
     * Public entry for the handler that passes an ApsAd; the work is done in getAdView, which
     * calls ApsAd.getAdView.
     */
    public static DTBAdView getDtbAdView(ApsAd ad) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 109) % 0x80;
        DTBAdView adView = ApsDtbBridge.getAdView(ad);
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 97) % 0x80;
        return adView;
    }

    /**
     * Public entry for the handler that takes no arguments; delegates to getFetchFactory.
     */
    public static DTBFetchFactory obtainFetchFactory() {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 71) % 0x80;
        DTBFetchFactory fetchFactory = ApsDtbBridge.getFetchFactory();
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 95) % 0x80;
        return fetchFactory;
    }

    /**
     * Handler target that reads the registered app key from AdRegistration through fetchAppKey. It
     * takes no ad object, so its result depends only on SDK-wide state.
     */
    public static String getAppKey() {
        int i = ApsDtbBridge.toggle + 117;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            ApsDtbBridge.fetchAppKey();
            throw null;
        }
        return ApsDtbBridge.fetchAppKey();
    }

    /**
     * Reads the bid id from the response; lookupBidId is the public path used by the handler.
     */
    private static String getBidId(DTBAdResponse response) {
        int i = ApsDtbBridge.toggle + 41;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            response.getBidId();
            throw null;
        }
        String bidId = response.getBidId();
        int i1 = ApsDtbBridge.counter + 107;
        ApsDtbBridge.toggle = i1 % 0x80;
        if (i1 % 2 == 0) {
            int i2 = 36 / 0;
        }
        return bidId;
    }

    /**
     * Public entry returning the ad's loader request through getAdLoader.
     */
    public static ApsAdRequest getAdLoaderRequest(ApsAd ad) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 9) % 0x80;
        ApsAdRequest request = ApsDtbBridge.getAdLoader(ad);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 57) % 0x80;
        return request;
    }

    /**
     * Handler target that returns the response's rendering Bundle through getRenderingBundle.
     */
    public static Bundle lookupRenderingBundle(DTBAdResponse response) {
        int i = ApsDtbBridge.toggle + 125;
        ApsDtbBridge.counter = i % 0x80;
        int i1 = i % 2;
        Bundle bundle = ApsDtbBridge.getRenderingBundle(response);
        if (i1 != 0) {
            int i2 = 35 / 0;
        }
        int i2 = ApsDtbBridge.counter + 107;
        ApsDtbBridge.toggle = i2 % 0x80;
        if (i2 % 2 == 0) {
            int i3 = 14 / 0;
        }
        return bundle;
    }

    /**
     * Static so the handler can pass ApsDtbBridge.this explicitly; the resulting map reports to
     * that bridge and carries the given context.
     */
    public static FetchManagerMap createFetchMapFor(ApsDtbBridge bridge, HashMap map, CallContext callContext) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 53) % 0x80;
        FetchManagerMap fetchMap = bridge.createFetchMap(map, callContext);
        int i = ApsDtbBridge.counter + 117;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            throw null;
        }
        return fetchMap;
    }

    /**
     * Public entry returning the ad's format through getApsAdFormat.
     */
    public static ApsAdFormat getAdFormat(ApsAd ad) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 29) % 0x80;
        ApsAdFormat format = ApsDtbBridge.getApsAdFormat(ad);
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 51) % 0x80;
        return format;
    }

    /**
     * Public entry returning ad.getApsAdRequest() through getApsAdRequest; unlike
     * getAdLoaderRequest, it reads the ad's request rather than its loader.
     */
    public static ApsAdRequest buildAdRequest(ApsAd ad) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 5) % 0x80;
        ApsAdRequest request = ApsDtbBridge.getApsAdRequest(ad);
        int i = ApsDtbBridge.toggle + 41;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            throw null;
        }
        return request;
    }

    /**
     * Static wrapper around newTrackingExecutor, so the handler can name the bridge that the
     * executor reports to.
     */
    public static TrackingExecutor createTrackingExecutor(ApsDtbBridge bridge, ThreadPoolExecutor executor, CallContext callContext) {
        int i = ApsDtbBridge.counter + 115;
        ApsDtbBridge.toggle = i % 0x80;
        int i1 = i % 2;
        TrackingExecutor trackingExecutor = bridge.newTrackingExecutor(executor, callContext);
        if (i1 == 0) {
            int i2 = 15 / 0;
        }
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 87) % 0x80;
        return trackingExecutor;
    }

    /**
     * Returns the list of DTBAdSize entries in the response, which getDtbAdSizes exposes.
     */
    private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int i = ApsDtbBridge.counter + 45;
        ApsDtbBridge.toggle = i % 0x80;
        int i1 = i % 2;
        List dtbAds = response.getDTBAds();
        if (i1 == 0) {
            int i2 = 63 / 0;
        }
        return dtbAds;
    }

    /**
     * Reads the ad's format; getAdFormat is the public path.
     */
    private static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int i = ApsDtbBridge.counter + 117;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            ad.getApsAdFormat();
            throw null;
        }
        ApsAdFormat format = ad.getApsAdFormat();
        int i1 = ApsDtbBridge.toggle + 91;
        ApsDtbBridge.counter = i1 % 0x80;
        if (i1 % 2 != 0) {
            throw null;
        }
        return format;
    }

    /**
     * Reads the slot id of an ApsAd for lookupSlotUuid, while lookupSlotUUID reads a slot id from
     * a DTBAdSize instead.
     */
    private static String getSlotUuid(ApsAd ad) {
        int i = ApsDtbBridge.counter + 119;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            ad.getSlotUuid();
            throw null;
        }
        String slotUuid = ad.getSlotUuid();
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 123) % 0x80;
        return slotUuid;
    }

    /**
     * Reads the DTBAdView attached to the ad.
     */
    private static DTBAdView getAdView(ApsAd ad) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 85) % 0x80;
        DTBAdView adView = ad.getAdView();
        int i = ApsDtbBridge.toggle + 25;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            throw null;
        }
        return adView;
    }

    /**
     * Reads the app key straight from AdRegistration's static state.
     */
    private static String fetchAppKey() {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 61) % 0x80;
        String appKey = AdRegistration.getAppKey();
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 3) % 0x80;
        return appKey;
    }

    /**
     * Handler target for a response's default video request parameters; the map comes from
     * getDefaultVideoAdsRequestParams as given.
     */
    public static Map getVideoCustomParams(DTBAdResponse response) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 119) % 0x80;
        Map<String, String> map = ApsDtbBridge.getDefaultVideoAdsRequestParams(response);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 113) % 0x80;
        return map;
    }

    /**
     * Handler target that lists the sizes in a response; each size can then be passed to the
     * size-based handlers such as lookupAdType or lookupPricePoints.
     */
    public static List getDtbAdSizes(DTBAdResponse response) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 43) % 0x80;
        List<DTBAdSize> list = ApsDtbBridge.getDtbAds(response);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 81) % 0x80;
        return list;
    }

    /**
     * Reads the publisher settings JSON of one ad size.
     */
    private static JSONObject getPubSettings(DTBAdSize size) {
        int i = ApsDtbBridge.toggle + 101;
        ApsDtbBridge.counter = i % 0x80;
        int i1 = i % 2;
        JSONObject pubSettings = size.getPubSettings();
        if (i1 != 0) {
            int i2 = 80 / 0;
        }
        return pubSettings;
    }

    /**
     * Reads the creative id through DTBAdResponse.getCrid.
     */
    private static String getCreativeId(DTBAdResponse response) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 87) % 0x80;
        String crid = response.getCrid();
        int i = ApsDtbBridge.toggle + 25;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            throw null;
        }
        return crid;
    }

    /**
     * Public entry for getSlotUuid, taking an ApsAd.
     */
    public static String lookupSlotUuid(ApsAd ad) {
        int i = ApsDtbBridge.counter + 37;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            ApsDtbBridge.getSlotUuid(ad);
            throw null;
        }
        return ApsDtbBridge.getSlotUuid(ad);
    }

    /**
     * Handler target returning the ad's bid info string.
     */
    public static String lookupBidInfo(ApsAd ad) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 111) % 0x80;
        String s = ApsDtbBridge.getBidInfo(ad);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 41) % 0x80;
        return s;
    }

    /**
     * Handler target returning the SDK AdType of one ad size.
     */
    public static AdType lookupAdType(DTBAdSize size) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 61) % 0x80;
        AdType adType = ApsDtbBridge.getDtbAdType(size);
        int i = ApsDtbBridge.counter + 39;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            throw null;
        }
        return adType;
    }

    /**
     * Takes the response and one of its sizes, matching the handler that reads list items 0 and 1,
     * and returns the price points for that size.
     */
    public static String lookupPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = ApsDtbBridge.toggle + 67;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            ApsDtbBridge.getPricePoints(response, size);
            throw null;
        }
        String s = ApsDtbBridge.getPricePoints(response, size);
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 121) % 0x80;
        return s;
    }

    /**
     * Handler target returning the single price point of an ApsAd, in contrast to
     * lookupPricePoints, which works per size on a response.
     */
    public static String lookupPricePoint(ApsAd ad) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 15) % 0x80;
        String s = ApsDtbBridge.getPricePoint(ad);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 85) % 0x80;
        return s;
    }

    /**
     * Reads the request that an ApsAd holds as its loader.
     */
    private static ApsAdRequest getAdLoader(ApsAd ad) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 9) % 0x80;
        ApsAdRequest adLoader = ad.getAdLoader();
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 113) % 0x80;
        return adLoader;
    }

    /**
     * Reads the impression URL from the response.
     */
    private static String getImpressionUrl(DTBAdResponse response) {
        int i = ApsDtbBridge.counter + 1;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            response.getImpressionUrl();
            throw null;
        }
        String impressionUrl = response.getImpressionUrl();
        int i1 = ApsDtbBridge.counter + 21;
        ApsDtbBridge.toggle = i1 % 0x80;
        if (i1 % 2 == 0) {
            int i2 = 25 / 0;
        }
        return impressionUrl;
    }

    /**
     * Reads whether the ad size is marked as interstitial.
     */
    private static boolean isInterstitialAd(DTBAdSize size) {
        int i = ApsDtbBridge.counter + 53;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            size.isInterstitialAd();
            throw null;
        }
        return size.isInterstitialAd();
    }

    /**
     * Reads the price point of an ApsAd.
     */
    private static String getPricePoint(ApsAd ad) {
        int i = ApsDtbBridge.toggle + 43;
        ApsDtbBridge.counter = i % 0x80;
        int i1 = i % 2;
        String pricePoint = ad.getPricePoint();
        if (i1 != 0) {
            int i2 = 34 / 0;
        }
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 71) % 0x80;
        return pricePoint;
    }

    /**
     * Reads the bid info of an ApsAd.
     */
    private static String getBidInfo(ApsAd ad) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 75) % 0x80;
        String bidInfo = ad.getBidInfo();
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 93) % 0x80;
        return bidInfo;
    }

    /**
     * Handler target for a size's publisher settings; the JSONObject is returned as the SDK gives
     * it.
     */
    public static JSONObject getPubSettingsJson(DTBAdSize size) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 53) % 0x80;
        JSONObject object = ApsDtbBridge.getPubSettings(size);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 15) % 0x80;
        return object;
    }

    /**
     * Handler target for a response's impression URL.
     */
    public static String lookupImpressionUrl(DTBAdResponse response) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 53) % 0x80;
        String s = ApsDtbBridge.getImpressionUrl(response);
        int i = ApsDtbBridge.toggle + 91;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Handler target for a response's creative id.
     */
    public static String lookupCreativeId(DTBAdResponse response) {
        int i = ApsDtbBridge.toggle + 1;
        ApsDtbBridge.counter = i % 0x80;
        int i1 = i % 2;
        String s = ApsDtbBridge.getCreativeId(response);
        if (i1 != 0) {
            int i2 = 84 / 0;
        }
        return s;
    }

    /**
     * Handler target for a response's rendering map.
     */
    public static HashMap lookupRenderingMap(DTBAdResponse response) {
        int i = ApsDtbBridge.counter + 9;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            ApsDtbBridge.getRenderingMap(response);
            throw null;
        }
        HashMap<String, Object> map = ApsDtbBridge.getRenderingMap(response);
        int i1 = ApsDtbBridge.counter + 87;
        ApsDtbBridge.toggle = i1 % 0x80;
        if (i1 % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Handler target for a response's bid id.
     */
    public static String lookupBidId(DTBAdResponse response) {
        int i = ApsDtbBridge.toggle + 65;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            ApsDtbBridge.getBidId(response);
            throw null;
        }
        String s = ApsDtbBridge.getBidId(response);
        int i1 = ApsDtbBridge.toggle + 101;
        ApsDtbBridge.counter = i1 % 0x80;
        if (i1 % 2 != 0) {
            int i2 = 48 / 0;
        }
        return s;
    }

    /**
     * Reads the SDK AdType of an ad size.
     */
    private static AdType getDtbAdType(DTBAdSize size) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 25) % 0x80;
        AdType dtbAdType = size.getDTBAdType();
        int i = ApsDtbBridge.counter + 121;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            throw null;
        }
        return dtbAdType;
    }

    /**
     * Reads the request object that an ApsAd carries.
     */
    private static ApsAdRequest getApsAdRequest(ApsAd ad) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 113) % 0x80;
        ApsAdRequest apsAdRequest = ad.getApsAdRequest();
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 89) % 0x80;
        return apsAdRequest;
    }

    /**
     * Handler target reading the slot id of a DTBAdSize through getSlotUUID.
     */
    public static String lookupSlotUUID(DTBAdSize size) {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 71) % 0x80;
        String s = ApsDtbBridge.getSlotUUID(size);
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 27) % 0x80;
        return s;
    }

    /**
     * Reads the slot id of a DTBAdSize.
     */
    private static String getSlotUUID(DTBAdSize size) {
        int i = ApsDtbBridge.counter + 95;
        ApsDtbBridge.toggle = i % 0x80;
        int i1 = i % 2;
        String slotUUID = size.getSlotUUID();
        if (i1 == 0) {
            int i2 = 19 / 0;
        }
        int i2 = ApsDtbBridge.toggle + 35;
        ApsDtbBridge.counter = i2 % 0x80;
        if (i2 % 2 != 0) {
            int i3 = 65 / 0;
        }
        return slotUUID;
    }

    /**
     * Handler target for the interstitial check; the boolean is boxed when the handler returns it
     * as Object.
     */
    public static boolean checkInterstitial(DTBAdSize size) {
        int i = ApsDtbBridge.counter + 125;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            ApsDtbBridge.isInterstitialAd(size);
            throw null;
        }
        return ApsDtbBridge.isInterstitialAd(size);
    }

    /**
     * Maps a class name to an imported class in two passes: the first switch recognizes the name
     * and sets an index, and the second maps that index to a class. Some indices share a class, so
     * two accepted names can yield the same result, and a name that is not matched returns null.
     */
    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final Class findClass(String s) {
        // Cases are keyed on String.hashCode, but each case still compares the full name with
        // equals, because different strings can share a hash; a hash match with a different name
        // ends at -1.
        int hashCode = s.hashCode();
        // Starts at 21, which is also the result when the case for hash 788901082 matches, because
        // that case leaves i untouched and so yields DTBAdCallback.
        int i = 21;
        // A plain break from the switch falls through to the assignment of -1 below, while break
        // matched skips it, so only a confirmed name keeps its index.
        matched: {
            switch (hashCode) {
                case -2137858584:
                    {
                        char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // decodeName rebuilds the expected name from the static table for this
                        // comparison; intern returns the canonical copy, though equals compares
                        // content either way.
                        if (s.equals(decodeName(c, 204 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                            i = 8;
                            break matched;
                        }
                        break;
                    }
                case -2133119933:
                    // Color.argb(0, 0, 0, 0) is 0, so the length given to decodeName here is 15.
                    if (s.equals(decodeName((char) (android.os.Process.getGidForName("") + 1),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 673, Color.argb(0, 0, 0, 0) + 15).intern())) {
                        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 47) % 0x80;
                        i = 34;
                        break matched;
                    }
                    break;
                case -1987686071:
                    if (s.equals(decodeName((char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.lastIndexOf("", '0', 0) + 483,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 13).intern())) {
                        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 77) % 0x80;
                        i = 24;
                        break matched;
                    }
                    break;
                case -1885106463:
                    {
                        char c = (char) (android.os.Process.myTid() >> 22);
                        int i1 = 27 - View.MeasureSpec.getMode(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (s.equals(decodeName(c, i1, 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                            i = 1;
                            break matched;
                        }
                        break;
                    }
                case -1879113962:
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so
                    // the length here is -16777216 + 16777225 = 9.
                    if (s.equals(decodeName((char) (android.os.Process.myPid() >> 22), TextUtils.indexOf("", "") + 280,
                            Color.rgb(0, 0, 0) + 16777225).intern())) {
                        i = 13;
                        break matched;
                    }
                    break;
                case -1879025222:
                    {
                        char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (s.equals(decodeName(c, 241 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8)
                                .intern())) {
                            i = 11;
                            break matched;
                        }
                        break;
                    }
                case -1554728876:
                    {
                        char c = (char) (50168 - Color.blue(0));
                        float minVolume = AudioTrack.getMinVolume();
                        if (!s.equals(decodeName(c, 94 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                45 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            break;
                        }
                        i = 4;
                        break matched;
                    }
                case -1464660218:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (s.equals(decodeName((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                393 - TextUtils.indexOf("", '0'), View.resolveSizeAndState(0, 0, 0) + 29).intern())) {
                            i = 20;
                            break matched;
                        }
                        break;
                    }
                case -1358954558:
                    if (s.equals(decodeName((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 60156),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 311,
                            14 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 27) % 0x80;
                        i = 15;
                        break matched;
                    }
                    break;
                case -1293925587:
                    {
                        char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int i1 = (ViewConfiguration.getTapTimeout() >> 16) + 71;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (s.equals(decodeName(c, i1, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22)
                                .intern())) {
                            i = 3;
                            break matched;
                        }
                        break;
                    }
                case -1291566264:
                    {
                        char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int i1 = KeyEvent.keyCodeFromString("") + 741;
                        float length = PointF.length(0.0F, 0.0F);
                        if (s.equals(decodeName(c, i1, 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                            i = 39;
                            break matched;
                        }
                        break;
                    }
                case -1092884085:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        if (s.equals(decodeName((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                152 - KeyEvent.keyCodeFromString(""), AndroidCharacter.getMirror('0') - 13).intern())) {
                            i = 6;
                            break matched;
                        }
                        break;
                    }
                case -1090060454:
                    {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (s.equals(decodeName((char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 22099),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 215,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 12).intern())) {
                            i = 9;
                            break matched;
                        }
                        break;
                    }
                case -832298225:
                    if (s.equals(decodeName((char) (-16730053 - Color.rgb(0, 0, 0)),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 496, KeyEvent.getDeadChar(0, 0) + 16).intern())) {
                        i = 25;
                        break matched;
                    }
                    break;
                case -791598050:
                    {
                        char c = (char) (Color.green(0) + 45262);
                        float length = PointF.length(0.0F, 0.0F);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (s.equals(decodeName(c, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 721,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12).intern())) {
                            i = 37;
                            break matched;
                        }
                        break;
                    }
                case -723985259:
                    if (s.equals(decodeName((char) TextUtils.indexOf("", ""), (ViewConfiguration.getEdgeSlop() >> 16) + 341,
                            10 - MotionEvent.axisFromString("")).intern())) {
                        i = 17;
                        break matched;
                    }
                    break;
                case -696695160:
                    if (s.equals(decodeName((char) ((android.os.Process.myPid() >> 22) + 55327),
                            TextUtils.indexOf("", '0', 0) + 39, 32 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 39) % 0x80;
                        i = 2;
                        break matched;
                    }
                    break;
                case -694845532:
                    if (s.equals(decodeName((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            139 - View.MeasureSpec.getMode(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13)
                            .intern())) {
                        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 93) % 0x80;
                        i = 5;
                        break matched;
                    }
                    break;
                case -466918522:
                    if (s.equals(decodeName((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            371 - View.resolveSize(0, 0), View.resolveSize(0, 0) + 23).intern())) {
                        i = 19;
                        break matched;
                    }
                    break;
                case -341719851:
                    if (s.equals(decodeName((char) View.resolveSizeAndState(0, 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 353,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19).intern())) {
                        i = 18;
                        break matched;
                    }
                    break;
                case -300800492:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 32956);
                        int i1 = (ViewConfiguration.getTouchSlop() >> 8) + 511;
                        float minVolume = AudioTrack.getMinVolume();
                        if (s.equals(decodeName(c, i1, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17).intern())) {
                            i = 26;
                            break matched;
                        }
                        break;
                    }
                case -197992833:
                    if (s.equals(decodeName((char) View.MeasureSpec.getMode(0), View.MeasureSpec.getSize(0) + 528,
                            (KeyEvent.getMaxKeyCode() >> 16) + 23).intern())) {
                        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 5) % 0x80;
                        i = 27;
                        break matched;
                    }
                    break;
                case -27446238:
                    if (s.equals(decodeName((char) (16503 - View.MeasureSpec.getMode(0)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 436,
                            ExpandableListView.getPackedPositionChild(0L) + 22).intern())) {
                        i = 22;
                        break matched;
                    }
                    break;
                case 66052:
                    if (s.equals(decodeName((char) (Color.alpha(0) + 41302), View.resolveSize(0, 0) + 665,
                            3 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        i = 32;
                        break matched;
                    }
                    break;
                case 63478087:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (s.equals(decodeName((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                669 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                5 - KeyEvent.normalizeMetaState(0)).intern())) {
                            i = 33;
                            break matched;
                        }
                        break;
                    }
                case 355568411:
                    {
                        char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int i1 = 688 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (s.equals(decodeName(c, i1, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12).intern())) {
                            i = 35;
                            break matched;
                        }
                        break;
                    }
                case 568188517:
                    if (s.equals(decodeName((char) (18087 - TextUtils.getTrimmedLength("")), 326 - Color.alpha(0),
                            14 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        i = 16;
                        break matched;
                    }
                    break;
                case 620798166:
                    {
                        char c = (char) (25986 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int i1 = (ViewConfiguration.getEdgeSlop() >> 16) + 227;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (s.equals(decodeName(c, i1, 14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
                                .intern())) {
                            i = 10;
                            break matched;
                        }
                        break;
                    }
                case 788901082:
                    if (s.equals(decodeName((char) (17551 - TextUtils.indexOf("", '0')),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 423, 13 - View.MeasureSpec.getMode(0))
                            .intern())) {
                        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 41) % 0x80;
                        break matched;
                    }
                    break;
                case 1036908700:
                    {
                        char c = (char) (13058 - KeyEvent.keyCodeFromString(""));
                        int i1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 13;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (s.equals(decodeName(c, i1, 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))
                                .intern())) {
                            i = 0;
                            break matched;
                        }
                        break;
                    }
                case 1251356764:
                    if (s.equals(decodeName((char) (34480 - Color.argb(0, 0, 0, 0)), 615 - TextUtils.getCapsMode("", 0, 0),
                            View.resolveSize(0, 0) + 41).intern())) {
                        i = 30;
                        break matched;
                    }
                    break;
                case 1306698049:
                    if (s.equals(decodeName((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            187 - ExpandableListView.getPackedPositionType(0L),
                            16 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        i = 7;
                        break matched;
                    }
                    break;
                case 1328085269:
                    if (s.equals(decodeName((char) (ImageFormat.getBitsPerPixel(0) + 44106), Color.red(0) + 457,
                            25 - View.MeasureSpec.getMode(0)).intern())) {
                        int i1 = ApsDtbBridge.toggle + 63;
                        ApsDtbBridge.counter = i1 % 0x80;
                        if (i1 % 2 != 0) {
                            i = 7;
                            break matched;
                        }
                        i = 23;
                        break matched;
                    }
                    break;
                case 1340383521:
                    if (s.equals(decodeName((char) (64641 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                            TextUtils.getCapsMode("", 0, 0) + 732, ExpandableListView.getPackedPositionType(0L) + 9)
                            .intern())) {
                        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 115) % 0x80;
                        i = 38;
                        break matched;
                    }
                    break;
                case 1340427404:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char c = (char) (4368 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int i1 = TextUtils.getCapsMode("", 0, 0) + 656;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (!s.equals(decodeName(c, i1, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8)
                                .intern())) {
                            break;
                        }
                        i = 31;
                        break matched;
                    }
                case 1600627740:
                    {
                        char c = (char) (21524 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (!s.equals(decodeName(c,
                                702 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                            break;
                        }
                        i = 36;
                        break matched;
                    }
                case 1648408950:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (s.equals(decodeName((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                602 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13).intern())) {
                            i = 29;
                            break matched;
                        }
                        break;
                    }
                case 1713728997:
                    if (s.equals(decodeName((char) (ViewConfiguration.getEdgeSlop() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 551, ExpandableListView.getPackedPositionGroup(0L) + 51)
                            .intern())) {
                        i = 28;
                        break matched;
                    }
                    break;
                case 2019413793:
                    if (s.equals(decodeName((char) (37986 - TextUtils.indexOf("", '0', 0)),
                            AndroidCharacter.getMirror('0') + 201, KeyEvent.getDeadChar(0, 0) + 31).intern())) {
                        i = 12;
                        break matched;
                    }
                    break;
                case 2144664800:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53884);
                        int i1 = TextUtils.getCapsMode("", 0, 0) + 289;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (s.equals(decodeName(c, i1,
                                21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                            int i2 = ApsDtbBridge.toggle + 45;
                            ApsDtbBridge.counter = i2 % 0x80;
                            i = i2 % 2 != 0 ? 107 : 14;
                            break matched;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached only through a plain break, when the hash is unknown or the full name
            // differs.
            i = -1;
        }
        // Any index without a case, including -1, falls to the default and returns null.
        switch (i) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // Indices 25 and 26 return this bridge's own inner wrapper classes rather than SDK
                // classes.
                return FetchManagerMap.class;
            case 26:
                return TrackingExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            default:
                return null;
        }
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final Map<String, BridgeBase.Handler> getFunctions() {
        // A new map is built on every call, so callers never share one handler map. If two decoded
        // names were equal, the later put would replace the earlier handler.
        HashMap<String, BridgeBase.Handler> map = new HashMap<>();
        // Each key comes from decodeName. Handlers that read arguments cast list items and throw
        // ClassCastException for a wrong type or IndexOutOfBoundsException for a short list.
        map.put(decodeName((char) (TextUtils.indexOf("", '0', 0) + 41248), TextUtils.getTrimmedLength("") + 753,
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 9).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getAppKey();
            }
        });
        map.put(decodeName((char) (android.os.Process.myTid() >> 22),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 762, TextUtils.indexOf("", '0', 0) + 24).intern(),
                new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.obtainFetchFactory();
            }
        });
        map.put(decodeName((char) (ViewConfiguration.getFadingEdgeLength() >> 16), 785 - Gravity.getAbsoluteGravity(0, 0),
                View.MeasureSpec.getMode(0) + 18).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupBidId((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeName((char) TextUtils.getOffsetBefore("", 0), 803 - Color.alpha(0), 23 - TextUtils.getTrimmedLength(""))
                .intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupCreativeId((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeName((char) (64731 - (ViewConfiguration.getTapTimeout() >> 16)), 826 - KeyEvent.normalizeMetaState(0),
                26 - Drawable.resolveOpacity(0, 0)).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupImpressionUrl((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeName((char) ExpandableListView.getPackedPositionGroup(0L), TextUtils.lastIndexOf("", '0', 0, 0) + 853,
                android.os.Process.getGidForName("") + 26).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupRenderingMap((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeName((char) (45335 - TextUtils.getCapsMode("", 0, 0)), 877 - (android.os.Process.myPid() >> 22),
                27 - TextUtils.lastIndexOf("", '0')).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupRenderingBundle((DTBAdResponse) list.get(0));
            }
        });
        map.put(decodeName((char) ((ViewConfiguration.getTapTimeout() >> 16) + 38427), View.getDefaultSize(0, 0) + 905,
                37 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getVideoCustomParams((DTBAdResponse) list.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeName((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38331),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 942, Drawable.resolveOpacity(0, 0) + 16).intern(),
                new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getDtbAdSizes((DTBAdResponse) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeName((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                TextUtils.indexOf("", '0', 0) + 959, 23 - TextUtils.getCapsMode("", 0, 0)).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Needs two arguments: the response at index 0 and one of its sizes at index 1.
                return ApsDtbBridge.lookupPricePoints((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
            }
        });
        map.put(decodeName((char) KeyEvent.normalizeMetaState(0), 981 - Color.green(0),
                android.os.Process.getGidForName("") + 18).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupSlotUUID((DTBAdSize) list.get(0));
            }
        });
        char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeName(c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 997,
                14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupAdType((DTBAdSize) list.get(0));
            }
        });
        map.put(decodeName((char) TextUtils.getOffsetAfter("", 0), KeyEvent.normalizeMetaState(0) + 1013,
                TextUtils.lastIndexOf("", '0', 0, 0) + 21).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getPubSettingsJson((DTBAdSize) list.get(0));
            }
        });
        map.put(decodeName((char) (AndroidCharacter.getMirror('0') + 56034), (KeyEvent.getMaxKeyCode() >> 16) + 1033,
                22 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.checkInterstitial((DTBAdSize) list.get(0));
            }
        });
        map.put(decodeName((char) TextUtils.indexOf("", ""), MotionEvent.axisFromString("") + 1056,
                TextUtils.getOffsetAfter("", 0) + 30).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Passes this bridge and the caller's context, so puts on the returned map are
                // reported here under that context; the argument must be a HashMap.
                return ApsDtbBridge.createFetchMapFor(ApsDtbBridge.this, (HashMap) list.get(0), callContext);
            }
        });
        map.put(decodeName((char) (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.indexOf("", '0', 0) + 1086,
                TextUtils.getOffsetBefore("", 0) + 23).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Same wiring for a thread pool: the returned executor reports each execute call
                // to this bridge with the caller's context.
                return ApsDtbBridge.createTrackingExecutor(ApsDtbBridge.this, (ThreadPoolExecutor) list.get(0), callContext);
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeName((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 43280),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1107,
                (ViewConfiguration.getTapTimeout() >> 16) + 15).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.buildAdRequest((ApsAd) list.get(0));
            }
        });
        char c1 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        int i = View.MeasureSpec.getSize(0) + 1123;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeName(c1, i, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 9).intern(),
                new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupBidInfo((ApsAd) list.get(0));
            }
        });
        map.put(decodeName((char) (46971 - TextUtils.indexOf("", "")),
                1133 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                13 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupPricePoint((ApsAd) list.get(0));
            }
        });
        map.put(decodeName((char) TextUtils.getTrimmedLength(""), 1146 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.lookupSlotUuid((ApsAd) list.get(0));
            }
        });
        char c2 = (char) (-1 - TextUtils.indexOf("", '0'));
        int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1157;
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeName(c2, i1, (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 13).intern(),
                new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getAdFormat((ApsAd) list.get(0));
            }
        });
        char c3 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int i2 = 1171 - KeyEvent.getDeadChar(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeName(c3, i2, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10).intern(),
                new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getAdLoaderRequest((ApsAd) list.get(0));
            }
        });
        map.put(decodeName((char) (Drawable.resolveOpacity(0, 0) + 38340), 1182 - TextUtils.getTrimmedLength(""),
                9 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeBase.Handler() {
            @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase$Handler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return ApsDtbBridge.getDtbAdView((ApsAd) list.get(0));
            }
        });
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 119) % 0x80;
        return map;
    }

    /**
     * Extracts the version by matching the raw SDK version against a decoded pattern. matches
     * requires the whole string to fit, and the result is capture group 1.
     */
    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getVersionNumber() {
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 87) % 0x80;
        String s = this.getRawVersion();
        // The pattern is decoded and compiled again on every call rather than kept.
        Matcher matcher = Pattern.compile(decodeName((char) (34632 - Color.red(0)), Color.argb(0, 0, 0, 0),
                TextUtils.indexOf("", '0', 0, 0) + 14).intern()).matcher(s);
        if (matcher.matches()) {
            String s1 = matcher.group(1);
            int i = ApsDtbBridge.toggle + 63;
            ApsDtbBridge.counter = i % 0x80;
            if (i % 2 != 0) {
                int i1 = 50 / 0;
            }
            return s1;
        }
        // A raw version that does not match gives null rather than the raw string.
        return null;
    }

    /**
     * Returns AdRegistration.getVersion() unchanged; getVersionNumber works on this value.
     */
    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getRawVersion() {
        int i = ApsDtbBridge.counter + 13;
        ApsDtbBridge.toggle = i % 0x80;
        if (i % 2 == 0) {
            AdRegistration.getVersion();
            throw null;
        }
        return AdRegistration.getVersion();
    }

    /**
     * Creates an executor bound to this bridge; the static createTrackingExecutor calls it on the
     * bridge it is given.
     */
    private TrackingExecutor newTrackingExecutor(ThreadPoolExecutor executor, CallContext callContext) {
        TrackingExecutor trackingExecutor = new TrackingExecutor(executor, callContext);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 99) % 0x80;
        return trackingExecutor;
    }

    /**
     * Creates a map bound to this bridge from the given map's entries; the static
     * createFetchMapFor calls it.
     */
    private FetchManagerMap createFetchMap(HashMap<String, DTBFetchManager> map, CallContext callContext) {
        FetchManagerMap fetchMap = new FetchManagerMap(map, callContext);
        ApsDtbBridge.toggle = (ApsDtbBridge.counter + 107) % 0x80;
        return fetchMap;
    }

    // Decodes a slice of the encoded character table with the XOR key and the given seed.
    private static String decodeName(char seed, int offset, int length) {
        // XorDecoderState keeps the loop index in a shared field, so the lock stops concurrent
        // decodes from corrupting each other's position.
        synchronized (XorDecoderState.lock) {
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                int index = XorDecoderState.index;
                // Each output char is the table char at offset + index, XORed with index times
                // xorKey and with seed. The cast to char keeps only the low 16 bits, so overflow
                // in the long product only changes bits that are dropped. At index 0 the product
                // is 0, so the first char is the table char XOR seed. offset + length must not
                // exceed the table's 1191 chars.
                chars[index] = (char) (int) (ApsDtbBridge.encodedChars[offset + index] ^ index * ApsDtbBridge.xorKey ^ seed);
                XorDecoderState.index = index + 1;
            }
            return new String(chars);
        }
    }

    /**
     * Reads the price points of one size from the response; lookupPricePoints is the public path.
     */
    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        ApsDtbBridge.counter = (ApsDtbBridge.toggle + 103) % 0x80;
        String pricePoints = response.getPricePoints(size);
        int i = ApsDtbBridge.toggle + 55;
        ApsDtbBridge.counter = i % 0x80;
        if (i % 2 != 0) {
            int i1 = 14 / 0;
        }
        return pricePoints;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as itself,
        // checked or not, without any throws clause at the caller. The RuntimeException return
        // type lets a caller write throw rethrow(x), so the compiler treats the path as ended.
        throw (T) thrown;
    }
}
