/*
 * Provides a bridge entry whose name comes from a 16-round block decoder and whose entry table is
 * empty. The constructor passes the name to BridgeBase, isEnabled reports true, and getEntries
 * returns a new empty map. getProbeName hands a fixed four-int array to decryptBlock, which works
 * in static fields of BlockCipher while holding that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class AdProbe extends BridgeBase {
    private static int guard;
    private static int guardIndex = 1;
    /**
     * decryptBlock clones this array on each call, so changes BlockCipher.expand makes to the copy
     * do not carry over to the next decode.
     */
    private static int[] keyTable = {};

    public AdProbe(String name) {
        super(name);
    }

    @Override 
    public final boolean isEnabled() {
        AdProbe.guardIndex = (AdProbe.guard + 67) % 128;
        return true;
    }

    @Override 
    public final Class findProbeClass(String name) {
        int step = (AdProbe.guard = (AdProbe.guardIndex + 125) % 128) + 33;
        AdProbe.guardIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return null;
    }

    @Override 
    public final String getProbeName() {
        AdProbe.guard = (AdProbe.guardIndex + 85) % 128;
        // Four input ints decode to eight chars. The length argument is 7 plus the key-repeat
        // delay shifted right by 16, and decryptBlock keeps only that many chars.
        String name = AdProbe.decryptBlock(new int[]{-2017469985, -1394992751, -983482600, -133387537}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7).intern();
        int step = AdProbe.guard + 81;
        AdProbe.guardIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return name;
    }

    @Override 
    public final Map<String, BridgeBase.Handler> getEntries() {
        // Each call builds a new map, so a caller that adds handlers does not change what later
        // callers get.
        HashMap<String, BridgeBase.Handler> entries = new HashMap<>();
        AdProbe.guard = (AdProbe.guardIndex + 83) % 128;
        return entries;
    }

    // Decodes an obfuscated string stored as 32-bit block pairs
    private static String decryptBlock(int[] inputArray, int length) {
        // BlockCipher.index, left and right are shared statics, so the whole decode must run under
        // this lock.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] output = new char[inputArray.length << 1];
            int[] keys = AdProbe.keyTable.clone();
            BlockCipher.index = 0;
            // Each pass uses two ints, so the input length is expected to be even.
            while (BlockCipher.index < inputArray.length) {
                int position = BlockCipher.index;
                int word = inputArray[position];
                block[0] = ((char)(word >> 16));
                block[1] = ((char)word);
                word = inputArray[position + 1];
                block[2] = ((char)(word >> 16));
                block[3] = ((char)word);
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Keys are expanded before the rounds and again after the block is written back,
                // so each block uses a different key state.
                BlockCipher.expand(keys);
                for (int round = 0; round < 16; round++) {
                    int mixed = BlockCipher.mix(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = mixed;
                }

                // Undoes the swap left by the last round, then XORs the halves with keys[16] and
                // keys[17].
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                int right = BlockCipher.right ^ keys[16];
                BlockCipher.right = right;
                int left = BlockCipher.left ^ keys[17];
                BlockCipher.left = left;
                block[0] = ((char)(left >>> 16));
                block[1] = ((char)left);
                block[2] = ((char)(right >>> 16));
                block[3] = ((char)right);
                BlockCipher.expand(keys);
                position = BlockCipher.index;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                BlockCipher.index = position + 2;
            }

            // Chars past length are dropped. A length above twice the input size makes this
            // constructor throw.
            return new String(output, 0, length);
        }
    }
}
