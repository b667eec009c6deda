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

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexAdsBridge extends BridgeBase {
	private static short[] shortData;
	private static int seedOffset = -821443628;
	// Call counters; their parity decides the trap branches below
	private static int stateB;
	private static int stateA = 1;
	private static int keyOffset = 21;
	private static char xorKey = '\u6df7';
	private static int indexBase = 1905805204;
	private static long cipherMix;
	private static int cipherSeed;
	private static byte[] byteData = {};

	public YandexAdsBridge(String name) {
		super(name);
	}

	public static int rewardAmountOf(Reward reward) {
		stateA = (stateB + 7) % 128;
		int amount = getAmount(reward);
		stateB = (stateA + 33) % 128;
		return amount;
	}

	public static AdInfo getRewardedAdInfo(RewardedAd ad) {
		int step = stateA + 51;
		stateB = step % 128;
		if (step % 2 != 0) {
			getRewardedInfo(ad);
			throw null;
		}
		AdInfo info = getRewardedInfo(ad);
		int next = stateB + 71;
		stateA = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return info;
	}

	public static AdInfo getInterstitialAdInfo(InterstitialAd ad) {
		int step = stateB + 95;
		stateA = step % 128;
		if (step % 2 == 0) {
			getInterstitialInfo(ad);
			throw null;
		}
		AdInfo info = getInterstitialInfo(ad);
		int next = stateB + 119;
		stateA = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return info;
	}

	public static String adUnitIdOf(AdInfo info) {
		int step = stateA + 33;
		stateB = step % 128;
		if (step % 2 != 0) {
			getAdUnitId(info);
			throw null;
		}
		String adUnitId = getAdUnitId(info);
		int next = stateB + 121;
		stateA = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return adUnitId;
	}

	public static String rewardTypeOf(Reward reward) {
		int step = stateB + 83;
		stateA = step % 128;
		if (step % 2 == 0) {
			getRewardType(reward);
			throw null;
		}
		String rewardType = getRewardType(reward);
		int next = stateB + 99;
		stateA = next % 128;
		if (next % 2 == 0) {
			int trap = 59 / 0;
		}
		return rewardType;
	}

	public static String rawDataOf(ImpressionData data) {
		int step = stateA + 51;
		stateB = step % 128;
		if (step % 2 != 0) {
			getRawData(data);
			throw null;
		}
		String rawData = getRawData(data);
		stateA = (stateB + 15) % 128;
		return rawData;
	}

	public static MediaFile mediaFileOf(VideoAd ad) {
		int step = stateB + 91;
		stateA = step % 128;
		int parity = step % 2;
		MediaFile file = getMediaFile(ad);
		if (parity == 0) {
			int trap = 22 / 0;
		}
		return file;
	}

	public static String adInfoOf(VideoAd ad) {
		int step = stateA + 99;
		stateB = step % 128;
		int parity = step % 2;
		String videoInfo = getVideoInfo(ad);
		if (parity != 0) {
			int trap = 28 / 0;
		}
		return videoInfo;
	}

	private static void applyVideoListener(VideoController controller, VideoEventListener listener) {
		int step = stateA + 45;
		stateB = step % 128;
		int parity = step % 2;
		controller.setVideoEventListener(listener);
		if (parity != 0) {
			throw null;
		}
	}

	private static String getAdUnitId(AdInfo info) {
		stateB = (stateA + 43) % 128;
		String adUnitId = info.getAdUnitId();
		stateB = (stateA + 53) % 128;
		return adUnitId;
	}

	public static void bindVideoListener(VideoController controller, VideoEventListener listener) {
		int step = stateB + 15;
		stateA = step % 128;
		int parity = step % 2;
		applyVideoListener(controller, listener);
		if (parity == 0) {
			throw null;
		}
	}

	public static String urlOf(MediaFile file) {
		int step = stateB + 43;
		stateA = step % 128;
		int parity = step % 2;
		String url = mediaUrlOf(file);
		if (parity == 0) {
			int trap = 26 / 0;
		}
		stateB = (stateA + 37) % 128;
		return url;
	}

	public static void bindBannerListener(BannerAdView view, BannerAdEventListener listener) {
		int step = stateA + 89;
		stateB = step % 128;
		int parity = step % 2;
		applyBannerListener(view, listener);
		if (parity != 0) {
			throw null;
		}
	}

	private static AdInfo getRewardedInfo(RewardedAd ad) {
		int step = stateB + 23;
		stateA = step % 128;
		if (step % 2 == 0) {
			ad.getInfo();
			throw null;
		}
		return ad.getInfo();
	}

	private static String getRawData(ImpressionData data) {
		stateA = (stateB + 35) % 128;
		String rawData = data.getRawData();
		stateB = (stateA + 1) % 128;
		return rawData;
	}

	public static void bindInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
		stateB = (stateA + 5) % 128;
		applyInterstitialListener(ad, listener);
		int step = stateB + 31;
		stateA = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	public static void bindRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
		int step = stateA + 71;
		stateB = step % 128;
		int parity = step % 2;
		applyRewardedListener(ad, listener);
		if (parity != 0) {
			int trap = 41 / 0;
		}
	}

	private static void applyRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
		int step = stateB + 57;
		stateA = step % 128;
		int parity = step % 2;
		ad.setAdEventListener(listener);
		if (parity == 0) {
			throw null;
		}
		stateA = (stateB + 89) % 128;
	}

	private static AdInfo getInterstitialInfo(InterstitialAd ad) {
		stateB = (stateA + 111) % 128;
		AdInfo info = ad.getInfo();
		stateA = (stateB + 93) % 128;
		return info;
	}

	@Override
	public final Map<String, Handler> getHandlers() {
		Map<String, Handler> hashMap = new HashMap<>();
		YandexAdsBridge bridge = this;
		short adjust = (short) TextUtils.indexOf("", "", 0);
		int offset = Color.rgb(0, 0, 0) - 1889027871;
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		byte key = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		int length = -11 - TextUtils.indexOf("", '0');
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		hashMap.put(decryptPacked(adjust, offset, key, length, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 821443730).intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.adUnitIdOf((AdInfo) list.get(0));
			}
		});
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		long uptimeMillis = SystemClock.uptimeMillis();
		hashMap.put(decryptChars((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), "", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.rawDataOf((ImpressionData) list.get(0));
			}
		});
		hashMap.put(decryptChars((char) TextUtils.getCapsMode("", 0, 0), "", 1777482394 - KeyEvent.keyCodeFromString(""), "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				YandexAdsBridge.bindVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
				return null;
			}
		});
		hashMap.put(decryptChars((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", View.resolveSize(0, 0), "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.getInterstitialAdInfo((InterstitialAd) list.get(0));
			}
		});
		hashMap.put(decryptChars((char) (KeyEvent.normalizeMetaState(0) + 21693), "", (KeyEvent.getMaxKeyCode() >> 16) - 892442463, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.rewardAmountOf((Reward) list.get(0));
			}
		});
		float complexToFloat = TypedValue.complexToFloat(0);
		hashMap.put(decryptChars((char) (57747 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), "", (KeyEvent.getMaxKeyCode() >> 16) + 260788393, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.rewardTypeOf((Reward) list.get(0));
			}
		});
		hashMap.put(decryptChars((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 5006), "", KeyEvent.keyCodeFromString("") - 967120275, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.getRewardedAdInfo((RewardedAd) list.get(0));
			}
		});
		hashMap.put(decryptPacked((short) (android.os.Process.getThreadPriority(0) + 20 >> 6), -1905805078 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (MotionEvent.axisFromString("") + 1), TextUtils.indexOf("", '0') + 6, (KeyEvent.getMaxKeyCode() >> 16) + 821443743).intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				YandexAdsBridge.bindRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
				return null;
			}
		});
		hashMap.put(decryptChars((char) (63844 - TextUtils.indexOf("", '0', 0, 0)), "", ViewConfiguration.getScrollBarSize() >> 8, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				YandexAdsBridge.bindInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
				return null;
			}
		});
		hashMap.put(decryptChars((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14886), "", Color.alpha(0) + 431229833, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.urlOf((MediaFile) list.get(0));
			}
		});
		hashMap.put(decryptChars((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 45691), "", TextUtils.getOffsetAfter("", 0) - 193045335, "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.mediaFileOf((VideoAd) list.get(0));
			}
		});
		hashMap.put(decryptChars((char) (42047 - (ViewConfiguration.getTapTimeout() >> 16)), "", Gravity.getAbsoluteGravity(0, 0), "", "\u0000\u0000\u0000\u0000").intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				return YandexAdsBridge.adInfoOf((VideoAd) list.get(0));
			}
		});
		short bannerAdjust = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int bannerOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1905805052;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		hashMap.put(decryptPacked(bannerAdjust, bannerOffset, (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), (ViewConfiguration.getTapTimeout() >> 16) + 3, 821443742 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new Handler() {
			@Override
            public final Object invoke(List<Object> list, CallContext callContext) {
				YandexAdsBridge.bindBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
				return null;
			}
		});
		int step = stateA + 23;
		stateB = step % 128;
		if (step % 2 != 0) {
			int trap = 51 / 0;
		}
		return hashMap;
	}

	private static String getVideoInfo(VideoAd ad) {
		stateA = (stateB + 99) % 128;
		String info = ad.getInfo();
		int step = stateA + 67;
		stateB = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return info;
	}

	private static void applyInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
		int step = stateB + 93;
		stateA = step % 128;
		int parity = step % 2;
		ad.setAdEventListener(listener);
		if (parity == 0) {
			int trap = 29 / 0;
		}
	}

	@Override
	public final Class resolveClass(String name) {
		stateB = (stateA + 111) % 128;
		int index;
		switch (name.hashCode()) {
			case -1850459313:
				if (name.equals(decryptChars((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 37101), "", TextUtils.indexOf("", "", 0, 0), "", "\u0000\u0000\u0000\u0000").intern())) {
					index = 14;
					break;
				}
				index = -1;
				break;
			case -1836618638: {
				long uptimeMillis = SystemClock.uptimeMillis();
				if (name.equals(decryptChars((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "", Drawable.resolveOpacity(0, 0), "", "\u0000\u0000\u0000\u0000").intern())) {
					stateB = (stateA + 61) % 128;
					index = 0;
					break;
				}
				index = -1;
				break;
			}
			case -1666698098: {
				float minVolume = AudioTrack.getMinVolume();
				if (name.equals(decryptChars((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", -214048216 - TextUtils.getCapsMode("", 0, 0), "", "\u0000\u0000\u0000\u0000").intern())) {
					index = 6;
					break;
				}
				index = -1;
				break;
			}
			case -1401317165:
				if (name.equals(decryptChars((char) (android.os.Process.getGidForName("") + 46359), "", View.MeasureSpec.makeMeasureSpec(0, 0), "", "\u0000\u0000\u0000\u0000").intern())) {
					index = 10;
					break;
				}
				index = -1;
				break;
			case -1338246468:
				if (name.equals(decryptChars((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25293), "", (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 17086655, "", "\u0000\u0000\u0000\u0000").intern())) {
					int step = stateB + 61;
					stateA = step % 128;
					index = 8;
					break;
				}
				index = -1;
				break;
			case -1139615429: {
				float length = PointF.length(0.0F, 0.0F);
				if (name.equals(decryptPacked((short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), Color.green(0) - 1905805204, (byte) (android.os.Process.myPid() >> 22), 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 821443726 - MotionEvent.axisFromString("")).intern())) {
					stateA = (stateB + 67) % 128;
					index = 1;
					break;
				}
				index = -1;
				break;
			}
			case -1115843213: {
				short adjust = (short) TextUtils.getCapsMode("", 0, 0);
				int offset = -1905805148 - View.MeasureSpec.getSize(0);
				byte key = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
				int length = View.resolveSizeAndState(0, 0, 0) - 7;
				float complexToFloat = TypedValue.complexToFloat(0);
				if (name.equals(decryptPacked(adjust, offset, key, length, 821443701 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
					index = 5;
					break;
				}
				index = -1;
				break;
			}
			case -650052115: {
				short adjust = (short) View.getDefaultSize(0, 0);
				int offset = -1905805124 - TextUtils.indexOf("", "");
				byte key = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				if (!name.equals(decryptPacked(adjust, offset, key, 3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 821443714 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
					index = -1;
					break;
				}
				index = 17;
				break;
			}
			case -610771047: {
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				short adjust = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
				int offset = (ViewConfiguration.getLongPressTimeout() >> 16) - 1905805096;
				byte key = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
				int length = View.getDefaultSize(0, 0) - 11;
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				if (name.equals(decryptPacked(adjust, offset, key, length, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 821443709).intern())) {
					index = 20;
					break;
				}
				index = -1;
				break;
			}
			case -609786639: {
				char keyChar = (char) TextUtils.getOffsetBefore("", 0);
				float minVolume = AudioTrack.getMinVolume();
				if (name.equals(decryptChars(keyChar, "", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, "", "\u0000\u0000\u0000\u0000").intern())) {
					index = 15;
					break;
				}
				index = -1;
				break;
			}
			case -572702516: {
				short adjust = (short) (-1 - ImageFormat.getBitsPerPixel(0));
				int offset = -1905805161 - (ViewConfiguration.getFadingEdgeLength() >> 16);
				byte key = (byte) (-1 - TextUtils.indexOf("", '0', 0));
				int length = 36 - AndroidCharacter.getMirror('0');
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				if (name.equals(decryptPacked(adjust, offset, key, length, 821443692 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
					index = 3;
					break;
				}
				index = -1;
				break;
			}
			case -564429827:
				if (name.equals(decryptChars((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", (android.os.Process.myPid() >> 22) + 192064261, "", "\u0000\u0000\u0000\u0000").intern())) {
					int step = stateB + 25;
					stateA = step % 128;
					index = 16;
					break;
				}
				index = -1;
				break;
			case -150968480: {
				char keyChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
				float minVolume = AudioTrack.getMinVolume();
				if (name.equals(decryptChars(keyChar, "", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 660044618, "", "\u0000\u0000\u0000\u0000").intern())) {
					index = 18;
					break;
				}
				index = -1;
				break;
			}
			case 308060116:
				if (name.equals(decryptPacked((short) KeyEvent.keyCodeFromString(""), Color.green(0) - 1905805135, (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), ExpandableListView.getPackedPositionChild(0L) - 8, 821443694 - View.resolveSizeAndState(0, 0, 0)).intern())) {
					index = 7;
					break;
				}
				index = -1;
				break;
			case 320151695:
				if (!name.equals(decryptChars((char) (-16738097 - Color.rgb(0, 0, 0)), "", android.os.Process.getThreadPriority(0) + 20 >> 6, "", "\u0000\u0000\u0000\u0000").intern())) {
					index = -1;
					break;
				}
				index = 12;
				break;
			case 871099991: {
				char keyChar = (char) (42778 - TextUtils.indexOf("", '0'));
				long elapsedRealtime = SystemClock.elapsedRealtime();
				if (name.equals(decryptChars(keyChar, "", -1602620937 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "", "\u0000\u0000\u0000\u0000").intern())) {
					int step = stateA + 55;
					stateB = step % 128;
					index = 9;
					break;
				}
				index = -1;
				break;
			}
			case 957243679:
				if (name.equals(decryptChars((char) (-16777216 - Color.rgb(0, 0, 0)), "", -230030038 - Color.blue(0), "", "\u0000\u0000\u0000\u0000").intern())) {
					index = 11;
					break;
				}
				index = -1;
				break;
			case 1228411167:
				if (name.equals(decryptChars((char) ((android.os.Process.myTid() >> 22) + 40658), "", (ViewConfiguration.getLongPressTimeout() >> 16) + 1452414659, "", "\u0000\u0000\u0000\u0000").intern())) {
					stateA = (stateB + 17) % 128;
					index = 13;
					break;
				}
				index = -1;
				break;
			case 1955530641: {
				short adjust = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
				int offset = -1905805118 - AndroidCharacter.getMirror('0');
				byte key = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
				int length = -16 - ExpandableListView.getPackedPositionChild(0L);
				float maxVolume = AudioTrack.getMaxVolume();
				if (name.equals(decryptPacked(adjust, offset, key, length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 821443692).intern())) {
					index = 2;
					break;
				}
				index = -1;
				break;
			}
			case 1955869213: {
				short adjust = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
				int offset = ExpandableListView.getPackedPositionChild(0L) - 1905805152;
				byte key = (byte) (48 - AndroidCharacter.getMirror('0'));
				int length = -15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
				float minVolume = AudioTrack.getMinVolume();
				if (name.equals(decryptPacked(adjust, offset, key, length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 821443693).intern())) {
					stateA = (stateB + 121) % 128;
					index = 4;
					break;
				}
				index = -1;
				break;
			}
			case 2117435870:
				if (name.equals(decryptPacked((short) TextUtils.getOffsetBefore("", 0), -1905805102 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) Color.argb(0, 0, 0, 0), MotionEvent.axisFromString("") - 13, Gravity.getAbsoluteGravity(0, 0) + 821443714).intern())) {
					index = 19;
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
			case 1:
				return AdActivity.class;
			case 2:
				return AdInfo.class;
			case 3:
				return AdRequest.class;
			case 4:
				return AdType.class;
			case 5:
				return ImpressionData.class;
			case 6:
				return MobileAds.class;
			case 7:
			case 8:
				return BannerAdView.class;
			case 9:
				return VideoController.class;
			case 10:
				return VideoEventListener.class;
			case 11:
				return BannerAdEventListener.class;
			case 12:
				return InterstitialAd.class;
			case 13: {
				Class<InterstitialAdEventListener> type = InterstitialAdEventListener.class;
				stateB = (stateA + 47) % 128;
				return type;
			}
			case 14:
				return Reward.class;
			case 15:
				return RewardedAd.class;
			case 16:
				return RewardedAdEventListener.class;
			case 17:
				return VideoAdPlaybackListener.class;
			case 18:
				return MediaFile.class;
			case 19: {
				Class<VideoAd> type = VideoAd.class;
				int step = stateA + 37;
				stateB = step % 128;
				if (step % 2 != 0) {
					throw null;
				}
				return type;
			}
			case 20:
				return RewardData.class;
			default:
				return null;
		}
	}

	@Override
	public final String getSdkVersion() {
		int step = stateA + 85;
		stateB = step % 128;
		if (step % 2 != 0) {
			MobileAds.getLibraryVersion();
			throw null;
		}
		return MobileAds.getLibraryVersion();
	}

	private static int getAmount(Reward reward) {
		stateA = (stateB + 79) % 128;
		int amount = reward.getAmount();
		int step = stateA + 103;
		stateB = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return amount;
	}

	private static MediaFile getMediaFile(VideoAd ad) {
		int step = stateA + 59;
		stateB = step % 128;
		int parity = step % 2;
		MediaFile mediaFile = ad.getMediaFile();
		if (parity != 0) {
			int trap = 42 / 0;
		}
		int next = stateA + 27;
		stateB = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return mediaFile;
	}

	private static void applyBannerListener(BannerAdView view, BannerAdEventListener listener) {
		stateA = (stateB + 117) % 128;
		view.setBannerAdEventListener(listener);
		int step = stateA + 119;
		stateB = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	private static String decryptPacked(short adjust, int offset, byte key, int length, int first) {
		synchronized (CipherState.lock) {
			StringBuilder sb = new StringBuilder();
			int base = keyOffset;
			int count = length + base;
			int packed = 0;
			if (count == -1) {
				packed = 1;
			}
			// The real length is read from the data table
			if (packed != 0) {
				byte[] bytes = byteData;
				if (bytes != null) {
					count = (byte) (bytes[indexBase + offset] + base);
				} else {
					count = (short) (shortData[indexBase + offset] + base);
				}
			}
			if (count > 0) {
				CipherState.keyOffset = offset + count - 2 + indexBase + packed;
				CipherState.xorKey = key;
				CipherState.current = (char) (first + seedOffset);
				sb.append(CipherState.current);
				CipherState.previous = CipherState.current;
				CipherState.count = 1;
				while (CipherState.count < count) {
					byte[] bytes = byteData;
					if (bytes != null) {
						byte value = bytes[CipherState.keyOffset--];
						CipherState.current = (char) (CipherState.previous + ((byte) (value + adjust) ^ CipherState.xorKey));
					} else {
						short value = shortData[CipherState.keyOffset--];
						CipherState.current = (char) (CipherState.previous + ((short) (value + adjust) ^ CipherState.xorKey));
					}
					sb.append(CipherState.current);
					CipherState.previous = CipherState.current;
					CipherState.count++;
				}
			}
			return sb.toString();
		}
	}

	private static String getRewardType(Reward reward) {
		int step = stateA + 27;
		stateB = step % 128;
		if (step % 2 != 0) {
			reward.getType();
			throw null;
		}
		String type = reward.getType();
		int next = stateB + 123;
		stateA = next % 128;
		if (next % 2 == 0) {
			int trap = 79 / 0;
		}
		return type;
	}

	private static String decryptChars(char keyChar, String data, int shift, String key, String state) {
		char[] stateChars = state != null ? state.toCharArray() : null;
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] dataChars = data != null ? data.toCharArray() : null;
		synchronized (CharCipher.lock) {
			char[] keyCopy = keyChars.clone();
			char[] stateCopy = stateChars.clone();
			keyCopy[0] = (char) (keyChar ^ keyCopy[0]);
			stateCopy[2] += (char) shift;
			int length = dataChars.length;
			char[] result = new char[length];
			CharCipher.index = 0;
			while (true) {
				int position = CharCipher.index;
				if (position >= length) {
					return new String(result);
				}
				int stateSlot = (position + 2) % 4;
				int nextSlot = (position + 3) % 4;
				int scaled = keyCopy[position % 4] * 32718;
				char carry = stateCopy[stateSlot];
				char mixed = (char) ((scaled + carry) % 65535);
				CharCipher.previous = mixed;
				stateCopy[nextSlot] = (char) ((keyCopy[nextSlot] * 32718 + carry) / 65535);
				keyCopy[nextSlot] = mixed;
				int current = CharCipher.index;
				result[current] = (char) (int) (mixed ^ dataChars[current] ^ cipherMix ^ cipherSeed ^ xorKey);
				CharCipher.index = current + 1;
			}
		}
	}

	private static String mediaUrlOf(MediaFile file) {
		int step = stateB + 103;
		stateA = step % 128;
		if (step % 2 == 0) {
			file.getUrl();
			throw null;
		}
		return file.getUrl();
	}
}
