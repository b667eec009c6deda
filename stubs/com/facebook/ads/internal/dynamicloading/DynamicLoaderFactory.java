// Stand-in for Facebook Audience Network's DynamicLoaderFactory: one local loader whose media
// view delegate does nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    private static final DynamicLoader LOADER = () -> (MediaViewApi) (params, mediaView) -> { };
    private DynamicLoaderFactory() {}
    public static DynamicLoader getDynamicLoader() { return LOADER; }
    public static DynamicLoader makeLoader(Context context) { return LOADER; }
}
