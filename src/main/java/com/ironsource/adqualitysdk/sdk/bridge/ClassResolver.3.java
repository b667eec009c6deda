package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Abstract base for the MBridge bridge accessors. Its constructor takes a class name and passes it
 * to BridgeBase.
 */
public abstract class ClassResolver extends BridgeBase {
    private static int seed;
    private static int baseCounter = 1;
    private static char[] key = {'\u00f3'};

    /*
     * Static accessors that read campaign, reward and id fields of the MBridge SDK.
     * Every accessor updates the two counters below.
     */
    public static final class CampaignFieldAccessor extends ClassResolver {
        /**
         * Shared by every accessor in this class and rewritten on each call, so each result
         * depends on the order of earlier calls. Starting at 0 and only ever getting positive
         * constants added before % 128, it stays within 0..127.
         */
        private static int counter = 0;
        /**
         * The second shared step value. It starts at 1, follows the same 0..127 rule as counter,
         * and is written in turn with it.
         */
        private static int index = 1;
        private static char[] charTable = null;
        private static long cachedTime;

        /**
         * Only passes the reflected class name up to the base constructor.
         */
        public CampaignFieldAccessor(String reflectedClassName) {
            super(reflectedClassName);
        }

        /**
         * With the starting values (counter 0), step is 125 and odd, so the call continues.
         * nextStep is then 125 + 3 = 128, which sets counter back to 0, and the even value lets
         * the method return the string.
         */
        private static String getNativeVideoTrackingString(CampaignEx ad) {
            int step = counter + 125;
            index = step % 128;
            // The parity is taken before the SDK getter runs, and the getter is called on both
            // branches. The check after it decides whether the value is returned.
            int parity = step % 2;
            String ret = ad.getNativeVideoTrackingString();
            if (parity == 0) {
                int trap = 45 / 0;
            }
            int nextStep = index + 3;
            counter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return ret;
        }

        private static String getHtmlUrl(CampaignEx ad) {
            // index is read but not changed here. The first write to counter is overwritten two
            // lines later, so only (index + 115) % 128 remains afterwards.
            counter = (index + 19) % 128;
            String ret = ad.getHtmlUrl();
            counter = (index + 115) % 128;
            return ret;
        }

        /**
         * Only an even step returns the package source. On an odd step the getter still runs, its
         * result is dropped, and a NullPointerException is thrown.
         */
        private static String getPkgSource(CampaignEx ad) {
            int step = index + 109;
            counter = step % 128;
            if (step % 2 != 0) {
                ad.getPkgSource();
                throw null;
            }
            return ad.getPkgSource();
        }

        /**
         * The two parity checks use index + 117 and index + 9, and index does not change between
         * them. Their sums differ by 108, which is even, so both checks always agree.
         */
        private static String getBannerHtml(CampaignEx ad) {
            int step = index + 117;
            counter = step % 128;
            int parity = step % 2;
            String ret = ad.getBannerHtml();
            if (parity != 0) {
                int trap = 43 / 0;
            }
            int nextStep = index + 9;
            counter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 74 / 0;
            }
            return ret;
        }

        private static String getAdHtml(CampaignEx ad) {
            counter = (index + 67) % 128;
            String ret = ad.getAdHtml();
            int step = counter + 5;
            index = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return ret;
        }

        private static long getCreativeId(CampaignEx ad) {
            // The counter written here is read straight back to derive index, so the two updates
            // must stay in this order.
            counter = (index + 25) % 128;
            long ret = ad.getCreativeId();
            index = (counter + 95) % 128;
            return ret;
        }

        private static String getVideoUrlEncode(CampaignEx ad) {
            int step = counter + 3;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getVideoUrlEncode();
                throw null;
            }
            return ad.getVideoUrlEncode();
        }

        private static String getAdZip(CampaignEx ad) {
            index = (counter + 33) % 128;
            String ret = ad.getAdZip();
            counter = (index + 85) % 128;
            return ret;
        }

        private static String getCampaignUnitId(CampaignEx ad) {
            index = (counter + 47) % 128;
            String ret = ad.getCampaignUnitId();
            int step = index + 95;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return ret;
        }

        private static String getPlacementId(CampaignEx ad) {
            int step = counter + 49;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getPlacementId();
                throw null;
            }
            String ret = ad.getPlacementId();
            counter = (index + 83) % 128;
            return ret;
        }

        private static String getId(CampaignEx ad) {
            counter = (index + 5) % 128;
            String ret = ad.getId();
            counter = (index + 75) % 128;
            return ret;
        }

        private static String getBannerUrl(CampaignEx ad) {
            index = (counter + 87) % 128;
            String ret = ad.getBannerUrl();
            counter = (index + 47) % 128;
            return ret;
        }

        private static String getEndScreenUrl(CampaignEx ad) {
            int step = counter + 107;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getEndScreenUrl();
                throw null;
            }
            String ret = ad.getEndScreenUrl();
            counter = (index + 23) % 128;
            return ret;
        }

        private static int getAdType(CampaignEx ad) {
            int step = counter + 71;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getAdType();
                throw null;
            }
            return ad.getAdType();
        }

        private static String getImageUrl(CampaignEx ad) {
            counter = (index + 7) % 128;
            String ret = ad.getImageUrl();
            index = (counter + 83) % 128;
            return ret;
        }

        private static int getLinkType(CampaignEx ad) {
            counter = (index + 95) % 128;
            int ret = ad.getLinkType();
            index = (counter + 73) % 128;
            return ret;
        }

        private static String getIconUrl(CampaignEx ad) {
            int step = counter + 107;
            index = step % 128;
            int parity = step % 2;
            String ret = ad.getIconUrl();
            if (parity == 0) {
                int trap = 64 / 0;
            }
            return ret;
        }

        private static String getClickUrl(CampaignEx ad) {
            int step = counter + 117;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getClickURL();
                throw null;
            }
            return ad.getClickURL();
        }

        /**
         * The SDK instance is returned typed as Object, so the MBridge type does not appear in the
         * public signature.
         */
        private static Object getMBridgeSdk() {
            counter = (index + 35) % 128;
            Object sdk = MBridgeSDKFactory.getMBridgeSDK();
            int step = index + 19;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return sdk;
        }

        /**
         * Reads the placement id from an MBridgeIds rather than from a CampaignEx.
         */
        private static String getPlacementIdFromIds(MBridgeIds bridgeIds) {
            int step = counter + 59;
            index = step % 128;
            if (step % 2 == 0) {
                bridgeIds.getPlacementId();
                throw null;
            }
            return bridgeIds.getPlacementId();
        }

        private static String getPackageName(CampaignEx ad) {
            int step = counter + 15;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getPackageName();
                throw null;
            }
            String ret = ad.getPackageName();
            index = (counter + 53) % 128;
            return ret;
        }

        private static String getRewardAmount(RewardInfo rewardInfo) {
            int step = counter + 97;
            index = step % 128;
            if (step % 2 == 0) {
                rewardInfo.getRewardAmount();
                throw null;
            }
            String rewardAmount = rewardInfo.getRewardAmount();
            counter = (index + 1) % 128;
            return rewardAmount;
        }

        /**
         * Each public fetch method advances the counters itself and then calls a private getter
         * that advances them again. The getter therefore sees the values written just above.
         */
        public static String fetchNativeVideoTrackingString(CampaignEx ad) {
            int step = index + 45;
            counter = step % 128;
            if (step % 2 != 0) {
                getNativeVideoTrackingString(ad);
                throw null;
            }
            return getNativeVideoTrackingString(ad);
        }

        /**
         * Starting from counter 0: step is 53, odd, so index becomes 53. getHtmlUrl then sets
         * counter to 72 and finally to (53 + 115) % 128 = 40.
         */
        public static String fetchHtmlUrl(CampaignEx ad) {
            int step = counter + 53;
            index = step % 128;
            if (step % 2 == 0) {
                getHtmlUrl(ad);
                throw null;
            }
            return getHtmlUrl(ad);
        }

        public static String fetchPkgSource(CampaignEx ad) {
            // No parity check at this level. The outcome depends on the check inside getPkgSource,
            // which uses index as it stands on entry.
            counter = (index + 119) % 128;
            String pkgSource = getPkgSource(ad);
            index = (counter + 93) % 128;
            return pkgSource;
        }

        public static String fetchBannerHtml(CampaignEx ad) {
            counter = (index + 29) % 128;
            // bannerHtml is kept aside because counter is reassigned before the method returns.
            String bannerHtml = getBannerHtml(ad);
            counter = (index + 71) % 128;
            return bannerHtml;
        }

        public static String fetchAdHtml(CampaignEx ad) {
            counter = (index + 45) % 128;
            String adHtml = getAdHtml(ad);
            int step = index + 45;
            counter = step % 128;
            if (step % 2 != 0) {
                int trap = 12 / 0;
            }
            return adHtml;
        }

        public static String fetchVideoUrlEncode(CampaignEx ad) {
            int step = index + 29;
            counter = step % 128;
            if (step % 2 != 0) {
                getVideoUrlEncode(ad);
                throw null;
            }
            return getVideoUrlEncode(ad);
        }

        public static String fetchAdZip(CampaignEx ad) {
            int step = index + 109;
            counter = step % 128;
            if (step % 2 != 0) {
                getAdZip(ad);
                throw null;
            }
            String adZip = getAdZip(ad);
            counter = (index + 21) % 128;
            return adZip;
        }

        public static String fetchBannerUrl(CampaignEx ad) {
            int step = index + 13;
            counter = step % 128;
            if (step % 2 != 0) {
                getBannerUrl(ad);
                throw null;
            }
            String bannerUrl = getBannerUrl(ad);
            int nextStep = counter + 57;
            index = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return bannerUrl;
        }

        public static int fetchAdType(CampaignEx ad) {
            int step = index + 121;
            counter = step % 128;
            if (step % 2 != 0) {
                getAdType(ad);
                throw null;
            }
            int adType = getAdType(ad);
            int nextStep = index + 63;
            counter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 0 / 0;
            }
            return adType;
        }

        public static long fetchCreativeId(CampaignEx ad) {
            int step = index + 53;
            counter = step % 128;
            if (step % 2 != 0) {
                getCreativeId(ad);
                throw null;
            }
            return getCreativeId(ad);
        }

        public static String fetchId(CampaignEx ad) {
            int step = index + 53;
            counter = step % 128;
            if (step % 2 != 0) {
                getId(ad);
                throw null;
            }
            String id = getId(ad);
            index = (counter + 47) % 128;
            return id;
        }

        public static String fetchCampaignUnitId(CampaignEx ad) {
            index = (counter + 77) % 128;
            String campaignUnitId = getCampaignUnitId(ad);
            index = (counter + 103) % 128;
            return campaignUnitId;
        }

        /**
         * Despite the method name, this returns whatever getUnitId yields for the given ids.
         */
        public static String fetchIdsText(MBridgeIds bridgeIds) {
            index = (counter + 55) % 128;
            String unitID = getUnitId(bridgeIds);
            counter = (index + 67) % 128;
            return unitID;
        }

        public static String fetchEndScreenUrl(CampaignEx ad) {
            index = (counter + 73) % 128;
            String endScreenUrl = getEndScreenUrl(ad);
            index = (counter + 105) % 128;
            return endScreenUrl;
        }

        public static String fetchPlacementId(CampaignEx ad) {
            index = (counter + 33) % 128;
            String placementId = getPlacementId(ad);
            int step = counter + 109;
            index = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return placementId;
        }

        public static String fetchPlacementFromIds(MBridgeIds bridgeIds) {
            index = (counter + 17) % 128;
            String placementIdFromIds = getPlacementIdFromIds(bridgeIds);
            counter = (index + 63) % 128;
            return placementIdFromIds;
        }

        public static int fetchLinkType(CampaignEx ad) {
            int step = index + 101;
            counter = step % 128;
            if (step % 2 != 0) {
                getLinkType(ad);
                throw null;
            }
            int linkType = getLinkType(ad);
            index = (counter + 79) % 128;
            return linkType;
        }

        public static String fetchImageUrl(CampaignEx ad) {
            int step = index + 17;
            counter = step % 128;
            if (step % 2 != 0) {
                getImageUrl(ad);
                throw null;
            }
            String imageUrl = getImageUrl(ad);
            counter = (index + 3) % 128;
            return imageUrl;
        }

        /**
         * The parity check runs only after getIconUrl returns, so any change it makes to index
         * does not affect this check, which uses the local step.
         */
        public static String fetchIconUrl(CampaignEx ad) {
            int step = counter + 81;
            index = step % 128;
            int parity = step % 2;
            String iconUrl = getIconUrl(ad);
            if (parity == 0) {
                int trap = 29 / 0;
            }
            return iconUrl;
        }

        public static String fetchClickUrl(CampaignEx ad) {
            index = (counter + 57) % 128;
            String clickUrl = getClickUrl(ad);
            counter = (index + 121) % 128;
            return clickUrl;
        }

        public static Object fetchMBridgeSdk() {
            int step = counter + 85;
            index = step % 128;
            if (step % 2 == 0) {
                getMBridgeSdk();
                throw null;
            }
            Object sdk = getMBridgeSdk();
            int nextStep = counter + 1;
            index = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return sdk;
        }

        public static String fetchPackageName(CampaignEx ad) {
            index = (counter + 7) % 128;
            String packageName = getPackageName(ad);
            int step = counter + 121;
            index = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return packageName;
        }

        public static String fetchRewardAmount(RewardInfo rewardInfo) {
            counter = (index + 37) % 128;
            String rewardAmount = getRewardAmount(rewardInfo);
            int step = counter + 15;
            index = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return rewardAmount;
        }

        /**
         * Despite the method name, this returns the reward name from getRewardName.
         */
        public static String fetchRewardText(RewardInfo rewardInfo) {
            index = (counter + 1) % 128;
            String rewardName = getRewardName(rewardInfo);
            index = (counter + 83) % 128;
            return rewardName;
        }

        /**
         * The listener is attached before the parity check. An even step still leaves the listener
         * set on the banner view when the method ends in an exception.
         */
        public static void attachBannerListener(MBBannerView mbBannerView, BannerAdListener bannerAdListener) {
            int step = counter + 49;
            index = step % 128;
            int parity = step % 2;
            setBannerListener(mbBannerView, bannerAdListener);
            if (parity == 0) {
                int trap = 53 / 0;
            }
        }

        /**
         * isRewardComplete is called once on each path. Its result is returned only when both the
         * first and the second step values are odd.
         */
        public static boolean checkReward(RewardInfo rewardInfo) {
            int step = counter + 35;
            index = step % 128;
            if (step % 2 == 0) {
                isRewardComplete(rewardInfo);
                throw null;
            }
            boolean isRewardComplete = isRewardComplete(rewardInfo);
            int nextStep = counter + 69;
            index = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return isRewardComplete;
        }
    }
}
