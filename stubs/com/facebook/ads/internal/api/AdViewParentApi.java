// Stand-in for Facebook Audience Network's AdViewParentApi (configuration changes reach the AdView).
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
