/*
 * Holds a string literal as a constant expression, storing the value after KeyUtil.normalize.
 * toString renders that value between a decoded prefix and a decoded suffix. Both fragments come
 * from decodeText, which uses the same four-character key-block scheme and DecryptState lock as
 * FallbackExpression, but with its own decodeKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

public final class StringConstant extends ConstantExpression<String> {
  private static long decodeKey = 8085184554130692451L;
  private static int flowState = 0;
  private static int flowSeed = 1;

  public StringConstant(String str, KeyIndexPair keyIndexPair) {
    // The constant stores the normalized text, not the raw argument, so super.toString and any
    // value lookups see the normalized form.
    super(KeyUtil.normalize(str), keyIndexPair);
  }

  @Override
  public final String toString() {
    // super.toString supplies the constant's own text; it is placed after the interned prefix, and
    // appendInterned adds the suffix last.
    String text = VttUtilKt.appendInterned(new StringBuilder()
            .append(decodeText("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern())
            .append(super.toString()),
            decodeText("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
    int step = flowState + 123;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      int x = 6 / 0;
    }
    return text;
  }

  // Decodes an obfuscated literal; the first four characters are the key block.
  private static String decodeText(final String str, final int n) {
    final char[] data = (char[]) ((str != null) ? str.toCharArray() : str);
    synchronized (DecryptState.lock) {
      // Every character from index 4 on is xored with key character index % 4 and with (index - 4)
      // * decodeKey, and the first four characters are dropped from the result.
      final char[] decoded = DecryptState.prepare(decodeKey, data, n);
      DecryptState.index = 4;
      while (DecryptState.index < decoded.length) {
        DecryptState.offset = DecryptState.index - 4;
        decoded[DecryptState.index] = (char) (decoded[DecryptState.index] ^ decoded[DecryptState.index % 4] ^ DecryptState.offset * decodeKey);
        DecryptState.index++;
      }
      return new String(decoded, 4, decoded.length - 4);
    }
  }
}
