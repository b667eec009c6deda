// Stand-in for Facebook Audience Network's InterstitialAd: holds a listener; never loads or shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }
    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    public String getPlacementId() { return placementId; }
    public boolean isAdInvalidated() { return false; }
}
