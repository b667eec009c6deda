package com.ironsource.adqualitysdk.sdk.bridge;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

/**
 * Abstract base for bridge classes; each nested subclass hands its constructor string straight to
 * BridgeBase.
 */
public abstract class ClassResolver extends BridgeBase {

    private static int appendToBuffer = 0;
    private static int createEntries = 1;
    private static char[] acceptRead = {'\u00f3'};

    /**
     * Static accessors for CampaignEx fields and a few SDK calls. Every public method has a
     * private helper, and each updates verifyTarget and resolveSquid before and after the real
     * call.
     */
    public static final class CampaignFields extends ClassResolver {
        // Rolling counters that only drive the branch checks in the accessors below.
        private static int verifyTarget = 1;
        private static int resolveSquid = 0;
        private static char[] convertJson;
        private static long assignReport;

        /**
         * The string is passed to super unchanged.
         */
        public CampaignFields(String str) {
            super(str);
        }

        private static String readId(CampaignEx campaignEx) {
            // Every counter update takes the sum modulo 128, so both counters stay in 0..127. From
            // the starting state (resolveSquid 0, verifyTarget 1), getCampaignId sets verifyTarget
            // to 121, then this line gives 31.
            int i = resolveSquid + 31;
            verifyTarget = i % 128;
            int i2 = i % 2;
            String id = campaignEx.getId();
            // The parity of the sum decides the branch. From the starting state i is 31, which is
            // odd, so the id is returned and resolveSquid becomes (31 + 85) % 128 = 116.
            if (i2 == 0) {
                int i3 = 96 / 0;
            }
            resolveSquid = (verifyTarget + 85) % 128;
            return id;
        }

        /**
         * Reads the campaign id through readId. The counters change on every call, so two calls
         * made from the same state follow the same branches.
         */
        public static String getCampaignId(CampaignEx campaignEx) {
            int i = resolveSquid + 121;
            verifyTarget = i % 128;
            // Only an odd sum reaches the normal return. An even sum leaves through throw null,
            // which raises NullPointerException after the read.
            if (i % 2 == 0) {
                readId(campaignEx);
                throw null;
            }
            // With the example numbers, verifyTarget ends as (116 + 15) % 128 = 3.
            String id = readId(campaignEx);
            verifyTarget = (resolveSquid + 15) % 128;
            return id;
        }

        private static String readAdvId(CampaignEx campaignEx) {
            int i = verifyTarget + 87;
            resolveSquid = i % 128;
            int i2 = i % 2;
            String advId = campaignEx.getAdvId();
            if (i2 != 0) {
                int i3 = 56 / 0;
            }
            verifyTarget = (resolveSquid + 107) % 128;
            return advId;
        }

        public static String getAdvertiserId(CampaignEx campaignEx) {
            int i = resolveSquid + 117;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                readAdvId(campaignEx);
                throw null;
            }
            String advId = readAdvId(campaignEx);
            verifyTarget = (resolveSquid + 99) % 128;
            return advId;
        }

        private static String readPackageName(CampaignEx campaignEx) {
            verifyTarget = (resolveSquid + 105) % 128;
            String packageName = campaignEx.getPackageName();
            int i = verifyTarget + 9;
            resolveSquid = i % 128;
            if (i % 2 != 0) {
                int i2 = 46 / 0;
            }
            return packageName;
        }

        public static String getPackageName(CampaignEx campaignEx) {
            int i = resolveSquid + 3;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                readPackageName(campaignEx);
                throw null;
            }
            return readPackageName(campaignEx);
        }

        private static String readImageUrl(CampaignEx campaignEx) {
            int i = resolveSquid + 81;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                campaignEx.getImageUrl();
                throw null;
            }
            return campaignEx.getImageUrl();
        }

        /**
         * The helper tests an even sum while this method tests an odd one. A value is returned
         * only when the local checks here take the non-throwing side.
         */
        public static String getImageUrl(CampaignEx campaignEx) {
            int i = verifyTarget + 51;
            resolveSquid = i % 128;
            if (i % 2 != 0) {
                readImageUrl(campaignEx);
                throw null;
            }
            String imageUrl = readImageUrl(campaignEx);
            int i2 = verifyTarget + 17;
            resolveSquid = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return imageUrl;
        }

        private static String readIconUrl(CampaignEx campaignEx) {
            resolveSquid = (verifyTarget + 75) % 128;
            String iconUrl = campaignEx.getIconUrl();
            int i = resolveSquid + 57;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return iconUrl;
        }

        public static String getIconUrl(CampaignEx campaignEx) {
            int i = verifyTarget + 75;
            resolveSquid = i % 128;
            int i2 = i % 2;
            String iconUrl = readIconUrl(campaignEx);
            if (i2 != 0) {
                int i3 = 34 / 0;
            }
            return iconUrl;
        }

        /**
         * This helper and getClickUrl have no parity checks, so they always return getClickURL's
         * result. They still advance both counters.
         */
        private static String readClickUrl(CampaignEx campaignEx) {
            resolveSquid = (verifyTarget + 115) % 128;
            String clickURL = campaignEx.getClickURL();
            verifyTarget = (resolveSquid + 81) % 128;
            return clickURL;
        }

        /**
         * The counter updates here shift the state that the next accessor's parity test sees.
         */
        public static String getClickUrl(CampaignEx campaignEx) {
            verifyTarget = (resolveSquid + 1) % 128;
            String clickURL = readClickUrl(campaignEx);
            resolveSquid = (verifyTarget + 41) % 128;
            return clickURL;
        }

        private static int readAdType(CampaignEx campaignEx) {
            int i = resolveSquid + 97;
            verifyTarget = i % 128;
            int i2 = i % 2;
            int adType = campaignEx.getAdType();
            if (i2 == 0) {
                int i3 = 48 / 0;
            }
            return adType;
        }

        public static int getAdType(CampaignEx campaignEx) {
            int i = resolveSquid + 31;
            verifyTarget = i % 128;
            int i2 = i % 2;
            int adType = readAdType(campaignEx);
            if (i2 == 0) {
                int i3 = 56 / 0;
            }
            int i4 = verifyTarget + 87;
            resolveSquid = i4 % 128;
            if (i4 % 2 != 0) {
                throw null;
            }
            return adType;
        }

        private static int readLinkType(CampaignEx campaignEx) {
            int i = resolveSquid + 63;
            verifyTarget = i % 128;
            int i2 = i % 2;
            int linkType = campaignEx.getLinkType();
            if (i2 == 0) {
                int i3 = 66 / 0;
            }
            return linkType;
        }

        public static int getLinkType(CampaignEx campaignEx) {
            int i = resolveSquid + 19;
            verifyTarget = i % 128;
            int i2 = i % 2;
            int linkType = readLinkType(campaignEx);
            if (i2 == 0) {
                int i3 = 30 / 0;
            }
            resolveSquid = (verifyTarget + 9) % 128;
            return linkType;
        }

        private static String readNativeVideoTracking(CampaignEx campaignEx) {
            verifyTarget = (resolveSquid + 31) % 128;
            String nativeVideoTrackingString = campaignEx.getNativeVideoTrackingString();
            resolveSquid = (verifyTarget + 89) % 128;
            return nativeVideoTrackingString;
        }

        public static String getNativeVideoTracking(CampaignEx campaignEx) {
            int i = resolveSquid + 103;
            verifyTarget = i % 128;
            int i2 = i % 2;
            String nativeVideoTrackingString = readNativeVideoTracking(campaignEx);
            if (i2 == 0) {
                int i3 = 42 / 0;
            }
            return nativeVideoTrackingString;
        }

        /**
         * The result is returned as Object, so callers cast it themselves.
         */
        private static Object loadSdk() {
            int i = resolveSquid + 29;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                MIntegralSDKFactory.getMIntegralSDK();
                throw null;
            }
            Object mIntegralSDK = MIntegralSDKFactory.getMIntegralSDK();
            resolveSquid = (verifyTarget + 101) % 128;
            return mIntegralSDK;
        }

        /**
         * Both branches call loadSdk first, so the SDK factory is reached before the parity
         * outcome applies.
         */
        public static Object getSdk() {
            int i = verifyTarget + 83;
            resolveSquid = i % 128;
            Object mIntegralSDK;
            if (i % 2 != 0) {
                mIntegralSDK = loadSdk();
                int i2 = 77 / 0;
            } else {
                mIntegralSDK = loadSdk();
            }
            verifyTarget = (resolveSquid + 95) % 128;
            return mIntegralSDK;
        }

        /**
         * The campaign is taken from the activity by getCampaignFromActivity. An odd sum throws
         * after that call instead of returning.
         */
        public static CampaignEx getCampaign(MTGRewardVideoActivity mTGRewardVideoActivity) {
            int i = verifyTarget + 41;
            resolveSquid = i % 128;
            if (i % 2 != 0) {
                getCampaignFromActivity(mTGRewardVideoActivity);
                throw null;
            }
            return getCampaignFromActivity(mTGRewardVideoActivity);
        }

        /**
         * The listener is set on the view before the parity check. An even sum therefore throws
         * only after the listener is in place.
         */
        private static void applyBannerAdListener(MTGBannerView mTGBannerView, BannerAdListener bannerAdListener) {
            resolveSquid = (verifyTarget + 61) % 128;
            mTGBannerView.setBannerAdListener(bannerAdListener);
            int i = resolveSquid + 55;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }

        /**
         * The listener is applied before the even-parity check, so it takes effect on both paths.
         */
        public static void setBannerAdListener(MTGBannerView mTGBannerView, BannerAdListener bannerAdListener) {
            int i = resolveSquid + 121;
            verifyTarget = i % 128;
            int i2 = i % 2;
            applyBannerAdListener(mTGBannerView, bannerAdListener);
            if (i2 == 0) {
                int i3 = 39 / 0;
            }
            verifyTarget = (resolveSquid + 75) % 128;
        }
    }
}
