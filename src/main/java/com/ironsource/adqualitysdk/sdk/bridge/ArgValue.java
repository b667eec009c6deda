package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// A value found while searching an object, with the field it was read from (null when it was
// not read from a field); what ParamMatcher tests.
public final class ArgValue {
    private final Field field;
    private final Object value;

    public ArgValue(Field field, Object value) {
        this.field = field;
        this.value = value;
    }

    public final Field getField() {
        return field;
    }

    public final Object getValue() {
        return value;
    }
}
