/*
 * Exposes selected Tapjoy SDK objects and classes to a generic bridge layer through the BridgeBase
 * overrides. getHandlers returns a map from decoded string keys to Handler2 callbacks. Each
 * callback casts entries of its argument list and forwards them to a public static accessor such
 * as urlFor or attachVideoListener, which calls a private extract or apply helper that reads from
 * or writes to the Tapjoy object. resolveClass maps a name to a Tapjoy class by hash code plus an
 * equality check against a decoded string, and getSdkVersion reports Tapjoy's version. The two
 * decoders share the static key fields and hold locks on helper classes, while most methods
 * rewrite the two static call counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rawtypes suppression covers resolveClass, which returns a raw Class so that one method can
 * hand back any of the Tapjoy types.
 */
@SuppressWarnings("rawtypes")
public final class TapjoyBridge extends BridgeBase {
    // Counters whose parity drives the guard branches below.
    private static int callCounterA;
    /**
     * The counters start at 0 and 1, and each update stores the other counter plus a positive
     * constant modulo 128, so both stay within 0 to 127. For example, a videoListenerFor call made
     * before any other computes 1 + 59 = 60 and stores 60 in callCounterA.
     */
    private static int callCounterB = 1;
    /**
     * Lookup table for decodeString: each output char is the entry at an input code shifted by the
     * offset, minus shiftKey. An index outside the table throws ArrayIndexOutOfBoundsException,
     * which decodeString rethrows unchanged.
     */
    private static char[] charTable = {};
    /**
     * xorKey, mixKey and seed are XORed into every char that decodeChars produces after widening
     * to long, and the final cast to char keeps only the low 16 bits of that mix.
     */
    private static char xorKey;
    /**
     * useByteKey is checked first and useCharKey second, and together they pick which of
     * decodeString's three inputs is read; the int array is used only when both are false.
     */
    private static boolean useCharKey = true;
    private static boolean useByteKey = true;
    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int shiftKey = 22;
    private static int mixKey;
    private static long seed = 8726456496563775063L;

    /**
     * Passes the class name straight to BridgeBase; this class keeps no instance state of its own.
     */
    public TapjoyBridge(final String className) {
        super(className);
    }

    /**
     * Target of the video-listener handler, which delegates to extractVideoListener. The parity of
     * callCounterB + 59 picks the branch, and only the even branch returns the listener, after the
     * helper runs its own two checks.
     */
    public static TJPlacementVideoListener videoListenerFor(final TJPlacement placement) {
        int counter = callCounterB + 59;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            extractVideoListener(placement);
            throw null;
        }
        return extractVideoListener(placement);
    }

    /**
     * Reads the last URL of a TJSplitWebView through extractLastUrl. Two counter sums are tested,
     * one before the read and one after, and the URL is returned only when both sums are odd.
     */
    public static String lastUrlFor(final TJSplitWebView view) {
        int counter = callCounterA + 75;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            extractLastUrl(view);
            throw null;
        }
        final String url = extractLastUrl(view);
        int next = callCounterA + 105;
        callCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return url;
    }

    /**
     * Returns the placement data's HTTP response through extractHttpResponse. Because that helper
     * rewrites callCounterA, the second sum uses the helper's value rather than the one read on
     * entry, and only an odd sum returns the response.
     */
    public static String httpResponseFor(final TJPlacementData data) {
        callCounterB = (callCounterA + 105) % 128;
        final String response = extractHttpResponse(data);
        int counter = callCounterA + 15;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Calls getUrl on both branches, so any effect of that call happens even when the odd branch
     * then throws a NullPointerException.
     */
    private static String extractUrl(final TJPlacementData data) {
        int counter = callCounterB + 59;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            data.getUrl();
            throw null;
        }
        return data.getUrl();
    }

    /**
     * On the even path the listener is fetched once, and callCounterA is rewritten again from
     * callCounterB before the listener is returned.
     */
    private static TJPlacementListener extractListener(final TJPlacement placement) {
        int counter = callCounterB + 19;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            placement.getListener();
            throw null;
        }
        final TJPlacementListener listener = placement.getListener();
        callCounterA = (callCounterB + 17) % 128;
        return listener;
    }

    /**
     * Same pattern as extractUrl, applied to getHttpResponse, with 101 as the constant.
     */
    private static String extractHttpResponse(final TJPlacementData data) {
        int counter = callCounterB + 101;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            data.getHttpResponse();
            throw null;
        }
        return data.getHttpResponse();
    }

    /**
     * Handler target for placement-data URLs. Here the even sum of callCounterA + 55 is the branch
     * that throws, which is the opposite test from the one inside extractUrl.
     */
    public static String urlFor(final TJPlacementData data) {
        int counter = callCounterA + 55;
        callCounterB = counter % 128;
        if (counter % 2 == 0) {
            extractUrl(data);
            throw null;
        }
        return extractUrl(data);
    }

    /**
     * Handler target for the placement name carried by TJPlacementData; an odd sum of callCounterB
     * + 67 throws, and an even sum returns the result of extractPlacementName.
     */
    public static String placementNameFor(final TJPlacementData data) {
        int counter = callCounterB + 67;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            extractPlacementName(data);
            throw null;
        }
        return extractPlacementName(data);
    }

    /**
     * Has no parity test of its own and only updates callCounterA before and after the call, so
     * whether a name comes back depends on the test inside extractName.
     */
    public static String placementNameOf(final TJPlacement placement) {
        callCounterA = (callCounterB + 61) % 128;
        final String name = extractName(placement);
        callCounterA = (callCounterB + 97) % 128;
        return name;
    }

    /**
     * Fetches the listener first and tests the counter afterwards, so the placement's getListener
     * has already run when an odd sum of callCounterB + 113 throws.
     */
    public static TJPlacementListener listenerFor(final TJPlacement placement) {
        callCounterB = (callCounterA + 63) % 128;
        final TJPlacementListener listener = extractListener(placement);
        int counter = callCounterB + 113;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * getLastUrl runs before the parity is acted on, so the view is always queried. An odd sum
     * then reaches an integer division by zero, which raises ArithmeticException.
     */
    private static String extractLastUrl(final TJSplitWebView view) {
        int counter = callCounterB + 93;
        callCounterA = counter % 128;
        int parity = counter % 2;
        final String url = view.getLastUrl();
        if (parity != 0) {
            int unused = 83 / 0;
        }
        callCounterA = (callCounterB + 69) % 128;
        return url;
    }

    /**
     * Reads the name before the test, and only an even callCounterB + 105 returns it.
     */
    private static String extractPlacementName(final TJPlacementData data) {
        callCounterA = (callCounterB + 57) % 128;
        final String name = data.getPlacementName();
        int counter = callCounterB + 105;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * The only write path in the class: it installs a TJPlacementVideoListener on the placement
     * through applyVideoListener and returns nothing, so the matching handler returns null.
     */
    public static void attachVideoListener(final TJPlacement placement, final TJPlacementVideoListener listener) {
        callCounterA = (callCounterB + 27) % 128;
        applyVideoListener(placement, listener);
        callCounterB = (callCounterA + 91) % 128;
    }

    /**
     * Two checks follow the getVideoListener read: an even first sum reaches a division by zero,
     * and an odd second sum throws a NullPointerException, so the listener is returned only for an
     * odd first sum followed by an even second one.
     */
    private static TJPlacementVideoListener extractVideoListener(final TJPlacement placement) {
        int counter = callCounterA + 47;
        callCounterB = counter % 128;
        int parity = counter % 2;
        final TJPlacementVideoListener listener = placement.getVideoListener();
        if (parity == 0) {
            int unused = 57 / 0;
        }
        int next = callCounterB + 85;
        callCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * The name is read before the parity of callCounterB + 103 is tested, and only an even sum
     * returns it.
     */
    private static String extractName(final TJPlacement placement) {
        callCounterA = (callCounterB + 123) % 128;
        final String name = placement.getName();
        int counter = callCounterB + 103;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * setVideoListener runs before the parity is acted on, so the listener is attached even on the
     * even branch that then throws. A null listener is passed to setVideoListener as given.
     */
    private static void applyVideoListener(final TJPlacement placement, final TJPlacementVideoListener listener) {
        int counter = callCounterA + 1;
        callCounterB = counter % 128;
        int parity = counter % 2;
        placement.setVideoListener(listener);
        if (parity == 0) {
            throw null;
        }
        callCounterA = (callCounterB + 125) % 128;
    }

    // Decodes an obfuscated string with a rolling key/state pair.
    private static String decodeChars(char dec, String cipher, int offset, String key, String state) {
        // The ternaries keep a null input as null. The clone and length reads that follow need
        // non-null key, state and cipher, and key and state need at least four chars because slots
        // 0 to 3 are indexed.
        char[] stateArray = (char[]) (state != null ? state.toCharArray() : state);
        char[] keyArray = (char[]) (key != null ? key.toCharArray() : key);
        char[] cipherArray = (char[]) (cipher != null ? cipher.toCharArray() : cipher);
        // CharCipher.index and CharCipher.lastChar are shared static fields, so the whole loop
        // holds CharCipher.lock to keep concurrent decodes from interleaving their writes.
        synchronized (CharCipher.lock) {
            // Working copies let the loop rewrite key and state slots freely while each char is
            // produced.
            char[] keyCopy = (char[]) keyArray.clone();
            char[] stateCopy = (char[]) stateArray.clone();
            // dec is folded into key slot 0 by XOR and offset is added to state slot 2, so the
            // same key and state text give different output for different dec and offset values.
            keyCopy[0] = (char) (dec ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            char[] buffer = new char[cipherArray.length];
            CharCipher.index = 0;
            while (CharCipher.index < buffer.length) {
                // Slots rotate over four positions. At index 0 the carry comes from state slot 2
                // and slot 3 is rewritten; at index 1 the carry comes from slot 3 and slot 0 is
                // rewritten; the pattern repeats every four chars.
                int nextSlot = (CharCipher.index + 2) % 4;
                int targetSlot = (CharCipher.index + 3) % 4;
                char carry = stateCopy[nextSlot];
                // The new key char is the current key slot times 32718 plus the carry, modulo
                // 65535. The quotient of the same sum for the target slot becomes that slot's next
                // state value, computed from the target's old key before that slot is overwritten.
                CharCipher.lastChar = (char) ((keyCopy[CharCipher.index % 4] * 32718 + carry) % 65535);
                stateCopy[targetSlot] = (char) ((keyCopy[targetSlot] * 32718 + carry) / 65535);
                keyCopy[targetSlot] = CharCipher.lastChar;
                // Each output char mixes the new key char with the cipher char at the same
                // position, so output length always equals cipher length.
                buffer[CharCipher.index] = (char) (int) (CharCipher.lastChar ^ cipherArray[CharCipher.index] ^ seed ^ mixKey ^ xorKey);
                ++CharCipher.index;
            }
            return new String(buffer);
        }
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeString(final String charText, final int[] codes, int offset, final String byteText) {
        // Any Throwable raised here, including the checked exception getBytes can throw for an
        // unsupported charset name, is caught and rethrown unchanged through sneakyThrow.
        try {
            byte[] byteCodes = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
            char[] charCodes = (char[]) (charText != null ? charText.toCharArray() : charText);
            // RankingItemClick.length and RankingItemClick.index are shared statics, so decoding
            // holds RankingItemClick.lock throughout.
            synchronized (RankingItemClick.lock) {
                String result;
                // The table and shift are copied into locals once under the lock, so every char of
                // one result uses the same pair.
                char[] table = charTable;
                int shift = shiftKey;
                // Codes are read back to front: for a three-element input, output slot 0 uses
                // element 2 and slot 2 uses element 0. This byte path adds offset to each code,
                // and bytes are signed, so values above 127 arrive negative before the offset is
                // added.
                if (useByteKey) {
                    RankingItemClick.length = byteCodes.length;
                    char[] buffer = new char[RankingItemClick.length];
                    RankingItemClick.index = 0;
                    while (RankingItemClick.index < buffer.length) {
                        buffer[RankingItemClick.index] = (char) (table[byteCodes[buffer.length - 1 - RankingItemClick.index] + offset] - shift);
                        ++RankingItemClick.index;
                    }
                    result = new String(buffer);
                } else if (useCharKey) {
                    RankingItemClick.length = charCodes.length;
                    char[] buffer = new char[RankingItemClick.length];
                    RankingItemClick.index = 0;
                    while (RankingItemClick.index < buffer.length) {
                        buffer[RankingItemClick.index] = (char) (table[charCodes[buffer.length - 1 - RankingItemClick.index] - offset] - shift);
                        ++RankingItemClick.index;
                    }
                    result = new String(buffer);
                } else {
                    RankingItemClick.length = codes.length;
                    char[] buffer = new char[RankingItemClick.length];
                    RankingItemClick.index = 0;
                    while (RankingItemClick.index < buffer.length) {
                        buffer[RankingItemClick.index] = (char) (table[codes[buffer.length - 1 - RankingItemClick.index] - offset] - shift);
                        ++RankingItemClick.index;
                    }
                    result = new String(buffer);
                }
                return result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a new map on each call, keyed by decoded and interned strings. Each Handler2 reads
     * its arguments by position, casts them to the Tapjoy type its accessor takes and returns the
     * accessor's result. A shorter list raises IndexOutOfBoundsException and a wrong type raises
     * ClassCastException. If two keys decoded equal, only the later handler would remain.
     */
    @Override
    public final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> object = new HashMap<>();
        // Decoder arguments are computed from framework calls at run time, so each key depends on
        // those calls' return values as well as on the decoder inputs.
        object.put(decodeString(null, null, View.resolveSize(0, 0) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.placementNameFor((TJPlacementData) objects.get(0));
            }
        });
        object.put(decodeChars((char) (TextUtils.lastIndexOf("", '0', 0) + 50682), "", ViewConfiguration.getFadingEdgeLength() >> 16, "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.urlFor((TJPlacementData) objects.get(0));
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        object.put(decodeChars((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 307), "", View.MeasureSpec.getSize(0) + 2093502901, "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.httpResponseFor((TJPlacementData) objects.get(0));
            }
        });
        object.put(decodeChars((char) (ExpandableListView.getPackedPositionChild(0L) + 1), "", TextUtils.indexOf("", '0') - 675025486, "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.placementNameOf((TJPlacement) objects.get(0));
            }
        });
        object.put(decodeChars((char) KeyEvent.normalizeMetaState(0), "", 2016065207 - (byte) KeyEvent.getModifierMetaStateMask(), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.listenerFor((TJPlacement) objects.get(0));
            }
        });
        object.put(decodeChars((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 38568), "", ViewConfiguration.getPressedStateDuration() >> 16, "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.videoListenerFor((TJPlacement) objects.get(0));
            }
        });
        // The only two-argument handler: element 0 is the placement and element 1 the video
        // listener, and it returns null because attachVideoListener is void.
        object.put(decodeChars((char) (-16756690 - Color.rgb(0, 0, 0)), "", TextUtils.getTrimmedLength(""), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                TapjoyBridge.attachVideoListener((TJPlacement) objects.get(0), (TJPlacementVideoListener) objects.get(1));
                return null;
            }
        });
        object.put(decodeChars((char) Color.blue(0), "", -1 - MotionEvent.axisFromString(""), "", "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> objects, CallContext callContext) {
                return TapjoyBridge.lastUrlFor((TJSplitWebView) objects.get(0));
            }
        });
        // callCounterA is updated once, after all entries are in the map.
        callCounterA = (callCounterB + 35) % 128;
        return object;
    }

    /**
     * Tapjoy.getVersion is called on both branches, and only an even callCounterB + 89 returns its
     * value.
     */
    @Override
    public final String getSdkVersion() {
        int counter = callCounterB + 89;
        callCounterA = counter % 128;
        if (counter % 2 != 0) {
            Tapjoy.getVersion();
            throw null;
        }
        return Tapjoy.getVersion();
    }

    /**
     * Resolves a name in two switches. The first matches name.hashCode against fixed values and
     * then confirms with equals against a decoded string, so a hash collision alone never matches
     * and instead sets index to -1. The second switch maps index to a class. name must be non-null
     * because hashCode is called on it, and any index without a case, including -1, yields null.
     */
    @Override
    public final Class resolveClass(final String name) {
        int hashCode = name.hashCode();
        int index = 0;
        switch (hashCode) {
            case -1983375197:
                if (name.equals(decodeChars((char) (KeyEvent.keyCodeFromString("") + 11080), "", TextUtils.indexOf("", '0', 0, 0) - 1578332636, "", "").intern())) {
                    int counter = callCounterA + 33;
                    callCounterB = counter % 128;
                    // Here parity picks the index: an odd sum gives 22 and so TJActionRequest,
                    // while an even sum gives 100, which the second switch maps to null.
                    index = counter % 2 == 0 ? 100 : 22;
                    break;
                }
                index = -1;
                break;
            case -1687314074:
                if (name.equals(decodeChars((char) (View.MeasureSpec.getMode(0) + 13633), "", 208506282 - TextUtils.lastIndexOf("", '0', 0, 0), "", "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1640254126:
                if (name.equals(decodeChars((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25052), "", -589105208 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1628534628: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString(null, null, 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1429063965: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString(null, null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, "").intern())) {
                    callCounterB = (callCounterA + 67) % 128;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case -1414965228:
                // A match yields 2 (TJContentActivity) when callCounterB + 3 is odd and 5
                // (ActionHandler) when it is even.
                if (name.equals(decodeString(null, null, (android.os.Process.myTid() >> 22) + 127, "").intern())) {
                    int counter = callCounterB + 3;
                    callCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        index = 2;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309:
                if (name.equals(decodeChars((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), "", View.MeasureSpec.getSize(0), "", "").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -872754855:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -721136035: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeString(null, null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, "").intern())) {
                    callCounterB = (callCounterA + 119) % 128;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -668579974: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeChars((char) (57090 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), "", (byte) KeyEvent.getModifierMetaStateMask() - 170757149, "", "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -593336436: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString(null, null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, "").intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            }
            case -217417742:
                if (name.equals(decodeString(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, "").intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 178410181: {
                // A match yields 14 (TJPlacementListener) on an even callCounterA + 37 and 25
                // (TJSplitWebView) on an odd one.
                if (!name.equals(decodeString(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern())) {
                    index = -1;
                    break;
                }
                int counter = callCounterA + 37;
                callCounterB = counter % 128;
                if (counter % 2 == 0) {
                    index = 14;
                    break;
                }
                index = 25;
                break;
            }
            case 206635148:
                // A match leaves index at its initial 0, which the second switch maps to
                // TJAdUnitActivity.
                if (name.equals(decodeChars((char) (4214 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", ExpandableListView.getPackedPositionGroup(0L), "", "").intern())) {
                    break;
                }
                index = -1;
                break;
            case 268330895:
                if (name.equals(decodeString(null, null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern())) {
                    callCounterA = (callCounterB + 77) % 128;
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 327820672:
                if (name.equals(decodeString(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 705136807:
                if (name.equals(decodeString(null, null, 127 - View.MeasureSpec.getMode(0), "").intern())) {
                    int counter = callCounterB + 117;
                    callCounterA = counter % 128;
                    // An odd sum gives 55, which has no case and so resolves to null, while an
                    // even sum gives 20 and TJCurrency.
                    index = counter % 2 != 0 ? 55 : 20;
                    break;
                }
                index = -1;
                break;
            case 741045788:
                if (!name.equals(decodeString(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern())) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case 832039888:
                if (name.equals(decodeString(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case 906946425:
                if (name.equals(decodeString(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "").intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1317517621: {
                int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                // index is preset to 24 before the check, so a match keeps 24 and TJSplitWebView
                // unless an even callCounterA + 109 replaces it with 115, which has no case.
                index = 24;
                if (name.equals(decodeString(null, null, 127 - (maximumDrawingCacheSize >> 24), "").intern())) {
                    int counter = callCounterA + 109;
                    callCounterB = counter % 128;
                    if (counter % 2 == 0) {
                        index = 115;
                    }
                    break;
                }
                index = -1;
                break;
            }
            case 1504750787:
                if (name.equals(decodeString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1519750415:
                if (name.equals(decodeString(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16), "").intern())) {
                    callCounterB = (callCounterA + 87) % 128;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1815593736:
                if (name.equals(decodeString(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern())) {
                    callCounterA = (callCounterB + 9) % 128;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1891461874:
                if (name.equals(decodeChars((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "", 1944884886 - ExpandableListView.getPackedPositionChild(0L), "", "").intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case 2041573826: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeChars((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57970), "", android.os.Process.myTid() >> 22, "", "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }

        // Fall-through pairs let two hash cases share one class; for example, 11 and 12 both
        // return TJWebView.
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as-is whatever
        // its type. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), so the compiler treats the call as ending that path.
        throw (T) thrown;
    }
}
