/*
 * Binds a key to an expression. Evaluating it resolves the value expression against the call
 * options and environment, stores the raw result in the call options under the key path's key, and
 * returns the resolved DataValue. Equality and hashing combine the key path and the value
 * expression, and either may be null. toString joins the key, a decoded separator and the value.
 * The static step and counter fields are shared by every instance and rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class Binding extends Expression {
    // Control-flow counters; their parity decides the obfuscated branches below.
    private static int step = 1;
    private static int counter = 0;
    /**
     * Cloned at the start of each decode, so work done on the key schedule inside one call never
     * reaches this shared array.
     */
    private static int[] cipherKey = {};

    /**
     * key names the entry written into the call options; value is the expression whose resolution
     * supplies the data stored there.
     */
    private KeyPath key;    private Expression value;

    /**
     * The KeyIndexPair goes straight to the Expression superclass; this class only keeps the key
     * path and the expression.
     */
    public Binding(final KeyPath keyPath, final Expression expression, final KeyIndexPair keyIndexPair) {
        super(keyIndexPair);
        key = keyPath;
        value = expression;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            counter = (step + 97) % 128;
            return true;
        }
        if (other == null || Binding.class != other.getClass()) {
            return false;
        }
        final Binding binding = (Binding) other;
        // Keys are compared null-safely: two null keys match, and a null key against a non-null
        // one does not.
        if (key != null ? !key.equals(binding.key) : binding.key != null) {
            return false;
        }
        // With a non-null value the result is plain value equality; only when this value is null
        // must the other's value also be null.
        if (value != null) {
            return value.equals(binding.value);
        }
        if (binding.value == null) {
            counter = (step + 65) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        counter = (step + 69) % 128;
        int hashCode = 0;
        // The usual 31-multiplier combination: a key hash of 2 and a value hash of 5 give 2*31+5 =
        // 67, and a null component adds 0.
        final int n = ((key != null) ? key.hashCode() : 0) * 31;
        if (value != null) {
            int next = counter + 47;
            step = next % 128;
            if (next % 2 == 0) {
                hashCode = value.hashCode();
                // Deliberately fails with ArithmeticException on this branch.
                int failure = 83 / 0;
            } else {
                hashCode = value.hashCode();
            }
        } else {
            counter = (step + 53) % 128;
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        // The number of decoded characters passed to decrypt comes from a platform call rather
        // than a literal.
        String str = new StringBuilder().append(key)
                .append(decrypt(new int[]{-799447796, -1926888618}, 3 - KeyEvent.getDeadChar(0, 0)).intern())
                .append(value).toString();
        int next = step + 51;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final KeyPath getKey() {
        counter = (step + 109) % 128;
        KeyPath keyPath = key;
        step = (counter + 89) % 128;
        return keyPath;
    }

    @Override
    public final DataValue evaluate(CallOptions callOptions, Environment2 environment) {
        int next = counter + 43;
        step = next % 128;
        if (next % 2 == 0) {
            DataValue result = value.resolve(callOptions, environment);
            callOptions.put(key.getKey(), result.getValue());
            throw null;
        }
        // Resolving comes before storing, so the call options get the finished raw value; later
        // expressions that read the call options see this binding.
        DataValue result = value.resolve(callOptions, environment);
        // Only the raw object from getValue is stored, while the caller receives the whole
        // DataValue along with its flags.
        callOptions.put(key.getKey(), result.getValue());
        return result;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decrypt(final int[] array, final int n) {
        // The lock is held for the whole decode because iterator, left and right are static fields
        // of BlockCipher that all callers share.
        synchronized (BlockCipher.lock) {
            char[] chunk = new char[4];
            char[] output = new char[array.length << 1];
            int[] keys = (int[]) cipherKey.clone();
            BlockCipher.iterator = 0;
            while (BlockCipher.iterator < array.length) {
                int position = BlockCipher.iterator;
                // Each pair of ints is split into four 16-bit chars and rebuilt into 32-bit left
                // and right halves.
                chunk[0] = (char) (array[position] >> 16);
                chunk[1] = (char) array[position];
                chunk[2] = (char) (array[position + 1] >> 16);
                chunk[3] = (char) array[position + 1];
                BlockCipher.left = (chunk[0] << 16) + chunk[1];
                BlockCipher.right = (chunk[2] << 16) + chunk[3];
                BlockCipher.expandKey(keys);
                for (int i = 0; i < 16; ++i) {
                    // Each of the 16 rounds xors left with its round key, passes it through the
                    // round function, xors the result into right, and swaps the halves.
                    int mixed = BlockCipher.roundFunction(BlockCipher.left ^= keys[i]) ^ BlockCipher.right;
                    int previous = BlockCipher.left;
                    BlockCipher.left = mixed;
                    BlockCipher.right = previous;
                }
                // The final swap is undone, and keys[16] and keys[17] are then xored into right
                // and left.
                int swapped = BlockCipher.left;
                int newLeft = BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                int finalRight = swapped ^ keys[16];
                BlockCipher.right = finalRight;
                int finalLeft = newLeft ^ keys[17];
                BlockCipher.left = finalLeft;
                chunk[0] = (char) (finalLeft >>> 16);
                chunk[1] = (char) finalLeft;
                chunk[2] = (char) (finalRight >>> 16);
                chunk[3] = (char) finalRight;
                BlockCipher.expandKey(keys);
                int index = BlockCipher.iterator;
                output[index << 1] = chunk[0];
                output[(index << 1) + 1] = chunk[1];
                output[(index << 1) + 2] = chunk[2];
                output[(index << 1) + 3] = chunk[3];
                BlockCipher.iterator = index + 2;
            }
            // The output holds two chars per input int; for example, the two-int separator input
            // gives four chars, of which the first n are returned.
            return new String(output, 0, n);
        }
    }
}
