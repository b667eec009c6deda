package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// The base of the SDK's bridges to an ad network's SDK. A script reaches the network through
// three things a bridge gives: its classes by name, its version, and the bridge's functions
// (Handlers by name). The bridges name each of those methods differently: the base chains the
// names, each leading to the next, so whichever one a bridge overrides is what the first name
// of the chain (findClass, getSdkVersion, getVersionNumber, getHandlers) returns.
public abstract class BridgeBase {
    private String name;

    public BridgeBase(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The name the bridge was made with.
    public static Object getName(BridgeBase base) {
        return base.name;
    }

    // What the script gets when it asks the bridge itself: the network SDK's version.
    public Object getResult() {
        return getVersionNumber();
    }

    // The first argument, as the type asked for.
    public static <T> T getArg(List<Object> args, Class<T> type) {
        return type.cast(args.get(0));
    }

    // Runs the bridge's function of that name without arguments.
    public static Object invokeNamed(BridgeBase base, String function) {
        Handler handler = base.getHandlers().get(function);
        return handler != null ? handler.invoke(Collections.emptyList(), null) : null;
    }

    // Tells the script of something the network's SDK did with an object the bridge put in place:
    // the call of the event's name with the object and the values it was given.
    public void track(Object source, CallContext context, String event, Object... values) {
        if (context == null) {
            return;
        }
        List<Object> args = new ArrayList<>();
        args.add(source);
        Collections.addAll(args, values);
        context.onCall(event, args);
    }

    // The name PlacementFunctions gives track.
    public void recordPut(Object source, CallContext context, String event, Object... values) {
        track(source, context, event, values);
    }

    // Whether the network's SDK is there to be bridged.
    public boolean isEnabled() {
        return true;
    }

    // Class lookup: a class of the network's SDK by the name the script knows it by.
    public Class findClass(String name) {
        return resolveClass(name);
    }

    public Class resolveClass(String name) {
        return findProbeClass(name);
    }

    public Class findProbeClass(String name) {
        return findClassByName(name);
    }

    public Class findClassByName(String name) {
        return classForName(name);
    }

    public Class classForName(String name) {
        return null;
    }

    // The network SDK's version as its SDK reports it.
    public String getSdkVersion() {
        return sdkVersion();
    }

    public String sdkVersion() {
        return getRawVersion();
    }

    public String getRawVersion() {
        return loadValue();
    }

    public String loadValue() {
        return getFairBidValue();
    }

    public String getFairBidValue() {
        return getBuildConfigValue();
    }

    public String getBuildConfigValue() {
        return getConfigName();
    }

    public String getConfigName() {
        return getProbeName();
    }

    public String getProbeName() {
        return getVersion();
    }

    public String getVersion() {
        return null;
    }

    // The version number the script compares, where a bridge derives it from the reported one.
    public String getVersionNumber() {
        return moduleName();
    }

    public String moduleName() {
        return extractValue();
    }

    public String extractValue() {
        return getSdkVersion();
    }

    // The bridge's functions by name.
    public Map<String, ? extends Handler> getHandlers() {
        return getFunctions();
    }

    public Map<String, ? extends Handler> getFunctions() {
        return getFunctionMap();
    }

    public Map<String, ? extends Handler> getFunctionMap() {
        return getEntries();
    }

    public Map<String, ? extends Handler> getEntries() {
        return buildFunctionMap();
    }

    public Map<String, ? extends Handler> buildFunctionMap() {
        return createFunctionMap();
    }

    public Map<String, ? extends Handler> createFunctionMap() {
        return functionTable();
    }

    public Map<String, ? extends Handler> functionTable() {
        return functions();
    }

    public Map<String, ? extends Handler> functions() {
        return Collections.emptyMap();
    }

    // A function of a bridge: called with the script's arguments and the context events go back
    // to. Bridges name the method invoke, handle or call: each default leads to the next, so the
    // one a function overrides is the one that runs.
    public interface Handler {
        default Object invoke(List<Object> args, CallContext context) {
            return handle(args, context);
        }

        default Object handle(List<Object> args, CallContext context) {
            return call(args, context);
        }

        default Object call(List<Object> args, CallContext context) {
            return invoke(args, context);
        }
    }

    public interface Handler2 extends Handler {
    }
}
