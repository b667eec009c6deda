package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// The variables of one block of a running script; a name not set here is looked up in the
// enclosing block.
public final class CallOptions {
    private final Map<String, Object> values = new HashMap<>();
    private final CallOptions parent;

    public CallOptions() {
        this(null);
    }

    public CallOptions(CallOptions parent) {
        this.parent = parent;
    }

    public CallOptions(Map<String, Object> values, CallOptions parent) {
        this(parent);
        this.values.putAll(values);
    }

    // Sets a name in the block that already has it, else in this one.
    public void put(String name, Object value) {
        for (CallOptions options = this; options != null; options = options.parent) {
            if (options.values.containsKey(name)) {
                options.values.put(name, value);
                return;
            }
        }
        values.put(name, value);
    }

    // The value of a name; a name no block has is an error.
    public Object lookup(String name) {
        for (CallOptions options = this; options != null; options = options.parent) {
            if (options.values.containsKey(name)) {
                return options.values.get(name);
            }
        }
        throw new IllegalArgumentException("undefined: " + name);
    }
}
