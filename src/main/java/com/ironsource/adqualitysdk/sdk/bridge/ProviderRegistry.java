/*
 * Maps decoded key strings to fixed lists of ConfigProvider instances and reports which of those
 * providers can be loaded at runtime. The static initializer first sets the decode constants
 * through initCipherState. It then fills a LinkedHashMap in a fixed order and freezes it as an
 * unmodifiable map, so key order is registration order. hasAvailableProvider and getProviders both
 * pass a key's list through canLoad: the first stops at the first success, and the second collects
 * every success. decryptString and decryptLiteral keep their working values in static fields of
 * DecryptState and CipherState, so they run under those classes' locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProviderRegistry {
    /**
     * decryptLiteral reads this table whenever it is non-null, and uses encodedShorts only when
     * this is null.
     */
    private static byte[] encodedBytes;
    private static int guardIndex;
    private static short[] encodedShorts;
    /**
     * decryptLiteral adds this to every table offset, so callers pass offsets relative to it.
     */
    private static int keyOffset;
    /**
     * decryptString uses this for the initial transform and as the multiplier in its per-position
     * XOR.
     */
    private static long cipherKey;
    /**
     * Added to decryptLiteral's seed argument to form the first decoded char.
     */
    private static int cipherSeed;
    /**
     * Added to decryptLiteral's length argument. A sum of -1 switches to reading the length from
     * the table.
     */
    private static int decodeShift;
    // Providers registered under each encoded key, in registration order
    private static Map<String, List<? extends ConfigProvider>> providers;
    private static int opIndex;

    /**
     * Must run before any decode, because decryptLiteral and decryptString read these fields.
     */
    public static void initCipherState() {
        ProviderRegistry.cipherKey = 4224776365439077409L;
        ProviderRegistry.keyOffset = -1454997954;
        ProviderRegistry.decodeShift = 119;
        ProviderRegistry.cipherSeed = -1218072186;
        ProviderRegistry.encodedBytes = new byte[]{};
    }

    static
    {
        ProviderRegistry.opIndex = 1;
        // Has to come before the puts below, because every key is decoded with the constants set
        // here.
        ProviderRegistry.initCipherState();
        Map<String, List<? extends ConfigProvider>> registry = new LinkedHashMap<>();
        // Keys are interned decoded strings, but lookups use equals, so callers only need an equal
        // string. If two keys decode to the same text, the later put replaces the earlier list.
        registry.put((ProviderRegistry.decryptString("", Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()))).intern(), ProviderRegistry.listOf(new FirstConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (TextUtils.getOffsetAfter("", 0) + 98), 1454997954 - TextUtils.indexOf("", ""), (byte) (KeyEvent.getDeadChar(0, 0) - 45), -120 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1218072251)).intern(), ProviderRegistry.listOf(new SecondConfigProvider()));
        float volume = AudioTrack.getMaxVolume();
        registry.put((ProviderRegistry.decryptLiteral((short) (120 - ExpandableListView.getPackedPositionChild(0L)), 1454997964 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1), (byte) (6 - (ViewConfiguration.getWindowTouchSlop() >> 8)), View.MeasureSpec.getMode(0) - 120, TextUtils.getCapsMode("", 0, 0) + 1218072251)).intern(), ProviderRegistry.listOf(new ThirdConfigProvider()));
        // Two providers share this key, and getProviders returns them in this order when both
        // load.
        registry.put((ProviderRegistry.decryptLiteral((short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 58), 1454997972 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (byte) (-46 - KeyEvent.normalizeMetaState(0)), (ViewConfiguration.getTouchSlop() >> 8) - 120, (ViewConfiguration.getPressedStateDuration() >> 16) + 1218072252)).intern(), ProviderRegistry.listOf(new FourthConfigProviders.Primary(), new FourthConfigProviders.Secondary()));
        registry.put((ProviderRegistry.decryptLiteral((short) ((Process.myPid() >> 22) + 97), 1454997979 - TextUtils.indexOf("", '0'), (byte) (112 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), Color.blue(0) - 120, 1218072252 - (ViewConfiguration.getEdgeSlop() >> 16))).intern(), ProviderRegistry.listOf(new FifthConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (-86 - View.resolveSizeAndState(0, 0, 0)), 1454997990 - View.resolveSizeAndState(0, 0, 0), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 7), KeyEvent.keyCodeFromString("") - 120, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1218072253)).intern(), ProviderRegistry.listOf(new SixthConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", -MotionEvent.axisFromString(""))).intern(), ProviderRegistry.listOf(new SeventhConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1)).intern(), ProviderRegistry.listOf(new EighthConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (-115 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), TextUtils.lastIndexOf("", '0', 0, 0) + 1454998001, (byte) (-41 - Long.signum(Process.getElapsedCpuTime())), -121 - Process.getGidForName(""), 1218072255 - Process.getGidForName(""))).intern(), ProviderRegistry.listOf(new NinthConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (-102 - (ViewConfiguration.getScrollBarSize() >> 8)), 1454998006 - View.resolveSizeAndState(0, 0, 0), (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 44), View.MeasureSpec.getMode(0) - 120, 1218072258 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), ProviderRegistry.listOf(new TenthConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", AndroidCharacter.getMirror('0') - 47)).intern(), ProviderRegistry.listOf(new EleventhConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (30 - TextUtils.indexOf("", "")), ExpandableListView.getPackedPositionChild(0L) + 1454998013, (byte) (49 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))), (ViewConfiguration.getFadingEdgeLength() >> 16) - 120, (Process.myPid() >> 22) + 1218072259)).intern(), ProviderRegistry.listOf(new TwelfthConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (TextUtils.lastIndexOf("", '0', 0) + 36), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1454998022, (byte) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 21), KeyEvent.normalizeMetaState(0) - 120, AndroidCharacter.getMirror('0') + 1218072211)).intern(), ProviderRegistry.listOf(new ThirteenthConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", 1 - Gravity.getAbsoluteGravity(0, 0))).intern(), ProviderRegistry.listOf(new FourteenthConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", 1 - View.MeasureSpec.getMode(0))).intern(), ProviderRegistry.listOf(new FifteenthConfigProviders.Primary(), new FifteenthConfigProviders.Secondary()));
        volume = AudioTrack.getMaxVolume();
        registry.put((ProviderRegistry.decryptString("", volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1)).intern(), ProviderRegistry.listOf(new SixteenthConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) ((byte) KeyEvent.getModifierMetaStateMask() + 31), 1454998033 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 30), TextUtils.indexOf("", '0', 0) - 119, View.resolveSizeAndState(0, 0, 0) + 1218072263)).intern(), ProviderRegistry.listOf(new SeventeenthConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", 1 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), ProviderRegistry.listOf(new EighteenthConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 86), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1454998041, (byte) (MotionEvent.axisFromString("") + 84), -120 - (ViewConfiguration.getScrollBarSize() >> 8), 1201295050 - Color.rgb(0, 0, 0))).intern(), ProviderRegistry.listOf(new NineteenthConfigProvider()));
        float scale = TypedValue.complexToFloat(0);
        float length = PointF.length(0.0F, 0.0F);
        registry.put((ProviderRegistry.decryptLiteral((short) (77 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), 1454998050 - (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1), (byte) (TextUtils.indexOf("", "", 0) - 94), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 120, Color.green(0) + 1218072269)).intern(), ProviderRegistry.listOf(new TwentiethConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", 1 - View.combineMeasuredStates(0, 0))).intern(), ProviderRegistry.listOf(new TwentyFirstConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (-5 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), 1454998056 - View.MeasureSpec.makeMeasureSpec(0, 0), (byte) (-66 - (ViewConfiguration.getEdgeSlop() >> 16)), -120 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1218072269 - TextUtils.lastIndexOf("", '0', 0))).intern(), ProviderRegistry.listOf(new TwentySecondConfigProvider()));
        registry.put((ProviderRegistry.decryptLiteral((short) (-32 - Long.signum(SystemClock.elapsedRealtime())), 1454998062 - (ViewConfiguration.getEdgeSlop() >> 16), (byte) (Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 46), -121 - MotionEvent.axisFromString(""), 1218072270 - (KeyEvent.getMaxKeyCode() >> 16))).intern(), ProviderRegistry.listOf(new TwentyThirdConfigProvider()));
        registry.put((ProviderRegistry.decryptString("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), ProviderRegistry.listOf(new TwentyFourthConfigProvider(), new TwentyFourthConfigProvider.Secondary()));
        registry.put((ProviderRegistry.decryptString("", -Process.getGidForName(""))).intern(), ProviderRegistry.listOf(new TwentyFifthConfigProviders.FallbackConfigProvider(), new TwentyFifthConfigProviders.VungleConfigProvider()));
        float minVolume = AudioTrack.getMinVolume();
        registry.put((ProviderRegistry.decryptLiteral((short) (5 - TextUtils.indexOf("", "")), TextUtils.getTrimmedLength("") + 1454998069, (byte) (-18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), -119 - Long.signum(SystemClock.uptimeMillis()), 1218072276 - Long.signum(ViewConfiguration.getZoomControlsTimeout()))).intern(), ProviderRegistry.listOf(new TwentySixthConfigProvider()));
        // The map is frozen here, so after class initialization no key can be added, removed or
        // replaced.
        ProviderRegistry.providers = Collections.unmodifiableMap(registry);
        int step = ProviderRegistry.guardIndex + 43;
        ProviderRegistry.opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns a new DefaultConfigProvider on every call. It is not in the registry, so the
     * name-based lookups never return it.
     */
    public static ConfigProvider newDefaultProvider() {
        DefaultConfigProvider provider = new DefaultConfigProvider();
        int step = ProviderRegistry.guardIndex + 75;
        ProviderRegistry.opIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 21 / 0;
        }
        return provider;
    }

    /**
     * Returns a copy of the keys in registration order, so changing the returned list leaves the
     * registry unchanged.
     */
    public static List<String> getProviderNames() {
        List<String> names = new ArrayList<>(ProviderRegistry.providers.keySet());
        int step = ProviderRegistry.guardIndex + 73;
        ProviderRegistry.opIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return names;
    }

    public static String decodeName() {
        int step = ProviderRegistry.guardIndex + 17;
        ProviderRegistry.opIndex = step % 128;
        int parity = step % 2;
        // Decodes a constant through the same path used for the empty-string keys in the static
        // initializer, and interns the result like those keys.
        return ProviderRegistry.decryptString("", -ImageFormat.getBitsPerPixel(0)).intern();
    }

    // Decodes an obfuscated string constant
    private static String decryptString(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (DecryptState.lock) {
            // transform builds the working array. Its first four chars act as the repeating key
            // for the rest, and only the chars after them are returned.
            chars = DecryptState.transform(ProviderRegistry.cipherKey, chars, offset);
            DecryptState.index = 4;
            while (DecryptState.index < chars.length) {
                DecryptState.shift = DecryptState.index - 4;
                int current = chars[DecryptState.index];
                // Each char from index 4 on is XORed with chars[index % 4] and with (index - 4) *
                // cipherKey, whose low 16 bits survive the char cast. For index 5, that means
                // chars[1] and the low 16 bits of cipherKey itself.
                chars[DecryptState.index] = ((char)((current ^ chars[DecryptState.index % 4]) ^ (DecryptState.shift * ProviderRegistry.cipherKey)));
                DecryptState.index = DecryptState.index + 1;
            }

            // A transformed array shorter than four chars gives a negative count, which makes this
            // constructor throw.
            return new String(chars, 4, chars.length - 4);
        }
    }

    public static boolean hasAvailableProvider(String name) {
        ProviderRegistry.guardIndex = (ProviderRegistry.opIndex + 39) % 128;
        // An unknown name yields null here, and this method turns that into false rather than an
        // exception.
        List<? extends ConfigProvider> list = ProviderRegistry.providers.get(name);
        if (list != null) {
            ProviderRegistry.opIndex = (ProviderRegistry.guardIndex + 97) % 128;
            boolean available = ProviderRegistry.anyAvailable(list);
            int step = ProviderRegistry.opIndex + 101;
            ProviderRegistry.guardIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return available;
        }

        return false;
    }

    /**
     * Stops early: returns true at the first provider that canLoad accepts, and false for an empty
     * list or when none loads.
     */
    private static boolean anyAvailable(List<? extends ConfigProvider> list) {
        Iterator<? extends ConfigProvider> iterator = list.iterator();
        while (iterator.hasNext()) {
            int step = ProviderRegistry.opIndex + 49;
            ProviderRegistry.guardIndex = step % 128;
            if (step % 2 != 0) {
                ProviderRegistry.canLoad(iterator.next());
                throw null;
            }

            if (!ProviderRegistry.canLoad(iterator.next())) {
                continue;
            }
            int next = (ProviderRegistry.guardIndex = (ProviderRegistry.opIndex + 91) % 128) + 9;
            ProviderRegistry.opIndex = next % 128;
            if (next % 2 == 0) {
                int unused = 72 / 0;
            }
            return true;
        }

        return false;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so the registry lists
     * cannot grow or shrink.
     */
    private static List<? extends ConfigProvider> listOf(ConfigProvider... array) {
        int step = ProviderRegistry.opIndex + 87;
        ProviderRegistry.guardIndex = step % 128;
        if (step % 2 != 0) {
            Arrays.asList(array);
            throw null;
        }
        return Arrays.asList(array);
    }

    /**
     * The name must be a registered key. For any other name, get returns null and the iterator()
     * call throws NullPointerException, so callers check with hasAvailableProvider or
     * getProviderNames first.
     */
    public static List<ConfigProvider> getProviders(String name) {
        List<ConfigProvider> available = new ArrayList<>();
        Iterator<? extends ConfigProvider> iterator = ProviderRegistry.providers.get(name).iterator();
        ProviderRegistry.opIndex = (ProviderRegistry.guardIndex + 25) % 128;
        while (iterator.hasNext()) {
            ProviderRegistry.guardIndex = (ProviderRegistry.opIndex + 119) % 128;
            ConfigProvider provider = iterator.next();
            // Providers that fail canLoad are skipped, so the result can be empty even for a
            // registered key. The providers that remain keep registration order.
            if (!ProviderRegistry.canLoad(provider)) {
                continue;
            }
            available.add(provider);
        }

        return available;
    }

    /**
     * Which check runs depends on Prode.isActive(). When it is false, the provider counts as
     * loadable if Class.forName finds the class named by getName. When it is true, the provider
     * counts as loadable if getAdsClass returns without throwing.
     */
    public static boolean canLoad(ConfigProvider configProvider) {
        try {
            if (!Prode.isActive()) {
                Class.forName(configProvider.getName());
                return true;
            }
        } catch (Throwable e) {
            // Any Throwable means not loadable, including linkage errors from Class.forName and an
            // exception from Prode.isActive itself.
            return false;
        }

        ProviderRegistry.opIndex = (ProviderRegistry.guardIndex + 23) % 128;
        try {
            // Only whether this call throws matters; its return value is discarded.
            configProvider.getAdsClass();
        } catch (Throwable e) {
            return false;
        }

        ProviderRegistry.opIndex = (ProviderRegistry.guardIndex + 51) % 128;
        return true;
    }

    // Decodes an obfuscated string stored in the encoded tables
    private static String decryptLiteral(short salt, int offset, byte key, int length, int seed) {
        String result;
        // CipherState fields hold the running position, key and chars, so concurrent decodes must
        // not overlap.
        synchronized (CipherState.lock) {
            StringBuilder builder = new StringBuilder();
            // count is the requested length plus decodeShift. With the shift of 119 set in
            // initCipherState, a length argument of -120 gives -1 and selects the stored-length
            // path.
            int shift = ProviderRegistry.decodeShift;
            int count = length + shift;
            int escaped = 0;
            if (count == -1) {
                escaped = 1;
            }

            // A length of -1 means the real length is stored in the table
            if (escaped != 0) {
                byte[] bytes = ProviderRegistry.encodedBytes;
                if (bytes != null) {
                    // The stored length sits at keyOffset + offset. The shift is added, then the
                    // sum is narrowed to byte or short.
                    count = (byte) (bytes[ProviderRegistry.keyOffset + offset] + shift);
                } else {
                    count = (short) (ProviderRegistry.encodedShorts[ProviderRegistry.keyOffset + offset] + shift);
                }
            }

            // A count of zero or less yields an empty string.
            if (count > 0) {
                // Reading runs backwards from this index. With escaped = 1 and count = 3, it
                // starts at keyOffset + offset + 2 and ends at keyOffset + offset + 1, so it never
                // reads the length entry.
                CipherState.position = offset + count - 2 + ProviderRegistry.keyOffset + escaped;
                CipherState.key = key;
                // The first char comes only from the seed, not from the table, so count - 1 table
                // entries are read.
                builder.append(CipherState.current = (char) (seed + ProviderRegistry.cipherSeed));
                CipherState.previous = CipherState.current;
                CipherState.count = 1;
                while (CipherState.count < count) {
                    byte[] bytes = ProviderRegistry.encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[CipherState.position--];
                        // Each char is the previous char plus the salted entry XORed with key, so
                        // every char depends on all the chars before it.
                        CipherState.current = (char) (CipherState.previous + ((byte) (value + salt) ^ CipherState.key));
                    } else {
                        short value = ProviderRegistry.encodedShorts[CipherState.position--];
                        CipherState.current = (char) (CipherState.previous + ((short) (value + salt) ^ CipherState.key));
                    }

                    builder.append(CipherState.current);
                    CipherState.previous = CipherState.current;
                    CipherState.count++;
                }
            }

            result = builder.toString();
        }
        return result;
    }
}
