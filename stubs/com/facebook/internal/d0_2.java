// Stand-in for the Facebook SDK's list of gaming dialogs (minified as d0_2); b is the dialog name.
package com.facebook.internal;

public enum d0_2 {
    CONTEXT_CHOOSE("context_choose"), CONTEXT_CREATE("context_create"), CONTEXT_SWITCH("context_switch");
    public final String b;
    d0_2(String name) { this.b = name; }
}
