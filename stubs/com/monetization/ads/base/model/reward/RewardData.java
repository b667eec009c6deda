// Stand-in for Yandex Mobile Ads class RewardData (com.monetization.ads) (the ad SDK is not rebuilt here);
// the app only names the class.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
