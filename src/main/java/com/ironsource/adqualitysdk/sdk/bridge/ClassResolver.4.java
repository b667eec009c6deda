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

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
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
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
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

/**
 * Base type for resolvers that turn a key string into a Class. The subclass below supplies
 * resolveClass, which overrides a method declared higher in the hierarchy.
 */
public abstract class ClassResolver extends BridgeBase {
    private static int baseCounter = 1;
    private static char[] key = new char[]{'ó'};

    /**
     * Despite its name, this class only resolves class keys. It reads no campaign fields.
     */
    public static final class CampaignFieldAccessor extends ClassResolver {
        /**
         * counter and index are static, so every caller shares them and changes persist from one
         * call to the next. Every update takes a non-negative sum modulo 128, so both stay in
         * 0..127. For some keys, the parity of one of them chooses between two result indices.
         * Those keys can therefore resolve differently depending on which keys were resolved
         * earlier.
         */
        private static int counter = 0;
        private static int index = 1;
        private static long cachedTime = 0L;

        // Maps an encoded class key to the Mintegral SDK class it stands for; null when the key is unknown.
        @Override
        public final Class resolveClass(String str) {
            // counter is recomputed from index on every call. With index at its start value of 1,
            // counter becomes (1 + 91) % 128 = 92. Cases that update index use this fresh counter.
            counter = (index + 91) % 128;
            // str must not be null, because hashCode is called on it before anything else. The
            // hash only narrows the search. Different strings can share a hash, so each case
            // confirms with equals before choosing a result.
            int hashCode = str.hashCode();
            // -1 means no key matched. It reaches the default branch of the second switch, which
            // tries the fallback table.
            int i2 = -1;
            switch (hashCode) {
                case -2107186802:
                    // Only the case whose hash matches calls decodeField, so each switch stage
                    // decodes at most one string per call. The three arguments are computed from
                    // platform calls each time the case runs.
                    if (str.equals(decodeField((char) (48267 - ((byte) KeyEvent.getModifierMetaStateMask())), (Color.alpha(0) + 453), (16 - (ViewConfiguration.getTapTimeout() >> 16))).intern())) {
                        // This key also advances index, which changes the parity tests of later
                        // calls. With counter at 92, index becomes (92 + 61) % 128 = 25.
                        index = (counter + 61) % 128;
                        i2 = 22;
                        break;
                    }
                    break;
                case -1980005015:
                    if (str.equals(decodeField((char) TextUtils.indexOf("", "", 0, 0), 547 - TextUtils.indexOf("", ""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15).intern())) {
                        // The result depends on counter's parity. With index at 1, counter is (1 +
                        // 25) % 128 = 26, which is even, so i2 is 27 (WebViewFragment). An odd
                        // counter gives 43 (MBridgeVastEndCardView).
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
                    // The braces give this local its own scope. That lets other cases declare a
                    // variable with the same name.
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
                        // Advancing index here shifts later parity checks. With counter at 92,
                        // index becomes (92 + 17) % 128 = 109.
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
                        // The new index decides the result and is also kept for later calls. With
                        // counter at 92, index is (92 + 109) % 128 = 73. That is odd, so i2 is 40
                        // (MBridgeVideoView). An even index gives 89, which has no case in the
                        // second switch and falls into the default branch.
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
                        // index has not changed since the top of this call, so this recomputes the
                        // same counter as at the start. With index at 1 it is 92, which is even,
                        // so i2 is 64 (DomainMBCommonActivity). An odd value gives 73, which has
                        // no case below.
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
                        // With index at 1, counter becomes (1 + 25) % 128 = 26. That is even, so
                        // i2 is 53 (MBridgeContainerView). An odd counter gives 15
                        // (MBBannerWebView).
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
                        // The result is fixed at 59, but index still advances for later calls.
                        // With counter at 92, index becomes (92 + 91) % 128 = 55.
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
                        // With index at 1, counter becomes (1 + 11) % 128 = 12. That is even, so
                        // i2 is 5 (MBCommonActivity). An odd counter gives 2
                        // (MBRewardVideoActivity).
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
                        // With counter at 92, index becomes (92 + 123) % 128 = 87. That is odd, so
                        // i2 is 26 (BrowserView). An even index gives 96, which has no case below
                        // and goes to the default branch. Either way the new index is kept for
                        // later calls.
                        index = (counter + 123) % 128;
                        i2 = index % 2 == 0 ? 96 : 26;
                        break;
                    }
                    break;
            }
            // This maps the result index from the first switch to a class. Several pairs of
            // indices share one class, so more than one key can resolve to the same class.
            // AbstractJSActivity is returned for both 3 and 62.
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
                // Reached when i2 is -1, meaning no key matched. Also reached when a parity branch
                // produced an index with no case above, such as 73, 89 or 96.
                default:
                    // A second table for classes in the newout package. The hashes 329817920 and
                    // 1884374718 also appear in the first switch. A string with one of those
                    // hashes whose text differs from the first-stage key is checked again here
                    // against a different decoded key.
                    switch (str.hashCode()) {
                        case 329817920:
                            // The same hash appears above with different decodeField arguments.
                            // Only a string that failed that comparison and passes this one maps
                            // to the newout RewardVideoListener.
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
                            // Mirrors the first-stage case 1884374718, which returns
                            // MBRewardVideoHandler from the out package. This branch returns the
                            // newout class of the same simple name instead.
                            if (str.equals(decodeField((char) (KeyEvent.getMaxKeyCode() >> 16), 396 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 21 + View.resolveSize(0, 0)).intern())) {
                                i2 = 0;
                                break;
                            }
                            break;
                        // Any hash not listed here forces -1 so the lookup ends in null. A hash
                        // that matches but fails equals leaves i2 as it came in. That value is
                        // never 0..3, because those indices returned above, so it also ends in
                        // null.
                        default:
                            i2 = -1;
                            break;
                    }
                    switch (i2) {
                        case 0:
                            // Fully qualified names are needed because classes with the same
                            // simple names are imported from com.mbridge.msdk.out. Without them
                            // these returns would resolve to the out package classes.
                            return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                        case 1:
                            return MBBidRewardVideoHandler.class;
                        case 2:
                            return IMBRRewardVideoHandler.class;
                        case 3:
                            return com.mbridge.msdk.newout.RewardVideoListener.class;
                        default:
                            // Unknown keys yield null rather than an exception, so callers must
                            // check the result before using it.
                            return null;
                    }
            }
        }
    }
}
