/*
 * Registers named accessors and class lookups that let a bridge reach the GDT ad SDK by string.
 * getHandlers builds a map from decoded string keys to Handler2 callbacks. Five of its six
 * callbacks cast their first argument to a GDT type and call a public static accessor such as
 * appIdOf or rewardExtsOf, which delegates to a private read method. resolveClass maps a decoded
 * class name to a GDT Class object through a hash-code switch followed by an index switch. Names
 * come from two decoders, decodeDelta and decodeRotated, whose working state sits in static
 * holders guarded by locks, and most methods also advance the shared counters currentIndex and
 * lastIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes GDT ad SDK accessors and classes under encoded names.
 */
public final class GdtApiModule extends BridgeBase {

    /**
     * The bridge name is passed straight to the BridgeBase constructor; this class keeps no copy
     * of its own.
     */
    public GdtApiModule(String bridgeName) {
        super(bridgeName);
    }

    /**
     * Returns the registered handlers for the bridge.
     */
    @Override
    public Map<String, Handler2> getHandlers() {
        // A fresh HashMap is built on every call, so each caller gets its own map. Six entries are
        // added, and each key is decoded and interned before it is used.
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();
        // The first key comes from decodeRotated, with its length, rotation and char offset
        // computed from platform calls each time getHandlers runs.
        handlers.put(decodeRotated(14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "",
                MotionEvent.axisFromString("") + 10, 157 - ExpandableListView.getPackedPositionGroup(0L), true).intern(),
                new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {
                // This callback ignores both args and ctx and returns whatever getAdManager
                // yields; that call also moves the shared counters.
                return getAdManager();
            }
        });
        // The four values below feed decodeDelta. elapsedRealtime is reduced to its sign (-1, 0 or
        // 1), so only that sign reaches the decoder, never the time itself.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With a positive elapsedRealtime the sign is 1, so delta is 1 - 1 = 0; a reading of zero
        // would give 1 instead.
        short delta = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int offset = TextUtils.indexOf("", '0', 0, 0) - 1738451591;
        byte xorKey = (byte) (21 - TextUtils.getCapsMode("", 0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // lengthAdjust is -24 minus the sign of the scroll friction. A positive friction gives
        // -25, which decodeDelta adds to decodeOffset 33 for a decoded length of 8.
        handlers.put(decodeDelta(delta, offset, xorKey, -24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                Color.red(0) - 2057777765).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {
                // args.get(0) must be an APPStatus. An empty list throws
                // IndexOutOfBoundsException, and an argument of another type throws
                // ClassCastException before appIdOf runs.
                return appIdOf((APPStatus) args.get(0));
            }
        });
        handlers.put(decodeDelta((short) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.getOffsetBefore("", 0) - 1738451585,
                (byte) (ExpandableListView.getPackedPositionGroup(0L) + 54), AndroidCharacter.getMirror('0') - 69,
                -2057777766 - ImageFormat.getBitsPerPixel(0)).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {
                // The first argument is cast to LiteAbstractAD, and the map that getExtraInfo
                // returns is handed back through extraInfoOf.
                return extraInfoOf((LiteAbstractAD) args.get(0));
            }
        });
        handlers.put(decodeDelta((short) View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 1738451574,
                (byte) ((android.os.Process.myTid() >> 22) + 29), (ViewConfiguration.getScrollBarSize() >> 8) - 18,
                (android.os.Process.myPid() >> 22) - 2057777765).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {
                // The int reward ad type is autoboxed to an Integer because handle must return
                // Object.
                return rewardAdTypeOf((RewardVideoAD) args.get(0));
            }
        });
        handlers.put(decodeDelta((short) (48 - AndroidCharacter.getMirror('0')), -1738451560 - Color.blue(0),
                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 121), View.MeasureSpec.getSize(0) - 18,
                -2057777766 - MotionEvent.axisFromString("")).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {
                // The first argument is cast to RewardVideoAD, and its exts map is returned
                // through rewardExtsOf.
                return rewardExtsOf((RewardVideoAD) args.get(0));
            }
        });
        // This key uses decodeRotated with shouldInvert false, so its characters are shifted and
        // rotated but not reversed, unlike the first key.
        handlers.put(decodeRotated(18 - Gravity.getAbsoluteGravity(0, 0), "",
                13 - TextUtils.lastIndexOf("", '0', 0), 168 - android.os.Process.getGidForName(""), false).intern(),
                new Handler2() {
            @Override
            public Object handle(List<Object> args, CallContext ctx) {
                // The first argument must be a UnifiedInterstitialAD, and its getExt map is
                // returned through interstitialExtOf.
                return interstitialExtOf((UnifiedInterstitialAD) args.get(0));
            }
        });
        // Advances lastIndex from currentIndex. The mod 128 keeps it within 0..127.
        lastIndex = (currentIndex + 117) % 128;
        return handlers;
    }

    @Override
    public String getSdkVersion() {
        // The returned version string comes from SDKStatus.getIntegrationSDKVersion. The counter
        // arithmetic here only updates currentIndex and selects which of two branches makes that
        // call.
        int counter = lastIndex + 67;
        currentIndex = counter % 128;
        if (counter % 2 == 0) {
            SDKStatus.getIntegrationSDKVersion();
            throw null;
        }
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public Class resolveClass(String className) {
        // This starting value is never read. Every case of the switch below, and its default,
        // assigns index before the second switch reads it.
        int index = 12;
        // The lookup has two stages. The hash code narrows className to one case, and that case
        // then compares the full name with a decoded string, so a different name that only shares
        // the hash ends at -1 and returns null.
        switch (className.hashCode()) {
            case -1950656211: {
                index = -1;
                float maxVolume = AudioTrack.getMaxVolume();
                float length = PointF.length(0.0F, 0.0F);
                short delta = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1738451876;
                byte xorKey = (byte) (29 - MotionEvent.axisFromString(""));
                int lengthAdjust = Color.green(0) - 14;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Only an exact match with the decoded name yields index 5; a matching hash alone
                // leaves index at -1.
                if (className.equals(decodeDelta(delta, offset, xorKey, lengthAdjust,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 2057777793).intern())) {
                    index = 5;
                }
                break;
            }
            case -1537668511:
                index = -1;
                if (className.equals(decodeRotated((android.os.Process.getThreadPriority(0) + 20 >> 6) + 21, "",
                        13 - Color.red(0), Color.blue(0) + 164, true).intern())) {
                    index = 13;
                }
                break;
            case -1192770783: {
                index = -1;
                short delta = (short) (android.os.Process.myTid() >> 22);
                long threadTime = SystemClock.currentThreadTimeMillis();
                // This case compares the thread time with -1 rather than 0, so its sign term is 1
                // for any reading above -1.
                if (className.equals(decodeDelta(delta,
                        -1738451810 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 91),
                        (ViewConfiguration.getTapTimeout() >> 16) - 3, -2057777786 - KeyEvent.getDeadChar(0, 0))
                        .intern())) {
                    index = 9;
                }
                break;
            }
            case -1125491209: {
                index = -1;
                short delta = (short) (TextUtils.indexOf("", '0', 0) + 1);
                int offset = -1738451601 - KeyEvent.keyCodeFromString("");
                byte xorKey = (byte) (-97 - TextUtils.getOffsetAfter("", 0));
                int lengthAdjust = (ViewConfiguration.getJumpTapTimeout() >> 16) - 23;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeDelta(delta, offset, xorKey, lengthAdjust,
                        -2057777802 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)).intern())) {
                    // A match here also moves currentIndex in addition to choosing index 25. A
                    // mismatch leaves the counters as they were.
                    int counter = lastIndex + 107;
                    currentIndex = counter % 128;
                    index = 25;
                }
                break;
            }
            case -1040623465: {
                byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                index = -1;
                long uptime = SystemClock.uptimeMillis();
                // The meta-state mask is first truncated to a byte. The delta is then -1 minus
                // that byte, computed in int and narrowed to short.
                if (className.equals(decodeDelta((short) (-1 - metaMask),
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1738451916,
                        (byte) (84 - KeyEvent.keyCodeFromString("")),
                        (ViewConfiguration.getLongPressTimeout() >> 16) - 19,
                        -2057777800 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 3;
                }
                break;
            }
            // From this case on, index is set in both branches of the if rather than preset to -1,
            // which gives the same outcome as the earlier cases.
            case -839956733: {
                short delta = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeDelta(delta,
                        (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) - 1738451628,
                        (byte) (68 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        -17 - android.os.Process.getGidForName(""),
                        -2057777783 - (android.os.Process.myTid() >> 22)).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case -570955421: {
                short delta = (short) Color.red(0);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(decodeDelta(delta,
                        -1738451659 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                        (byte) (View.getDefaultSize(0, 0) + 8), -12 - TextUtils.getOffsetAfter("", 0),
                        android.os.Process.getGidForName("") - 2057777785).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case -427681737:
                if (className.equals(decodeRotated(6 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                        4 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 156,
                        false).intern())) {
                    // A match on this name also advances lastIndex, so whether the counters move
                    // depends on which name is being resolved.
                    lastIndex = (currentIndex + 53) % 128;
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -358530385: {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                short delta = (short) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                int offset = -1738451591 - AndroidCharacter.getMirror('0');
                byte xorKey = (byte) (20 - KeyEvent.getDeadChar(0, 0));
                int lengthAdjust = -21 - TextUtils.indexOf("", "");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeDelta(delta, offset, xorKey, lengthAdjust,
                        -2057777791 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case -311779863: {
                float length = PointF.length(0.0F, 0.0F);
                short delta = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int offset = (ViewConfiguration.getPressedStateDuration() >> 16) - 1738451782;
                byte xorKey = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 94);
                int lengthAdjust = 9 - TextUtils.indexOf("", '0');
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeDelta(delta, offset, xorKey, lengthAdjust,
                        -2057777769 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -301299368: {
                int length = TextUtils.getOffsetAfter("", 0) + 17;
                int rotation = 12 - (ViewConfiguration.getTapTimeout() >> 16);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeRotated(length, "", rotation,
                        163 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), false).intern())) {
                    // Resolving this name moves currentIndex; lastIndex is left as it was.
                    currentIndex = (lastIndex + 107) % 128;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            }
            case -287046183:
                if (className.equals(decodeDelta((short) TextUtils.getTrimmedLength(""),
                        -1738451692 - AndroidCharacter.getMirror('0'),
                        (byte) (TextUtils.getCapsMode("", 0, 0) + 38), TextUtils.indexOf("", '0') - 3,
                        TextUtils.indexOf("", '0', 0) - 2057777785).intern())) {
                    currentIndex = (lastIndex + 115) % 128;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -207731435: {
                short delta = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeDelta(delta,
                        -1738451840 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (byte) (5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                        TextUtils.getTrimmedLength("") - 2, -2057777769 - KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 2003474:
                if (className.equals(decodeDelta((short) TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 1738451604, (byte) (-94 - Color.green(0)),
                        19 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getTouchSlop() >> 8) - 2057777803)
                        .intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 167349330: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeDelta((short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        -1738451946 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (byte) (TextUtils.indexOf("", "", 0, 0) + 125), -23 - TextUtils.indexOf("", ""),
                        KeyEvent.getDeadChar(0, 0) - 2057777803).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 555831221:
                if (className.equals(decodeRotated(ExpandableListView.getPackedPositionType(0L) + 23, "",
                        20 - ExpandableListView.getPackedPositionGroup(0L), Color.blue(0) + 163, false).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 796884557: {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short delta = (short) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1);
                int offset = -1738451858 - KeyEvent.getDeadChar(0, 0);
                byte xorKey = (byte) (TextUtils.indexOf("", '0', 0, 0) + 103);
                int lengthAdjust = View.resolveSize(0, 0) - 15;
                long uptime = SystemClock.uptimeMillis();
                if (className.equals(decodeDelta(delta, offset, xorKey, lengthAdjust,
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 2057777789).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 814717722: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short delta = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int offset = ImageFormat.getBitsPerPixel(0) - 1738451936;
                byte xorKey = (byte) (TextUtils.getCapsMode("", 0, 0) - 103);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeDelta(delta, offset, xorKey,
                        -9 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                        -2057777769 - View.getDefaultSize(0, 0)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 937653587:
                if (className.equals(decodeDelta((short) (ViewConfiguration.getScrollBarSize() >> 8),
                        -1738451612 - View.MeasureSpec.getSize(0),
                        (byte) (-121 - ExpandableListView.getPackedPositionChild(0L)), -16777240 - Color.rgb(0, 0, 0),
                        View.MeasureSpec.getMode(0) - 2057777803).intern())) {
                    lastIndex = (currentIndex + 57) % 128;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1265986405:
                if (className.equals(decodeRotated(32 - TextUtils.getOffsetAfter("", 0), "",
                        (ViewConfiguration.getTouchSlop() >> 8) + 8, 157 - TextUtils.indexOf("", '0', 0, 0), false)
                        .intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1305853839: {
                short delta = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeDelta(delta, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1738451672,
                        (byte) (Drawable.resolveOpacity(0, 0) + 27), -20 - Color.green(0),
                        (KeyEvent.getMaxKeyCode() >> 16) - 2057777786).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 1336889139: {
                int length = Color.red(0) + 14;
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeRotated(length, "",
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 160, false).intern())) {
                    // A match here sets lastIndex from currentIndex before index 24 is chosen.
                    lastIndex = (currentIndex + 15) % 128;
                    index = 24;
                    break;
                }
                index = -1;
                break;
            }
            case 1773421109:
                if (className.equals(decodeRotated(Color.green(0) + 29, "",
                        28 - Color.blue(0), 165 - KeyEvent.normalizeMetaState(0), false).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984:
                if (className.equals(decodeDelta((short) Color.green(0), -1738451953 - Gravity.getAbsoluteGravity(0, 0),
                        (byte) (ExpandableListView.getPackedPositionType(0L) - 28),
                        -25 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        -2057777798 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1958130193:
                if (className.equals(decodeDelta((short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        -1738451712 - View.combineMeasuredStates(0, 0), (byte) (-83 - Gravity.getAbsoluteGravity(0, 0)),
                        9 - TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getMode(0) - 2057777769).intern())) {
                    // Choosing index 12 here also moves currentIndex, which the earlier matching
                    // case for RewardvideoPortraitADActivity (index 11) does too.
                    int counter = lastIndex + 125;
                    currentIndex = counter % 128;
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 2111488863: {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeDelta((short) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                        -1738451902 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (byte) (-30 - AndroidCharacter.getMirror('0')),
                        -6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        TextUtils.getCapsMode("", 0, 0) - 2057777769).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Several index pairs map to one class: 1 and 2 give ADActivity, 3 and 4 DialogActivity, 5
        // and 6 LandscapeADActivity, 7 and 8 PortraitADActivity, 9 and 10
        // RewardvideoLandscapeADActivity, and 11 and 12 RewardvideoPortraitADActivity. So two
        // different accepted names resolve to each of those six activity classes.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21: {
                Class<APPStatus> statusClass = APPStatus.class;
                // APPStatus is the only class in this switch whose lookup also updates a counter
                // on the way out.
                lastIndex = (currentIndex + 41) % 128;
                return statusClass;
            }
            case 22:
                // This returns the adapter type nested inside RewardVideoAD, not RewardVideoAD
                // itself (index 15).
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Index -1 comes from an unknown hash or a failed equality check. It ends here as null
            // rather than an exception, so callers must handle a null Class.
            default:
                return null;
        }
    }

    /**
     * This is a thin wrapper over GDTAdSdk.getGDTAdManger that advances lastIndex before the call
     * and currentIndex after it.
     */
    private static IGDTAdManager fetchAdManager() {
        lastIndex = (currentIndex + 19) % 128;
        IGDTAdManager manager = GDTAdSdk.getGDTAdManger();
        currentIndex = (lastIndex + 27) % 128;
        return manager;
    }


    /**
     * This public entry is used by the first handler. It delegates to fetchAdManager and moves the
     * counters on both sides, so every call changes the shared state even though the manager
     * itself comes from the SDK.
     */
    public static IGDTAdManager getAdManager() {
        lastIndex = (currentIndex + 45) % 128;
        IGDTAdManager manager = fetchAdManager();
        currentIndex = (lastIndex + 61) % 128;
        return manager;
    }

    /**
     * The app id is read from appStatus.getAPPID(); a null appStatus fails with
     * NullPointerException at that call.
     */
    private static String readAppId(APPStatus appStatus) {
        int counter = currentIndex + 75;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            appStatus.getAPPID();
            throw null;
        }
        return appStatus.getAPPID();
    }


    /**
     * lastIndex is set before readAppId runs and currentIndex after it returns, so this accessor
     * and readAppId each move the counters once per call.
     */
    public static String appIdOf(APPStatus appStatus) {
        lastIndex = (currentIndex + 93) % 128;
        String appId = readAppId(appStatus);
        int counter = lastIndex + 47;
        currentIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 84 / 0;
        }
        return appId;
    }

    /**
     * The value comes from rewardVideoAD.getRewardAdType(). currentIndex is set before the read
     * and lastIndex after it.
     */
    private static int readRewardAdType(RewardVideoAD rewardVideoAD) {
        int counter = lastIndex + 33;
        currentIndex = counter % 128;
        if (counter % 2 == 0) {
            rewardVideoAD.getRewardAdType();
            throw null;
        }
        int rewardAdType = rewardVideoAD.getRewardAdType();
        lastIndex = (currentIndex + 21) % 128;
        return rewardAdType;
    }


    /**
     * On the returning path readRewardAdType is called exactly once, and its int result is passed
     * straight through.
     */
    public static int rewardAdTypeOf(RewardVideoAD rewardVideoAD) {
        int counter = lastIndex + 99;
        currentIndex = counter % 128;
        if (counter % 2 == 0) {
            readRewardAdType(rewardVideoAD);
            throw null;
        }
        return readRewardAdType(rewardVideoAD);
    }

    /**
     * The map comes from liteAbstractAD.getExtraInfo() and is returned as that call gives it, with
     * no copy made here.
     */
    private static Map<String, Object> readExtraInfo(LiteAbstractAD liteAbstractAD) {
        int counter = lastIndex + 35;
        currentIndex = counter % 128;
        if (counter % 2 == 0) {
            liteAbstractAD.getExtraInfo();
            throw null;
        }
        return liteAbstractAD.getExtraInfo();
    }

    /**
     * The declared return type is a raw Map, while the value held is the Map<String, Object> from
     * readExtraInfo.
     */
    public static Map extraInfoOf(LiteAbstractAD liteAbstractAD) {
        lastIndex = (currentIndex + 63) % 128;
        Map<String, Object> extraInfo = readExtraInfo(liteAbstractAD);
        int counter = lastIndex + 19;
        currentIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 30 / 0;
        }
        return extraInfo;
    }

    /**
     * The exts map comes from rewardVideoAD.getExts(). lastIndex is set from currentIndex before
     * the read, and currentIndex from lastIndex after it.
     */
    private static Map<String, String> readRewardExts(RewardVideoAD rewardVideoAD) {
        int counter = currentIndex + 103;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            rewardVideoAD.getExts();
            throw null;
        }
        Map exts = rewardVideoAD.getExts();
        int next = lastIndex + 89;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return exts;
    }

    /**
     * currentIndex is updated before readRewardExts runs, and that call then overwrites both
     * counters again.
     */
    public static Map rewardExtsOf(RewardVideoAD rewardVideoAD) {
        int counter = lastIndex + 97;
        currentIndex = counter % 128;
        int parity = counter % 2;
        Map<String, String> exts = readRewardExts(rewardVideoAD);
        if (parity == 0) {
            int trap = 50 / 0;
        }
        return exts;
    }

    /**
     * The map comes from unifiedInterstitialAD.getExt(), which is called before any of the counter
     * checks.
     */
    private static Map readInterstitialExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int counter = lastIndex + 31;
        currentIndex = counter % 128;
        int parity = counter % 2;
        Map ext = unifiedInterstitialAD.getExt();
        if (parity == 0) {
            int trap = 37 / 0;
        }
        int next = lastIndex + 29;
        currentIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ext;
    }

    public static Map interstitialExtOf(UnifiedInterstitialAD unifiedInterstitialAD) {
        // lastIndex is set before readInterstitialExt runs and set again afterwards from the
        // currentIndex that the read left behind.
        lastIndex = (currentIndex + 9) % 128;
        Map ext = readInterstitialExt(unifiedInterstitialAD);
        int counter = currentIndex + 117;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return ext;
    }

    /**
     * decodeOffset is the base for every decodeDelta length, computed as lengthAdjust + 33. A
     * lengthAdjust of -25 yields 8, and -34 yields the -1 that switches decodeDelta to a length
     * read from the table.
     */
    private static int decodeOffset = 33;
    /**
     * keyBase is added to every decodeDelta offset to form a table index, so offsets arrive as
     * large negatives that this value cancels.
     */
    private static int keyBase = 1738451953;
    /**
     * keySalt is added to firstChar to form the first decoded character, which is then cast to
     * char.
     */
    private static int keySalt = 2057777868;
    /**
     * charMask is subtracted from each character in decodeRotated after charOffset has been added.
     */
    private static int charMask = 64;
    // Counters that drive the opaque branch conditions above.
    private static int currentIndex = 1;
    /**
     * lastIndex pairs with currentIndex. Each is only ever set to a non-negative sum taken mod
     * 128, so both always stay within 0..127.
     */
    private static int lastIndex = 0;
    /**
     * When byteKeys is non-null, decodeDelta reads byte entries from it and ignores shortKeys
     * entirely.
     */
    private static byte[] byteKeys = {};
    /**
     * shortKeys is the fallback table and is read only when byteKeys is null.
     */
    private static short[] shortKeys;

    /**
     * Decodes a string from the key tables, each character being the previous one plus
     * a table entry shifted by {@code delta} and xored with {@code xorKey}.
     *
     * @param delta        Value added to each table entry.
     * @param offset       Start offset into the key tables.
     * @param xorKey       Key xored with each shifted table entry.
     * @param lengthAdjust Added to the decode offset to give the length; -1 reads the length from the tables.
     * @param firstChar    Added to the salt to give the first character.
     * @return             The decoded string.
     */
    private static String decodeDelta(short delta, int offset, byte xorKey, int lengthAdjust, int firstChar) {
        String str;
        // All working values live in static fields of DeltaDecoderState. The lock keeps two
        // threads from mixing their position, previous and count.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = decodeOffset;
            int len = lengthAdjust + base;
            int fromTable = 0;
            // A computed length of exactly -1 is a sentinel: the real length is then read from the
            // key table at keyBase + offset, plus decodeOffset.
            if (len == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteKeys;
                if (bytes != null) {
                    // After decodeOffset is added, the sum is narrowed back to byte (or short), so
                    // it can wrap. For example, an entry of 100 plus 33 becomes (byte) 133 = -123,
                    // a negative length that produces an empty string.
                    len = (byte) (bytes[keyBase + offset] + base);
                } else {
                    len = (short) (shortKeys[keyBase + offset] + base);
                }
            }
            // A length of zero or less skips decoding, so the method returns an empty string.
            if (len > 0) {
                // Reading runs downward from position for len - 1 entries, so the lowest index
                // read is keyBase + offset + fromTable. With len 4 and fromTable 0 it reads
                // indices +2, +1 and +0; with fromTable 1 the walk shifts up one, so the length
                // entry itself is never read as a character.
                DeltaDecoderState.position = offset + len - 2 + keyBase + fromTable;
                DeltaDecoderState.xorKey = xorKey;
                // The first character does not come from the table. It is firstChar plus keySalt,
                // cast to char.
                sb.append(DeltaDecoderState.current = (char) (firstChar + keySalt));
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.count = 1;
                while (DeltaDecoderState.count < len) {
                    byte[] bytes = byteKeys;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecoderState.position--];
                        // Each later character is the previous one plus (entry + delta), narrowed
                        // to byte and xored with xorKey. For example, an entry of 120 with delta
                        // 10 narrows to (byte) 130 = -126 before the xor, and the final cast to
                        // char wraps the sum mod 65536.
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous
                                + ((byte) (value + delta) ^ DeltaDecoderState.xorKey));
                    } else {
                        short value = shortKeys[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous
                                + ((short) (value + delta) ^ DeltaDecoderState.xorKey));
                    }
                    sb.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.count++;
                }
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Decodes a character array by shifting each character, then optionally rotating
     * and reversing the result.
     *
     * @param length          The number of characters to decode.
     * @param charData        The encoded characters.
     * @param rotation        Number of characters to rotate by, if positive.
     * @param charOffset      Value added to each character before the mask is subtracted.
     * @param shouldInvert    Whether the decoded characters are reversed.
     * @return                The decoded string.
     */
    private static String decodeRotated(
                            int length,
                            String charData,
                            int rotation,
                            int charOffset,
                            boolean shouldInvert) {
        // A null charData leaves input null, so any length above zero fails with
        // NullPointerException in the loop below. A length of zero returns an empty string without
        // reading input.
        char[] input = charData != null ? charData.toCharArray() : null;
        // The loop index and current character are static fields of ShiftDecoderState, so this
        // lock keeps concurrent decodes from overwriting each other's index.
        synchronized (ShiftDecoderState.lock) {
            char[] chars = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = input[ShiftDecoderState.index];
                // Each output character is input + charOffset - charMask, with both steps wrapping
                // as char. For example, an input of 100 with charOffset 157 gives 257, and
                // subtracting 64 leaves 193.
                chars[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + charOffset);
                chars[ShiftDecoderState.index] -= charMask;
                ShiftDecoderState.index++;
            }
            // Rotation moves the first rotation characters to the end: with length 5 and rotation
            // 2, abcde becomes cdeab. A rotation larger than length makes an arraycopy length
            // negative, which throws IndexOutOfBoundsException.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] temp = new char[length];
                System.arraycopy(chars, 0, temp, 0, length);
                System.arraycopy(temp, 0, chars, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(temp, ShiftDecoderState.rotation, chars, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so with the same example cdeab becomes baedc.
            if (shouldInvert) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

}
