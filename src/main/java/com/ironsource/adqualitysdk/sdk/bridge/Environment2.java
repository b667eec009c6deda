package com.ironsource.adqualitysdk.sdk.bridge;

// The context one tracker's script runs in: its tag for the logs, the named values it sees
// (scope), the functions it defined (handler) and the SDK's functions it calls (dispatcher).
public class Environment2 {
    private final String tag;
    private final Scope scope;
    private final FunctionTable functions = new FunctionTable();
    private final FunctionHandler dispatcher;
    private final CallOptions callOptions = new CallOptions();

    public Environment2(String tag, FunctionHandler dispatcher, Scope parentScope) {
        this.tag = tag;
        this.dispatcher = dispatcher;
        this.scope = new Scope(parentScope);
    }

    public final String getTag() {
        return tag;
    }

    // What messages about this script start with.
    public final String getLog() {
        return tag;
    }

    // The script's top-level variables.
    public final CallOptions getCallOptions() {
        return callOptions;
    }

    public final Scope getScope() {
        return scope;
    }

    public final FunctionTable handler() {
        return functions;
    }

    public final FunctionHandler dispatcher() {
        return dispatcher;
    }

    // Called before a built-in function runs: nothing to prepare for a plain environment.
    public void beforeDispatch() {
    }

    // A value this environment exposes to scripts that hold it.
    public final Object getField(String name) {
        return scope.lookup(name);
    }
}
