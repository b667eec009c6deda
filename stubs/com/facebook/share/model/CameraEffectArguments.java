// Stand-in for the Facebook SDK's CameraEffectArguments (share model): string or string-array
// arguments of a camera effect, by key.
package com.facebook.share.model;

import android.os.Bundle;
import java.util.Set;

public final class CameraEffectArguments {
    private final Bundle params;

    public CameraEffectArguments(Bundle params) { this.params = params == null ? new Bundle() : params; }

    public Object get(String key) { return params.get(key); }

    public Set<String> keySet() { return params.keySet(); }
}
