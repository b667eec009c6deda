/*
 * Provides an action whose execute returns a fresh DataValue holding null, with markTrue applied.
 * Its toString builds text through decodeText, which uses one input source chosen in this order:
 * the ISO-8859-1 bytes of str3 when useBytes is set, the characters of text when useChars is set,
 * or otherwise aArray. Each element is mapped through table and lowered by charOffset. The loop
 * counters are static fields of ReverseLookupState, so decoding runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.nio.charset.StandardCharsets;

public final class EmptyExpression extends Action {
  private static int flowSeed = 1;
  private static boolean useBytes = true;
  private static char[] table = new char[] {};
  private static boolean useChars = true;
  private static int flowState = 0;
  private static int charOffset = 214;

  public EmptyExpression() {}

  // Decodes an obfuscated literal by reverse lookup in the character table.
  private static String decodeText(String text, int[] aArray, int base, String str3) {
    // Every source is read back to front: output position i takes input element length-1-i. The
    // byte path adds base to the table index, while the char and int paths subtract it.
    char[] fields;
    byte[] bytes = (byte[]) (str3 != null ? str3.getBytes(StandardCharsets.ISO_8859_1) : str3);
    fields = (char[]) (text != null ? text.toCharArray() : text);
    synchronized (ReverseLookupState.lock) {
      char[] sources = table;
      int z = charOffset;
      char[] result;
      if (useBytes) {
        ReverseLookupState.length = bytes.length;
        result = new char[ReverseLookupState.length];
        ReverseLookupState.index = 0;
        while (ReverseLookupState.index < ReverseLookupState.length) {
          // Java bytes are signed, so an ISO-8859-1 byte of 128 or more reads as a value from -128
          // to -1, and the table index becomes base plus that negative value.
          result[ReverseLookupState.index] = ((char) (sources[base + bytes[ReverseLookupState.length - 1 - ReverseLookupState.index]] - z));
          int next = ReverseLookupState.index + 1;
          ReverseLookupState.index = next;
        }
        // Returning inside the synchronized block releases the lock; later branches run only when
        // the earlier flags are false.
        return new String(result);
      }
      if (useChars) {
        ReverseLookupState.length = fields.length;
        result = new char[ReverseLookupState.length];
        ReverseLookupState.index = 0;
        while (ReverseLookupState.index < ReverseLookupState.length) {
          result[ReverseLookupState.index] = ((char) (sources[fields[ReverseLookupState.length - 1 - ReverseLookupState.index] - base] - z));
          ReverseLookupState.index++;
        }
        String decoded = new String(result);
        return decoded;
      }
      ReverseLookupState.length = aArray.length;
      result = new char[ReverseLookupState.length];
      ReverseLookupState.index = 0;
      while (ReverseLookupState.index < ReverseLookupState.length) {
        result[ReverseLookupState.index] = ((char) (sources[aArray[ReverseLookupState.length - 1 - ReverseLookupState.index] - base] - z));
        ReverseLookupState.index++;
      }
      return new String(result);
    }
  }

  @Override
  public final DataValue execute(CallOptions options, Environment2 environment) {
    // Every call builds a new DataValue, so callers never share the returned object.
    DataValue dataValue = new DataValue(null);
    dataValue.markTrue();
    int step = flowSeed + 3;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return dataValue;
  }

  @Override
  public final String toString() {
    flowSeed = (flowState + 35) % 128;
    String interned = decodeText(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern();
    flowSeed = (flowState + 25) % 128;
    return interned;
  }
}
