// Stand-in for maio SDK class MaioAdsInstance (the ad SDK is not rebuilt here);
// the app only names the class.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
