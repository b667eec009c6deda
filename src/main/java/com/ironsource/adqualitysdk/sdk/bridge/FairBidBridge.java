package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BridgeBase
{

	// Control-flow state used by the branch checks in every method
	private static int flowState;
	private static int flowToggle = 1;
	private static char tableWidth = '\u0007';
	private static char[] cipherTable = {};
	private static long xorKey = -3971841970909571271L;
    
	public static String readCampaignId(ImpressionData data){
		int entry = flowState + 75;
		flowToggle = entry % 128;
		if (entry % 2 == 0) {
			getCampaignId(data);
			throw null;
		}
		String s = getCampaignId(data);
		int exit = flowToggle + 81;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return s;
	}
	
	public static double getNetPayoutAmount(ImpressionData data){
		flowState = (flowToggle + 31) % 128;
		double d = getNetPayout(data);
		int exit = flowState + 5;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return d;
	}
	
	public static String getCreativeIdValue(ImpressionData data){
		flowToggle = (flowState + 11) % 128;
		String s = getCreativeId(data);
		flowState = (flowToggle + 37) % 128;
		return s;
	}

	public static String getRenderingSdkValue(ImpressionData data){
		int entry = flowToggle + 119;
		flowState = entry % 128;
		int parity = entry % 2;
		String s = getRenderingSdk(data);
		if (parity != 0) {
			int trap = 99 / 0;
		}
		flowToggle = (flowState + 93) % 128;
		return s;
	}
	
	public static String getRenderingSdkVersionValue(ImpressionData data){
		int entry = flowToggle + 65;
		flowState = entry % 128;
		int parity = entry % 2;
		String s = getRenderingSdkVersion(data);
		if (parity != 0) {
			int trap = 59 / 0;
		}
		return s;
	}
	
	public static String getDemandSourceValue(ImpressionData data){
		flowState = (flowToggle + 121) % 128;
		String s = getDemandSource(data);
		flowToggle = (flowState + 43) % 128;
		return s;
	}
	
	public static String getVariantIdValue(ImpressionData data){
		int entry = flowState + 57;
		flowToggle = entry % 128;
		if (entry % 2 == 0) {
			getVariantId(data);
			throw null;
		}
		return getVariantId(data);
	}
	
	public static String getAdvertiserDomainValue(ImpressionData data){
		flowState = (flowToggle + 17) % 128;
		String s = getAdvertiserDomain(data);
		int exit = flowState + 63;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			int trap = 27 / 0;
		}
		return s;
	}
	
	public static String getStoreValue(FairBid.AdsConfig config){
		int entry = flowState + 63;
		flowToggle = entry % 128;
		if (entry % 2 == 0) {
			getStoreName(config);
			throw null;
		}
		String s = getStoreName(config);
		flowState = (flowToggle + 31) % 128;
		return s;
	}
	
	public static String getAppIdValue(FairBid.AdsConfig config){
		flowToggle = (flowState + 99) % 128;
		String s = getAppId(config);
		int exit = flowState + 51;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return s;
	}
	
	public static List getAdapterConfigurations(MediationConfig config){
		int entry = flowToggle + 23;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			getAdapterList(config);
			throw null;
		}
		return getAdapterList(config);
	}
	
	private static String getRenderingSdk(ImpressionData data){
		int entry = flowToggle + 19;
		flowState = entry % 128;
		int parity = entry % 2;
		String renderingSdk = data.getRenderingSdk();
		if (parity != 0) {
			int trap = 18 / 0;
		}
		flowState = (flowToggle + 15) % 128;
		return renderingSdk;
	}
	
	private static String getRenderingSdkVersion(ImpressionData data){
		int entry = flowState + 105;
		flowToggle = entry % 128;
		if (entry % 2 == 0) {
			data.getRenderingSdkVersion();
			throw null;
		}
		String renderingSdkVersion = data.getRenderingSdkVersion();
		int exit = flowToggle + 111;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return renderingSdkVersion;
	}
	
	private static String getVariantId(ImpressionData data){
		flowToggle = (flowState + 63) % 128;
		String variantId = data.getVariantId();
		flowToggle = (flowState + 73) % 128;
		return variantId;
	}
	
	private static double getNetPayout(ImpressionData data){
		int entry = flowToggle + 17;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			data.getNetPayout();
			throw null;
		}
		return data.getNetPayout();
	}
	
	private static String getCreativeId(ImpressionData data){
		int entry = flowState + 103;
		flowToggle = entry % 128;
		if (entry % 2 == 0) {
			data.getCreativeId();
			throw null;
		}
		return data.getCreativeId();
	}
	
	private static String getCampaignId(ImpressionData data){
		flowState = (flowToggle + 67) % 128;
		String campaignId = data.getCampaignId();
		flowState = (flowToggle + 107) % 128;
		return campaignId;
	}
	
	private static String getAppId(FairBid.AdsConfig config){
		int entry = flowToggle + 25;
		flowState = entry % 128;
		int parity = entry % 2;
		String appId = config.appId;
		if (parity != 0) {
			throw null;
		}
		int exit = flowToggle + 49;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return appId;
	}
	
	private static String getStoreName(FairBid.AdsConfig config){
		int entry = flowToggle + 93;
		flowState = entry % 128;
		int parity = entry % 2;
		String store = config.store;
		if (parity != 0) {
			throw null;
		}
		return store;
	}
	
	private static String getAdvertiserDomain(ImpressionData data){
		int entry = flowState + 65;
		flowToggle = entry % 128;
		int parity = entry % 2;
		String advertiserDomain = data.getAdvertiserDomain();
		if (parity == 0) {
			int trap = 3 / 0;
		}
		return advertiserDomain;
	}
	
	private static List<AdapterConfiguration> getAdapterList(MediationConfig config){
		flowToggle = (flowState + 71) % 128;
		List adapterConfigurations = config.getAdapterConfigurations();
		flowToggle = (flowState + 63) % 128;
		return adapterConfigurations;
	}
	
	private static String getDemandSource(ImpressionData data){
		int entry = flowToggle + 97;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			data.getDemandSource();
			throw null;
		}
		return data.getDemandSource();
	}
	
	private static PlacementType getPlacementType(ImpressionData data){
		int entry = flowToggle + 15;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			data.getPlacementType();
			throw null;
		}
		PlacementType placementType = data.getPlacementType();
		flowToggle = (flowState + 121) % 128;
		return placementType;
	}
	
	private static PlacementsHandler getPlacementsHandler(MediationManager manager){
		flowToggle = (flowState + 89) % 128;
		PlacementsHandler placementsHandler = manager.getPlacementsHandler();
		int exit = flowState + 29;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return placementsHandler;
	}

	public static PlacementsHandler fetchPlacementsHandler(MediationManager manager){
		flowState = (flowToggle + 29) % 128;
		PlacementsHandler handler = getPlacementsHandler(manager);
		int exit = flowState + 79;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return handler;
	}
	
	private static String readPlacementName(Placement placement){
		int entry = flowToggle + 65;
		flowState = entry % 128;
		int parity = entry % 2;
		String name = placement.getName();
		if (parity != 0) {
			int trap = 84 / 0;
		}
		flowState = (flowToggle + 93) % 128;
		return name;
	}

	public static String getPlacementName(Placement placement){
		int entry = flowState + 11;
		flowToggle = entry % 128;
		int parity = entry % 2;
		String s = readPlacementName(placement);
		if (parity == 0) {
			int trap = 83 / 0;
		}
		return s;
	}
	
	private static PlacementType mapAdType(Constants.AdType type){
		flowToggle = (flowState + 81) % 128;
		PlacementType placementType = type.getPlacementType();
		int exit = flowToggle + 23;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return placementType;
	}

	public static PlacementType toPlacementType(Constants.AdType type){
		flowState = (flowToggle + 75) % 128;
		PlacementType placementType = mapAdType(type);
		int exit = flowState + 107;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return placementType;
	}
	
	public static PlacementType resolvePlacementType(ImpressionData data){
		flowToggle = (flowState + 77) % 128;
		PlacementType type = getPlacementType(data);
		int exit = flowState + 37;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return type;
	}
	
	private static boolean assertStarted(){
		int entry = flowToggle + 11;
		flowState = entry % 128;
		boolean started;
		if (entry % 2 != 0) {
			started = FairBid.assertStarted();
			int trap = 6 / 0;
		} else {
			started = FairBid.assertStarted();
		}
		return started;
	}

	public static boolean isFairBidStarted(){
		int entry = flowToggle + 113;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			assertStarted();
			throw null;
		}
		return assertStarted();
	}
	
	private static Constants.AdType readAdType(Placement placement){
		int entry = flowState + 23;
		flowToggle = entry % 128;
		if (entry % 2 == 0) {
			placement.getAdType();
			throw null;
		}
		Constants.AdType adType = placement.getAdType();
		int exit = flowToggle + 95;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return adType;
	}

	public static Constants.AdType getPlacementAdType(Placement placement){
		int entry = flowToggle + 55;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			readAdType(placement);
			throw null;
		}
		return readAdType(placement);
	}
	
	private static void applyInterstitialListener(InterstitialListener listener){
		flowState = (flowToggle + 67) % 128;
		Interstitial.setInterstitialListener(listener);
		int exit = flowState + 25;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			int trap = 71 / 0;
		}
	}

	public static void setInterstitialListener(InterstitialListener listener){
		int entry = flowToggle + 77;
		flowState = entry % 128;
		int parity = entry % 2;
		applyInterstitialListener(listener);
		if (parity != 0) {
			int trap = 69 / 0;
		}
		flowToggle = (flowState + 39) % 128;
	}
	
	private static void applyRewardedListener(RewardedListener listener){
		flowState = (flowToggle + 1) % 128;
		Rewarded.setRewardedListener(listener);
		flowState = (flowToggle + 51) % 128;
	}

	public static void setRewardedListener(RewardedListener listener){
		int entry = flowToggle + 39;
		flowState = entry % 128;
		int parity = entry % 2;
		applyRewardedListener(listener);
		if (parity != 0) {
			throw null;
		}
		int exit = flowToggle + 93;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
	}
	
	private static Constants.AdType parseAdType(String s){
		flowToggle = (flowState + 13) % 128;
		int hashCode = s.hashCode();
		int match = 0;
		switch (hashCode) {
			case -1372958932:
				if (!s.equals(tableDecode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
						"",
						(byte) ((byte) KeyEvent.getModifierMetaStateMask() + 28)).intern())) {
					match = -1;
					break;
				}
				match = 2;
				break;
			case 433141802:
				{
					long elapsedRealtime = SystemClock.elapsedRealtime();
					if (s.equals(xorDecode("",
							elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
						flowState = (flowToggle + 45) % 128;
						break;
					}
					match = -1;
					break;
				}
			case 543046670:
				if (s.equals(xorDecode("",
						-ImageFormat.getBitsPerPixel(0)).intern())) {
					flowState = (flowToggle + 25) % 128;
					match = 3;
					break;
				}
				match = -1;
				break;
			case 1951953708:
				if (s.equals(xorDecode("",
						1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
					flowState = (flowToggle + 53) % 128;
					match = 1;
					break;
				}
				match = -1;
				break;
			default:
				match = -1;
				break;
		}
		if (match != 0) {
			if (match != 1) {
				if (match != 2) {
					if (match != 3) {
						return null;
					}
					return Constants.AdType.REWARDED;
				}
				return Constants.AdType.INTERSTITIAL;
			}
			return Constants.AdType.BANNER;
		}
		return Constants.AdType.UNKNOWN;
	}

	public static Constants.AdType toAdType(String s){
		flowToggle = (flowState + 7) % 128;
		Constants.AdType type = parseAdType(s);
		flowToggle = (flowState + 111) % 128;
		return type;
	}
	
	private static MediationManager getMediationInstance(){
		int entry = flowState + 117;
		flowToggle = entry % 128;
		MediationManager instance;
		if (entry % 2 == 0) {
			instance = MediationManager.Companion.getInstance();
			int trap = 4 / 0;
		} else {
			instance = MediationManager.Companion.getInstance();
		}
		flowToggle = (flowState + 45) % 128;
		return instance;
	}

	public static MediationManager getMediationManager(){
		int entry = flowToggle + 35;
		flowState = entry % 128;
		if (entry % 2 != 0) {
			getMediationInstance();
			throw null;
		}
		MediationManager manager = getMediationInstance();
		int exit = flowToggle + 65;
		flowState = exit % 128;
		if (exit % 2 != 0) {
			throw null;
		}
		return manager;
	}
	
	public FairBidBridge(String s){
		super(s);
	}

	@Override
	public final Class resolveClass(String s)
	{
		int match;
		switch (s.hashCode()) {
			case -2041833493:
				{
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					if (s.equals(xorDecode("",
							1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
						match = 16;
						break;
					}
					match = -1;
					break;
				}
			case -1598046662:
				{
					if (s.equals(tableDecode(15 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
							"",
							(byte) (7 - KeyEvent.keyCodeFromString(""))).intern())) {
						int step = flowToggle + 105;
						flowState = step % 128;
						if (step % 2 != 0) {
							match = 2;
							break;
						}
						match = 4;
						break;
					}
					match = -1;
					break;
				}
			case -1115843213:
				{
					int keyLength = 14 - KeyEvent.normalizeMetaState(0);
					float maxVolume = AudioTrack.getMaxVolume();
					if (s.equals(tableDecode(keyLength, "",
							(byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36)).intern())) {
						flowState = (flowToggle + 15) % 128;
						match = 9;
						break;
					}
					match = -1;
					break;
				}
			case -847426041:
				if (s.equals(tableDecode((KeyEvent.getMaxKeyCode() >> 16) + 20,
						"",
						(byte) (TextUtils.getCapsMode("", 0, 0) + 100)).intern())) {
					flowState = (flowToggle + 29) % 128;
					match = 17;
					break;
				}
				match = -1;
				break;
			case -498060603:
				if (!s.equals(tableDecode(9 - TextUtils.getOffsetBefore("", 0),
						"", (byte) (60 - TextUtils.getCapsMode("", 0, 0)))
						.intern())) {
					match = -1;
					break;
				}
				match = 6;
				break;
			case -368841467:
				if (s.equals(tableDecode(8 - (android.os.Process.myTid() >> 22), "",
						(byte) (71 - View.MeasureSpec.getMode(0))).intern())) {
					match = 14;
					break;
				}
				match = -1;
				break;
			case -174936018:
				if (!s.equals(xorDecode("",
						1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
					match = -1;
					break;
				}
				match = 12;
				break;
			case 99044255:
				if (s.equals(tableDecode(13 - TextUtils.indexOf("", "", 0),
						"",
						(byte) (156 - AndroidCharacter.getMirror('0'))).intern())) {
					match = 11;
					break;
				}
				match = -1;
				break;
			case 438795617:
				{
					float maxVolume = AudioTrack.getMaxVolume();
					if (s.equals(tableDecode(15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
							"",
							(byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 49)).intern())) {
						match = 15;
						break;
					}
					match = -1;
					break;
				}
			case 578208537:
				{
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					if (s.equals(tableDecode(8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
							"", (byte) (KeyEvent.keyCodeFromString("") + 83))
							.intern())) {
						match = 0;
						break;
					}
					match = -1;
					break;
				}
			case 769047372:
				if (!s.equals(tableDecode(12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
						"",
						(byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 120)).intern())) {
					match = -1;
					break;
				}
				match = 10;
				break;
			case 806552769:
				if (s.equals(tableDecode(TextUtils.lastIndexOf("", '0') + 12,
						"",
						(byte) (69 - TextUtils.getOffsetAfter("", 0))).intern())) {
					match = 13;
					break;
				}
				match = -1;
				break;
			case 1062384924:
				{
					int keyLength = Color.red(0) + 17;
					float maxVolume = AudioTrack.getMaxVolume();
					if (s.equals(tableDecode(keyLength,
							"",
							(byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22)).intern())) {
						match = 5;
						break;
					}
					match = -1;
					break;
				}
			case 1212533506:
				{
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					if (s.equals(xorDecode("",
							globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1).intern())) {
						match = 8;
						break;
					}
					match = -1;
					break;
				}
			case 1297340448:
				{
					int keyLength = View.resolveSize(0, 0) + 20;
					float maxVolume = AudioTrack.getMaxVolume();
					if (s.equals(tableDecode(keyLength,
							"",
							(byte) (126 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
						match = 7;
						break;
					}
					match = -1;
					break;
				}
			case 1775008410:
				{
					int keyLength = TextUtils.getOffsetAfter("", 0) + 11;
					float complexToFloat = TypedValue.complexToFloat(0);
					if (s.equals(tableDecode(keyLength, "",
							(byte) (8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern())) {
						match = 18;
						break;
					}
					match = -1;
					break;
				}
			case 1884304309:
				if (s.equals(tableDecode(16 - View.getDefaultSize(0, 0),
						"",
						(byte) (41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
					match = 1;
					break;
				}
				match = -1;
				break;
			case 1955869213:
				if (s.equals(xorDecode("",
						(ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern())) {
					match = 2;
					break;
				}
				match = -1;
				break;
			case 1969669106:
				if (s.equals(xorDecode("",
						1 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
					match = 3;
					break;
				}
				match = -1;
				break;
			default:
				match = -1;
				break;
		}
		switch (match) {
			case 0:
				{
					Class<FairBid> c = FairBid.class;
					flowToggle = (flowState + 3) % 128;
					return c;
				}
			case 1:
				return MediationManager.class;
			case 2:
				return Constants.AdType.class;
			case 3:
				return FairBid.AdsConfig.class;
			case 4:
				return MediationConfig.class;
			case 5:
				return PlacementsHandler.class;
			case 6:
				return Placement.class;
			case 7:
				return InterstitialListener.class;
			case 8:
				return RewardedListener.class;
			case 9:
				return ImpressionData.class;
			case 10:
				return Interstitial.class;
			case 11:
				return PlacementType.class;
			case 12:
				{
					Class<Rewarded> c = Rewarded.class;
					int step = flowToggle + 9;
					flowState = step % 128;
					if (step % 2 != 0) {
						int trap = 95 / 0;
					}
					return c;
				}
			case 13:
				return ShowOptions.class;
			case 14:
				return CachedAd.class;
			case 15:
				return NetworkAdapter.class;
			case 16:
				return AdapterPool.class;
			case 17:
				return AdapterConfiguration.class;
			case 18:
				return EventStream.class;
			default:
				return null;
		}
	}
	
	@Override
	public final String getFairBidValue()
	{
		int entry = flowState + 43;
		flowToggle = entry % 128;
		int parity = entry % 2;
		String s;
		try
		{
			s = (String) (parity == 0
					? FairBid.class
					.getDeclaredField(xorDecode("",
					0 % (ViewConfiguration.getLongPressTimeout() >>> 84)).intern())
					: FairBid.class
					.getDeclaredField(xorDecode("",
					(ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())).get(null);
		} catch (Exception e)
		{
			try
			{
				return ConfigManager.getInstance().getStore()
						.getFieldValue(FairBid.class,
						xorDecode("",
						Color.argb(0, 0, 0, 0) + 1).intern());
			} catch (Exception e2)
			{
				return null;
			}
		}
		int exit = flowState + 23;
		flowToggle = exit % 128;
		if (exit % 2 == 0) {
			throw null;
		}
		return s;
	}

	@Override
	public final Map<String, BridgeBase.Handler2> getFunctions()
	{
		HashMap<String, BridgeBase.Handler2> map = new HashMap<String, BridgeBase.Handler2>();
		map.put(tableDecode(Color.alpha(0) + 27,
				"",
				(byte) ((KeyEvent.getMaxKeyCode() >> 16) + 4)).intern(), new BridgeBase.Handler2()
		{
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getMediationManager();
			}
		});
		map.put(xorDecode("",
				1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.toPlacementType((Constants.AdType) list.get(0));
			}
		});
		float complexToFloat = TypedValue.complexToFloat(0);
		map.put(tableDecode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30,
				"",
				(byte) (118 - Color.red(0))).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.resolvePlacementType((ImpressionData) list.get(0));
			}
		});
		int keyLength = TextUtils.indexOf("", '0', 0) + 30;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		map.put(tableDecode(keyLength,
				"",
				(byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32)).intern(),
				new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getRenderingSdkValue((ImpressionData) list.get(0));
			}
		});
		map.put(xorDecode("",
				View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getRenderingSdkVersionValue((ImpressionData) list.get(0));
			}
		});
		map.put(xorDecode("",
				Color.blue(0) + 1).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getDemandSourceValue((ImpressionData) list.get(0));
			}
		});
		map.put(xorDecode("",
				1 - Color.argb(0, 0, 0, 0)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getVariantIdValue((ImpressionData) list.get(0));
			}
		});
		map.put(tableDecode(25 - ExpandableListView.getPackedPositionChild(0L),
				"",
				(byte) (AndroidCharacter.getMirror('0') + 64)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getNetPayoutAmount((ImpressionData) list.get(0));
			}
		});
		map.put(tableDecode(26 - TextUtils.lastIndexOf("", '0', 0),
				"",
				(byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 16)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getCreativeIdValue((ImpressionData) list.get(0));
			}
		});
		map.put(tableDecode(33 - View.MeasureSpec.getSize(0),
				"",
				(byte) (94 - View.MeasureSpec.getSize(0))).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getAdvertiserDomainValue((ImpressionData) list.get(0));
			}
		});
		float complexToFloat1 = TypedValue.complexToFloat(0);
		map.put(xorDecode("",
				1 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.readCampaignId((ImpressionData) list.get(0));
			}
		});
		map.put(tableDecode((byte) KeyEvent.getModifierMetaStateMask() + 9, "",
				(byte) (TextUtils.getTrimmedLength("") + 72)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getAppIdValue((FairBid.AdsConfig) list.get(0));
			}
		});
		map.put(xorDecode("",
				KeyEvent.normalizeMetaState(0) + 1).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getStoreValue((FairBid.AdsConfig) list.get(0));
			}
		});
		map.put(xorDecode("",
				View.MeasureSpec.getSize(0) + 1).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getAdapterConfigurations((MediationConfig) list.get(0));
			}
		});
		int groupKeyLength = 17 - TextUtils.indexOf("", '0');
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		map.put(tableDecode(groupKeyLength, "",
				(byte) (79 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).intern(),
				new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getPlacementAdType((Placement) list.get(0));
			}
		});
		map.put(tableDecode(KeyEvent.keyCodeFromString("") + 16,
				"",
				(byte) (TextUtils.getOffsetAfter("", 0) + 82)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.getPlacementName((Placement) list.get(0));
			}
		});
		map.put(xorDecode("",
				-TextUtils.lastIndexOf("", '0')).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.fetchPlacementsHandler((MediationManager) list.get(0));
			}
		});
		map.put(tableDecode(Color.blue(0) + 13, "",
				(byte) (90 - View.resolveSize(0, 0))).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.toAdType((String) list.get(0));
			}
		});
		map.put(tableDecode(23 - Drawable.resolveOpacity(0, 0),
				"",
				(byte) (120 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				FairBidBridge.setInterstitialListener((InterstitialListener) list.get(0));
				return null;
			}
		});
		map.put(xorDecode("",
				-TextUtils.lastIndexOf("", '0', 0)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				FairBidBridge.setRewardedListener((RewardedListener) list.get(0));
				return null;
			}
		});
		map.put(tableDecode(ExpandableListView.getPackedPositionType(0L) + 13,
				"",
				(byte) (TextUtils.getCapsMode("", 0, 0) + 125)).intern(), new BridgeBase.Handler2() {
			@Override
			public final Object invoke(List<Object> list, CallContext context) {
				return FairBidBridge.isFairBidStarted();
			}
		});
		flowToggle = (flowState + 63) % 128;
		return map;
	}

	// Decodes an obfuscated string by XOR-ing each char with a key stream derived from xorKey
	private static String xorDecode(String s, int seed) {
		char[] chars = s != null ? s.toCharArray() : null;
		synchronized (XorStreamCipher.lock) {
			char[] decoded = XorStreamCipher.prepare(xorKey, chars, seed);
			XorStreamCipher.index = 4;
			while (true) {
				int index = XorStreamCipher.index;
				if (index >= decoded.length) {
					return new String(decoded, 4, decoded.length - 4);
				}
				int offset = XorStreamCipher.offset = index - 4;
				decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ offset * xorKey);
				index++;
				XorStreamCipher.index = index;
			}
		}
	}

	// Decodes an obfuscated string pair-wise through a square substitution table
	private static String tableDecode(int length, String s, byte shift) {
		char[] chars = s != null ? s.toCharArray() : null;
		String result;
		synchronized (PairTableCipher.lock) {
			char[] table = cipherTable;
			char width = tableWidth;
			char[] decoded = new char[length];
			if (length % 2 != 0) {
				length--;
				decoded[length] = (char) (chars[length] - shift);
			}
			if (length > 1) {
				PairTableCipher.position = 0;
				while (true) {
					int position = PairTableCipher.position;
					if (position >= length) {
						break;
					}
					PairTableCipher.first = chars[position];
					PairTableCipher.second = chars[PairTableCipher.position + 1];
					if (PairTableCipher.first == PairTableCipher.second) {
						decoded[PairTableCipher.position] = (char) (PairTableCipher.first - shift);
						decoded[PairTableCipher.position + 1] = (char) (PairTableCipher.second - shift);
					} else {
						PairTableCipher.firstRow = PairTableCipher.first / width;
						PairTableCipher.firstColumn = PairTableCipher.first % width;
						PairTableCipher.secondRow = PairTableCipher.second / width;
						PairTableCipher.secondColumn = PairTableCipher.second % width;
						if (PairTableCipher.firstColumn == PairTableCipher.secondColumn) {
							PairTableCipher.firstRow = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairTableCipher.firstRow, width, 1, width);
							PairTableCipher.secondRow = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairTableCipher.secondRow, width, 1, width);
							int firstIndex = PairTableCipher.firstRow * width + PairTableCipher.firstColumn;
							int secondIndex = PairTableCipher.secondRow * width + PairTableCipher.secondColumn;
							int target = PairTableCipher.position;
							decoded[target] = table[firstIndex];
							decoded[target + 1] = table[secondIndex];
						} else if (PairTableCipher.firstRow == PairTableCipher.secondRow) {
							PairTableCipher.firstColumn = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairTableCipher.firstColumn, width, 1, width);
							PairTableCipher.secondColumn = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairTableCipher.secondColumn, width, 1, width);
							int firstIndex = PairTableCipher.firstRow * width + PairTableCipher.firstColumn;
							int secondIndex = PairTableCipher.secondRow * width + PairTableCipher.secondColumn;
							int target = PairTableCipher.position;
							decoded[target] = table[firstIndex];
							decoded[target + 1] = table[secondIndex];
						} else {
							int firstIndex = PairTableCipher.firstRow * width + PairTableCipher.secondColumn;
							int secondIndex = PairTableCipher.secondRow * width + PairTableCipher.firstColumn;
							int target = PairTableCipher.position;
							decoded[target] = table[firstIndex];
							decoded[target + 1] = table[secondIndex];
						}
					}
					PairTableCipher.position += 2;
				}
			}
			result = new String(decoded);
		}
		return result;
	}
}
