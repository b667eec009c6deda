/*
 * Matches only when the source's current value is a String, so a null value never matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringMatcher implements ValuePredicate {
    @Override
    public boolean matches(final ValueSource source) {
        return source.get() instanceof String;
    }
}
