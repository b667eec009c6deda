package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes Moloco SDK classes and banner listener accessors to the bridge layer.
 */
public final class MolocoClassResolver extends BridgeBase {

    // Counters that drive the opaque branch checks below.
    private static int stateIndex = 1;
    private static int keyOffset = 0;
    private static char xorChar = 56737;
    private static long xorSeed = 0;
    private static int lastState = 0;
    private static long decodeKey = -4890657291901282503L;

    public MolocoClassResolver(String str) {
        super(str);
    }

    private static Object loadMolocoInstance() {
        stateIndex = (lastState + 41) % 128;
        Moloco corpsOfMoloco = Moloco.INSTANCE;
        lastState = (stateIndex + 51) % 128;
        return corpsOfMoloco;
    }

    public static Object getMoloco() {
        int i3 = lastState + 83;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            loadMolocoInstance();
            throw null;
        }
        return loadMolocoInstance();
    }

    public static BannerAdShowListener getBannerListener(Banner banner) {
        lastState = (stateIndex + 95) % 128;
        BannerAdShowListener readAdShowListener = readAdShowListener(banner);
        stateIndex = (lastState + 39) % 128;
        return readAdShowListener;
    }

    public static void setBannerListener(Banner banner,
            BannerAdShowListener bannerAdShowListener) {
        lastState = (stateIndex + 25) % 128;
        applyBannerListener(banner, bannerAdShowListener);
        stateIndex = (lastState + 61) % 128;
    }

    private static void applyBannerListener(Banner banner,
            BannerAdShowListener bannerAdShowListener) {
        stateIndex = (lastState + 29) % 128;
        banner.setAdShowListener(bannerAdShowListener);
        int i = stateIndex + 45;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final Map<String, BridgeBase.Handler> buildFunctionMap() {
        HashMap<String, BridgeBase.Handler> hashMap = new HashMap<>();
        hashMap.put(decodeString((char)(ViewConfiguration.getDoubleTapTimeout() >> 16), "", Color.blue(0), "", "\u0000\u0000\u0000\u0000").intern(), new BridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoClassResolver.getMoloco();
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        hashMap.put(decryptLookupKey("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), new BridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoClassResolver.getBannerListener((Banner) list.get(0));
            }
        });
        hashMap.put(decryptLookupKey("", 1 - ((Process.getThreadPriority(0) + 20) >> 6)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                MolocoClassResolver.setBannerListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        int i4 = stateIndex + 83;
        lastState = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final Class findClassByName(String str) {
        int i = lastState + 91;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            str.hashCode();
            throw null;
        }
        int classIndex = 8;
        switch (str.hashCode()) {
            case -1984684559:
                if (str.equals(decodeString((char)(38130 - ExpandableListView.getPackedPositionGroup(0L)), "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "", "\u0000\u0000\u0000\u0000").intern())) {
                    classIndex = 1;
                } else {
                    classIndex = -1;
                }
                break;
            case -1940439161:
                if (str.equals(decodeString((char)((ViewConfiguration.getScrollBarSize() >> 8) + 5049), "", Color.argb(0, 0, 0, 0), "", "\u0000\u0000\u0000\u0000").intern())) {
                    int i2 = stateIndex + 33;
                    lastState = i2 % 128;
                    classIndex = i2 % 2 != 0 ? 1 : 0;
                } else {
                    classIndex = -1;
                }
                break;
            case -1921270373:
                if (str.equals(decryptLookupKey("", 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    classIndex = 18;
                } else {
                    classIndex = -1;
                }
                break;
            case -1483746188:
                if (str.equals(decryptLookupKey("", -Process.getGidForName("")).intern())) {
                    classIndex = 3;
                } else {
                    classIndex = -1;
                }
                break;
            case -1473265726: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptLookupKey("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    int i2 = stateIndex + 35;
                    lastState = i2 % 128;
                    classIndex = i2 % 2 != 0 ? 115 : 6;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -1435839138:
                if (!str.equals(decryptLookupKey("", View.MeasureSpec.getMode(0) + 1).intern())) {
                    classIndex = -1;
                }
                break;
            case -1413560652:
                if (str.equals(decodeString((char)(8616 - (ViewConfiguration.getEdgeSlop() >> 16)), "", TextUtils.indexOf("", "", 0), "", "\u0000\u0000\u0000\u0000").intern())) {
                    classIndex = 4;
                } else {
                    classIndex = -1;
                }
                break;
            case -1323289850:
                if (str.equals(decryptLookupKey("", Color.alpha(0) + 1).intern())) {
                    classIndex = 17;
                } else {
                    classIndex = -1;
                }
                break;
            case -789262976:
                if (str.equals(decryptLookupKey("", TextUtils.indexOf("", "") + 1).intern())) {
                    classIndex = 16;
                } else {
                    classIndex = -1;
                }
                break;
            case -671875674:
                if (str.equals(decodeString((char)(TextUtils.getTrimmedLength("") + 51630), "", -1336142876 - View.resolveSizeAndState(0, 0, 0), "", "\u0000\u0000\u0000\u0000").intern())) {
                    classIndex = 11;
                } else {
                    classIndex = -1;
                }
                break;
            case -556413696:
                if (str.equals(decryptLookupKey("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern())) {
                    stateIndex = (lastState + 95) % 128;
                    classIndex = 10;
                } else {
                    classIndex = -1;
                }
                break;
            case -543102915:
                if (str.equals(decryptLookupKey("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern())) {
                    int i2 = stateIndex + 23;
                    lastState = i2 % 128;
                    classIndex = i2 % 2 != 0 ? 56 : 12;
                } else {
                    classIndex = -1;
                }
                break;
            case -517600968:
                if (str.equals(decryptLookupKey("", -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    lastState = (stateIndex + 113) % 128;
                    classIndex = 15;
                } else {
                    classIndex = -1;
                }
                break;
            case -316379660:
                if (str.equals(decodeString((char)((Process.getThreadPriority(0) + 20) >> 6), "", TextUtils.getTrimmedLength(""), "", "\u0000\u0000\u0000\u0000").intern())) {
                    stateIndex = (lastState + 119) % 128;
                    classIndex = 2;
                } else {
                    classIndex = -1;
                }
                break;
            case 320151695:
                if (str.equals(decryptLookupKey("", KeyEvent.normalizeMetaState(0) + 1).intern())) {
                    classIndex = 9;
                } else {
                    classIndex = -1;
                }
                break;
            case 664452134:
                if (str.equals(decryptLookupKey("", TextUtils.getTrimmedLength("") + 1).intern())) {
                    classIndex = 19;
                } else {
                    classIndex = -1;
                }
                break;
            case 704479150: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptLookupKey("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    classIndex = 13;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 1395486086:
                if (str.equals(decodeString((char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1263), "", -1191492698 - (byte) KeyEvent.getModifierMetaStateMask(), "", "\u0000\u0000\u0000\u0000").intern())) {
                    int i2 = stateIndex + 41;
                    lastState = i2 % 128;
                    classIndex = i2 % 2 != 0 ? 64 : 14;
                } else {
                    classIndex = -1;
                }
                break;
            case 1928690944:
                if (str.equals(decodeString((char)TextUtils.indexOf("", "", 0), "", TextUtils.getOffsetAfter("", 0), "", "\u0000\u0000\u0000\u0000").intern())) {
                    classIndex = 7;
                } else {
                    classIndex = -1;
                }
                break;
            case 1982491468:
                if (str.equals(decryptLookupKey("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern())) {
                    classIndex = 5;
                } else {
                    classIndex = -1;
                }
                break;
            default:
                classIndex = -1;
                break;
        }
        switch (classIndex) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6: {
                Class<Banner> bannerClass = Banner.class;
                stateIndex = (lastState + 7) % 128;
                return bannerClass;
            }
            case 7:
                return BannerAdShowListener.class;
            case 8: {
                Class<FullscreenAd> fullscreenAdClass = FullscreenAd.class;
                int i2 = lastState + 99;
                stateIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return fullscreenAdClass;
            }
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    @Override
    public final String getBuildConfigValue() {
        int i = lastState + 7;
        stateIndex = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                ConfigReader store = ConfigManager.getInstance().getStore();
                Class cls = BuildConfig.class;
                String decryptLookupKey = decryptLookupKey("", -TextUtils.lastIndexOf("", '\u0013'));
                return store.read(cls, decryptLookupKey.intern());
            }
            ConfigReader store2 = ConfigManager.getInstance().getStore();
            Class cls2 = BuildConfig.class;
            String decryptLookupKey2 = decryptLookupKey("", -TextUtils.lastIndexOf("", '0'));
            return store2.read(cls2, decryptLookupKey2.intern());
        } catch (Throwable unused) {
            return null;
        }
    }

    // Decodes an obfuscated string with a running character-mixing cipher.
    private static String decodeString(char c, String str, int shift, String str2, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] stateChars = str2 != null ? str2.toCharArray() : null;
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] state = stateChars.clone();
            char[] key = keyChars.clone();
            state[0] = (char) (c ^ state[0]);
            key[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            CharCipher.index = 0;
            while (true) {
                int position = CharCipher.index;
                if (position >= length) {
                    return new String(output);
                }
                int keySlot = (position + 2) % 4;
                int stateSlot = (position + 3) % 4;
                int scaled = state[position % 4] * 32718;
                char keyChar = key[keySlot];
                char mixed = (char) ((scaled + keyChar) % 65535);
                CharCipher.lastChar = mixed;
                key[stateSlot] = (char) ((state[stateSlot] * 32718 + keyChar) / 65535);
                state[stateSlot] = mixed;
                int current = CharCipher.index;
                output[current] = (char) (mixed ^ input[current] ^ xorSeed ^ keyOffset ^ xorChar);
                CharCipher.index = current + 1;
            }
        }
    }

    private static BannerAdShowListener readAdShowListener(Banner banner) {
        int i = lastState + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        if (i2 == 0) {
            int i3 = 7 / 0;
        }
        return adShowListener;
    }

    // Decodes an obfuscated lookup key; the first four characters are the key prefix.
    private static String decryptLookupKey(String str, int i) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (DecryptState.lock) {
            char[] decoded = DecryptState.transform(decodeKey, input, i);
            DecryptState.position = 4;
            while (true) {
                int position = DecryptState.position;
                if (position < decoded.length) {
                    DecryptState.shift = position - 4;
                    decoded[position] = (char) (decoded[position] ^ (decoded[position % 4] ^ (DecryptState.shift * decodeKey)));
                    DecryptState.position++;
                } else {
                    return new String(decoded, 4, decoded.length - 4);
                }
            }
        }
    }
}
