/*
 * Represents a null literal: evaluate returns a new DataValue holding null on every call. The
 * static initializer runs initSeed to set decodeKey, then creates the shared instance returned by
 * getInstance. toString gets its text from decodeText, which xors each character with index *
 * multiplier and with decodeKey under IndexXorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

public final class NullExpression extends Expression {
  private static int flowSeed = 1;
  private static long decodeKey;
  private static NullExpression instance;
  private static int flowState;

  static {
    // initSeed runs first, so decodeKey is set before the shared instance exists or toString can
    // be called.
    initSeed();
    instance = new NullExpression();
    flowState = (flowSeed + 87) % 128;
  }

  public NullExpression() {
    // The node uses an empty key with index -1 for its KeyIndexPair.
    super(KeyIndexPair.create("", -1));
  }

  public static synchronized NullExpression getInstance() {
    int step = flowState + 73;
    flowSeed = step % 128;
    if (step % 2 != 0) {
      return instance;
    }
    throw null;
  }

  public static void initSeed() {
    decodeKey = 823847773776877275L;
  }

  @Override
  public final DataValue evaluate(CallOptions options, Environment2 environment) {
    DataValue dataValue = new DataValue(null);
    int step = flowState + 95;
    flowSeed = step % 128;
    if (step % 2 == 0) {
      int x = 67 / 0;
    }
    return dataValue;
  }

  @Override
  public final String toString() {
    flowState = (flowSeed + 107) % 128;
    final String decodeText = decodeText("", Gravity.getAbsoluteGravity(0, 0) + 11047);
    String intern = decodeText.intern();
    int step = flowSeed + 59;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return intern;
  }

  // Decodes an obfuscated literal with a position-dependent xor.
  private static String decodeText(String text, int multiplier) {
    char[] data = (char[]) (text != null ? text.toCharArray() : text);
    synchronized (IndexXorState.lock) {
      IndexXorState.multiplier = multiplier;
      char[] result = new char[data.length];
      IndexXorState.index = 0;
      while (IndexXorState.index < data.length) {
        // Output char i is data[i] xor (multiplier * i) xor decodeKey, truncated to char, so at
        // index 0 only decodeKey affects the character.
        result[IndexXorState.index] = (char) (data[IndexXorState.index] ^ IndexXorState.multiplier * IndexXorState.index ^ decodeKey);
        IndexXorState.index++;
      }
      return new String(result);
    }
  }
}
