package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;

// A node of the SDK's script language that gives a value. A subclass overrides evaluate, or
// doEvaluate where evaluate's default leads; resolve is what the operators call on operands.
public abstract class Expression {
    private final KeyIndexPair keyIndexPair;

    public Expression(KeyIndexPair keyIndexPair) {
        this.keyIndexPair = keyIndexPair;
    }

    // Where the node stands in the script (its name and index), for messages.
    public final KeyIndexPair getKeyIndexPair() {
        return keyIndexPair;
    }

    public DataValue evaluate(CallOptions options, Environment2 environment) {
        return doEvaluate(options, environment);
    }

    public DataValue doEvaluate(CallOptions options, Environment2 environment) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no value");
    }

    public final DataValue resolve(CallOptions options, Environment2 environment) {
        return evaluate(options, environment);
    }

    // The node as messages name it: where it stands in the script.
    public String describe() {
        return String.valueOf(keyIndexPair);
    }

    // The arguments of a call as they are written in messages: "a, b, c".
    public static String describeArgs(Object[] args) {
        String text = Arrays.toString(args);
        return text.substring(1, text.length() - 1);
    }
}
