/*
 * Supplies one ad network's configuration: an AdInfo.Descriptor, a title, a name, the ads SDK
 * class to detect and a bridge unit built around a decoded string. Every string it returns is
 * produced by decodeText from an encoded constant and then interned, so repeated calls yield the
 * same String instance. Each getter also updates the static counter and lastIndex fields as it
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AdConfigProvider implements ConfigProvider {

    private static int lastIndex;
    private static int counter = 1;
    /**
     * Key chars key0 to key3 are read in every round of decodeText, so changing any one of them
     * changes every decoded string.
     */
    private static char key3 = '\uc1b1';
    private static char key0 = '\ub31f';
    private static char key1 = '\u0e45';
    private static char key2 = '\ude75';

    @Override
    public final AdInfo.Descriptor getDescriptor() {
        AdInfo.Descriptor descriptor = new AdInfo.Descriptor(decodeText("", 23 - TextUtils.getCapsMode("", 0, 0)).intern(), decodeText("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 3).intern());
        int i = counter + 89;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return descriptor;
    }

    @Override
    public final String getTitle() {
        lastIndex = (counter + 119) % 128;
        String sToDecode = decodeText("", TextUtils.getTrimmedLength("") + 12).intern();
        counter = (lastIndex + 9) % 128;
        return sToDecode;
    }

    @Override
    public final Class getAdsClass() {
        int i = counter;
        lastIndex = (i + 123) % 128;
        Class<AwesomeAds> clazz = AwesomeAds.class;
        int i1 = i + 29;
        lastIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 20 / 0;
        }
        return clazz;
    }

    @Override
    public final BridgeBase getUnit() {
        BridgeBase bridgeBase = new AwesomeAdsBridge(decodeText("", (android.os.Process.myTid() >> 22) + 12).intern());
        int i = counter + 95;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return bridgeBase;
    }

    @Override
    public final String getName() {
        lastIndex = (counter + 19) % 128;
        // Color.green(0) is 0, so this keeps the first 40 decoded chars.
        String sToDecode = decodeText("", Color.green(0) + 40).intern();
        counter = (lastIndex + 1) % 128;
        return sToDecode;
    }

    // Decrypts the encoded text two chars at a time and keeps the first "length" chars.
    private static String decodeText(String encodedText, int length) {
        char[] encoded = encodedText != null ? encodedText.toCharArray() : null;
        // The lock guards BlockDecoderState.index, a static cursor shared with other decoders, so
        // concurrent calls run one at a time.
        synchronized (BlockDecoderState.lock) {
            char[] decoded = new char[encoded.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (true) {
                int pos = BlockDecoderState.index;
                // Input is consumed two chars per step, so its length must be even, and length
                // must not exceed the input length or the String constructor throws.
                if (pos >= encoded.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = encoded[pos];
                pos++;
                block[1] = encoded[pos];
                // Each pair gets 16 reverse rounds in which each half is recovered from the other
                // using two of the keys; sum starts at 58224 and drops by 40503 per round, and the
                // char casts cut every result to 16 bits.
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
}
