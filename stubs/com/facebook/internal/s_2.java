// Stand-in for the Facebook SDK's FeatureManager.Callback (minified as s_2).
package com.facebook.internal;

public interface s_2 {
    void c(boolean enabled);
}
