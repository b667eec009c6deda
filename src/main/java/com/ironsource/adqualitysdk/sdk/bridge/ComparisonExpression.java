package com.ironsource.adqualitysdk.sdk.bridge;

// An ordering test of two operands: numbers compare by value, anything else by its text; the
// subclass says which compare results hold.
public abstract class ComparisonExpression extends OperatorExpression {

    public ComparisonExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    public abstract boolean matches(int comparison);

    public abstract String getName();

    @Override
    public String getOperator() {
        return getName();
    }

    @Override
    public DataValue evaluate(CallOptions options, Environment2 environment) {
        Object left = getLeft().resolve(options, environment).getValue();
        Object right = getRight().resolve(options, environment).getValue();
        int comparison;
        if (left instanceof Number && right instanceof Number) {
            comparison = Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        } else {
            comparison = String.valueOf(left).compareTo(String.valueOf(right));
        }
        return new DataValue(matches(comparison));
    }
}
