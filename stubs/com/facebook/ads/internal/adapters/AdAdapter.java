// Stand-in for Facebook Audience Network's AdAdapter (the app reads its placement type).
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public interface AdAdapter {
    AdPlacementType getPlacementType();
}
