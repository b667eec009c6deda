package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ClassResolver extends BridgeBase {

    /**
     * Maps decoded function names to handlers that read data from Mintegral campaign, activity and
     * banner objects.
     */
    public static final class CampaignFields extends ClassResolver {
        private static long seed2;
        private static char[] keyChars;
        private static int counterA = 1;
        private static int counterB;

        @Override
        public final String getConfigName() {
            int next = counterA + 93;
            counterB = next % 128;
            if (next % 2 != 0) {
                // The configuration is read for MTGConfiguration under a name decoded at call
                // time. intern() returns the canonical String instance for that text.
                return ConfigManager.getInstance().getStore().read(MTGConfiguration.class, decodeString((char) Gravity.getAbsoluteGravity(1, 0), Drawable.resolveOpacity(1, 1), 108 >>> ImageFormat.getBitsPerPixel(1)).intern());
            }
            return ConfigManager.getInstance().getStore().read(MTGConfiguration.class, decodeString((char) Gravity.getAbsoluteGravity(0, 0), Drawable.resolveOpacity(0, 0), ImageFormat.getBitsPerPixel(0) + 19).intern());
        }

        @Override
        public final Map<String, Handler2> buildFunctionMap() {
            // Keys are decoded and interned names. If two entries decoded to the same name, the
            // later put would replace the earlier handler.
            HashMap<String, Handler2> functionMap = new HashMap<String, Handler2>();
            // Handlers read their arguments by position and cast them. A missing argument throws
            // IndexOutOfBoundsException, and an argument of the wrong type throws
            // ClassCastException.
            functionMap.put(decodeString((char) (10771 - MotionEvent.axisFromString("")), 2612 - Color.red(0), 15 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getSdk();
                }
            });
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            functionMap.put(decodeString((char) (7344 + (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))), 2627 + (android.os.Process.myTid() >> 22), 13 - View.MeasureSpec.getSize(0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getCampaign((MTGRewardVideoActivity) parameters.get(0));
                }
            });
            long threadTime = SystemClock.currentThreadTimeMillis();
            functionMap.put(decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), 2641 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), Color.blue(0) + 14).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getPackageName((CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (TextUtils.indexOf("", "", 0) + 33945), 2653 - TextUtils.lastIndexOf("", '0', 0, 0), ((int) 0) + 10 - TextUtils.indexOf("", '0', 0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getClickUrl((CampaignEx) parameters.get(0));
                }
            });
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            functionMap.put(decodeString((char) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 6071), (ViewConfiguration.getTouchSlop() >> 8) + 2665, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getLinkType((CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (AndroidCharacter.getMirror('0') + 33596), View.combineMeasuredStates(0, 0) + 2676, 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getImageUrl((CampaignEx) parameters.get(0));
                }
            });
            long uptime = SystemClock.elapsedRealtime();
            functionMap.put(decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 40851), TextUtils.indexOf("", "", 0, 0) + 2687, 11 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getIconUrl((CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (4567 - android.os.Process.getGidForName("")), TextUtils.indexOf("", '0') + 2698, View.resolveSize(0, 0) + 7).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getCampaignId((CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), 2752 - AndroidCharacter.getMirror('0'), 7 - android.os.Process.getGidForName("")).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getAdvertiserId((CampaignEx) parameters.get(0));
                }
            });
            functionMap.put(decodeString((char) (TextUtils.indexOf("", '0') + 44442), 2712 - KeyEvent.normalizeMetaState(0), Color.red(0) + 28).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getNativeVideoTracking((CampaignEx) parameters.get(0));
                }
            });
            long realtime = SystemClock.elapsedRealtime();
            functionMap.put(decodeString((char) (65100 - (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1))), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2740, 22 - TextUtils.lastIndexOf("", '0', 0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    // This entry takes two arguments, a banner view at index 0 and its listener at
                    // index 1. It returns null because it only sets state.
                    setBannerAdListener((MTGBannerView) parameters.get(0), (BannerAdListener) parameters.get(1));
                    return null;
                }
            });
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            functionMap.put(decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1), 2762 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), 9 - TextUtils.getCapsMode("", 0, 0)).intern(), new Handler2() {
                @Override
                public Object call(List<Object> parameters, CallContext callContext) {
                    return getAdType((CampaignEx) parameters.get(0));
                }
            });
            // Both counters stay within 0..127 because of the % 128.
            counterA = (counterB + 63) % 128;
            return functionMap;
        }

        /**
         * The unchecked cast to T lets a checked exception leave without a throws clause. This
         * method never returns normally. The RuntimeException return type only lets a caller write
         * "throw rethrow(e)".
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
            throw (T) exception;
        }

        // Decodes length chars of keyChars starting at offset, XOR-ing each with the mask and its index times seed2.
        private static String decodeString(char mask, int offset, int length) {
            // The lock is needed because the loop index lives in the shared static
            // CharState.counter rather than in a local variable. Without it, two threads decoding
            // at once would overwrite each other's position and produce mixed output.
            synchronized (CharState.lock) {
                // A length of 0 returns an empty string. A negative length throws
                // NegativeArraySizeException. The call needs offset + length <= keyChars.length,
                // or it fails with ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                CharState.counter = 0;
                while (true) {
                    int index = CharState.counter;
                    if (index >= length) {
                        return new String(chars);
                    }
                    // index * seed2 is a long, so the XOR is done in 64 bits and the cast to char
                    // keeps only the low 16 bits. With made-up values key char 0x41, index 1,
                    // seed2 2 and mask 0, the result is 0x41 ^ 2 = 0x43.
                    chars[index] = (char) (keyChars[offset + index] ^ index * seed2 ^ mask);
                    index++;
                    CharState.counter = index;
                }
            }
        }

        private static CampaignEx getCampaignFromActivity(MTGRewardVideoActivity activity) {
            int next = counterA + 59;
            counterB = next % 128;
            if (next % 2 != 0) {
                activity.getCampaignEx();
                throw null;
            }
            CampaignEx campaignEx = activity.getCampaignEx();
            counterA = (counterB + 121) % 128;
            return campaignEx;
        }
    }

    private static int seed;
    private static int baseCounter = 1;
    private static char[] key = new char[]{'\u00f3'};
}
