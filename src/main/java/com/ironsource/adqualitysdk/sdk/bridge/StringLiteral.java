/*
 * Names a value in scope. The text is normalized on construction; evaluate removes a decoded
 * suffix from it, looks the result up in the environment's scope, and wraps the lookup result in a
 * new DataValue. equals and hashCode are based on the text, and toString returns it. The static
 * step and counter fields are shared and rewritten by each method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class StringLiteral extends Expression {
        // Control-flow counters; their parity decides the obfuscated branches below.
        private static int step = 1;
        private static int counter
            = 0;
        /**
         * Stored in normalized form, so literals built from strings that normalize to the same
         * text compare equal and hash alike.
         */
        private String text;
        private static long cipherKey
                = 5432170748266028966L;

    public StringLiteral(final String s, final KeyIndexPair keyIndexPair) {
        super(keyIndexPair);
        text = KeyUtil.normalize(s);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            int next = counter + 7;
            step = next % 128;
            return next % 2 != 0;
        }
        
        if (o == null || StringLiteral.class != o.getClass()) {
            return false;
        }
        
        final StringLiteral other = (StringLiteral) o;
        
        if (text != null) {
            return text.equals(other.text);
        } else if (other.text == null) {
            int next = step + 21;
            counter = next % 128;
            return next % 2 == 0;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int next = step + 73;
        int current = next % 128;
        counter = current;
        if (next % 2 != 0) {
            String s = text;
            // Deliberately fails with ArithmeticException on this branch.
            int failure = 11 / 0;
            if (s == null) {
                return 0;
            }
        } else if (text == null) {
            return 0;
        }
        current += 17;
        step = current % 128;
        int parity = current % 2;
        // The hash is the String hash of the normalized text.
        int r3 = text.hashCode();
        if (parity == 0) {
            int failure = 86 / 0;
        }
        return r3;
    }
    @Override
    public final String toString() {
        int next = step + 21;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return text;
    }
    @Override
    public final DataValue evaluate(final CallOptions callOptions, final Environment2 environment) {
        // The suffix is removed before the scope lookup; the new DataValue wraps the lookup result
        // directly, with none of its markers set.
        final DataValue value = new DataValue(environment.getScope().lookup(StringHelper.removeSuffix(text, decrypt("", Color.rgb(0, 0, 0) + 16777216).intern())));
        
        counter = (step + 63) % 128;
        return value;
    }
    
    // Decodes an obfuscated string constant.
    private static String decrypt(final String encoded, final int seed) {
        final char[] toCharArray = (encoded != null) ? encoded.toCharArray() : null;
        
        // This works like the DataValue decoder but uses this class's own cipherKey, and the same
        // DecryptState lock keeps the shared cursor and index consistent.
        synchronized (DecryptState.lock) {
            final char[] decode = DecryptState.decode(cipherKey, toCharArray, seed);
            DecryptState.cursor = 4;
            while (DecryptState.cursor < decode.length) {
                DecryptState.index = DecryptState.cursor - 4;
                decode[DecryptState.cursor] = (char) (decode[DecryptState.cursor] ^ decode[DecryptState.cursor % 4] ^ DecryptState.index * cipherKey);
                ++DecryptState.cursor;
            }
            // The four-char header used as the rolling key is left out of the returned string.
            return new String(decode, 4, decode.length - 4);
        }
    }
    
    }
