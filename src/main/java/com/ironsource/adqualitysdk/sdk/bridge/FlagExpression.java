/*
 * Provides an action whose execute returns a fresh DataValue holding null, with withOddFlag
 * applied. Its toString text comes from decodeText, which reads deltas from byteTable, or from
 * shortTable when byteTable is null. Each character is built as the previous character plus one
 * delta, and the cursor lives in DeltaCipherState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

public final class FlagExpression extends Action {
  private static byte[] byteTable = new byte[]{};
  private static int lengthBase = 99;
  private static short[] shortTable = null;
  private static int charBase = -1409045513;
  private static int flowSeed = 1;
  private static int flowState;
  private static int tableOffset = -868776476;

  // Decodes an obfuscated literal as a running sum of table deltas.
  private static String decodeText(short shift, int start, byte key, int lengthDelta, int firstChar) {
    String decoded;
    synchronized (DeltaCipherState.lock) {
      StringBuilder ks = new StringBuilder();
      // The requested length is lengthDelta + lengthBase. A result of exactly -1 means the length
      // is instead read from the table entry at tableOffset + start, plus lengthBase.
      int base = lengthBase;
      int length = lengthDelta + base;
      int lengthFromTable = 0;
      if (length == -1) {
        lengthFromTable = 1;
      }
      if (lengthFromTable != 0) {
        // byteTable takes precedence; shortTable is read only when byteTable is null, and the same
        // choice is repeated for every delta.
        byte[] bytes = byteTable;
        if (bytes != null) {
          length = (byte) (bytes[tableOffset + start] + base);
        } else {
          length = (short) (shortTable[tableOffset + start] + base);
        }
      }
      // A length of zero or less yields an empty string.
      if (length > 0) {
        // The cursor starts at the last delta of the run and walks backwards. With length 4 and no
        // table length, it reads the offsets start+2, start+1 and start past tableOffset. When the
        // length came from the entry at start, the extra 1 shifts this run to start+3 down to
        // start+1, so the length entry itself is never read as a delta.
        DeltaCipherState.position = start + length - 2 + tableOffset + lengthFromTable;
        DeltaCipherState.key = key;
        // The first character is firstChar + charBase, taken directly. Each later one adds ((delta
        // + shift), cast back to byte or short) xor key; for example, previous 'a' (97) with delta
        // 3, shift 0 and key 0 gives 'd' (100).
        ks.append(DeltaCipherState.current = (char) (firstChar + charBase));
        DeltaCipherState.previous = DeltaCipherState.current;
        DeltaCipherState.index = 1;
        while (DeltaCipherState.index < length) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            byte delta = bytes[DeltaCipherState.position--];
            DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (delta + shift) ^ DeltaCipherState.key));
          } else {
            short delta = shortTable[DeltaCipherState.position--];
            DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (delta + shift) ^ DeltaCipherState.key));
          }
          ks.append(DeltaCipherState.current);
          DeltaCipherState.previous = DeltaCipherState.current;
          DeltaCipherState.index++;
        }
      }
      decoded = ks.toString();
    }
    return decoded;
  }

  @Override
  public final String toString() {
    flowSeed = (flowState + 113) % 128;
    float minVolume = AudioTrack.getMinVolume();
    String to = decodeText((short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 868776476,
                        (byte) (Color.alpha(0) + 18),
                        -100 - TextUtils.getCapsMode("", 0, 0),
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1409045611).intern();
    flowState = (flowSeed + 103) % 128;
    return to;
  }

  @Override
  public final DataValue execute(CallOptions options, Environment2 environment) {
    // Every call returns a new DataValue holding null, with withOddFlag applied.
    DataValue dataValue = new DataValue(null);
    dataValue.withOddFlag();
    int step = flowSeed + 9;
    flowState = step % 128;
    if (step % 2 != 0) {
      int x = 87 / 0;
    }
    return dataValue;
  }
}
