package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import com.vungle.ads.internal.network.VungleApiClient;

public abstract class BaseConfigProvider implements ConfigProvider {
    private static int lastIndex;
    private static int counter = 1;
    private static char[] data;

    @Override
    public final AdInfo.Descriptor getDescriptor() {
        AdInfo.Descriptor descriptor = new AdInfo.Descriptor(decodeTable("", new int[]{}, false).intern(), decodeTable("", new int[]{}, false).intern());
        int i = lastIndex + 107;
        counter = i % 128;
        if (i % 2 == 0) {
            int i1 = 52 / 0;
        }
        return descriptor;
    }

    @Override
    public final String getTitle() {
        lastIndex = (counter + 27) % 128;
        String s = decodeTable("\u0001\u0001\u0001\u0001\u0001\u0001", new int[]{}, true).intern();
        int i = lastIndex + 117;
        counter = i % 128;
        if (i % 2 == 0) {
            int i1 = 16 / 0;
        }
        return s;
    }

    // params: start in the table, length, value to subtract, rotation.
    private static String decodeTable(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = data;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] unpacked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = DecodeState.index;
                        if (pos >= length) {
                            break;
                        }
                        if (maskBytes[pos] == 1) {
                            unpacked[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            unpacked[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = unpacked[pos];
                        pos++;
                        DecodeState.index = pos;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (true) {
                        int pos = DecodeState.index;
                        if (pos >= length) {
                            break;
                        }
                        reversed[pos] = chars[length - pos - 1];
                        pos++;
                        DecodeState.index = pos;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int pos = DecodeState.index;
                        if (pos >= length) {
                            break;
                        }
                        chars[pos] -= params[2];
                        pos++;
                        DecodeState.index = pos;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        data = new char[]{};
    }

    public final static class VungleConfigProvider extends BaseConfigProvider {

        private static int counter3 = 1;
        private static char key1 = '\u9633';
        private static char key0 = '\u4822';
        private static int lastIndex2;
        private static char key3 = '\uc777';
        private static char key2 = '\ubd4a';

        // Decrypts the encoded text two chars at a time and keeps the first "length" chars.
        private static String decodeText0(String encodedText, int length) {
            char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
            synchronized (BlockDecoderState.lock) {
                char[] decoded = new char[encoded.length];
                BlockDecoderState.index = 0;
                char[] block = new char[2];
                while (true) {
                    int pos = BlockDecoderState.index;
                    if (pos >= encoded.length) {
                        return new String(decoded, 0, length);
                    }
                    block[0] = encoded[pos];
                    pos++;
                    block[1] = encoded[pos];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                        block[1] = newRight;
                        int mixed = newRight + sum ^ (newRight << 4) + key0;
                        block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                        sum -= 40503;
                    }
                    int out = BlockDecoderState.index;
                    decoded[out] = block[0];
                    decoded[out + 1] = block[1];
                    BlockDecoderState.index = out + 2;
                }
            }
        }

        @Override
        public final Class getAdsClass() {
            int i = counter3 + 31;
            int i1 = i % 128;
            lastIndex2 = i1;
            Class<VungleApiClient> clazz;
            if (i % 2 != 0) {
                clazz = VungleApiClient.class;
                int i2 = 14 / 0;
            } else {
                clazz = VungleApiClient.class;
            }
            i1 += 65;
            counter3 = i1 % 128;
            return clazz;
        }

        @Override
        public final BridgeBase getUnit() {
            VungleBridge vungleBridge = new VungleBridge(decodeText0("", 6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            int i = counter3 + 5;
            lastIndex2 = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return vungleBridge;
        }

        @Override
        public final String getName() {
            lastIndex2 = (counter3 + 11) % 128;
            String string = decodeText0("", 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
            int i = lastIndex2 + 105;
            counter3 = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return string;
        }
    }

    public static final class FallbackConfigProvider extends BaseConfigProvider {
        private static int lastIndex;
        private static long key = -4114148237945296265L;
        private static int counter2 = 1;

        @Override
        public final Class getAdsClass() {
            int i = lastIndex;
            int i1 = i + 81;
            counter2 = i1 % 128;
            Class<com.vungle.warren.VungleApiClient> clazz;
            if (i1 % 2 == 0) {
                clazz = com.vungle.warren.VungleApiClient.class;
                int i2 = 10 / 0;
            } else {
                clazz = com.vungle.warren.VungleApiClient.class;
            }
            i += 61;
            counter2 = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return clazz;
        }

        @Override
        public final BridgeBase getUnit() {
            BridgeBase bridgeBase = new VungleWarrenBridge(decodeText("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
            int i = counter2 + 107;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return bridgeBase;
        }

        @Override
        public final String getName() {
            lastIndex = (counter2 + 97) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String sToDecode = decodeText("", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern();
            int i = counter2 + 49;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                int i1 = 83 / 0;
            }
            return sToDecode;
        }

        // The first four decoded chars form the mask for the rest.
        private static String decodeText(String encodedText, int length) {
            char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
            synchronized (DecryptState.lock) {
                char[] bArr = DecryptState.transform(key, encoded, length);
                DecryptState.index = 4;
                while (true) {
                    int pos = DecryptState.index;
                    if (pos >= bArr.length) {
                        return new String(bArr, 4, bArr.length - 4);
                    }
                    int position = DecryptState.position = pos - 4;
                    bArr[pos] = (char) (int) (bArr[pos] ^ bArr[pos % 4] ^ position * key);
                    pos++;
                    DecryptState.index = pos;
                }
            }
        }
    }
}
