/*
 * Builds a JSON object from keyed expressions. The constructor copies the given map into a
 * HashMap, passing each key through KeyUtil.normalize. evaluate resolves each entry against the
 * call options and environment and puts the raw results into a new JSONObject, which it returns
 * wrapped in a DataValue. If a put throws JSONException, the error is logged with the
 * environment's tag and this expression's description, and the remaining entries are still
 * processed. Equality and hashing delegate to the map, and toString builds the text from the keys,
 * the values and decoded punctuation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectLiteral extends Expression {

    // Control-flow counters; their parity decides the obfuscated branches below.
    private static int step

            = 1;
    private static int counter = 0;

    /**
     * These four chars form the key for the decoder, which works on two characters at a time.
     */
    private static char fourthKey = '\uf70a';
    private static char secondKey = '\ub529';
    private static char firstKey = '\udd4d';
    private static char thirdKey = '\ubb11';

    /**
     * Keys are normalized when the literal is built; if two source keys normalize to the same
     * string, the one visited later overwrites the earlier one, and HashMap iteration order
     * decides which that is.
     */
    private Map<String, Expression> entries;

    public ObjectLiteral(final Map<String, Expression> expressions,
                             final KeyIndexPair keyIndexPair) {
        super(keyIndexPair);

        this.entries = new HashMap<>();

        for (String key : expressions.keySet()) {
            entries.put(KeyUtil.normalize(key), expressions.get(key));
        }
    }

    @Override
    public final boolean equals(Object object) {

        int next = counter + 33;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (this == object) return true;
        if (object != null && ObjectLiteral.class == object.getClass()) {
            ObjectLiteral other = (ObjectLiteral) object;

            // Map equality compares keys and their expressions regardless of insertion order.
            if (entries != null) {
                return entries.equals(other.entries);
            } else {
                return other.entries == null;
            }
        }

        int after = step + 21;
        counter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {

        int next = counter + 77;
        int current = next % 128;
        step = current;
        if (next % 2 == 0) {
            throw null;
        }
        if (entries != null) {
            return entries.hashCode();
        }
        current += 101;
        counter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        stringBuilder.append(decrypt("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());

        // Entries are printed in HashMap iteration order, not sorted or in source order.
        Iterator<String> keys = entries.keySet().iterator();

        counter = (step + 121) % 128;

        // The first flag ensures a separator goes only between entries, never before the first
        // one.
        for (boolean first = true; keys.hasNext(); first = false) {

            String key = keys.next();

            if (!first) {
                step = (counter + 43) % 128;
                stringBuilder.append(decrypt("", 2 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
            }

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            stringBuilder.append(decrypt("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern());
            stringBuilder.append(key);
            stringBuilder.append(decrypt("", 4 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            stringBuilder.append(entries.get(key));

            counter = (step + 117) % 128;
        }

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        stringBuilder.append(

                decrypt("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        return stringBuilder.toString();
    }

    @Override
    public final DataValue evaluate(final CallOptions callOptions,
                              final Environment2 environment) {
        JSONObject jSONObject = IronSourceVideoBridge.jsonObjectInit();

        for (String key : entries.keySet()) {
            step = (counter + 45) % 128;
            // Entries are resolved in map iteration order, so side effects such as a Binding
            // writing into callOptions happen in that order.
            DataValue entryValue = entries.get(key).resolve(callOptions, environment);
            try {
                // JSONObject.put removes the key when the raw value is null and throws
                // JSONException for a NaN or infinite double.
                jSONObject.put(key, entryValue.getValue());
            } catch (JSONException e) {
                // The error is logged instead of rethrown, so the returned object simply lacks
                // that key.
                DebugLog.logError(environment.getTag(), new StringBuilder().append(decrypt("",

                        25 - (ViewConfiguration.getMaximumFlingVelocity()

                                >> 16)).intern()).append(describe()).toString(), e);
            }
        }

        DataValue callJSON = new DataValue(jSONObject);

        counter = (step + 69) % 128;

        return callJSON;
    }

    // Decodes an obfuscated string constant, two characters at a time.
    private static String decrypt(final String encoded, final int length) {
        final char[] toCharArray = (encoded != null) ? encoded.toCharArray() : null;
        // The lock guards BlockCipher.iterator, which is static and shared with the other
        // decoders.
        synchronized (BlockCipher.lock) {
            final char[] output = new char[toCharArray.length];
            BlockCipher.iterator = 0;
            final char[] chunk = new char[2];
            // Two chars are read per step, so the encoded input must have an even length.
            while (BlockCipher.iterator < toCharArray.length) {
                int position = BlockCipher.iterator;
                chunk[0] = toCharArray[position];
                chunk[1] = toCharArray[position + 1];
                // Each round subtracts from chunk[1] a mix of chunk[0] shifted left 4 and right 5,
                // plus the sum and two key chars, then updates chunk[0] the same way from the new
                // chunk[1]; sum falls by 40503 per round, and only its low 16 bits matter after
                // each char cast.
                int sum = 58224;
                for (int i = 0; i < 16; ++i) {
                    char high = chunk[1];
                    char low = chunk[0];
                    char updated = (char) (high - (low + sum ^ (low << 4) + firstKey ^ (low >>> 5) + secondKey));
                    chunk[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + thirdKey;
                    chunk[0] = (char) (low - ((updated >>> 5) + fourthKey ^ mixed));
                    sum -= 40503;
                }
                int index = BlockCipher.iterator;
                output[index] = chunk[0];
                output[index + 1] = chunk[1];
                BlockCipher.iterator = index + 2;
            }
            // length sets how many decoded chars are returned.
            return new String(output, 0, length);
        }
    }


}
