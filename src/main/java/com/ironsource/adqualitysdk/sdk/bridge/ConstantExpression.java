package com.ironsource.adqualitysdk.sdk.bridge;

// A literal of the script: its value is fixed when the script is read.
public abstract class ConstantExpression<T> extends Expression {
    private final T value;

    public ConstantExpression(T value, KeyIndexPair keyIndexPair) {
        super(keyIndexPair);
        this.value = value;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public DataValue evaluate(CallOptions options, Environment2 environment) {
        return new DataValue(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Object other = ((ConstantExpression<?>) o).value;
        return value != null ? value.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
