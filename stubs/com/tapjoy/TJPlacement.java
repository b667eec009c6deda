// Stand-in for Tapjoy SDK class TJPlacement (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    public String getName() {
        return null;
    }

    public TJPlacementListener getListener() {
        return listener;
    }

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }
}
