/*
 * Exposes a fixed set of Vungle SDK classes, and a table of one-argument accessors into the SDK's
 * ad payload and placement models, to BridgeBase by string name. resolveClass first switches on
 * the name's hash code, confirms the match with equals against a decoded name, and then maps the
 * chosen index to a Class. functionTable maps decoded names to Handler2 objects. Each handler
 * casts its first argument and calls a public static accessor, which delegates to a private helper
 * that calls the SDK getter. sdkVersion reads a static field of the SDK's BuildConfig, and
 * moduleName splits that value. Two static counters, counterA and counterB, are rewritten by most
 * methods, and their parity decides some return values and some exceptions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Vungle SDK classes and accessors to the bridge by name.
 */
public final class VungleBridge extends BridgeBase {
    /**
     * Both counters stay in 0..127 after any update, because each write is a non-negative sum
     * reduced modulo 128. A method typically sets one counter from the other plus a constant.
     * Several methods then branch on whether that sum is odd or even, so the order in which
     * methods run changes their outcomes.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Source table for decodeString, which copies a slice of it starting at the offset given in
     * params[0].
     */
    private static char[] keyChars = {};
    /**
     * Source table for xorDecode, read at offset plus position for each output char.
     */
    private static char[] dataChars = {};
    /**
     * Multiplied by the char position and XORed into each decoded char. Only the low 16 bits of
     * the result survive the cast to char.
     */
    private static long xorMask = -439608248235166577L;

    /**
     * Passes the name straight to BridgeBase. The class has no per-instance state, because the
     * counters, tables and decode locks are all static.
     */
    public VungleBridge(String jsVarName) {
        super(jsVarName);
    }

    /**
     * The parity is taken from counterB + 51 before unitCampaign runs, so the helper's own counter
     * writes cannot change which branch is taken here. For example, with counterB = 1, next is 52
     * and even, so counterA becomes 52 and the campaign is returned. An odd sum reaches the
     * division by zero, which raises ArithmeticException after the getter has already run.
     */
    public static String campaignOf(AdPayload.AdUnit unit) {
        int next = counterB + 51;
        counterA = next % 128;
        int parity = next % 2;
        String campaign = unitCampaign(unit);
        if (parity != 0) {
            int trap = 61 / 0;
        }
        return campaign;
    }

    /**
     * counterA is written from counterB, then replacementUrl rewrites counterA, and only after
     * that is the parity test computed from the rewritten counterA + 19. The helper's parity
     * checks therefore run first, and an exception from them skips this one. An even sum ends in
     * throw null, which raises NullPointerException.
     */
    public static String urlOf(AdPayload.CacheableReplacement replacement) {
        counterA = (counterB + 43) % 128;
        String url = replacementUrl(replacement);
        int next = counterA + 19;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return url;
    }

    /**
     * Has no parity branch of its own, so any exception comes from appIdOf or from the getter. The
     * two writes chain: counterB is set first, and counterA is then derived from that new
     * counterB.
     */
    public static String appIdFor(AppNode node) {
        counterB = (counterA + 35) % 128;
        String appId = appIdOf(node);
        counterA = (counterB + 31) % 128;
        return appId;
    }

    /**
     * Follows the same pattern as campaignOf. The parity of counterB + 113 is fixed before
     * extractAdUnit updates the counters, and an odd sum raises ArithmeticException after the
     * payload has been read.
     */
    public static AdPayload.AdUnit adUnitOf(AdPayload payload) {
        int next = counterB + 113;
        counterA = next % 128;
        int parity = next % 2;
        AdPayload.AdUnit unit = extractAdUnit(payload);
        if (parity != 0) {
            int trap = 61 / 0;
        }
        return unit;
    }

    /**
     * Returns the first piece of sdkVersion split on a decoded separator, which String.split
     * treats as a regular expression. A null version makes split throw NullPointerException, which
     * the catch turns into null, as it does any other failure. counterB is updated only on the
     * success path.
     */
    @Override
    public final String moduleName() {
        counterA = (counterB + 117) % 128;
        String s;
        try {
            s = sdkVersion().split(decodeString("", new int[]{}, false).intern())[0];
        } catch (Throwable t) {
            return null;
        }
        counterB = (counterA + 67) % 128;
        return s;
    }

    /**
     * Updates counterB from counterA before delegating, so placementReferenceId computes its
     * checks from the new counterB. The final parity test uses counterB after the helper has run.
     */
    public static String referenceIdOf(Placement placement) {
        counterB = (counterA + 75) % 128;
        String referenceId = placementReferenceId(placement);
        int next = counterB + 91;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return referenceId;
    }

    /**
     * A null payload makes adUnit() throw NullPointerException, which propagates to the caller.
     */
    private static AdPayload.AdUnit extractAdUnit(AdPayload payload) {
        counterA = (counterB + 11) % 128;
        AdPayload.AdUnit unit = payload.adUnit();
        counterB = (counterA + 83) % 128;
        return unit;
    }

    /**
     * On an even counterA + 5 the getter still runs once before throw null. On an odd sum it runs
     * once and returns. For example, with counterA = 0, next is 5 and odd, and counterB becomes 5.
     * extractTemplateSettings then sees 0 + 123 = 123, which is also odd, so it returns the
     * settings without throwing.
     */
    public static AdPayload.TemplateSettings templateSettingsOf(AdPayload.AdUnit unit) {
        int next = counterA + 5;
        counterB = next % 128;
        if (next % 2 == 0) {
            extractTemplateSettings(unit);
            throw null;
        }
        return extractTemplateSettings(unit);
    }

    /**
     * Builds a new HashMap on every call, and the keys are interned decoded names. Each handler
     * reads only list.get(0) and ignores the CallContext. An empty list makes get throw
     * IndexOutOfBoundsException, and an argument of the wrong type makes the cast throw
     * ClassCastException. If two decoded keys were equal, put would keep only the later handler.
     */
    @Override
    public final Map<String, Handler2> functionTable() {
        HashMap<String, Handler2> hashMap = new HashMap<>();
        VungleBridge vungleBridge = this;
        hashMap.put(decodeString("", new int[]{}, false).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.adUnitOf((AdPayload) list.get(0));
            }
        });
        hashMap.put(decodeString("", new int[]{}, false).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.appIdFor((AppNode) list.get(0));
            }
        });
        // The key, offset and length for xorDecode are built by adding the sign (-1, 0 or 1) of
        // platform values to fixed constants, rather than being written as literals.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset = 202 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(xorDecode(key, offset,
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 25).intern(),
                new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.urlOf((AdPayload.CacheableReplacement) list.get(0));
            }
        });
        hashMap.put(decodeString("", new int[]{}, true).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.campaignOf((AdPayload.AdUnit) list.get(0));
            }
        });
        hashMap.put(decodeString("", new int[]{}, true).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.referenceIdOf((Placement) list.get(0));
            }
        });
        hashMap.put(decodeString("", new int[]{}, true).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.templateSettingsOf((AdPayload.AdUnit) list.get(0));
            }
        });
        // The key, offset and length are again derived arithmetically from platform calls and
        // constants before decoding the handler name.
        hashMap.put(xorDecode((char) ((android.os.Process.myPid() >> 22) + 35800),
                (ViewConfiguration.getTouchSlop() >> 8) + 228,
                Color.argb(0, 0, 0, 0) + 15).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.isRewarded((Placement) list.get(0));
            }
        });
        // The parity of counterA + 103 decides whether the filled map is returned or is dropped by
        // throw null.
        int next = counterA + 103;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    /**
     * Both writes set counterB from the same counterA, so only the second write, counterA + 41,
     * remains. A null unit makes getCampaign throw NullPointerException.
     */
    private static String unitCampaign(AdPayload.AdUnit unit) {
        counterB = (counterA + 105) % 128;
        String campaign = unit.getCampaign();
        counterB = (counterA + 41) % 128;
        return campaign;
    }

    /**
     * isRewardedVideo changes counterB between the two writes here, so the second value of
     * counterA is computed from the updated counterB.
     */
    public static boolean isRewarded(Placement placement) {
        counterA = (counterB + 47) % 128;
        boolean rewarded = isRewardedVideo(placement);
        counterA = (counterB + 119) % 128;
        return rewarded;
    }

    /**
     * The hash switch narrows the name to one candidate, and equals against the decoded name
     * rejects strings that only collide on hash code. A mismatch or an unknown hash sets index -1,
     * and the second switch turns that into null. A null name throws NullPointerException at
     * hashCode.
     */
    @Override
    public final Class resolveClass(String str) {
        int index;
        switch (str.hashCode()) {
            case -1836618638: {
                char key = (char) (29142 - Color.argb(0, 0, 0, 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(xorDecode(key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                        (android.os.Process.myPid() >> 22) + 10).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case -1791176561:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1560947009: {
                char key = (char) KeyEvent.keyCodeFromString("");
                int offset = 49 - (android.os.Process.myPid() >> 22);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(xorDecode(key, offset,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 24).intern())) {
                    int next = counterA + 49;
                    counterB = next % 128;
                    // Counter parity picks the index here. For example, with counterA = 0, next is
                    // 49 and odd, so the index is 10 and the result is BannerView. With counterA =
                    // 1, next is 50 and even, so the index is 108, which has no case and yields
                    // null.
                    index = next % 2 == 0 ? 108 : 10;
                    break;
                }
                index = -1;
                break;
            }
            case -1494265129:
                if (str.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case -1435839138:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -1179107681:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case -609786639: {
                if (!str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = -1;
                    break;
                }
                int next = counterB + 11;
                counterA = next % 128;
                // An odd counterB + 11 gives index 39, which resolves to null. An even sum gives
                // 21, which resolves to RewardedAd.
                index = next % 2 != 0 ? 39 : 21;
                break;
            }
            case -498709917:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -498060603: {
                char key = (char) ((android.os.Process.myTid() >> 22) + 55150);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(xorDecode(key,
                        165 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    int next = counterB + 97;
                    counterA = next % 128;
                    // An odd counterB + 97 gives 109, which resolves to null. An even sum gives
                    // 20, which resolves to Placement.
                    index = next % 2 != 0 ? 109 : 20;
                    break;
                }
                index = -1;
                break;
            }
            case -486531311:
                if (str.equals(xorDecode((char) KeyEvent.keyCodeFromString(""),
                        150 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        ExpandableListView.getPackedPositionChild(0L) + 15).intern())) {
                    counterB = (counterA + 43) % 128;
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -393802555:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -43797322:
                if (str.equals(xorDecode((char) TextUtils.indexOf("", "", 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 110, 68 - AndroidCharacter.getMirror('0'))
                        .intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 307971376:
                if (str.equals(xorDecode((char) (48130 - View.MeasureSpec.makeMeasureSpec(0, 0)), 27 - Color.blue(0),
                        (KeyEvent.getMaxKeyCode() >> 16) + 12).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    int next = counterA + 1;
                    counterB = next % 128;
                    // An even counterA + 1 gives 96, which resolves to null. An odd sum gives 17,
                    // which resolves to InterstitialAd.
                    index = next % 2 == 0 ? 96 : 17;
                    break;
                }
                index = -1;
                break;
            case 324239304:
                if (str.equals(xorDecode((char) (TextUtils.indexOf("", "", 0, 0) + 11856), 80 - Color.red(0),
                        14 - KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 389759008:
                if (str.equals(xorDecode((char) (9112 - TextUtils.getOffsetBefore("", 0)),
                        10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 484680813:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 870529955: {
                char key = (char) (android.os.Process.getGidForName("") + 56363);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(xorDecode(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19,
                        7 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case 961844241:
                if (!str.equals(xorDecode((char) View.combineMeasuredStates(0, 0),
                        39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 10).intern())) {
                    index = -1;
                    break;
                }
                index = 9;
                break;
            case 989853769:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1205766784:
                if (str.equals(xorDecode((char) View.resolveSize(0, 0),
                        173 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        14 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 1208038126:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 27;
                    break;
                }
                index = -1;
                break;
            case 1442693170: {
                float length = PointF.length(0.0F, 0.0F);
                char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27769);
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 130;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!str.equals(xorDecode(key, offset, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19)
                        .intern())) {
                    index = -1;
                    break;
                }
                index = 16;
                break;
            }
            case 1505622627:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1839869899:
                if (str.equals(decodeString("", new int[]{}, false).intern())) {
                    counterB = (counterA + 73) % 128;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1853648591:
                if (str.equals(xorDecode((char) TextUtils.getOffsetBefore("", 0), 94 - TextUtils.indexOf("", "", 0, 0),
                        -16777200 - Color.rgb(0, 0, 0)).intern())) {
                    int next = counterB + 95;
                    counterA = next % 128;
                    // An odd counterB + 95 gives 103, which resolves to null. An even sum gives
                    // 13, which resolves to BaseFullscreenAd.
                    index = next % 2 != 0 ? 103 : 13;
                    break;
                }
                index = -1;
                break;
            case 1930966324: {
                char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 7935);
                float minVolume = AudioTrack.getMinVolume();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(xorDecode(key, 187 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14).intern())) {
                    int next = counterB + 39;
                    counterA = next % 128;
                    // Here both branches name real classes. An odd sum gives index 6, BannerAd,
                    // and an even sum gives index 26, VungleApiClient.
                    if (next % 2 != 0) {
                        index = 6;
                        break;
                    }
                    index = 26;
                    break;
                }
                index = -1;
                break;
            }
            case 1982630644:
                if (str.equals(xorDecode((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 56630),
                        73 - ExpandableListView.getPackedPositionChild(0L), MotionEvent.axisFromString("") + 7).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Some indices share a class. Indices 0 and 1 both give AdActivity, 9 and 10 give
            // BannerView, and 23 and 24 give VungleActivity, so two different names can resolve to
            // the same class.
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdAsset.class;
            case 3:
                return AdInternal.class;
            // The class literal is fetched first, but an odd counterB + 81 raises
            // ArithmeticException before it is returned.
            case 4: {
                Class<AdPayload> payloadClass = AdPayload.class;
                int next = counterB + 81;
                counterA = next % 128;
                if (next % 2 != 0) {
                    int trap = 6 / 0;
                }
                return payloadClass;
            }
            case 5:
                return AppNode.class;
            case 6:
                return BannerAd.class;
            case 7:
                return BannerAdListener.class;
            case 8:
                return BannerAdSize.class;
            case 9:
            case 10:
                return BannerView.class;
            case 11:
                return BaseAd.class;
            case 12:
                return BaseAdListener.class;
            case 13:
                return BaseFullscreenAd.class;
            case 14:
                return AdPayload.CacheableReplacement.class;
            case 15:
                return FullscreenAd.class;
            case 16:
                return FullscreenAdListener.class;
            case 17:
                return InterstitialAd.class;
            case 18:
                return InterstitialAdListener.class;
            case 19:
                return MRAIDPresenter.class;
            case 20:
                return Placement.class;
            case 21:
                return RewardedAd.class;
            case 22:
                return RewardedAdListener.class;
            case 23:
            case 24:
                return VungleActivity.class;
            case 25:
                return VungleAds.class;
            case 26:
                return VungleApiClient.class;
            case 27:
                return VungleWebClient.class;
            // Covers -1 and every index that no case lists, including the parity-chosen values 96,
            // 103, 108, 109 and 39.
            default:
                return null;
        }
    }

    /**
     * Both parity tests are computed from the same counterB, which does not change between them.
     * For example, with counterB = 1, next is 124 and after is 28, both even, so the reference id
     * is returned and counterA ends at 28.
     */
    private static String placementReferenceId(Placement placement) {
        int next = counterB + 123;
        counterA = next % 128;
        int parity = next % 2;
        String referenceId = placement.getReferenceId();
        if (parity != 0) {
            int trap = 70 / 0;
        }
        int after = counterB + 27;
        counterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return referenceId;
    }

    /**
     * Reads a static field of the SDK's BuildConfig by decoded name through ConfigManager's store.
     * Any Throwable, including a failure during decoding, becomes a null return, and the second
     * counter write happens only on success.
     */
    @Override
    public final String sdkVersion() {
        counterA = (counterB + 77) % 128;
        String s;
        try {
            s = ConfigManager.getInstance().getStore()
                    .getStaticFieldValue(BuildConfig.class,
                    decodeString("", new int[]{}, true).intern());
        } catch (Throwable t) {
            return null;
        }
        counterA = (counterB + 53) % 128;
        return s;
    }

    /**
     * counterA is written twice from the same counterB, so the first write is overwritten. The
     * getter runs before the parity test.
     */
    private static String replacementUrl(AdPayload.CacheableReplacement replacement) {
        counterA = (counterB + 1) % 128;
        String url = replacement.getUrl();
        int next = counterB + 13;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return url;
    }

    /**
     * The parity of counterB + 87 is captured before getAppId runs, so the getter runs even on the
     * path that then divides by zero.
     */
    private static String appIdOf(AppNode node) {
        int next = counterB + 87;
        counterA = next % 128;
        int parity = next % 2;
        String appId = node.getAppId();
        if (parity != 0) {
            int trap = 83 / 0;
        }
        return appId;
    }

    /**
     * Unlike the other helpers, this one raises ArithmeticException on an even sum. Called from
     * templateSettingsOf, its sum is counterA + 123, which has the same parity as the caller's
     * counterA + 5, because counterA has not changed between the two calls.
     */
    private static AdPayload.TemplateSettings extractTemplateSettings(AdPayload.AdUnit unit) {
        int next = counterA + 123;
        counterB = next % 128;
        int parity = next % 2;
        AdPayload.TemplateSettings templateSettings = unit.getTemplateSettings();
        if (parity == 0) {
            int trap = 18 / 0;
        }
        return templateSettings;
    }

    /**
     * counterB is set first, and the parity test then reads that new counterB + 33. For example,
     * with counterA = 0, counterB becomes 55, next is 88 and even, so the flag is returned and
     * counterA ends at 88.
     */
    private static boolean isRewardedVideo(Placement placement) {
        counterB = (counterA + 55) % 128;
        boolean rewardedVideo = placement.isRewardedVideo();
        int next = counterB + 33;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rewardedVideo;
    }

    // Decodes a string from keyChars: bit-expansion, rotation, optional reversal and shift.
    private static String decodeString(String encoded, int[] params, boolean reverse) {
        // The four params are read as start, length, shift and rotation. Exactly length chars are
        // copied from keyChars beginning at start, so start + length must lie within the table, or
        // arraycopy throws. The whole transform runs under DecodeState.lock, because every loop
        // keeps its position in the shared static DecodeState.index.
        try {
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // When the byte array exists, each output char is twice the source char, plus 1 if
                // its flag byte is 1, minus the previous output char. The first position subtracts
                // '\0'. Each result feeds the next position, so these chars must be computed in
                // order.
                if (bits != null) {
                    char[] expanded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = DecodeState.index;
                        if (pos >= length) {
                            break;
                        }
                        if (bits[pos] == 1) {
                            expanded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            expanded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = expanded[pos];
                        pos++;
                        DecodeState.index = pos;
                    }
                    chars = expanded;
                }
                // Moves the first rotation chars to the end. For example, with length 5 and
                // rotation 2, "abcde" becomes "cdeab". The temporary copy is needed because both
                // arraycopy calls write into chars.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, so swapping these two steps would produce a
                // different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (true) {
                        int pos = DecodeState.index;
                        if (pos >= length) {
                            break;
                        }
                        reversed[pos] = chars[length - pos - 1];
                        pos++;
                        DecodeState.index = pos;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, and char arithmetic wraps modulo 65536
                // instead of going negative.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int pos = DecodeState.index;
                        if (pos >= length) {
                            break;
                        }
                        chars[pos] -= params[2];
                        pos++;
                        DecodeState.index = pos;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Rethrows the original Throwable unwrapped, so checked exceptions such as
            // UnsupportedEncodingException reach the caller without being declared.
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from dataChars by XOR with the key, position and mask.
    private static String xorDecode(char key, int offset, int length) {
        // The lock serializes use of the shared static CharState.index loop counter. Each char is
        // dataChars[offset + i] XOR (i * xorMask) XOR key, computed as a long and cast to char.
        // offset + length must not exceed the length of dataChars, or the array read throws.
        synchronized (CharState.lock) {
            char[] chars = new char[length];
            CharState.index = 0;
            while (true) {
                int pos = CharState.index;
                if (pos >= length) {
                    return new String(chars);
                }
                chars[pos] = (char) (int) (dataChars[offset + pos] ^ pos * xorMask ^ key);
                pos++;
                CharState.index = pos;
            }
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as-is. The declared
     * RuntimeException return type only lets callers write throw sneakyThrow(t); the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
