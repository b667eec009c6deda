/*
 * Looks up a device identifier in Settings.Secure under a key built at runtime by decodeString. If
 * that lookup returns null, getDeviceId logs an error through forwardSave and falls back to
 * getOrCreateId. getOrCreateId reads an id from a private SharedPreferences file and, when it is
 * missing or empty, stores a new random UUID there. Every key, file name and log text comes from
 * decodeString, which reads the static byte table while holding CipherState.lock. The
 * stateA/stateB counters change on most calls, but nothing in this class reads them to choose a
 * branch or a result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdStore {
   /**
    * Each update sets one counter to the other plus a constant, modulo 128, so both stay within
    * 0..127.
    */
   private static int stateA = 0;
   private static int stateB = 1;

   public static String getDeviceId(final Context context) {
      stateA = (stateB + 11) % 128;
      // Settings.Secure.getString returns null when the setting is absent, and that null is the
      // only case that leads to the fallback below; the value is queried again on every call and
      // is not cached here.
      String v0 = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
              decodeString((short) (-10 - TextUtils.getOffsetAfter("", 0)), View.getDefaultSize(0, 0) + 167444016,
              (byte) (-74 - TextUtils.lastIndexOf("", '0')), Color.red(0) - 46,
              766636716 - ExpandableListView.getPackedPositionType(0L)).intern());
      if (v0 == null) {
         stateA = (stateB + 41) % 128;
         short shift = (short) (105 - (ViewConfiguration.getWindowTouchSlop() >> 8));
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         float complexToFloat = TypedValue.complexToFloat(0);
         // The error is logged before the fallback, so each call that finds no setting produces
         // one log entry.
         forwardSave(decodeString(shift, 167444026 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                 (byte) (-21 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                 (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 23,
                 MotionEvent.axisFromString("") + 766636693).intern(),
                 decodeString((short) (-122 - View.resolveSize(0, 0)), (KeyEvent.getMaxKeyCode() >> 16) + 167444057,
                 (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 50),
                 -10 - ExpandableListView.getPackedPositionType(0L), 766636685 - TextUtils.lastIndexOf("", '0', 0))
                 .intern());
         // The fallback id is persisted by getOrCreateId, so later calls that also miss the
         // setting return the same id until the preferences are cleared.
         v0 = getOrCreateId(context);
         stateB = (stateA + 115) % 128;
      }

      return v0;
   }

   /**
    * Passes the tag and message straight to AdQualityLogger at error level, without a throwable.
    */
   private static void forwardSave(final String tag, final String message) {
      stateA = (stateB + 61) % 128;
      AdQualityLogger.logErrorNoThrowable(tag, message);
      stateA = (stateB + 13) % 128;
   }

   /**
    * Despite its name, this method stores nothing; it only forwards the tag and message to
    * AdQualityLogger.logDebug.
    */
   public static void saveValue(final String tag, final String message) {
      stateB = (stateA + 69) % 128;
      AdQualityLogger.logDebug(tag, message);
      stateA = (stateB + 65) % 128;
   }

   // Returns the id stored in preferences, creating and storing a random one if absent.
   private static String getOrCreateId(final Context context) {
      short shift = (short) (TextUtils.lastIndexOf("", '0') + 119);
      int index = 167444102 - (android.os.Process.myTid() >> 22);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      // Mode 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app only.
      SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(shift, index,
              (byte) (31 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
              (KeyEvent.getMaxKeyCode() >> 16) - 45, TextUtils.getCapsMode("", 0, 0) + 766636734).intern(), 0);
      long uptimeMillis = SystemClock.uptimeMillis();
      // A missing key yields the null default here.
      String v0 = sharedPreferences.getString(decodeString((short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
              - 58), ImageFormat.getBitsPerPixel(0) + 167444113,
              (byte) (17 - (ViewConfiguration.getEdgeSlop() >> 16)), View.combineMeasuredStates(0, 0) - 38,
              KeyEvent.getDeadChar(0, 0) + 766636734).intern(), null);
      // TextUtils.isEmpty treats both null and "" as absent, so a stored empty string is also
      // replaced by a new id.
      if (TextUtils.isEmpty(v0)) {
         stateA = (stateB + 107) % 128;
         v0 = UUID.randomUUID().toString();
         // commit() writes synchronously and its boolean result is not checked, so the new UUID is
         // returned whether or not the write succeeded.
         sharedPreferences.edit()
                 .putString(decodeString((short) ((android.os.Process.myPid() >> 22) - 57), Color.alpha(0) + 167444112,
                 (byte) (65 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getTapTimeout() >> 16) - 38,
                 Color.argb(0, 0, 0, 0) + 766636734).intern(), v0).commit();
         stateB = (stateA + 121) % 128;
      }

      return v0;
   }
   /**
    * decodeString reads byteKey whenever it is non-null and falls back to shortKey only otherwise.
    */
   private static short[] shortKey = null;
   private static byte[] byteKey = {86, -57, 86, 86, 87, 84, -61, 75, -60, 124, -128, -75, 121, -81, 125, -85, -127, -81,
           96, -98, -85, -81, -111, -87, -107, -101, -85, -81, -83, -112, -78, -111, -113, 91, -53, -105, -111, -126,
           -88, -86, 120, 126, -81, 1, -20, -85, -71, 87, -101, 61, -77, 65, -86, 3, -15, -79, 69, -78, 74, 117, -74,
           -98, -81, -98, 79, -81, -82, -83, 58, -78, 61, 105, -16, 69, -101, 59, -85, 2, -36, -3, -15, 62, -80, -77,
           66, 92, 107, -77, 49, -98, -84, 96, 118, -90, 110, -88, 35, 77, 39, 25, 59, 55, 85, 31, 81, 40, 97, 21, 29,
           39, 40, 74, 38, 0, 0, 0, 0, 0};
   /**
    * xorSeed is added to the seed argument to form the first decoded char.
    */
   private static int xorSeed = -766636619;
   /**
    * In this class keyOffset is added to the size argument to get the string length, and keySalt
    * is added to the index argument to reach a byteKey position.
    */
   private static int keyOffset = 56;
   private static int keySalt = -167444016;

   // Decodes a string from the byte table, each char derived from the previous one.
   private static String decodeString(short shift, int index, byte mask, int size, int seed) {
      // The cursor, mask and previous/current chars live in static CipherState fields shared with
      // other decoders, so the whole decode has to run under this one lock.
      synchronized (CipherState.lock) {
         StringBuilder builder = new StringBuilder();
         int salt = keyOffset;
         // Only when size + keyOffset is exactly -1 is the length read from the table instead, and
         // extra then shifts the start by one; any length of zero or less yields "".
         int length = size + salt;
         int extra = 0;
         if (length == -1) {
            extra = 1;
         }
         if (extra != 0) {
            if (byteKey != null) {
               length = (byte) (byteKey[keySalt + index] + salt);
            } else {
               length = (short) (shortKey[keySalt + index] + salt);
            }
         }
         if (length > 0) {
            // The table is read backwards, one entry per char after the first; for example, with
            // index + keySalt = 10 and length 5, the reads are positions 13, 12, 11 and 10.
            CipherState.offset = index + length - 2 + keySalt + extra;
            CipherState.mask = mask;
            builder.append(CipherState.current = (char) (seed + xorSeed));
            CipherState.previous = CipherState.current;
            for (CipherState.counter = 1; CipherState.counter < length; CipherState.counter++) {
               if (byteKey != null) {
                  // Each char is the previous char plus ((byte)(entry + shift) XOR mask), wrapped
                  // to 16 bits; for example, previous 100, entry + shift 5 and mask 0 give 105.
                  CipherState.current = (char) (CipherState.previous + ((byte) (byteKey[CipherState.offset--] + shift) ^ CipherState.mask));
               } else {
                  CipherState.current = (char) (CipherState.previous + ((short) (shortKey[CipherState.offset--] + shift) ^ CipherState.mask));
               }
               builder.append(CipherState.current);
               CipherState.previous = CipherState.current;
            }
         }
         return builder.toString();
      }
   }
}
