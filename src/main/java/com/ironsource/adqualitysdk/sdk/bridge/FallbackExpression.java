/*
 * Evaluates a short-circuit fallback. The left operand is resolved first and returned when
 * asBoolean reports true; only otherwise is the right operand resolved and returned. getOperator
 * gets its text from decodeText, which relies on the shared DecryptState helper and its lock, as
 * StringConstant does with a different key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class FallbackExpression extends OperatorExpression {
  private static long decodeKey = -2519584414727469995L;
  private static int flowSeed = 1;
  private static int flowState = 0;

  public FallbackExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
    super(left, right, keyIndexPair);
  }

  // Decodes an obfuscated literal; the first four characters are the key block.
  private static String decodeText(String text, int key) {
    char[] data = (char[]) (text != null ? text.toCharArray() : text);
    synchronized (DecryptState.lock) {
      // After prepare, every character from index 4 on is xored with one of the first four
      // characters, chosen by index % 4, and with (index - 4) * decodeKey. For example, index 6
      // uses character 2 and offset 2.
      char[] decoded = DecryptState.prepare(decodeKey, data, key);
      DecryptState.index = 4;
      while (DecryptState.index < decoded.length) {
        DecryptState.offset = DecryptState.index - 4;
        decoded[DecryptState.index] = (char) (decoded[DecryptState.index] ^ decoded[DecryptState.index % 4] ^ DecryptState.offset * decodeKey);
        DecryptState.index++;
      }
      // The four leading key characters are dropped, so the result has decoded.length - 4
      // characters.
      return new String(decoded, 4, decoded.length - 4);
    }
  }

  @Override
  public final String getOperator() {
    flowSeed = (flowState + 63) % 128;
    final String decodeText = decodeText("", 1 - ExpandableListView.getPackedPositionGroup(0L));
    String intern = decodeText.intern();
    int step = flowState + 45;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      int x = 3 / 0;
    }
    return intern;
  }

  @Override
  public final DataValue evaluate(CallOptions options, Environment2 environment) {
    DataValue left = getLeft().resolve(options, environment);
    // The right operand is never resolved when the left one is truthy, so its side effects occur
    // only on fallback.
    if (left.asBoolean()) {
      flowState = (flowSeed + 65) % 128;
      return left;
    } else {
      DataValue right = getRight().resolve(options, environment);
      int step = flowSeed + 23;
      flowState = step % 128;
      if (step % 2 != 0) {
        int x = 56 / 0;
      }
      return right;
    }
  }
}
