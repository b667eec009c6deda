package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase {
    private static char seedChar = '\u0006';
    private static int flowCounter;
    private static int flowIndex = 1;
    private static char tableKeyA = '\u9a80';
    private static char tableKeyB = '\ub1c8';
    private static char tableKeyC = '\u9b48';
    private static char tableKeyD = '\ua695';
    private static char[] charTable = {};

    public FiveAdBridge(String replaceSdkName) {
        super(replaceSdkName);
    }

    private static String slotIdOf(FiveAdInterface ad) {
        flowIndex = (flowCounter + 75) % 128;
        String slotId = ad.getSlotId();
        int step = flowIndex + 45;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return slotId;
    }

    public static FiveAd getFiveAd() {
        int step = flowIndex + 115;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            fiveAdSingleton();
            throw null;
        }
        FiveAd ad = fiveAdSingleton();
        flowCounter = (flowIndex + 81) % 128;
        return ad;
    }

    private static String fiveAdTagOf(FiveAdInterface ad) {
        int step = flowCounter + 69;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            ad.getFiveAdTag();
            throw null;
        }
        return ad.getFiveAdTag();
    }

    private static String adParameterOf(FiveAdInterface ad) {
        flowCounter = (flowIndex + 3) % 128;
        String adParameter = ad.getAdParameter();
        flowCounter = (flowIndex + 123) % 128;
        return adParameter;
    }

    private static CreativeType creativeTypeOf(FiveAdInterface ad) {
        flowIndex = (flowCounter + 23) % 128;
        CreativeType creativeType = ad.getCreativeType();
        flowCounter = (flowIndex + 111) % 128;
        return creativeType;
    }

    public static String getAdParameter(FiveAdInterface ad) {
        flowIndex = (flowCounter + 89) % 128;
        String adParameter = adParameterOf(ad);
        flowCounter = (flowIndex + 11) % 128;
        return adParameter;
    }

    public static String getFiveAdTag(FiveAdInterface ad) {
        int step = flowIndex + 11;
        flowCounter = step % 128;
        int parity = step % 2;
        String tag = fiveAdTagOf(ad);
        if (parity != 0) {
            int trap = 52 / 0;
        }
        return tag;
    }

    public static String getSlotId(FiveAdInterface ad) {
        int step = flowCounter + 39;
        flowIndex = step % 128;
        int parity = step % 2;
        String slotId = slotIdOf(ad);
        if (parity == 0) {
            int trap = 55 / 0;
        }
        flowIndex = (flowCounter + 109) % 128;
        return slotId;
    }

    public static FiveAdListener getListener(FiveAdInterface ad) {
        flowCounter = (flowIndex + 101) % 128;
        FiveAdListener listener = listenerOf(ad);
        int step = flowIndex + 101;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return listener;
    }

    public static CreativeType getCreativeType(FiveAdInterface ad) {
        flowCounter = (flowIndex + 75) % 128;
        CreativeType type = creativeTypeOf(ad);
        flowCounter = (flowIndex + 75) % 128;
        return type;
    }

    private static FiveAd fiveAdSingleton() {
        int step = flowCounter + 83;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            FiveAd.getSingleton();
            throw null;
        }
        return FiveAd.getSingleton();
    }

    private static FiveAdListener listenerOf(FiveAdInterface ad) {
        flowIndex = (flowCounter + 39) % 128;
        FiveAdListener listener = ad.getListener();
        flowIndex = (flowCounter + 69) % 128;
        return listener;
    }

    public static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        flowCounter = (flowIndex + 19) % 128;
        applyViewEventListener(ad, listener);
        int step = flowCounter + 19;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    public static String getAppId(FiveAdConfig config) {
        int step = flowCounter + 45;
        flowIndex = step % 128;
        int parity = step % 2;
        String appId = appIdOf(config);
        if (parity == 0) {
            int trap = 95 / 0;
        }
        int next = flowCounter + 69;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 55 / 0;
        }
        return appId;
    }

    public static String getAdvertiserName(FiveAdCustomLayout layout) {
        int step = flowIndex + 17;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            advertiserNameOf(layout);
            throw null;
        }
        String advertiserName = advertiserNameOf(layout);
        int next = flowCounter + 47;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return advertiserName;
    }

    // Maps an encoded class name to the matching Five SDK class.
    @Override
    public final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        int index = 15;
        switch (hashCode) {
            case -1836618638:
                if (name.equals(decodePairs((ViewConfiguration.getScrollBarSize() >> 8) + 10,
                        "",
                        (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 42)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1782131271:
                if (name.equals(decodeBlocks("",
                        29 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -962125644:
                if (name.equals(decodeBlocks("",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 23).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -939888073:
                if (name.equals(decodePairs((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12,
                        "",
                        (byte) (20 - TextUtils.indexOf("", "", 0, 0))).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -853874964:
                if (name.equals(decodePairs(12 - TextUtils.getOffsetBefore("", 0),
                        "",
                        (byte) (85 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern())) {
                    flowIndex = (flowCounter + 41) % 128;
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -735613671:
                if (name.equals(decodePairs(27 - ExpandableListView.getPackedPositionGroup(0L),
                        "",
                        (byte) (42 - android.os.Process.getGidForName(""))).intern())) {
                    int step = flowIndex + 45;
                    flowCounter = step % 128;
                    index = step % 2 != 0 ? 86 : 14;
                    break;
                }
                index = -1;
                break;
            case -624329424:
                if (name.equals(decodeBlocks("",
                        TextUtils.getTrimmedLength("") + 18).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -295916403:
                if (!name.equals(decodePairs(KeyEvent.keyCodeFromString("") + 31,
                        "",
                        (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 10)).intern())) {
                    index = -1;
                }
                break;
            case -189625759:
                if (name.equals(decodeBlocks("",
                        TextUtils.getOffsetAfter("", 0) + 18).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -6611420:
                if (name.equals(decodePairs(15 - ExpandableListView.getPackedPositionType(0L),
                        "",
                        (byte) (25 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern())) {
                    flowIndex = (flowCounter + 41) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 636996201:
                if (name.equals(decodeBlocks("",
                        Color.alpha(0) + 14).intern())) {
                    int step = flowCounter + 123;
                    flowIndex = step % 128;
                    index = step % 2 == 0 ? 39 : 8;
                    break;
                }
                index = -1;
                break;
            case 890103511:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decodePairs(36 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            "",
                            (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 108)).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1252059573:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeBlocks("",
                            17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1508614908:
                if (name.equals(decodePairs(11 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        "",
                        (byte) (Drawable.resolveOpacity(0, 0) + 102)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 1835584239:
                if (name.equals(decodePairs(18 - (ViewConfiguration.getScrollBarSize() >> 8),
                        "",
                        (byte) ((android.os.Process.myPid() >> 22) + 96)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1942443945:
                if (name.equals(decodeBlocks("",
                        ExpandableListView.getPackedPositionGroup(0L) + 12).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 2104624789:
                if (name.equals(decodeBlocks("", 6 - Color.blue(0)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                {
                    Class<FiveAdListener> listenerClass = FiveAdListener.class;
                    int step = flowCounter + 115;
                    flowIndex = step % 128;
                    if (step % 2 == 0) {
                        int trap = 19 / 0;
                    }
                    return listenerClass;
                }
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 31;
        flowIndex = step % 128;
        String sdkSemanticVersion;
        if (step % 2 == 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int trap = 70 / 0;
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        }
        int next = flowCounter + 117;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 13 / 0;
        }
        return sdkSemanticVersion;
    }

    private static void applyListener(FiveAdInterface ad, FiveAdListener listener) {
        int step = flowCounter + 33;
        flowIndex = step % 128;
        int parity = step % 2;
        ad.setListener(listener);
        if (parity == 0) {
            throw null;
        }
        int next = flowIndex + 79;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 65 / 0;
        }
    }

    public static void setListener(FiveAdInterface ad, FiveAdListener listener) {
        flowIndex = (flowCounter + 79) % 128;
        applyListener(ad, listener);
        flowCounter = (flowIndex + 99) % 128;
    }

    // Function table keyed by encoded names, each entry forwarding to a static accessor above.
    @Override
    public final Map<String, BridgeBase.Handler2> getFunctionMap() {
        HashMap<String, BridgeBase.Handler2> map = new HashMap<>();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodePairs((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19,
                "",
                (byte) (AndroidCharacter.getMirror('0') + 40)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getAppId((FiveAdConfig) args.get(0));
            }
        });
        map.put(decodeBlocks("",
                23 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getSlotId((FiveAdInterface) args.get(0));
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeBlocks("",
                22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodeBlocks("",
                30 - Gravity.getAbsoluteGravity(0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getCreativeType((FiveAdInterface) args.get(0));
            }
        });
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 29;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodePairs(length,
                "",
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 98)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getAdParameter((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodeBlocks("",
                Color.rgb(0, 0, 0) + 16777242).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getListener((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodePairs(View.resolveSizeAndState(0, 0, 0) + 26,
                "",
                (byte) (View.getDefaultSize(0, 0) + 26)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FiveAdBridge.setListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeBlocks("",
                17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getFiveAd();
            }
        });
        map.put(decodeBlocks("",
                35 - TextUtils.indexOf("", "", 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FiveAdBridge.getAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        map.put(decodePairs(14 - (byte) KeyEvent.getModifierMetaStateMask(),
                "",
                (byte) (29 - Color.green(0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FiveAdBridge.setLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        map.put(decodePairs((KeyEvent.getMaxKeyCode() >> 16) + 20,
                "",
                (byte) (121 - ImageFormat.getBitsPerPixel(0))).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FiveAdBridge.setViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        flowCounter = (flowIndex + 41) % 128;
        return map;
    }

    private static void applyLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        flowCounter = (flowIndex + 59) % 128;
        ad.setLoadListener(listener);
        flowIndex = (flowCounter + 9) % 128;
    }

    public static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        flowIndex = (flowCounter + 79) % 128;
        applyLoadListener(ad, listener);
        int step = flowCounter + 79;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private static String appIdOf(FiveAdConfig config) {
        int step = flowIndex + 79;
        flowCounter = step % 128;
        int parity = step % 2;
        String appId = config.appId;
        if (parity != 0) {
            throw null;
        }
        flowCounter = (flowIndex + 51) % 128;
        return appId;
    }

    // Decodes a string two characters at a time through a square character table.
    private static String decodePairs(int length, String encoded, byte shift) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (PairDecoderState.lock) {
            char[] table = charTable;
            char size = seedChar;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (true) {
                    int position = PairDecoderState.index;
                    if (position >= length) {
                        break;
                    }
                    PairDecoderState.first = input[position];
                    PairDecoderState.second = input[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        output[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstCol = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondCol = PairDecoderState.second % size;
                        if (PairDecoderState.firstCol == PairDecoderState.secondCol) {
                            PairDecoderState.firstRow = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairDecoderState.firstRow, size, 1, size);
                            PairDecoderState.secondRow = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairDecoderState.secondRow, size, 1, size);
                            int firstSlot = PairDecoderState.firstRow * size + PairDecoderState.firstCol;
                            int secondSlot = PairDecoderState.secondRow * size + PairDecoderState.secondCol;
                            int target = PairDecoderState.index;
                            output[target] = table[firstSlot];
                            output[target + 1] = table[secondSlot];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstCol = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairDecoderState.firstCol, size, 1, size);
                            PairDecoderState.secondCol = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairDecoderState.secondCol, size, 1, size);
                            int firstSlot = PairDecoderState.firstRow * size + PairDecoderState.firstCol;
                            int secondSlot = PairDecoderState.secondRow * size + PairDecoderState.secondCol;
                            int target = PairDecoderState.index;
                            output[target] = table[firstSlot];
                            output[target + 1] = table[secondSlot];
                        } else {
                            int firstSlot = PairDecoderState.firstRow * size + PairDecoderState.secondCol;
                            int secondSlot = PairDecoderState.secondRow * size + PairDecoderState.firstCol;
                            int target = PairDecoderState.index;
                            output[target] = table[firstSlot];
                            output[target + 1] = table[secondSlot];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private static String advertiserNameOf(FiveAdCustomLayout layout) {
        flowCounter = (flowIndex + 105) % 128;
        String advertiserName = layout.getAdvertiserName();
        flowCounter = (flowIndex + 37) % 128;
        return advertiserName;
    }

    private static void applyViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        int step = flowIndex + 65;
        flowCounter = step % 128;
        int parity = step % 2;
        ad.setViewEventListener(listener);
        if (parity != 0) {
            throw null;
        }
        int next = flowCounter + 31;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string in two-character blocks with sixteen rounds of a TEA-style cipher.
    private static String decodeBlocks(String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (BlockDecoderState.lock) {
            char[] output = new char[input.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockDecoderState.index;
                if (position >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char decodedHigh = (char) (high - (low + sum ^ (low << 4) + tableKeyD ^ (low >>> 5) + tableKeyA));
                    block[1] = decodedHigh;
                    int mixed = decodedHigh + sum ^ (decodedHigh << 4) + tableKeyC;
                    block[0] = (char) (low - ((decodedHigh >>> 5) + tableKeyB ^ mixed));
                    sum -= 40503;
                }
                int target = BlockDecoderState.index;
                output[target] = block[0];
                output[target + 1] = block[1];
                BlockDecoderState.index = target + 2;
            }
        }
    }
}
