package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Exposes MBridge SDK accessors to the bridge under encoded function names.
public abstract class ClassResolver extends BridgeBase {
    private static int seed = 0;
    private static int BASE_COUNTER = 1;
    private static char[] key = {(char) 243};

    public static final class CampaignFieldAccessor extends ClassResolver {
        // Flow-state counters and the encoded string table used by decodeString.
        private static int flowState;
        private static int flowSeed = 1;
        private static char[] encodedChars;
        private static long xorKey;

        // Maps each function name to a handler that calls the matching accessor
        // with the given arguments.
        @Override
        public final Map<String, Handler2> functions() {
            // A new map is built on every call, so each caller gets its own table.
            Map<String, Handler2> table = new HashMap<>();

            // Every name is a slice of encodedChars that begins where the previous one ends. The
            // platform terms added to these literals come out as 0. For example, (priority + 20)
            // >> 6 is 0 for any priority from -20 to 19. So this slice covers 1745 to 1760, and
            // the next one starts at 1760.
            table.put(decodeString((char) (14399 + TextUtils.indexOf("","",0)),((android.os.Process.getThreadPriority(0) + 20) >> 6) + 1745,(15-(ViewConfiguration.getJumpTapTimeout() >> 16))).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchMBridgeSdk();
                }
            });

            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            table.put(decodeString((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),1760 - KeyEvent.normalizeMetaState(0),14 + View.resolveSizeAndState(0,0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // Arguments are read by position. An empty list throws
                    // IndexOutOfBoundsException, and a first argument that is not a CampaignEx
                    // throws ClassCastException.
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
            // getScrollFriction is positive, so the length is 23. The slice runs from 1824 to
            // 1847, where the next name starts.
            table.put(decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16),1824 + Gravity.getAbsoluteGravity(0,0),22+(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // This entry takes two arguments, the banner first and the listener second. It
                    // returns null because it has no value to report.
                    CampaignFieldAccessor.attachBannerListener((com.mbridge.msdk.out.MBBannerView) x.get(0), (com.mbridge.msdk.out.BannerAdListener) x.get(1));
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
                    return CampaignFieldAccessor.fetchCampaignText((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            long uptimeMillis = SystemClock.uptimeMillis();
            float complexToFloat = TypedValue.complexToFloat(0);
            table.put(decodeString((char) (49730 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),1997 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    // This entry expects an MBridgeIds as its first argument, unlike the
                    // CampaignEx entries above.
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
                    // This entry and the two after it expect a RewardInfo as their first argument.
                    return CampaignFieldAccessor.checkReward((com.mbridge.msdk.out.RewardInfo) x.get(0));
                }
            });

            // getMirror('0') is 48, so the offset is 2053, which is where the previous slice (2033
            // + 20) ends. indexOf("",'0',0,0) is -1, so the length is 13, ending at 2066.
            table.put(decodeString((char) (62813 - TextUtils.indexOf("","",0)),2005 + AndroidCharacter.getMirror('0'), 14 + TextUtils.indexOf("",'0',0,0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchRewardText((com.mbridge.msdk.out.RewardInfo) x.get(0));
                }
            });

            float maxVolume1 = AudioTrack.getMaxVolume();
            // Color.rgb(0,0,0) is opaque black, 0xFF000000 or -16777216, so the offset is 2066.
            // getMirror('0') returns '0' (48), so the length is 15 and the slice ends at 2081,
            // where the next name starts.
            table.put(decodeString((char) (7450 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),-16775150 - Color.rgb(0,0,0), AndroidCharacter.getMirror('0') - 33).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchRewardAmount((com.mbridge.msdk.out.RewardInfo) x.get(0));
                }
            });

            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            table.put(decodeString((char) (1 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1)),2081 + ((android.os.Process.getThreadPriority(0) + 20) >> 6),28 + Color.red(0)).intern(), new Handler2() {
                @Override
                public final Object invoke(List<Object> x, CallContext ctx) {
                    return CampaignFieldAccessor.fetchCampaignDetail((com.mbridge.msdk.foundation.entity.CampaignEx) x.get(0));
                }
            });

            // Flow-state bookkeeping; an odd step fails on purpose.
            int step = flowSeed + 109;
            flowState = step % 128;
            // flowSeed starts at 1 and only getVersion writes it, as (flowState + 29) % 128. Every
            // write of flowState adds an odd constant to an odd flowSeed, so flowState stays even
            // and flowSeed stays odd. Here step is odd + 109, which is even, so this branch does
            // not run while that holds.
            if (step % 2 != 0) {
                int trap = 93 / 0;
            }
            return table;
        }

        @Override
        public final String getVersion() {
            flowState = (flowSeed + 117) % 128;
            // The version comes from the MBConfiguration static field whose name is decoded here.
            // It is read through the ConfigManager store, not by a direct field reference.
            String version = ConfigManager.getInstance().getStore().getStaticField(MBConfiguration.class, decodeString((char) (Color.alpha(0)),KeyEvent.keyCodeFromString(""),17-TextUtils.lastIndexOf("",'0')).intern());
            int step = flowState + 29;
            flowSeed = step % 128;
            // With flowSeed odd, flowState is even and step is even + 29, which is odd, so this
            // throw is skipped and the new flowSeed is odd again. On the first call flowState is
            // 118, step is 147 and flowSeed becomes 19.
            if (step % 2 == 0) {
                throw null;
            }
            return version;
        }

        private static void setBannerListener(MBBannerView banner, BannerAdListener listener) {
            int step = flowSeed + 63;
            flowState = step % 128;
            int parity = step % 2;
            banner.setBannerAdListener(listener);
            // flowSeed + 63 is even while flowSeed is odd, so parity is 0 and no
            // NullPointerException follows the listener being set.
            if (parity != 0) {
                throw null;
            }
        }

        private static String getRewardName(RewardInfo reward) {
            int step = flowSeed + 77;
            flowState = step % 128;
            int parity = step % 2;
            String rewardName = reward.getRewardName();
            // flowSeed + 77 is even while flowSeed is odd, so the division by zero is not reached.
            if (parity != 0) {
                int trap = 72 / 0;
            }
            return rewardName;
        }

        private static String getUnitId(MBridgeIds ids) {
            int step = flowSeed + 17;
            flowState = step % 128;
            // flowSeed + 17 is even while flowSeed is odd, so only the second getUnitId call runs.
            if (step % 2 != 0) {
                ids.getUnitId();
                throw null;
            }
            return ids.getUnitId();
        }

        private static boolean isRewardComplete(RewardInfo reward) {
            int step = flowSeed + 25;
            flowState = step % 128;
            // flowSeed + 25 is even while flowSeed is odd, so only the second isCompleteView call
            // runs.
            if (step % 2 != 0) {
                reward.isCompleteView();
                throw null;
            }
            return reward.isCompleteView();
        }

        // Decodes length chars of the encoded table, starting at offset.
        private static String decodeString(char mask, int offset, int length) {
            // DecoderState.index is one static counter shared by every call, so the whole decode
            // runs under DecoderState.lock. Without the lock, two threads would reset and advance
            // the same counter and skip or overwrite chars.
            synchronized (DecoderState.lock) {
                // A length of 0 returns an empty string without reading the table. An offset +
                // length past the end of encodedChars throws ArrayIndexOutOfBoundsException.
                char[] chars = new char[length];
                DecoderState.index = 0;
                while (true) {
                    int index = DecoderState.index;
                    if (index >= length) {
                        return new String(chars);
                    }
                    // Each char is the stored char XORed with index * xorKey and with mask, and
                    // the char cast keeps only the low 16 bits of the long result. At index 0 the
                    // key term is 0, so the first char is just encodedChars[offset] ^ mask.
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ mask);
                    index++;
                    DecoderState.index = index;
                }
            }
        }

    }

    /**
     * CampaignFields keeps its own static counters and table, separate from those of
     * CampaignFieldAccessor.
     */
    public static final class CampaignFields extends ClassResolver {
        private static int flowSeed = 1;
        private static int flowState;
        private static char[] encodedChars;
        private static long xorKey;
    }
}
