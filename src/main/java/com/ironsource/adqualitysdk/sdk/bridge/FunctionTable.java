package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

// The functions a script defined, by name.
public final class FunctionTable {
    private final Map<String, Function3> functions = new HashMap<>();

    public void define(String name, Function3 function) {
        functions.put(name, function);
    }

    // The function of a name, null if the script defined none.
    public Function3 lookup(String name) {
        return functions.get(name);
    }
}
