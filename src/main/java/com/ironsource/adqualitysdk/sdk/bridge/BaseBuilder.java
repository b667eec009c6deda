package com.ironsource.adqualitysdk.sdk.bridge;

// The base of the builders a script fills command by command (ClassFilter.Builder).
public abstract class BaseBuilder {
}
