/*
 * Maps encoded names to Java classes and to callable accessors, so a script bridge can reach
 * campaign, reward, id and banner objects of the MBridge and Mintegral ad SDKs. Each nested
 * resolver passes a class name up to the BridgeBase constructor and builds a map from name to
 * Handler2. Each handler casts its argument list, calls a public static accessor, which calls a
 * private reader that invokes the SDK getter, and returns that value. Every name and key is
 * rebuilt at run time from a static character table by a decode routine that holds a lock, because
 * its loop index is a shared static field. The accessors also move pairs of static counters, each
 * kept within 0..127 by a final % 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.text.AndroidCharacter;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.newout.IMBRRewardVideoHandler;
import com.mbridge.msdk.newout.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.out.MTGConfiguration;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



// Exposes MBridge SDK accessors to the bridge under encoded function names.

public abstract class ClassResolver extends BridgeBase {

    /**
     * Written by extractValue as (baseCounter + 47) % 128 and read back to advance baseCounter, so
     * it stays within 0..127.
     */
    private static int seed;
    /**
     * One-char table that decode copies its slice from. Every decode call must keep params[0] +
     * params[1] within its length, or System.arraycopy throws IndexOutOfBoundsException.
     */
    private static char[] key;
    /**
     * Starts at 1 and is advanced only by extractValue, and only when loadValue returned a value.
     */
    private static int baseCounter;

    static {
        seed = 0;
        baseCounter = 1;
        // Set in the static initializer, so the table exists before any instance can call decode.
        key = new char[]{'ó'};
    }

    /**
     * Passes the class name unchanged to BridgeBase; both nested resolvers reach BridgeBase
     * through this constructor.
     */
    public ClassResolver(String targetClassName) {
        super(targetClassName);
    }

    @Override
    public final String extractValue() {
        int prevCounter = baseCounter;
        int localSeed = prevCounter;
        seed = (localSeed + 47) % 128;

        // loadValue belongs to BridgeBase. On the null path the update stops at seed, so
        // baseCounter keeps its old value.
        String value = this.loadValue();
        if (value == null) {
            return null;
        }
        baseCounter = (seed + 125) % 128;
        // The separator comes from decode with no input string, so the bit-mixing pass is skipped.
        // It is a one-char slice of the key table with a one-place rotation, a reversal and a
        // shift of 148. split reads it as a regular expression, and intern returns the pooled
        // copy.
        String[] parts = value.split(decode((String) null, new int[]{0, 1, 148, 1}, true).intern());
        // The value must contain the separator. Without it, or when it only trails, as in "a"
        // followed by the separator, split drops the empty tail and returns one element, so index
        // 1 throws ArrayIndexOutOfBoundsException. With several separators only the second piece
        // is returned.
        return parts[1];
    }

    // Rebuilds a string from the shared key table: optional bit mixing, rotation, reversal and offset.
    private static String decode(String encoded, int[] params, boolean reverse) {
        byte[] encoded2;
        try {
            // ISO-8859-1 maps each char below 256 to exactly one byte, so position i of the input
            // lines up with position i of the slice. A null input leaves encoded2 null, which
            // turns off the bit-mixing pass.
            encoded2 = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java runtime must provide, so this branch only
            // satisfies the checked exception of getBytes.
            throw new IllegalStateException(e);
        }
        // The position counter lives in the static DecodeState and is reset by each pass. Holding
        // DecodeState.lock for the whole decode keeps two threads from resetting each other's
        // index mid-loop.
        synchronized (DecodeState.lock) {
            int off = params[0];
            int len = params[1];
            // This local int shadows the static key table; the table itself is reached as
            // ClassResolver.key two lines below.
            int key = params[2];
            int rot = params[3];
            char[] keyArray = ClassResolver.key;
            char[] copy = new char[len];
            // Copies the slice [off, off + len) into a fresh array, so later passes never change
            // the shared table.
            System.arraycopy(keyArray, off, copy, 0, len);
            char[] arr;
            if (encoded2 != null) {
                arr = new char[len];
                DecodeState.position = 0;
                char prev = 0;
                // Each output char is twice the table char, plus one when the matching input byte
                // is 1, minus the previous output char. For example, table chars 10 and 20 with
                // bytes 1 and 0 give 1 + 20 - 0 = 21, then 40 - 21 = 19.
                while (DecodeState.position < len) {
                    char val = copy[DecodeState.position];
                    // The input must supply at least len bytes, because the loop reads encoded2 at
                    // every position up to len - 1.
                    int idx = encoded2[DecodeState.position];
                    if (idx == 1) {
                        arr[DecodeState.position] = (char) ((1 + (val << 1)) - prev);
                    } else {
                        arr[DecodeState.position] = (char) ((val << 1) - prev);
                    }
                    prev = arr[DecodeState.position];
                    DecodeState.position = DecodeState.position + 1;
                }
                copy = arr;
            }
            // Rotates left by rot: chars from index rot onward move to the front and the first rot
            // chars go to the end. With len 5 and rot 2, "abcde" becomes "cdeab". rot must not
            // exceed len, or cut goes negative and arraycopy throws.
            if (rot > 0) {
                arr = new char[len];
                System.arraycopy(copy, 0, arr, 0, len);
                int cut = len - rot;
                System.arraycopy(arr, 0, copy, cut, rot);
                System.arraycopy(arr, rot, copy, 0, cut);
            }
            char[] out;
            // Copies the working array backwards into a fresh one, so "cdeab" would come out as
            // "baedc".
            if (reverse) {
                out = new char[len];
                DecodeState.position = 0;
                while (DecodeState.position < len) {
                    int idx = DecodeState.position;
                    out[idx] = copy[(len - DecodeState.position) - 1];
                    DecodeState.position = DecodeState.position + 1;
                }
                copy = out;
            }
            // Subtracts the shift from every char. The result is cast back to char, so a shift
            // larger than the char value wraps modulo 65536 instead of going negative.
            if (key > 0) {
                DecodeState.position = 0;
                while (DecodeState.position < len) {
                    int val = copy[DecodeState.position];
                    copy[DecodeState.position] = (char) (val - params[2]);
                    DecodeState.position = DecodeState.position + 1;
                }
            }
            return new String(copy);
        }
    }

    private static char[] keyChars = {'\u00f3'};
    private static int BASE_COUNTER = 1;

    private static int appendToBuffer = 0;
    private static int createEntries = 1;
    private static char[] acceptRead = {'\u00f3'};

    /**
     * Throws any Throwable without declaring it: the unchecked cast to the type variable T lets
     * the compiler treat a checked exception as unchecked. The RuntimeException return type exists
     * only so callers can write throw rethrow(t) and satisfy flow analysis; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /*
     * Static accessors that read campaign, reward and id fields of the MBridge SDK.
     * Every accessor updates the two counters below.
     */

    public static final class CampaignFieldAccessor extends ClassResolver {
        private static char[] buffer;
        /**
         * counter and index stay within 0..127 because every update ends in % 128. Readers and
         * fetch methods write them alternately, so the value one method leaves is the starting
         * point of the next.
         */
        private static int counter;
        private static int index;
        private static long cachedTime;

        static {
            counter = 0;
            index = 1;
        }

        // Fills the character buffer from an encoded string.
        static {
            // Fills buffer with 2109 chars read two bytes at a time from the ISO-8859-1 bytes,
            // viewed as a big-endian char buffer. Any throwable raised here is passed out of class
            // initialization through rethrow, so the class does not load.
            try {
                final char[] plain = new char[2109];
                ByteBuffer.wrap("".getBytes("ISO-8859-1"))
                        .asCharBuffer().get(plain, 0, 2109);
                CampaignFieldAccessor.buffer = plain;
                CampaignFieldAccessor.cachedTime = -7676149189610776352L;
            }
            catch (final Throwable t) {
                throw rethrow(t);
            }
        }
        private static char[] charTable = null;

        /**
         * Passes the reflected class name unchanged to ClassResolver and from there to BridgeBase.
         */
        public CampaignFieldAccessor(String reflectedClassName) {
            super(reflectedClassName);
        }

        /**
         * Reads the native video tracking string of the campaign. counter is stepped by 125 into
         * index, then index by 3 back into counter: with counter 0, index becomes 125 and counter
         * returns to (125 + 3) % 128 = 0.
         */
        private static String getNativeVideoTrackingString(CampaignEx ad) {
            int step = counter + 125;
            index = step % 128;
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

        /**
         * Both counter writes read index, so after a call counter holds (index + 115) % 128
         * whatever it held before, and index itself is not changed.
         */
        private static String getHtmlUrl(CampaignEx ad) {
            counter = (index + 19) % 128;
            String ret = ad.getHtmlUrl();
            counter = (index + 115) % 128;
            return ret;
        }

        /**
         * Moves only counter, starting from index. With index 19, counter becomes (19 + 109) % 128
         * = 0, an even step, and the value of getPkgSource is returned as the SDK gives it.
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
         * Reads the banner HTML before looking at either step, and sets counter twice from the
         * unchanged index, first as index + 117 and then as index + 9. With index 1, counter ends
         * at 10.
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

        /**
         * Chains the pair: counter takes index + 67, then index takes that counter + 5. From index
         * 1 that gives counter 68 and index 73.
         */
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

        /**
         * Returns the SDK's long creative id. counter becomes index + 25 and index becomes that
         * counter + 95, so index moves by 120 modulo 128 on each call; for example, 10 becomes 2.
         */
        private static long getCreativeId(CampaignEx ad) {
            counter = (index + 25) % 128;
            long ret = ad.getCreativeId();
            index = (counter + 95) % 128;
            return ret;
        }

        /**
         * Advances index from counter by 3 and returns getVideoUrlEncode. With counter 0 the step
         * is 3, odd, so the call after the if supplies the result.
         */
        private static String getVideoUrlEncode(CampaignEx ad) {
            int step = counter + 3;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getVideoUrlEncode();
                throw null;
            }
            return ad.getVideoUrlEncode();
        }

        /**
         * Moves counter + 33 into index and index + 85 back into counter, a net move of 118 modulo
         * 128; counter 20 ends at 10.
         */
        private static String getAdZip(CampaignEx ad) {
            index = (counter + 33) % 128;
            String ret = ad.getAdZip();
            counter = (index + 85) % 128;
            return ret;
        }

        /**
         * index takes counter + 47, then counter takes index + 95. From counter 0 that is index 47
         * and step 142, leaving counter 14.
         */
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

        /**
         * Reads the placement id stored on the campaign. With counter 0 the step 49 is odd, index
         * is 49, and counter then becomes (49 + 83) % 128 = 4.
         */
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

        /**
         * Like getHtmlUrl, writes counter twice from an unchanged index, so only the second write,
         * index + 75, is left after the call.
         */
        private static String getId(CampaignEx ad) {
            counter = (index + 5) % 128;
            String ret = ad.getId();
            counter = (index + 75) % 128;
            return ret;
        }

        /**
         * counter 0 gives index 87 and then counter (87 + 47) % 128 = 6; the banner URL passes
         * through untouched.
         */
        private static String getBannerUrl(CampaignEx ad) {
            index = (counter + 87) % 128;
            String ret = ad.getBannerUrl();
            counter = (index + 47) % 128;
            return ret;
        }

        /**
         * Reads the end-screen URL. With counter 0 the step 107 is odd, index is 107, and counter
         * ends at (107 + 23) % 128 = 2.
         */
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

        /**
         * Returns the SDK's int ad type. With counter 0 the step 71 is odd and index becomes 71;
         * counter is not written.
         */
        private static int getAdType(CampaignEx ad) {
            int step = counter + 71;
            index = step % 128;
            if (step % 2 == 0) {
                ad.getAdType();
                throw null;
            }
            return ad.getAdType();
        }

        /**
         * Net move of index is 90 modulo 128: index 50 yields counter 57 and then index (57 + 83)
         * % 128 = 12.
         */
        private static String getImageUrl(CampaignEx ad) {
            counter = (index + 7) % 128;
            String ret = ad.getImageUrl();
            index = (counter + 83) % 128;
            return ret;
        }

        /**
         * counter becomes index + 95 and index becomes that + 73, so index advances by 168 % 128 =
         * 40 on each call.
         */
        private static int getLinkType(CampaignEx ad) {
            counter = (index + 95) % 128;
            int ret = ad.getLinkType();
            index = (counter + 73) % 128;
            return ret;
        }

        /**
         * Reads the icon URL before looking at the step parity. counter 0 gives step 107, odd, and
         * index 107.
         */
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

        /**
         * Sets index to counter + 117, so counter 0 gives step 117 and index 117, and returns the
         * value of getClickURL.
         */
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
         * Obtains the SDK instance from MBridgeSDKFactory and returns it as Object, so handler
         * code does not need its type. counter is set from index twice and keeps the second value,
         * index + 19.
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
         * Reads the placement id from an MBridgeIds holder rather than from a campaign. counter 0
         * gives step 59 and index 59.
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

        /**
         * After the read, index is set again from the unchanged counter as counter + 53, replacing
         * the first step's value; with counter 0, index ends at 53.
         */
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

        /**
         * Returns the reward amount exactly as the SDK reports it, a String. counter 0 gives index
         * 97, and then counter (97 + 1) % 128 = 98.
         */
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
         * Public entry for the native video tracking string. counter is set from index + 45 before
         * the private reader runs, so the reader steps from that value; index 1 gives counter 46.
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
         * index takes counter + 53, and getHtmlUrl then derives counter from that index. counter 0
         * gives index 53 and then counter (53 + 115) % 128 = 40.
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

        /**
         * Sets counter, lets getPkgSource overwrite it from index + 109, then sets index from the
         * result plus 93. With index 19, getPkgSource leaves counter 0 and index becomes 93.
         */
        public static String fetchPkgSource(CampaignEx ad) {
            counter = (index + 119) % 128;
            String pkgSource = getPkgSource(ad);
            index = (counter + 93) % 128;
            return pkgSource;
        }

        /**
         * counter is written before the reader and again after it as index + 71. getBannerHtml
         * never writes index, so index is the same before and after; index 1 leaves counter at 72.
         */
        public static String fetchBannerHtml(CampaignEx ad) {
            counter = (index + 29) % 128;
            String bannerHtml = getBannerHtml(ad);
            counter = (index + 71) % 128;
            return bannerHtml;
        }

        /**
         * getAdHtml changes index, so the step after the call uses the new index. With index 1,
         * getAdHtml leaves index 73, and counter ends at (73 + 45) % 128 = 118.
         */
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

        /**
         * index 1 gives counter 30; getVideoUrlEncode then steps from that counter, 30 + 3 = 33,
         * so index becomes 33.
         */
        public static String fetchVideoUrlEncode(CampaignEx ad) {
            int step = index + 29;
            counter = step % 128;
            if (step % 2 != 0) {
                getVideoUrlEncode(ad);
                throw null;
            }
            return getVideoUrlEncode(ad);
        }

        /**
         * With index 1 the step 110 is even and counter is 110. getAdZip then sets index 15 and
         * counter 100, and the last line sets counter to (15 + 21) % 128 = 36.
         */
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

        /**
         * With index 1, counter is 14. getBannerUrl turns that into index 101 and counter 20, and
         * the final step 20 + 57 = 77 leaves index 77.
         */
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

        /**
         * Returns the int ad type, which the handler boxes to Integer. From index 1: counter 122,
         * getAdType sets index (122 + 71) % 128 = 65, and counter ends at (65 + 63) % 128 = 0.
         */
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

        /**
         * Returns the long creative id, boxed to Long by its handler. From index 1: counter 54,
         * then getCreativeId sets counter 26 and index 121.
         */
        public static long fetchCreativeId(CampaignEx ad) {
            int step = index + 53;
            counter = step % 128;
            if (step % 2 != 0) {
                getCreativeId(ad);
                throw null;
            }
            return getCreativeId(ad);
        }

        /**
         * From index 1: counter 54; getId sets counter 6 and then 76, and index ends at (76 + 47)
         * % 128 = 123.
         */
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

        /**
         * From counter 0: index 77. getCampaignUnitId resets index to 47 and counter to 14, and
         * index ends at (14 + 103) % 128 = 117.
         */
        public static String fetchCampaignUnitId(CampaignEx ad) {
            index = (counter + 77) % 128;
            String campaignUnitId = getCampaignUnitId(ad);
            index = (counter + 103) % 128;
            return campaignUnitId;
        }

        /**
         * Returns the unit id of an MBridgeIds holder via getUnitId. That reader steps the
         * flowSeed and flowState pair, not counter and index, so counter is unchanged when the
         * last line reads it.
         */
        public static String fetchIdsText(MBridgeIds bridgeIds) {
            index = (counter + 55) % 128;
            String unitID = getUnitId(bridgeIds);
            counter = (index + 67) % 128;
            return unitID;
        }

        /**
         * From counter 0: index 73. getEndScreenUrl sets index 107 and counter 2, and index ends
         * at (2 + 105) % 128 = 107.
         */
        public static String fetchEndScreenUrl(CampaignEx ad) {
            index = (counter + 73) % 128;
            String endScreenUrl = getEndScreenUrl(ad);
            index = (counter + 105) % 128;
            return endScreenUrl;
        }

        /**
         * From counter 0: index 33. getPlacementId sets index 49 and counter 4, and the final step
         * 4 + 109 = 113 leaves index 113.
         */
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

        /**
         * From counter 0: index 17. getPlacementIdFromIds sets index 59, and counter ends at (59 +
         * 63) % 128 = 122.
         */
        public static String fetchPlacementFromIds(MBridgeIds bridgeIds) {
            index = (counter + 17) % 128;
            String placementIdFromIds = getPlacementIdFromIds(bridgeIds);
            counter = (index + 63) % 128;
            return placementIdFromIds;
        }

        /**
         * Returns the int link type. From index 1: counter 102; getLinkType sets counter 96 and
         * index 41, and index ends at (96 + 79) % 128 = 47.
         */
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

        /**
         * From index 1: counter 18. getImageUrl sets counter 8 and index 91, and counter ends at
         * (91 + 3) % 128 = 94.
         */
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
         * From counter 0 the step is 81. getIconUrl then writes index from the same counter, so
         * index ends at 107.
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

        /**
         * From counter 0: index 57. getClickUrl rewrites index to 117, and counter ends at (117 +
         * 121) % 128 = 110.
         */
        public static String fetchClickUrl(CampaignEx ad) {
            index = (counter + 57) % 128;
            String clickUrl = getClickUrl(ad);
            counter = (index + 121) % 128;
            return clickUrl;
        }

        /**
         * The handler that takes no arguments calls this, and the SDK instance comes back typed as
         * Object. From counter 0: index 85, getMBridgeSdk leaves counter 104, and index ends at
         * 105.
         */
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

        /**
         * From counter 0: index 7. getPackageName ends index at 53, and the final step 0 + 121
         * leaves index 121.
         */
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

        /**
         * From index 1: counter 38. getRewardAmount sets index 7 and counter 8, and the final step
         * 8 + 15 = 23 leaves index 23.
         */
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
         * Returns the reward name. getRewardName steps the flowSeed and flowState pair, so counter
         * is only read here, and index moves from counter + 1 to counter + 83.
         */
        public static String fetchRewardText(RewardInfo rewardInfo) {
            index = (counter + 1) % 128;
            String rewardName = getRewardName(rewardInfo);
            index = (counter + 83) % 128;
            return rewardName;
        }

        /**
         * Registers the listener on the banner view through setBannerListener. Nothing is
         * returned, so the handler entry that calls it returns null.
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
         * The result is isCompleteView of the reward info, reached through isRewardComplete and
         * boxed to Boolean by its handler.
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

        // Maps an encoded class key to the Mintegral SDK class it stands for; null when the key is unknown.
        @Override
        public final Class resolveClass(String str) {
            counter = (index + 91) % 128;
            // The hash code only narrows the candidates. Each case still confirms the key with
            // equals against a decoded, interned string, so two keys that share a hash are not
            // confused.
            int hashCode = str.hashCode();
            // -1 marks no match. Any index outside 0..66 falls into the default branch of the
            // second switch and its own lookup.
            int i2 = -1;
            switch (hashCode) {
                case -2107186802:
                    // decodeField takes a mask, a table offset and a length, each computed from
                    // platform calls when the case runs. The table is read only after the hash
                    // already matched.
                    if (str.equals(decodeField((char) (48267 - ((byte) KeyEvent.getModifierMetaStateMask())), (Color.alpha(0) + 453), (16 - (ViewConfiguration.getTapTimeout() >> 16))).intern())) {
                        index = (counter + 61) % 128;
                        i2 = 22;
                        break;
                    }
                    break;
                case -1980005015:
                    if (str.equals(decodeField((char) TextUtils.indexOf("", "", 0, 0), 547 - TextUtils.indexOf("", ""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15).intern())) {
                        counter = (index + 25) % 128;
                        if (counter % 2 != 0) {
                            i2 = 43;
                            break;
                        } else {
                            i2 = 27;
                            break;
                        }
                    }
                    break;
                case -1945308362: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeField((char) (62908 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), (TextUtils.indexOf("", '0') + 994), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 53).intern())) {
                        i2 = 45;
                        break;
                    }
                    break;
                }
                case -1940754118:
                    if (str.equals(decodeField((char) (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)), View.MeasureSpec.getSize(0) + 73, ExpandableListView.getPackedPositionChild(0L) + 19).intern())) {
                        i2 = 3;
                        break;
                    }
                    break;
                case -1874906197:
                    if (str.equals(decodeField((char) (52381 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (ViewConfiguration.getTapTimeout() >> 16) + 891, KeyEvent.normalizeMetaState(0) + 24).intern())) {
                        index = (counter + 17) % 128;
                        i2 = 42;
                        break;
                    }
                    break;
                case -1850171958:
                    if (str.equals(decodeField((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 287 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16).intern())) {
                        i2 = 15;
                        break;
                    }
                    break;
                case -1766796574: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeField((char) (View.MeasureSpec.getSize(0) + 18402), 432 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), 22 - View.MeasureSpec.getMode(0)).intern())) {
                        i2 = 21;
                        break;
                    }
                    break;
                }
                case -1728440643:
                    if (str.equals(decodeField((char) (967 - TextUtils.indexOf("", "", 0, 0)), 845 - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.indexOf("", "", 0, 0) + 46).intern())) {
                        i2 = 41;
                        break;
                    }
                    break;
                case -1702626105:
                    if (str.equals(decodeField((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 827 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 18 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).intern())) {
                        index = (counter + 109) % 128;
                        i2 = index % 2 == 0 ? 89 : 40;
                        break;
                    }
                    break;
                case -1679044855:
                    if (str.equals(decodeField((char) Color.alpha(0), 1550 + TextUtils.lastIndexOf("", '0', 0, 0), 21 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        i2 = 60;
                        break;
                    }
                    break;
                case -1656370481:
                    if (str.equals(decodeField((char) (63775 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), 757 + ExpandableListView.getPackedPositionChild(0L), 14 - android.os.Process.getGidForName("")).intern())) {
                        i2 = 38;
                        break;
                    }
                    break;
                case -1358506046:
                    if (str.equals(decodeField((char) (android.os.Process.myTid() >> 22), 255 + TextUtils.indexOf("", '0'), 33 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        i2 = 14;
                        break;
                    }
                    break;
                case -1355055839:
                    if (str.equals(decodeField((char) (KeyEvent.getMaxKeyCode() >> 16), 914 - TextUtils.lastIndexOf("", '0', 0), 52 - View.resolveSize(0, 0)).intern())) {
                        i2 = 43;
                        break;
                    }
                    break;
                case -1346045035:
                    if (str.equals(decodeField((char) (17162 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 708 - Color.alpha(0), (ViewConfiguration.getTouchSlop() >> 8) + 48).intern())) {
                        i2 = 37;
                        break;
                    }
                    break;
                case -1119480813:
                    if (str.equals(decodeField((char) (52625 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))), 1610 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 22 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        i2 = 63;
                        break;
                    }
                    break;
                case -1091491584:
                    if (str.equals(decodeField((char) Drawable.resolveOpacity(0, 0), 303 + TextUtils.indexOf("", "", 0, 0), 46 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        i2 = 16;
                        break;
                    }
                    break;
                case -1058625022: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeField((char) (30363 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))), 1585 - TextUtils.lastIndexOf("", '0', 0), 23 + (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))).intern())) {
                        i2 = 62;
                        break;
                    }
                    break;
                }
                case -920590771: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeField((char) (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)), 1259 - TextUtils.lastIndexOf("", '0'), 23 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))).intern())) {
                        i2 = 52;
                        break;
                    }
                    break;
                }
                case -894298414:
                    if (str.equals(decodeField((char) (42202 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1404, 24 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        i2 = 56;
                        break;
                    }
                    break;
                case -667901878:
                    if (str.equals(decodeField((char) TextUtils.getOffsetAfter("", 0), Color.argb(0, 0, 0, 0) + 1332, 22 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        i2 = 54;
                        break;
                    }
                    break;
                case -610610019:
                    if (str.equals(decodeField((char) (1 + TextUtils.lastIndexOf("", '0', 0)), 1690 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), 10 - View.MeasureSpec.getMode(0)).intern())) {
                        i2 = 66;
                        break;
                    }
                    break;
                case -495785498: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeField((char) View.MeasureSpec.getMode(0), 52 + View.resolveSize(0, 0), 22 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))).intern())) {
                        i2 = 2;
                        break;
                    }
                    break;
                }
                case -453012127:
                    if (str.equals(decodeField((char) (30244 - (ViewConfiguration.getTouchSlop() >> 8)), ExpandableListView.getPackedPositionChild(0L) + 19, 14 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).intern())) {
                        i2 = 0;
                        break;
                    }
                    break;
                case -374448056: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeField((char) Color.green(0), 1428 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 53 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern())) {
                        i2 = 57;
                        break;
                    }
                    break;
                }
                case -323393690:
                    if (str.equals(decodeField((char) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), 242 - ExpandableListView.getPackedPositionType(0L), 12 - (((20 + android.os.Process.getThreadPriority(0)) >> 6))).intern())) {
                        i2 = 13;
                        break;
                    }
                    break;
                case -239039370: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeField((char) (1 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))), 1632 - (ViewConfiguration.getEdgeSlop() >> 16), 47 - MotionEvent.axisFromString("")).intern())) {
                        counter = (index + 91) % 128;
                        if (counter % 2 != 0) {
                            i2 = 73;
                            break;
                        } else {
                            i2 = 64;
                            break;
                        }
                    }
                    break;
                }
                case -156796625:
                    if (str.equals(decodeField((char) (4729 - TextUtils.getCapsMode("", 0, 0)), 1118 - View.combineMeasuredStates(0, 0), 16 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        i2 = 48;
                        break;
                    }
                    break;
                case -126256187:
                    if (str.equals(decodeField((char) (21418 - Color.red(0)), 668 + TextUtils.indexOf("", ""), 16 + (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1))).intern())) {
                        i2 = 34;
                        break;
                    }
                    break;
                case -121577375:
                    if (str.equals(decodeField((char) KeyEvent.normalizeMetaState(0), 624 - (ViewConfiguration.getPressedStateDuration() >> 16), 12 - TextUtils.indexOf("", "", 0)).intern())) {
                        i2 = 31;
                        break;
                    }
                    break;
                case -75274960:
                    if (str.equals(decodeField((char) (-1 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1))), 117 + (ViewConfiguration.getWindowTouchSlop() >> 8), 8 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        i2 = 6;
                        break;
                    }
                    break;
                case -33766813: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeField((char) (View.resolveSizeAndState(0, 0, 0) + 26770), 157 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), 25 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).intern())) {
                        i2 = 9;
                        break;
                    }
                    break;
                }
                case 114573451: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodeField((char) (17194 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), 579 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), 11 + TextUtils.getTrimmedLength("")).intern())) {
                        i2 = 29;
                        break;
                    }
                    break;
                }
                case 154057692:
                    if (str.equals(decodeField((char) (View.getDefaultSize(0, 0) + 33881), 637 + ((byte) KeyEvent.getModifierMetaStateMask()), 16 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        i2 = 32;
                        break;
                    }
                    break;
                case 174921027:
                    if (str.equals(decodeField((char) Color.argb(0, 0, 0, 0), 1282 + View.MeasureSpec.getSize(0), 50 + (((20 + android.os.Process.getThreadPriority(0)) >> 6))).intern())) {
                        counter = (index + 25) % 128;
                        if (counter % 2 != 0) {
                            i2 = 15;
                            break;
                        } else {
                            i2 = 53;
                            break;
                        }
                    }
                    break;
                case 329817920:
                    if (str.equals(decodeField((char) (-1 - MotionEvent.axisFromString("")), 181 - (ViewConfiguration.getTapTimeout() >> 16), 19 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        i2 = 10;
                        break;
                    }
                    break;
                case 336960212:
                    if (str.equals(decodeField((char) View.resolveSizeAndState(0, 0, 0), 469 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 12 + TextUtils.indexOf("", "")).intern())) {
                        i2 = 23;
                        break;
                    }
                    break;
                case 373899945: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeField((char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 18059), 349 - (ViewConfiguration.getScrollDefaultDelay() >> 16), ExpandableListView.getPackedPositionChild(0L) + 22).intern())) {
                        i2 = 17;
                        break;
                    }
                    break;
                }
                case 427609920:
                    if (str.equals(decodeField((char) Gravity.getAbsoluteGravity(0, 0), 1354 + (ViewConfiguration.getFadingEdgeLength() >> 16), 50 + View.resolveSize(0, 0)).intern())) {
                        i2 = 55;
                        break;
                    }
                    break;
                case 604727084:
                    if (str.equals(decodeField((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 684 + (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)), 12 - Color.argb(0, 0, 0, 0)).intern())) {
                        i2 = 35;
                        break;
                    }
                    break;
                case 675209731:
                    if (str.equals(decodeField((char) (33156 - Gravity.getAbsoluteGravity(0, 0)), ((20 + android.os.Process.getThreadPriority(0)) >> 6) + 125, 10 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).intern())) {
                        i2 = 7;
                        break;
                    }
                    break;
                case 713779451: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeField((char) (-1 - TextUtils.lastIndexOf("", '0')), 1179 + (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)), 27 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1))).intern())) {
                        i2 = 50;
                        break;
                    }
                    break;
                }
                case 745946635:
                    if (str.equals(decodeField((char) (54752 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), 417 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 15 + TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        i2 = 20;
                        break;
                    }
                    break;
                case 824636291:
                    if (str.equals(decodeField((char) (45247 + ExpandableListView.getPackedPositionGroup(0L)), 135 + ExpandableListView.getPackedPositionGroup(0L), 21 + Color.green(0)).intern())) {
                        i2 = 8;
                        break;
                    }
                    break;
                case 858158177: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeField((char) (614 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), 1501 - Drawable.resolveOpacity(0, 0), 48 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = (counter + 91) % 128;
                        i2 = 59;
                        break;
                    }
                    break;
                }
                case 888727913:
                    if (str.equals(decodeField((char) View.MeasureSpec.makeMeasureSpec(0, 0), 34 + TextUtils.indexOf("", '0'), 18 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        i2 = 1;
                        break;
                    }
                    break;
                case 892841421:
                    if (str.equals(decodeField((char) (android.os.Process.myTid() >> 22), 494 + (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), View.getDefaultSize(0, 0) + 11).intern())) {
                        i2 = 25;
                        break;
                    }
                    break;
                case 897829864:
                    if (str.equals(decodeField((char) (View.getDefaultSize(0, 0) + 59920), 697 - Color.argb(0, 0, 0, 0), 11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        i2 = 36;
                        break;
                    }
                    break;
                case 950749305:
                    if (str.equals(decodeField((char) (KeyEvent.getDeadChar(0, 0) + 20828), 1135 - View.MeasureSpec.makeMeasureSpec(0, 0), 45 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        i2 = 49;
                        break;
                    }
                    break;
                case 989671232:
                    if (str.equals(decodeField((char) (4149 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), 967 - (ViewConfiguration.getTapTimeout() >> 16), 26 + (android.os.Process.myPid() >> 22)).intern())) {
                        i2 = 44;
                        break;
                    }
                    break;
                case 1014009286:
                    if (str.equals(decodeField((char) (TextUtils.indexOf("", '0', 0) + 4361), 1047 - (ViewConfiguration.getTouchSlop() >> 8), 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        i2 = 46;
                        break;
                    }
                    break;
                case 1050400725:
                    if (str.equals(decodeField((char) (1161 - TextUtils.getTrimmedLength("")), 771 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 56 + (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        i2 = 39;
                        break;
                    }
                    break;
                case 1074855404:
                    if (str.equals(decodeField((char) (ViewConfiguration.getTouchSlop() >> 8), 1480 - (ViewConfiguration.getPressedStateDuration() >> 16), 21 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        i2 = 58;
                        break;
                    }
                    break;
                case 1118286493:
                    if (str.equals(decodeField((char) (2031 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 589 + TextUtils.indexOf("", ""), 35 - Drawable.resolveOpacity(0, 0)).intern())) {
                        i2 = 30;
                        break;
                    }
                    break;
                case 1139753057:
                    if (str.equals(decodeField((char) (1 + TextUtils.lastIndexOf("", '0')), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 481, android.os.Process.getGidForName("") + 13).intern())) {
                        i2 = 24;
                        break;
                    }
                    break;
                case 1297340448: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeField((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 221, 21 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))).intern())) {
                        i2 = 12;
                        break;
                    }
                    break;
                }
                case 1331885131:
                    if (str.equals(decodeField((char) (KeyEvent.getDeadChar(0, 0) + 62770), 653 - KeyEvent.keyCodeFromString(""), 15 - View.getDefaultSize(0, 0)).intern())) {
                        i2 = 33;
                        break;
                    }
                    break;
                case 1342927760: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeField((char) (1 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), 200 - (ViewConfiguration.getPressedStateDuration() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 22).intern())) {
                        i2 = 11;
                        break;
                    }
                    break;
                }
                case 1357502028:
                    if (str.equals(decodeField((char) ((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) - 1), 562 - (ViewConfiguration.getTapTimeout() >> 16), 16 - (android.os.Process.myTid() >> 22)).intern())) {
                        i2 = 28;
                        break;
                    }
                    break;
                case 1424096196:
                    if (str.equals(decodeField((char) TextUtils.indexOf("", "", 0, 0), TextUtils.indexOf("", "", 0, 0) + 91, TextUtils.indexOf("", '0', 0, 0) + 11).intern())) {
                        i2 = 4;
                        break;
                    }
                    break;
                case 1492060322:
                    if (str.equals(decodeField((char) (44448 - View.MeasureSpec.getSize(0)), 1681 + ImageFormat.getBitsPerPixel(0), 10 + (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1))).intern())) {
                        i2 = 65;
                        break;
                    }
                    break;
                case 1505622627:
                    if (str.equals(decodeField((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 1570 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 16 + TextUtils.indexOf("", "", 0)).intern())) {
                        i2 = 61;
                        break;
                    }
                    break;
                case 1664904176:
                    if (str.equals(decodeField((char) (KeyEvent.getMaxKeyCode() >> 16), 1068 + Color.argb(0, 0, 0, 0), 50 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).intern())) {
                        i2 = 47;
                        break;
                    }
                    break;
                case 1855930960:
                    if (str.equals(decodeField((char) (View.MeasureSpec.getSize(0) + 55989), 370 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), (android.os.Process.myPid() >> 22) + 26).intern())) {
                        i2 = 18;
                        break;
                    }
                    break;
                case 1884374718:
                    if (str.equals(decodeField((char) TextUtils.indexOf("", "", 0, 0), 396 - (android.os.Process.myPid() >> 22), 21 - KeyEvent.normalizeMetaState(0)).intern())) {
                        i2 = 19;
                        break;
                    }
                    break;
                case 2041991951:
                    if (str.equals(decodeField((char) (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getPressedStateDuration() >> 16) + 101, 16 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        counter = (index + 11) % 128;
                        if (counter % 2 != 0) {
                            i2 = 2;
                            break;
                        } else {
                            i2 = 5;
                            break;
                        }
                    }
                    break;
                case 2073767153:
                    if (str.equals(decodeField((char) (7171 - KeyEvent.normalizeMetaState(0)), 1206 + KeyEvent.keyCodeFromString(""), 54 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).intern())) {
                        i2 = 51;
                        break;
                    }
                    break;
                case 2118015322:
                    if (str.equals(decodeField((char) (43654 - View.resolveSizeAndState(0, 0, 0)), ExpandableListView.getPackedPositionType(0L) + 504, 43 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        index = (counter + 123) % 128;
                        i2 = index % 2 == 0 ? 96 : 26;
                        break;
                    }
                    break;
            }
            // Turns the index into a class literal. Indices that share a case body, such as 13 and
            // 14, resolve to the same class.
            switch (i2) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return MBBaseActivity.class;
                case 5:
                    return MBCommonActivity.class;
                case 6:
                    return Campaign.class;
                case 7:
                    return CampaignEx.class;
                case 8:
                    return InterVideoOutListener.class;
                case 9:
                    return InterstitialVideoListener.class;
                case 10:
                    return RewardVideoListener.class;
                case 11:
                    return MBInterstitialActivity.class;
                case 12:
                    return InterstitialListener.class;
                case 13:
                case 14:
                    return MBBannerView.class;
                case 15:
                case 16:
                    return MBBannerWebView.class;
                case 17:
                    return MBInterstitialHandler.class;
                case 18:
                    return MBInterstitialVideoHandler.class;
                case 19:
                    return MBRewardVideoHandler.class;
                case 20:
                    return NativeListener.class;
                case 21:
                    // Nested listener types are returned as their own class literals, distinct
                    // from the enclosing NativeListener.
                    return NativeListener.NativeTrackingListener.class;
                case 22:
                    return NativeListener.NativeAdListener.class;
                case 23:
                    return CampaignUnit.class;
                case 24:
                    return BaseFragment.class;
                case 25:
                case 26:
                    return BrowserView.class;
                case 27:
                    return WebViewFragment.class;
                case 28:
                    return CommonJumpLoader.class;
                case 29:
                case 30:
                    return MBImageView.class;
                case 31:
                    return MBridgeSDK.class;
                case 32:
                    return MBridgeConstans.class;
                case 33:
                    return LoadingActivity.class;
                case 34:
                    return IDownloadListener.class;
                case 35:
                    return interstitial.class;
                case 36:
                case 37:
                    return BaseWebView.class;
                case 38:
                case 39:
                    return WindVaneWebView.class;
                case 40:
                case 41:
                    return MBridgeVideoView.class;
                case 42:
                case 43:
                    return MBridgeVastEndCardView.class;
                case 44:
                case 45:
                    return MBridgeNativeEndCardView.class;
                case 46:
                case 47:
                    return MBridgeClickCTAView.class;
                case 48:
                case 49:
                    return MBridgeBaseView.class;
                case 50:
                case 51:
                    return MBridgeClickMiniCardView.class;
                case 52:
                case 53:
                    return MBridgeContainerView.class;
                case 54:
                case 55:
                    return MBridgeH5EndCardView.class;
                case 56:
                case 57:
                    return MBridgeLandingPageView.class;
                case 58:
                case 59:
                    return MBridgePlayableView.class;
                case 60:
                    return OnMBMediaViewListener.class;
                case 61:
                    return BannerAdListener.class;
                case 62:
                    return AbstractJSActivity.class;
                case 63:
                case 64:
                    return DomainMBCommonActivity.class;
                case 65:
                    return MBridgeIds.class;
                case 66:
                    return RewardInfo.class;
                default:
                    // Reached only when the first lookup produced no usable index. A second hash
                    // switch covers the reward video types of the com.mbridge.msdk.newout package.
                    switch (str.hashCode()) {
                        case 329817920:
                            if (str.equals(decodeField((char) ExpandableListView.getPackedPositionGroup(0L), 181 - KeyEvent.normalizeMetaState(0), 18 - android.os.Process.getGidForName("")).intern())) {
                                i2 = 3;
                                break;
                            }
                            break;
                        case 834115686:
                            if (str.equals(decodeField((char) (19970 + (ViewConfiguration.getLongPressTimeout() >> 16)), 1700 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 23 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                                i2 = 1;
                                break;
                            }
                            break;
                        case 1499766450:
                            if (str.equals(decodeField((char) (20435 - Gravity.getAbsoluteGravity(0, 0)), 1723 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 22 + KeyEvent.normalizeMetaState(0)).intern())) {
                                i2 = 2;
                                break;
                            }
                            break;
                        case 1884374718:
                            if (str.equals(decodeField((char) (KeyEvent.getMaxKeyCode() >> 16), 396 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 21 + View.resolveSize(0, 0)).intern())) {
                                i2 = 0;
                                break;
                            }
                            break;
                        // An unknown hash resets i2 to -1, so the switch below returns null.
                        default:
                            i2 = -1;
                            break;
                    }
                    switch (i2) {
                        case 0:
                            // Fully qualified because the imported MBRewardVideoHandler is the one
                            // from com.mbridge.msdk.out; this is the newout type of the same
                            // simple name.
                            return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                        case 1:
                            return MBBidRewardVideoHandler.class;
                        case 2:
                            return IMBRRewardVideoHandler.class;
                        case 3:
                            // Also fully qualified, for the same reason as the handler above: the
                            // imported RewardVideoListener is the com.mbridge.msdk.out one.
                            return com.mbridge.msdk.newout.RewardVideoListener.class;
                        // Null tells the caller that the key names no class this resolver knows.
                        default:
                            return null;
                    }
            }
        }
        // Flow-state counters and the encoded string table used by decodeString.
        private static int flowState;
        /**
         * Second counter pair, stepped by functions(), getVersion and the private readers below
         * them, separate from counter and index.
         */
        private static int flowSeed = 1;
        /**
         * decodeString reads this table, and xorKey with it. Each call's offset + length must lie
         * within encodedChars.
         */
        private static char[] encodedChars;
        private static long xorKey;

        // Maps each function name to a handler that calls the matching accessor
        // with the given arguments.
        @Override
        public final Map<String, Handler2> functions() {
            // A fresh map is built on every call, so each caller gets its own map and later calls
            // do not affect earlier results.
            Map<String, Handler2> table = new HashMap<>();

            // Each key is a decoded, interned function name. If two names decoded equal, put would
            // keep only the later handler.
            table.put(decodeString((char) (14399 + TextUtils.indexOf("","",0)),((android.os.Process.getThreadPriority(0) + 20) >> 6) + 1745,(15-(ViewConfiguration.getJumpTapTimeout() >> 16))).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // Ignores both its argument list and the call context; the map key alone
                    // selects this call.
                    return CampaignFieldAccessor.fetchMBridgeSdk();
                }
            });

            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            table.put(decodeString((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),1760 - KeyEvent.normalizeMetaState(0),14 + View.resolveSizeAndState(0,0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // Handlers read arguments by position. x.get(0) must be a CampaignEx or the
                    // cast throws ClassCastException, and an empty list throws
                    // IndexOutOfBoundsException.
                    return CampaignFieldAccessor.fetchPackageName((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (3707 - KeyEvent.getDeadChar(0,0)),1774 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),11+(ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchClickUrl((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (1 + TextUtils.indexOf("",'0')),1785-View.MeasureSpec.getSize(0),11-ExpandableListView.getPackedPositionGroup(0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // fetchLinkType returns an int, which invoke hands back boxed as Integer.
                    return CampaignFieldAccessor.fetchLinkType((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (13352 - View.MeasureSpec.makeMeasureSpec(0,0)),1796  - (ViewConfiguration.getLongPressTimeout() >> 16),11 - TextUtils.getCapsMode("",0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchImageUrl((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),1807+Color.red(0),9- TextUtils.lastIndexOf("",'0')).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchIconUrl((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (android.os.Process.myTid() >> 22),1817 + (ViewConfiguration.getWindowTouchSlop() >> 8),8+ TextUtils.indexOf("",'0')).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchId((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            float scrollFriction = ViewConfiguration.getScrollFriction();
            table.put(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),1824 + Gravity.getAbsoluteGravity(0,0),22+(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // Takes two positional arguments, the banner view at index 0 and its listener
                    // at index 1.
                    CampaignFieldAccessor.attachBannerListener((com.mbridge.msdk.out.MBBannerView) x.get(0), (com.mbridge.msdk.out.BannerAdListener) x.get(1));
                    // Attaching a listener yields no value, so this entry returns null to the
                    // bridge.
                    return null;
                }
            });

            table.put(decodeString((char) (38994 + ExpandableListView.getPackedPositionChild(0)),1847 - (ViewConfiguration.getTouchSlop() >> 8),9+(KeyEvent.getMaxKeyCode() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchAdType((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            table.put(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),1855 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1),14 - (TextUtils.indexOf("",'0'))).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchEndScreenUrl((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            float maxVolume = AudioTrack.getMaxVolume();
            table.put(decodeString((char) (KeyEvent.normalizeMetaState(0)),1870 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 17 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchCampaignUnitId((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (Color.blue(0)),1887 - (TextUtils.indexOf("",'0',0)), 15 + (TextUtils.indexOf("",'0',0))).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchPlacementId((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),1902 + (ViewConfiguration.getTapTimeout() >> 16), 11 - (TextUtils.lastIndexOf("",'0',0))).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchBannerUrl((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (29306 - View.resolveSizeAndState(0,0,0)),1915 + MotionEvent.axisFromString(""), 9 + TextUtils.indexOf("",'0')).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchAdZip((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            table.put(decodeString((char) (-1 - TextUtils.lastIndexOf("", '0',0,0)), 1922 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 17 - View.resolveSizeAndState(0,0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchVideoUrlEncode((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),1939 - (ViewConfiguration.getKeyRepeatDelay() >> 16),13 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // The primitive long creative id is boxed to Long on return.
                    return CampaignFieldAccessor.fetchCreativeId((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (TextUtils.getCapsMode("",0,0)),1952 - KeyEvent.keyCodeFromString(""), 9 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchAdHtml((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            table.put(decodeString((char) (46277 + (ViewConfiguration.getFadingEdgeLength() >> 16)),1961 - ExpandableListView.getPackedPositionGroup(0), 14 + ImageFormat.getBitsPerPixel(0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchNativeVideoTrackingString((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            table.put(decodeString((char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),1974 + ((android.os.Process.getThreadPriority(0) + 20) >> 6), 11 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchPkgSource((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            table.put(decodeString((char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1),1986 - (KeyEvent.getMaxKeyCode() >> 16), 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchBannerHtml((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            long uptimeMillis = SystemClock.uptimeMillis();
            float complexToFloat = TypedValue.complexToFloat(0);
            table.put(decodeString((char) (49730 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),1997 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // This entry and the next expect an MBridgeIds holder as the first argument,
                    // not a campaign.
                    return CampaignFieldAccessor.fetchPlacementFromIds((com.mbridge.msdk.out.MBridgeIds) x.get(0));
                }
            });

            table.put(decodeString((char) (View.MeasureSpec.getSize(0)),2017 - Color.blue(0),16 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchIdsText((com.mbridge.msdk.out.MBridgeIds) x.get(0));
                }
            });

            table.put(decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),2033 - (ViewConfiguration.getScrollDefaultDelay() >> 16),20 + View.resolveSize(0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // Expects RewardInfo at index 0; the boolean result comes back boxed as
                    // Boolean.
                    return CampaignFieldAccessor.checkReward((com.mbridge.msdk.out.RewardInfo) x.get(0));
                }
            });

            table.put(decodeString((char) (62813 - TextUtils.indexOf("","",0)),2005 + AndroidCharacter.getMirror('0'), 14 + TextUtils.indexOf("",'0',0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchRewardText((com.mbridge.msdk.out.RewardInfo) x.get(0));
                }
            });

            float maxVolume1 = AudioTrack.getMaxVolume();
            table.put(decodeString((char) (7450 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),-16775150 - Color.rgb(0,0,0), AndroidCharacter.getMirror('0') - 33).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // The amount is returned as the String the SDK reports, with no numeric
                    // conversion.
                    return CampaignFieldAccessor.fetchRewardAmount((com.mbridge.msdk.out.RewardInfo) x.get(0));
                }
            });

            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            table.put(decodeString((char) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),2081 + ((android.os.Process.getThreadPriority(0) + 20) >> 6),28 + Color.red(0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchHtmlUrl((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            // Flow-state bookkeeping; an odd step fails on purpose.
            int step = flowSeed + 109;
            flowState = step % 128;
            if (step % 2 != 0) {
                int trap = 93 / 0;
            }
            return table;
        }

        @Override
        public final String getVersion() {
            // Reads a static field of MBConfiguration through the ConfigManager singleton's store.
            // The field name is decoded from the table, and the value is returned as the store
            // gives it.
            flowState = (flowSeed + 117) % 128;
            String version = ConfigManager.getInstance().getStore().getStaticField(MBConfiguration.class, decodeString((char) (Color.alpha(0)),KeyEvent.keyCodeFromString(""),17-TextUtils.lastIndexOf("",'0')).intern());
            // From flowSeed 1, flowState is 118 and the step 118 + 29 = 147 leaves flowSeed 19.
            int step = flowState + 29;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return version;
        }

        /**
         * Calls setBannerAdListener on the view and returns nothing. It steps flowSeed into
         * flowState; with flowSeed 1 the step is 64.
         */
        private static void setBannerListener(MBBannerView banner, BannerAdListener listener) {
            int step = flowSeed + 63;
            flowState = step % 128;
            int parity = step % 2;
            banner.setBannerAdListener(listener);
            if (parity != 0) {
                throw null;
            }
        }

        /**
         * Reads the reward name from the SDK before looking at the step. flowSeed 1 gives step 78
         * and flowState 78.
         */
        private static String getRewardName(RewardInfo reward) {
            int step = flowSeed + 77;
            flowState = step % 128;
            int parity = step % 2;
            String rewardName = reward.getRewardName();
            if (parity != 0) {
                int trap = 72 / 0;
            }
            return rewardName;
        }

        /**
         * Returns ids.getUnitId(). flowSeed 0 would give step 17 and flowState 17; flowSeed itself
         * is never written here.
         */
        private static String getUnitId(MBridgeIds ids) {
            int step = flowSeed + 17;
            flowState = step % 128;
            if (step % 2 != 0) {
                ids.getUnitId();
                throw null;
            }
            return ids.getUnitId();
        }

        /**
         * The result comes from isCompleteView. flowSeed is only read, so repeated calls step
         * flowState from the same base.
         */
        private static boolean isRewardComplete(RewardInfo reward) {
            int step = flowSeed + 25;
            flowState = step % 128;
            if (step % 2 != 0) {
                reward.isCompleteView();
                throw null;
            }
            return reward.isCompleteView();
        }

        // The name resolveClass gives decodeString.
        private static String decodeField(char mask, int offset, int length) {
            return decodeString(mask, offset, length);
        }

        // Decodes length chars of the encoded table, starting at offset.
        private static String decodeString(char mask, int offset, int length) {
            // Each output char is the table char XOR index times xorKey XOR mask, computed in long
            // and cut to its low 16 bits. At index 0 the product is 0, so the first char is just
            // the table char XOR mask.
            synchronized (DecoderState.lock) {
                char[] chars = new char[length];
                // The loop index is the static DecoderState.index, reset here, which is why the
                // lock is held for the whole loop.
                DecoderState.index = 0;
                while (true) {
                    int index = DecoderState.index;
                    // A length of 0 returns an empty string without reading the table.
                    if (index >= length) {
                        return new String(chars);
                    }
                    // Multiplication binds tighter than XOR, so index times xorKey is formed
                    // before the two XORs are applied.
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ mask);
                    index++;
                    DecoderState.index = index;
                }
            }
        }
    }



    /**
     * Same accessor pattern for the com.mintegral SDK: public get methods wrap private read
     * methods, and buildFunctionMap exposes them as handlers. decodeString rebuilds the handler
     * names from keyChars and seed2, which the static block fills in.
     */
    public static final class CampaignFields extends ClassResolver {
        private static int flowSeed = 1;
        private static int flowState;
        private static char[] encodedChars;
        private static long xorKey;

        private static long seed2;
        /**
         * Character table read by decodeString, paired with seed2 as the XOR key; both are set
         * once in the static block below.
         */
        private static char keyChars[];

        // Unpacks the encoded character table from its byte form
        static {
            // Fills keyChars with 2772 chars read two bytes at a time from the ISO-8859-1 bytes.
            // Any throwable raised here leaves class initialization through rethrow.
            try {
                final char[] chars = new char[2772];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2772);
                keyChars = chars;
                seed2 = 4394921439880469874L;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }
        // Rolling counters that only drive the branch checks in the accessors below.
        private static int verifyTarget = 1;
        /**
         * Partner of verifyTarget. It starts at 0 while verifyTarget starts at 1, and each update
         * ends in % 128.
         */
        private static int resolveSquid = 0;
        private static char[] convertJson;
        private static long assignReport;

        /**
         * Passes the class name unchanged to ClassResolver and from there to BridgeBase.
         */
        public CampaignFields(String str) {
            super(str);
        }

        /**
         * Returns the campaign id. From resolveSquid 0 the step is 31, so verifyTarget becomes 31
         * and resolveSquid ends at (31 + 85) % 128 = 116.
         */
        private static String readId(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = resolveSquid + 31;
            verifyTarget = i % 128;
            int i2 = i % 2;
            String id = campaignEx.getId();
            if (i2 == 0) {
                int i3 = 96 / 0;
            }
            resolveSquid = (verifyTarget + 85) % 128;
            return id;
        }

        /**
         * From resolveSquid 0: verifyTarget 121, then readId leaves resolveSquid 116, and
         * verifyTarget ends at (116 + 15) % 128 = 3.
         */
        public static String getCampaignId(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = resolveSquid + 121;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                readId(campaignEx);
                throw null;
            }
            String id = readId(campaignEx);
            verifyTarget = (resolveSquid + 15) % 128;
            return id;
        }

        /**
         * Returns the advertiser id. From verifyTarget 1 the step is 88, even, so resolveSquid is
         * 88 and verifyTarget ends at (88 + 107) % 128 = 67.
         */
        private static String readAdvId(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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

        /**
         * From resolveSquid 0: verifyTarget 117. readAdvId then sets resolveSquid 76, and
         * verifyTarget ends at (76 + 99) % 128 = 47.
         */
        public static String getAdvertiserId(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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

        /**
         * Reads the package name first, then steps the pair. From resolveSquid 0, verifyTarget is
         * 105 and resolveSquid ends at 114.
         */
        private static String readPackageName(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            verifyTarget = (resolveSquid + 105) % 128;
            String packageName = campaignEx.getPackageName();
            int i = verifyTarget + 9;
            resolveSquid = i % 128;
            if (i % 2 != 0) {
                int i2 = 46 / 0;
            }
            return packageName;
        }

        /**
         * From resolveSquid 0 the step is 3 and verifyTarget is 3; readPackageName then overwrites
         * verifyTarget from resolveSquid.
         */
        public static String getPackageName(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = resolveSquid + 3;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                readPackageName(campaignEx);
                throw null;
            }
            return readPackageName(campaignEx);
        }

        /**
         * Returns the campaign image URL. From resolveSquid 0 the step is 81, odd, and
         * verifyTarget is 81.
         */
        private static String readImageUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = resolveSquid + 81;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                campaignEx.getImageUrl();
                throw null;
            }
            return campaignEx.getImageUrl();
        }

        /**
         * From verifyTarget 1: resolveSquid 52. readImageUrl sets verifyTarget (52 + 81) % 128 =
         * 5, and resolveSquid ends at 22.
         */
        public static String getImageUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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

        /**
         * Reads the icon URL, then steps the pair. From verifyTarget 1, resolveSquid is 76 and
         * verifyTarget ends at (76 + 57) % 128 = 5.
         */
        private static String readIconUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            resolveSquid = (verifyTarget + 75) % 128;
            String iconUrl = campaignEx.getIconUrl();
            int i = resolveSquid + 57;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return iconUrl;
        }

        /**
         * From verifyTarget 1 the step is 76, even. readIconUrl recomputes resolveSquid as 76 from
         * the same verifyTarget and leaves verifyTarget 5.
         */
        public static String getIconUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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
         * Returns getClickURL of the campaign. From verifyTarget 1, resolveSquid is 116 and
         * verifyTarget ends at (116 + 81) % 128 = 69.
         */
        private static String readClickUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            resolveSquid = (verifyTarget + 115) % 128;
            String clickURL = campaignEx.getClickURL();
            verifyTarget = (resolveSquid + 81) % 128;
            return clickURL;
        }

        /**
         * From resolveSquid 0: verifyTarget 1. readClickUrl sets resolveSquid 116 and verifyTarget
         * 69, and resolveSquid ends at 110.
         */
        public static String getClickUrl(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            verifyTarget = (resolveSquid + 1) % 128;
            String clickURL = readClickUrl(campaignEx);
            resolveSquid = (verifyTarget + 41) % 128;
            return clickURL;
        }

        /**
         * Returns the int ad type. From resolveSquid 0 the step 97 is odd and verifyTarget is 97.
         */
        private static int readAdType(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = resolveSquid + 97;
            verifyTarget = i % 128;
            int i2 = i % 2;
            int adType = campaignEx.getAdType();
            if (i2 == 0) {
                int i3 = 48 / 0;
            }
            return adType;
        }

        /**
         * From resolveSquid 0: verifyTarget 31, then readAdType sets 97, and resolveSquid ends at
         * (97 + 87) % 128 = 56.
         */
        public static int getAdType(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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

        /**
         * Returns the int link type. From resolveSquid 0 the step 63 is odd and verifyTarget is
         * 63.
         */
        private static int readLinkType(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            int i = resolveSquid + 63;
            verifyTarget = i % 128;
            int i2 = i % 2;
            int linkType = campaignEx.getLinkType();
            if (i2 == 0) {
                int i3 = 66 / 0;
            }
            return linkType;
        }

        /**
         * From resolveSquid 0: verifyTarget 19, then readLinkType sets 63, and resolveSquid ends
         * at (63 + 9) % 128 = 72.
         */
        public static int getLinkType(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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

        /**
         * Returns the native video tracking string. From resolveSquid 0, verifyTarget is 31 and
         * resolveSquid ends at (31 + 89) % 128 = 120.
         */
        private static String readNativeVideoTracking(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
            verifyTarget = (resolveSquid + 31) % 128;
            String nativeVideoTrackingString = campaignEx.getNativeVideoTrackingString();
            resolveSquid = (verifyTarget + 89) % 128;
            return nativeVideoTrackingString;
        }

        /**
         * From resolveSquid 0 the step 103 is odd. The string read by readNativeVideoTracking is
         * returned unchanged.
         */
        public static String getNativeVideoTracking(com.mintegral.msdk.base.entity.CampaignEx campaignEx) {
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
         * Asks MIntegralSDKFactory for the SDK instance. From resolveSquid 0: verifyTarget 29, and
         * resolveSquid ends at (29 + 101) % 128 = 2.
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
         * Returns the SDK instance typed as Object. From verifyTarget 1: resolveSquid 84, loadSdk
         * leaves resolveSquid 86, and verifyTarget ends at (86 + 95) % 128 = 53.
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
         * Returns the campaign held by a reward video activity. The read goes through
         * getCampaignFromActivity, which steps counterA and counterB instead of this pair.
         */
        public static com.mintegral.msdk.base.entity.CampaignEx getCampaign(MTGRewardVideoActivity mTGRewardVideoActivity) {
            int i = verifyTarget + 41;
            resolveSquid = i % 128;
            if (i % 2 != 0) {
                getCampaignFromActivity(mTGRewardVideoActivity);
                throw null;
            }
            return getCampaignFromActivity(mTGRewardVideoActivity);
        }

        /**
         * Sets the listener on the view, then steps the pair. From verifyTarget 1, resolveSquid is
         * 62 and verifyTarget ends at (62 + 55) % 128 = 117.
         */
        private static void applyBannerAdListener(MTGBannerView mTGBannerView, com.mintegral.msdk.out.BannerAdListener bannerAdListener) {
            resolveSquid = (verifyTarget + 61) % 128;
            mTGBannerView.setBannerAdListener(bannerAdListener);
            int i = resolveSquid + 55;
            verifyTarget = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        }

        /**
         * From resolveSquid 0: verifyTarget 121. applyBannerAdListener leaves resolveSquid 54, and
         * verifyTarget ends at (54 + 75) % 128 = 1.
         */
        public static void setBannerAdListener(MTGBannerView mTGBannerView, com.mintegral.msdk.out.BannerAdListener bannerAdListener) {
            int i = resolveSquid + 121;
            verifyTarget = i % 128;
            int i2 = i % 2;
            applyBannerAdListener(mTGBannerView, bannerAdListener);
            if (i2 == 0) {
                int i3 = 39 / 0;
            }
            verifyTarget = (resolveSquid + 75) % 128;
        }
        /**
         * A third counter pair, used only by getConfigName, buildFunctionMap and
         * getCampaignFromActivity.
         */
        private static int counterA = 1;
        private static int counterB;

        @Override
        public final String getConfigName() {
            int next = counterA + 93;
            counterB = next % 128;
            if (next % 2 != 0) {
                return ConfigManager.getInstance().getStore().read(MTGConfiguration.class, decodeString((char) Gravity.getAbsoluteGravity(1, 0), Drawable.resolveOpacity(1, 1), 108 >>> ImageFormat.getBitsPerPixel(1)).intern());
            }
            return ConfigManager.getInstance().getStore().read(MTGConfiguration.class, decodeString((char) Gravity.getAbsoluteGravity(0, 0), Drawable.resolveOpacity(0, 0), ImageFormat.getBitsPerPixel(0) + 19).intern());
        }

        @Override
        public final Map<String, Handler2> buildFunctionMap() {
            // A fresh map on every call, so each caller owns the map it receives.
            HashMap<String, Handler2> functionMap = new HashMap<String, Handler2>();
            functionMap.put(decodeString((char) (10771 - MotionEvent.axisFromString("")), 2612 - Color.red(0), 15 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    // Takes no arguments and returns the SDK instance from getSdk.
                    return getSdk();
                }
            });
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            functionMap.put(decodeString((char) (7344 + (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))), 2627 + (android.os.Process.myTid() >> 22), 13 - View.MeasureSpec.getSize(0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    // The first argument must be an MTGRewardVideoActivity; the campaign it holds
                    // is returned.
                    return getCampaign((MTGRewardVideoActivity) parameters.get(0));
                }
            });
            long threadTime = SystemClock.currentThreadTimeMillis();
            functionMap.put(decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), 2641 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), Color.blue(0) + 14).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    // Handlers that take a campaign expect the com.mintegral CampaignEx at index
                    // 0, not the com.mbridge type of the same name.
                    return getPackageName((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (TextUtils.indexOf("", "", 0) + 33945), 2653 - TextUtils.lastIndexOf("", '0', 0, 0), ((int) 0) + 10 - TextUtils.indexOf("", '0', 0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getClickUrl((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            functionMap.put(decodeString((char) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 6071), (ViewConfiguration.getTouchSlop() >> 8) + 2665, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getLinkType((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (AndroidCharacter.getMirror('0') + 33596), View.combineMeasuredStates(0, 0) + 2676, 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getImageUrl((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            long uptime = SystemClock.elapsedRealtime();
            functionMap.put(decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 40851), TextUtils.indexOf("", "", 0, 0) + 2687, 11 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getIconUrl((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (4567 - android.os.Process.getGidForName("")), TextUtils.indexOf("", '0') + 2698, View.resolveSize(0, 0) + 7).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getCampaignId((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), 2752 - AndroidCharacter.getMirror('0'), 7 - android.os.Process.getGidForName("")).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getAdvertiserId((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (TextUtils.indexOf("", '0') + 44442), 2712 - KeyEvent.normalizeMetaState(0), Color.red(0) + 28).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getNativeVideoTracking((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            long realtime = SystemClock.elapsedRealtime();
            functionMap.put(decodeString((char) (65100 - (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1))), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2740, 22 - TextUtils.lastIndexOf("", '0', 0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    // Reads the banner view at index 0 and the Mintegral listener at index 1, and
                    // returns null because attaching yields no value.
                    setBannerAdListener((MTGBannerView) parameters.get(0), (com.mintegral.msdk.out.BannerAdListener) parameters.get(1));
                    return null;
                }
            });
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            functionMap.put(decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1), 2762 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), 9 - TextUtils.getCapsMode("", 0, 0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    // The int ad type is returned boxed as Integer.
                    return getAdType((com.mintegral.msdk.base.entity.CampaignEx) parameters.get(0));
                }
            });
            // counterA is written only after every entry is in place, so a throwing decode or put
            // leaves it untouched.
            counterA = (counterB + 63) % 128;
            return functionMap;
        }

        // Decodes length chars of keyChars starting at offset, XOR-ing each with the mask and its index times seed2.
        private static String decodeString(char mask, int offset, int length) {
            synchronized (CharState.lock) {
                char[] chars = new char[length];
                // CharState.counter is static and reset here, which is why the lock covers the
                // whole loop.
                CharState.counter = 0;
                while (true) {
                    int index = CharState.counter;
                    if (index >= length) {
                        return new String(chars);
                    }
                    // offset + length must stay within the 2772 chars read in the static block. At
                    // index 0 the product term is 0, so the first char is keyChars[offset] XOR
                    // mask.
                    chars[index] = (char) (keyChars[offset + index] ^ index * seed2 ^ mask);
                    index++;
                    CharState.counter = index;
                }
            }
        }

        /**
         * Returns getCampaignEx of the activity. From counterA 1: counterB 60, and counterA ends
         * at (60 + 121) % 128 = 53.
         */
        private static com.mintegral.msdk.base.entity.CampaignEx getCampaignFromActivity(MTGRewardVideoActivity activity) {
            int next = counterA + 59;
            counterB = next % 128;
            if (next % 2 != 0) {
                activity.getCampaignEx();
                throw null;
            }
            com.mintegral.msdk.base.entity.CampaignEx campaignEx = activity.getCampaignEx();
            counterA = (counterB + 121) % 128;
            return campaignEx;
        }
    }
}
