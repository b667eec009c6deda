package com.ironsource.adqualitysdk.sdk.bridge;

// An (in)equality test of two operands: numbers compare by value, strings by content, anything
// else as the subclass says.
public abstract class EqualityExpression extends OperatorExpression {

    public EqualityExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    public abstract boolean matches(int comparison);

    public abstract boolean matchStrings(String first, String second);

    public abstract boolean matchObjects(Object first, Object second);

    public abstract String getName();

    @Override
    public String getOperator() {
        return getName();
    }

    @Override
    public DataValue evaluate(CallOptions options, Environment2 environment) {
        Object left = getLeft().resolve(options, environment).getValue();
        Object right = getRight().resolve(options, environment).getValue();
        if (left instanceof Number && right instanceof Number) {
            return new DataValue(matches(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue())));
        }
        if (left instanceof String && right instanceof String) {
            return new DataValue(matchStrings((String) left, (String) right));
        }
        return new DataValue(matchObjects(left, right));
    }
}
