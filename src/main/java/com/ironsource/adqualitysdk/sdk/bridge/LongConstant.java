/*
 * Wraps a Long literal as a ConstantExpression, passing the value and KeyIndexPair straight
 * through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongConstant extends ConstantExpression<Long> {

  public LongConstant(Long value, KeyIndexPair keyIndexPair) {
    super(value, keyIndexPair);
  }
}
