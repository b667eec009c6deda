/*
 * Connects the MyTarget ad library to the BridgeBase bridge. classForName turns an incoming name
 * into one of the library's classes, getSdkVersion reads the library version from MyTargetVersion,
 * and getHandlers exposes one handler that returns a Reward's type. Every name compared or looked
 * up is rebuilt at run time, either by decodeString from charTable or by decryptChars from
 * keyTable. Most methods also advance two shared static counters, stateIndex and nextState, modulo
 * 128, and in classForName and getSdkVersion the counter parity chooses between alternative
 * results.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Raw Class is the return type of classForName, hence the raw-types suppression.
 */
@SuppressWarnings("rawtypes")
public final class MyTargetAdapter extends BridgeBase {
    public MyTargetAdapter(String productType) {
        // productType is handed to BridgeBase unchanged; this class keeps no instance state of its
        // own.
        super(productType);
    }

    /**
     * Reads the public type field of the given Reward, so a null reward fails on that read; the
     * counter arithmetic around it does not change the returned string.
     */
    private static String getType(Reward reward) {
        int next = stateIndex + 21;
        nextState = next % 128;
        int parity = next % 2;
        String type = reward.type;
        if (parity != 0) {
            int unused = 21 / 0;
        }
        int next2 = stateIndex + 39;
        nextState = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Shared by every method here; each write is taken modulo 128, so it stays in 0..127.
     */
    private static int nextState;
    /**
     * Starts at 1 and, like nextState, is only ever written modulo 128.
     */
    private static int stateIndex = 1;
    /**
     * Source characters for decodeString, which copies metadata[1] of them starting at index
     * metadata[0].
     */
    private static char[] charTable = {};

    // Rebuilds a string from charTable using the offset, length, shift and rotation given in metadata.
    private static String decodeString(String input, int[] metadata, boolean reverse) {
        // Everything runs inside one try, so any Throwable, checked ones included, leaves through
        // rethrow without being declared.
        try {
            int dataLen;
            byte[] inputBytes = null;
            if (input != null) {
                // Only two things about input matter later: whether it is null, and which
                // positions hold a byte equal to 1.
                inputBytes = input.getBytes("");
            }
            // DecodeState.index is a shared static loop counter, so calls must be serialised or
            // concurrent decodes would overwrite each other's position.
            synchronized (DecodeState.lock) {
                // Metadata layout: [0] start in charTable, [1] length, [2] amount subtracted from
                // every char when positive, [3] left-rotation count.
                int offset = metadata[0];
                int size = metadata[1];
                int parity = metadata[2];
                int key = metadata[3];
                char[] data = new char[size];
                // Throws IndexOutOfBoundsException if offset plus size runs past the end of
                // charTable.
                System.arraycopy(charTable, offset, data, 0, size);
                if (inputBytes != null) {
                    dataLen = size;
                    char[] dataCopy = data;
                    data = new char[dataLen];
                    DecodeState.index = 0;
                    int diff = 0;
                    // Each output char is the copied char doubled, plus 1 where the input byte is
                    // 1, minus the previous output char. For copied chars 65 and 66 with bytes 1
                    // and 0: the first is 131 - 0 = 131 and the second is 132 - 131 = 1.
                    // inputBytes needs at least size entries.
                    while (DecodeState.index < dataLen) {
                        data[DecodeState.index] = (char) ((inputBytes[DecodeState.index] == 1 ? (dataCopy[DecodeState.index] << 1) + 1 : (dataCopy[DecodeState.index] << 1)) - diff);
                        diff = data[DecodeState.index];
                        DecodeState.index++;
                    }
                }
                // Rotates left by key places through a second buffer, because source and target
                // would otherwise overlap. For example, size 5 and key 2 turn "abcde" into
                // "cdeab". key must not exceed size.
                if (key > 0) {
                    dataLen = size;
                    char[] dataCopy2 = data;
                    data = new char[dataLen];
                    System.arraycopy(dataCopy2, 0, data, 0, dataLen);
                    size = dataLen;
                    int left = size - key;
                    System.arraycopy(data, 0, dataCopy2, left, key);
                    System.arraycopy(data, key, dataCopy2, 0, left);
                    data = dataCopy2;
                }
                // Reverses the order, so the last char becomes the first.
                if (reverse) {
                    dataLen = size;
                    char[] dataCopy3 = data;
                    data = new char[dataLen];
                    DecodeState.index = 0;
                    while (DecodeState.index < dataLen) {
                        data[DecodeState.index] = dataCopy3[(dataLen - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                }
                // The subtraction runs over size chars, which by now equals the array length,
                // since no earlier step changes it.
                if (parity > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < size) {
                        data[DecodeState.index] = (char) (data[DecodeState.index] - metadata[2]);
                        DecodeState.index++;
                    }
                }
                return new String(data);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to the generic T lets a checked Throwable escape undeclared. The
     * RuntimeException return type exists only so callers can write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decrypts pairs of 32-bit words with a 16-round Feistel cipher keyed by keyTable.
    private static String decryptChars(int[] encrypted, int length) {
        // left, right and index on BlockCipher are shared statics, so the whole decryption runs
        // under one lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars. Ints are consumed in pairs, so encrypted must have an
            // even length or index + 1 overruns.
            char[] output = new char[encrypted.length << 1];
            // setKey receives this clone rather than keyTable itself.
            int[] keys = (int[]) keyTable.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < encrypted.length) {
                // Splitting each int into high and low chars and joining them again gives back the
                // same 32-bit value. For example, 0x00010002 gives chars 1 and 2 and a left word
                // of 65538.
                block[0] = (char) (encrypted[BlockCipher.index] >> 16);
                block[1] = (char) encrypted[BlockCipher.index];
                block[2] = (char) (encrypted[BlockCipher.index + 1] >> 16);
                block[3] = (char) encrypted[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.setKey(keys);
                // Rounds use keys[0] through keys[15], and keys[16] and keys[17] are used
                // afterwards, so the key array needs at least 18 entries.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left ^= keys[i];
                    int f = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    int previousLeft = BlockCipher.left;
                    BlockCipher.left = f;
                    BlockCipher.right = previousLeft;
                }
                // Three XORs swap left and right without a temporary, which undoes the swap made
                // by the last round.
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right ^= BlockCipher.left;
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];
                // The two words are split back into four chars and written at twice the pair
                // index, so output stays in input order.
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.setKey(keys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // length cuts off trailing chars and must not exceed twice encrypted.length.
            return new String(output, 0, length);
        }
    }

    /**
     * Public entry used by the handler in getHandlers; it steps the counters around getType and
     * returns getType's result.
     */
    public static String getRewardType(Reward reward) {
        nextState = (stateIndex + 43) % 128;
        String type = getType(reward);
        stateIndex = (nextState + 73) % 128;
        return type;
    }

    /**
     * Key material for decryptChars: entries 0 to 15 are XORed in one per round, and 16 and 17 are
     * XORed into right and left after the rounds.
     */
    private static int[] keyTable = {};

    // Maps an encoded class name to the MyTarget class it stands for.
    @Override
    public final Class classForName(String s) {

        // Switching on the hash means only one candidate name is rebuilt per call, and equals then
        // rejects strings that merely share the hash.
        int hashCode = s.hashCode();
        // 16 selects CustomParams. The 448638071 case leaves it as is, every other case overwrites
        // it, and any failed match ends as -1, which returns null.
        int classIndex = 16;
        switch (hashCode) {
            case -2103294848:
                if (s.equals(decodeString("", new int[]{}, true).intern())) {
                    int next = nextState + 21;
                    stateIndex = next % 128;
                    // An even counter gives 50, which the second switch sends to default and so to
                    // null; an odd one gives 9, AudioData.
                    classIndex = next % 2 == 0 ? 50 : 9;
                    break;
                }
                classIndex = -1;
                break;
            case -1850459313:
                if (s.equals(decryptChars(new int[]{}, 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case -1766129765:
                if (s.equals(decryptChars(new int[]{}, 15 - View.MeasureSpec.getMode(0)).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case -1282477456:
                if (s.equals(decodeString("", new int[]{}, true).intern())) {
                    nextState = (stateIndex + 49) % 128;
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case -958537051:
                if (s.equals(decodeString("", new int[]{}, false).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case -609786639:
                if (s.equals(decryptChars(new int[]{}, 10 - View.resolveSize(0, 0)).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case -498709917:
                if (s.equals(decodeString(null, new int[]{}, true).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -393802555:
                if (s.equals(decryptChars(new int[]{}, 18 - Drawable.resolveOpacity(0, 0)).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 65555862: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The packed position of a child has its top bit set, so the value is negative,
                // sign is -1 and 20 chars are requested.
                int sign = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                classIndex = 19;
                if (s.equals(decryptChars(new int[]{}, 19 - sign).intern())) {
                    int next = stateIndex + 5;
                    nextState = next % 128;
                    if (next % 2 != 0) {
                        // An odd counter turns 19, the MyTargetView listener, into 43, which has
                        // no case and yields null.
                        classIndex = 43;
                    }
                    break;
                }
                classIndex = -1;
                break;
            }
            case 320151695:
                if (s.equals(decryptChars(new int[]{}, 14 + Color.green(0)).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 421929408:
                if (s.equals(decodeString("", new int[]{}, false).intern())) {
                    nextState = (stateIndex + 115) % 128;
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case 448638071:
                if (s.equals(decryptChars(new int[]{}, 12 + Color.green(0)).intern())) {
                    // Only the counter changes here, so classIndex keeps its starting value 16.
                    stateIndex = (nextState + 115) % 128;
                    // keeps the initial index (CustomParams)
                    break;
                }
                classIndex = -1;
                break;
            case 487251537:
                if (s.equals(decodeString("", new int[]{}, true).intern())) {
                    stateIndex = (nextState + 63) % 128;
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case 544598087:
                // TextUtils.lastIndexOf on an empty range returns -1, so 37 chars are requested.
                if (s.equals(decryptChars(new int[]{}, 36 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            case 1125320581:
                if (s.equals(decryptChars(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 9).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case 1146816194:
                if (s.equals(decodeString("", new int[]{}, true).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case 1413638316:
                if (s.equals(decryptChars(new int[]{}, 16 - TextUtils.getTrimmedLength("")).intern())) {
                    stateIndex = (nextState + 107) % 128;
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case 1955824356:
                if (s.equals(decodeString(null, new int[]{}, true).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 1982630644:
                if (s.equals(decodeString("", new int[]{}, false).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 2040577055:
                if (s.equals(decodeString("", new int[]{}, false).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        // The second switch turns the index into a class; case 3 and case 4 both yield
        // MyTargetActivity.
        switch (classIndex) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5: {
                // The class is held in a local so the counter can advance before it is returned.
                Class activityEngine = MyTargetActivity.ActivityEngine.class;
                int next = stateIndex + 125;
                nextState = next % 128;
                if (next % 2 != 0) {
                    int unused = 36 / 0;
                }
                return activityEngine;
            }
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            // Char labels stand for their code points: '\t' is 9, '\n' 10, '\f' 12 and '\r' 13.
            case '\t':
                return AudioData.class;
            case '\n':
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case '\f':
                return com.my.target.ads.InterstitialAd.InterstitialAdListener.class;
            case '\r':
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return com.my.target.ads.RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return com.my.target.ads.MyTargetView.AdSize.class;
            case 19:
                return com.my.target.ads.MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        // The parity of the updated counter chooses which of two rebuilt field names is read.
        int next = nextState + 19;
        stateIndex = next % 128;
        int parity = next % 2;

        try {
            // get(null) reads a static field, and the result is cast to String, so a field of
            // another type throws ClassCastException.
            return (String) (parity == 0
                    ? MyTargetVersion.class.getDeclaredField(decodeString("", new int[]{}, false).intern())
                    : MyTargetVersion.class.getDeclaredField(decodeString("", new int[]{}, true).intern()))
                    .get(null);
        } catch (Exception e) {
            try {
                // Reached when reflection fails: the version is then looked up in the
                // ConfigManager store, keyed by MyTargetVersion and a rebuilt name.
                return ConfigManager.getInstance().getStore().get(MyTargetVersion.class, decryptChars(new int[]{}, 12 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
            } catch (Exception e2) {
                // Failure on both paths yields null rather than an exception.
                return null;
            }
        }
    }

    @Override
    public final Map<String, Handler2> getHandlers() {
        // A fresh map on each call, so callers may change it without affecting later calls.
        HashMap<String, Handler2> hashMap = new HashMap<String, Handler2>();
        hashMap.put(decodeString("", new int[]{}, true).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, CallContext jsonObjectCallContext) {
                        // Expects a Reward as the first argument; an empty list or a value of
                        // another type throws. The call context is ignored.
                        return getRewardType((Reward) list.get(0));
                    }
                });
        // The counter advances after the map is built and does not alter what is returned.
        int next = stateIndex + 73;
        nextState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return hashMap;
    }
}
