package com.ironsource.adqualitysdk.sdk.bridge;

// The part of a reflection search (ClassFilter) that is about a member's modifiers and where the
// search looks: the modifier bits a member must have (flags) and must not have (flagMask), and
// whether superclasses are searched (active) down to how many levels (activeIndex, -1 for all).
public class BaseConfig {
    int flags;
    int flagMask;
    boolean active;
    int activeIndex;

    public void reset() {
        flags = 0;
        flagMask = 0;
        active = true;
        activeIndex = -1;
    }

    // Whether a member with these modifiers passes.
    public final boolean acceptsModifiers(int modifiers) {
        return (modifiers & flags) == flags && (modifiers & flagMask) == 0;
    }

    // Whether the search goes on to a superclass this many levels above the class searched.
    public final boolean searchesLevel(int level) {
        return level == 0 || (active && (activeIndex < 0 || level <= activeIndex));
    }
}
