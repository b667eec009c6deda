// Stand-in for maio SDK listener MaioAdsListenerInterface (the ad SDK is not rebuilt here);
// the app only passes it to MaioAds.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
