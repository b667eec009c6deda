package com.ironsource.adqualitysdk.sdk.bridge;

// An arithmetic operation on two numbers; the subclass calculates.
public abstract class ArithmeticExpression extends OperatorExpression {

    public ArithmeticExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    public abstract Number calculate(Number left, Number right);

    public abstract String getName();

    @Override
    public String getOperator() {
        return getName();
    }

    @Override
    public DataValue evaluate(CallOptions options, Environment2 environment) {
        Number left = getLeft().resolve(options, environment).asNumber();
        Number right = getRight().resolve(options, environment).asNumber();
        return new DataValue(calculate(left, right));
    }
}
