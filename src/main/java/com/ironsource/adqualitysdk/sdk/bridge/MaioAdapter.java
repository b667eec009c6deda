/*
 * Connects a bridge framework to the maio SDK. findClass maps a requested class name to one of the
 * maio classes, getSdkVersion reports the maio SDK version, and getHandlers exposes one named
 * handler that installs a MaioAds listener through setListener and registerListener. Every name
 * these methods compare against or use as a key is produced at runtime by decodeString.
 * decodeString keeps its working values in shared DecodeState2 fields and guards them with that
 * class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.media3.extractor.text.webvtt.VttUtilKt;
import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

// Bridge corresponding to jp.maio.sdk.android.MaioAds
public final class MaioAdapter extends BridgeBase {

	public MaioAdapter(String version) {
		super(version);
	}

	public static void setListener(MaioAdsListenerInterface listener) {
		registerListener(listener);
	}

	@Override
	public final Class<?> findClass(String className) {
		// The hash code acts as a quick filter. The equals check in each case confirms the match,
		// so a different name that happens to share a hash still falls through to null.
		switch (className.hashCode()) {
			case -1799290762:
				if (className.equals(decodeString(7 - Color.blue(0), "", (byte) (28 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
					return MaioAds.class;
				}
				break;
			// This case and the 1819361677 case compare against different decoded names but return
			// the same class. HtmlBasedAdActivity is reached through two names in the same way.
			case -1455130644:
				if (className.equals(decodeString(39 - ExpandableListView.getPackedPositionChild(0L), "", (byte) (86 - AndroidCharacter.getMirror('0'))).intern())) {
					return AdFullscreenActivity.class;
				}
				break;
			case -1303622385:
				if (className.equals(decodeString(24 - View.resolveSize(0, 0), "", (byte) (26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern())) {
					return MaioAdsListenerInterface.class;
				}
				break;
			case -1069735125:
				if (className.equals(decodeString(Drawable.resolveOpacity(0, 0) + 15, "", (byte) (13 - Gravity.getAbsoluteGravity(0, 0))).intern())) {
					return MaioAdsInstance.class;
				}
				break;
			case -278703286: {
				// The length and shift passed to decodeString here depend on the signs of these
				// two runtime values.
				float maxVolume = AudioTrack.getMaxVolume();
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				if (className.equals(decodeString(16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "", (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57)).intern())) {
					return MaioAdsListener.class;
				}
				break;
			}
			case 357386522:
				if (className.equals(decodeString(18 - ExpandableListView.getPackedPositionChild(0L), "", (byte) (AndroidCharacter.getMirror('0') + 7)).intern())) {
					return HtmlBasedAdActivity.class;
				}
				break;
			case 1819361677:
				if (className.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 20, "", (byte) (34 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
					return AdFullscreenActivity.class;
				}
				break;
			case 1914325723:
				if (className.equals(decodeString(39 - Gravity.getAbsoluteGravity(0, 0), "", (byte) (1 - TextUtils.indexOf("", "", 0))).intern())) {
					return HtmlBasedAdActivity.class;
				}
				break;
			default:
				break;
		}

		// Reached when no case matched or when the decoded name differs from className.
		return null;
	}
	@Override
	public final String getSdkVersion() {
		return MaioAds.getSdkVersion();
	}

	@Override
	public final Map<String,Handler> getHandlers() {
		// A new map is built on each call, so callers never share one.
		Map<String,Handler> handlers = new HashMap<>();

		handlers.put(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18, "", (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 20)).intern(), new Handler() {
			@Override
			public final Object handle(List<Object> argList, CallContext callContext) {
				// Index 0 of argList must hold a MaioAdsListenerInterface. Otherwise the cast or
				// get throws before any listener is set.
				MaioAdapter.setListener((MaioAdsListenerInterface) argList.get(0));
				return null;
			}
		});

		return handlers;
	}

	/**
	 * Forwards straight to MaioAds, so the last listener registered through this path is the one
	 * passed to the SDK.
	 */
	private static void registerListener(MaioAdsListenerInterface listener) {
		MaioAds.setMaioAdsListener(listener);
	}

	private static char[] decodeTable = {};
	/**
	 * Grid width for decodeString: character c lies at row c / 6 and column c % 6, and the table
	 * is read at row * 6 + column.
	 */
	private static char divisor = 6;

	// Decodes an obfuscated string with a Playfair-style digraph table
	private static String decodeString(int length, String str, byte shift) {
		// A null str leaves charArray null.
		char[] charArray = str != null ? str.toCharArray() : null;
		// The lock keeps concurrent calls from overwriting each other's index, character, row and
		// column values in DecodeState2.
		synchronized (DecodeState2.lock) {
			char[] table = decodeTable;
			char size = divisor;
			char[] result = new char[length];
			// For an odd length, the last character is decoded alone by subtracting shift. For
			// example, length 7 fills result[6] first, and the pair loop then covers indices 0 to
			// 5.
			if (length % 2 != 0) {
				length--;
				result[length] = (char) (charArray[length] - shift);
			}
			if (length > 1) {
				DecodeState2.index = 0;
				while (DecodeState2.index < length) {
					DecodeState2.charA = charArray[DecodeState2.index];
					DecodeState2.charB = charArray[DecodeState2.index + 1];
					// An identical pair bypasses the table and is only shifted.
					if (DecodeState2.charA == DecodeState2.charB) {
						result[DecodeState2.index] = (char) (DecodeState2.charA - shift);
						result[DecodeState2.index + 1] = (char) (DecodeState2.charB - shift);
					} else {
						// For example, characters 14 and 9 give row 2, column 2 and row 1, column
						// 3.
						DecodeState2.rowA = DecodeState2.charA / size;
						DecodeState2.colA = DecodeState2.charA % size;
						DecodeState2.rowB = DecodeState2.charB / size;
						DecodeState2.colB = DecodeState2.charB % size;
						// Same column: both rows are moved by wrapIndex within the grid size, and
						// the columns are kept.
						if (DecodeState2.colA == DecodeState2.colB) {
							DecodeState2.rowA = VttUtilKt.wrapIndex(DecodeState2.rowA, size, 1, size);
							DecodeState2.rowB = VttUtilKt.wrapIndex(DecodeState2.rowB, size, 1, size);
							int indexA = (DecodeState2.rowA * size) + DecodeState2.colA;
							int indexB = (DecodeState2.rowB * size) + DecodeState2.colB;
							result[DecodeState2.index] = table[indexA];
							result[DecodeState2.index + 1] = table[indexB];
						} else if (DecodeState2.rowA == DecodeState2.rowB) {
							DecodeState2.colA = VttUtilKt.wrapIndex(DecodeState2.colA, size, 1, size);
							DecodeState2.colB = VttUtilKt.wrapIndex(DecodeState2.colB, size, 1, size);
							int indexA = (DecodeState2.rowA * size) + DecodeState2.colA;
							int indexB = (DecodeState2.rowB * size) + DecodeState2.colB;
							result[DecodeState2.index] = table[indexA];
							result[DecodeState2.index + 1] = table[indexB];
						} else {
							// Otherwise the columns are swapped. With the pair 14 and 9, this
							// reads table[2 * 6 + 3] = table[15] and table[1 * 6 + 2] = table[8].
							int index1 = (DecodeState2.rowA * size) + DecodeState2.colB;
							int index2 = (DecodeState2.rowB * size) + DecodeState2.colA;
							result[DecodeState2.index] = table[index1];
							result[DecodeState2.index + 1] = table[index2];
						}
					}
					DecodeState2.index += 2;
				}
			}
			return new String(result);
		}
	}
}
