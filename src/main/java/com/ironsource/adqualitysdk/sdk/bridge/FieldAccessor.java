/*
 * Wraps a single source, which is a reflective Field, a Collection or a Map, together with a
 * target object and a ValueSource, and exposes it through string commands. invoke narrows the
 * command by its hashCode, confirms the name with equals against a runtime-decoded string, and
 * maps it to an action number, which the second switch turns into a getter, a field write or a
 * presence check. Unmatched commands map to -1 and return null. For some commands the static
 * stateA/stateB counters decide the action through their parity. Command names are decoded by
 * decodeString from the byte table and by decodeChars from the char table, each under its own
 * shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends ArgAccessor implements CommandHandler, ValueSource<T> {
   // Counters updated on almost every call; some branches depend on their parity.
   private static int stateA = 0;
   private static int stateB = 1;

   /**
    * Each constructor fills exactly one of field, collection or map and leaves the other two null.
    */
   private Field field;
   private Object target;
   private Collection collection;
   private Map map;
   private ValueSource source;

   // Command names are decoded at runtime and matched after a hash-code switch.
   @Override
   public Object invoke(final String command, final List<Object> args, final CallContext context) {
      // The hash only selects a candidate; the equals check in each case rejects any other string
      // that shares the hash by setting action to -1.
      int hashCode = command.hashCode();
      // Action 4 (hasCollection) is kept only when the 429960040 name matches, or when the
      // 2058833392 name matches while the counter sum is odd.
      int action = 4;
      switch (hashCode) {
         case -2039060844: {
            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int start = 35 - (ViewConfiguration.getScrollBarSize() >> 8);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            if (command.equals(decodeChars(key, start,
                    14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
               action = 5;
               break;
            }
            action = -1;
            break;
         }
         case -1661939189: {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float minVolume = AudioTrack.getMinVolume();
            short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int index = -335930710 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            byte mask = (byte) (TextUtils.getOffsetAfter("", 0) - 23);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (command.equals(decodeString(shift, index, mask,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 97,
                    1865033684 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
               stateA = (stateB + 113) % 128;
               action = 9;
               break;
            }
            action = -1;
            break;
         }
         case -1249356250:
            if (command.equals(decodeChars((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    48 - Gravity.getAbsoluteGravity(0, 0),
                    6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
               action = 7;
               break;
            }
            action = -1;
            break;
         case 100472786: {
            short shift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int index = -335930724 - TextUtils.getCapsMode("", 0, 0);
            byte mask = (byte) (110 - ExpandableListView.getPackedPositionChild(0L));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if (!command.equals(decodeString(shift, index, mask,
                    -97 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    1865033686 - TextUtils.getOffsetBefore("", 0)).intern())) {
               action = -1;
               break;
            }
            int next = stateA + 121;
            stateB = next % 128;
            // Action 21 has no case in the second switch, so an even counter sum makes this
            // command return null instead of calling hasMap.
            action = next % 2 == 0 ? 21 : 6;
            break;
         }
         case 429960040:
            if (!command.equals(decodeChars((char) (android.os.Process.myPid() >> 22),
                    23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    ExpandableListView.getPackedPositionChild(0L) + 13).intern())) {
               action = -1;
            }
            break;
         case 700591008:
            if (command.equals(decodeString((short) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    -335930719 - TextUtils.indexOf("", "", 0, 0),
                    (byte) (-52 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                    View.MeasureSpec.getMode(0) - 98, 1865033684 - View.MeasureSpec.getSize(0)).intern())) {
               int next = stateB + 89;
               stateA = next % 128;
               // Action 117 has no case below, so an odd counter sum makes this command return
               // null instead of calling getSource.
               action = next % 2 != 0 ? 117 : 8;
               break;
            }
            action = -1;
            break;
         case 1406685743:
            if (command.equals(decodeString((short) View.getDefaultSize(0, 0),
                    -335930733 - ExpandableListView.getPackedPositionChild(0L),
                    (byte) (ExpandableListView.getPackedPositionType(0L) - 96),
                    -98 - ExpandableListView.getPackedPositionType(0L),
                    1865033695 - android.os.Process.getGidForName("")).intern())) {
               action = 1;
               break;
            }
            action = -1;
            break;
         case 1953253188:
            if (command.equals(decodeChars((char) (-1 - TextUtils.lastIndexOf("", '0')),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15,
                    (ViewConfiguration.getScrollBarSize() >> 8) + 8).intern())) {
               action = 3;
               break;
            }
            action = -1;
            break;
         case 1967798203:
            if (command.equals(decodeChars((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 2949),
                    ViewConfiguration.getKeyRepeatDelay() >> 16, Color.green(0) + 8).intern())) {
               stateB = (stateA + 1) % 128;
               action = 0;
               break;
            }
            action = -1;
            break;
         case 2058833392: {
            char key = (char) TextUtils.getCapsMode("", 0, 0);
            int start = 7 - (byte) KeyEvent.getModifierMetaStateMask();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (command.equals(decodeChars(key, start,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8).intern())) {
               int next = stateB + 33;
               stateA = next % 128;
               // On an odd sum the action stays 4, so this command answers hasCollection instead
               // of hasField.
               if (next % 2 != 0) {
                  break;
               }
               action = 2;
               break;
            }
            action = -1;
            break;
         }
         default:
            action = -1;
            break;
      }
      switch (action) {
         case 0:
            return this.get();
         case 1:
            // The first argument is taken as an Object and cast unchecked to T, so a wrong type
            // surfaces only inside Field.set, where setValue swallows the exception.
            this.setValue((T) ArgAccessor.getArgument(args, 0, Object.class));
            return null;
         case 2:
            return this.hasField();
         case 3: {
            final Field result = this.getField();
            int next = stateA + 99;
            stateB = next % 128;
            if (next % 2 == 0) {
               int fault = 2 / 0;
            }
            return result;
         }
         case 4:
            return this.hasCollection();
         case 5:
            return this.getCollection();
         case 6:
            return this.hasMap();
         case 7:
            return this.getMap();
         case 8: {
            final ValueSource result = this.getSource();
            stateA = (stateB + 103) % 128;
            return result;
         }
         case 9:
            return this.getTarget();
         default:
            return null;
      }
   }

   /**
    * Builds the field form; target is the instance passed to Field.get and Field.set, which ignore
    * it for static fields.
    */
   public FieldAccessor(final Field field, final Object target, final ValueSource source) {
      this.field = field;
      this.target = target;
      this.source = source;
   }

   /**
    * Builds the collection form; get() returns target, not the collection itself.
    */
   public FieldAccessor(final Collection collection, final Object target, final ValueSource source) {
      this.collection = collection;
      this.target = target;
      this.source = source;
   }

   private Collection getCollection() {
      final Collection result = this.collection;
      stateB = (stateA + 35) % 128;
      return result;
   }

   public FieldAccessor(final Map map, final Object target, final ValueSource source) {
      this.map = map;
      this.target = target;
      this.source = source;
   }

   private Map getMap() {
      stateA = (stateB + 29) % 128;
      final Map result = this.map;
      int next = stateA + 117;
      stateB = next % 128;
      if (next % 2 == 0) {
         int fault = 34 / 0;
      }
      return result;
   }

   private ValueSource getSource() {
      stateB = (stateA + 99) % 128;
      final ValueSource result = this.source;
      int next = stateB + 19;
      stateA = next % 128;
      if (next % 2 != 0) {
         int fault = 44 / 0;
      }
      return result;
   }

   private Object getTarget() {
      final Object result = this.target;
      int next = stateA + 43;
      stateB = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return result;
   }

   @Override
   public Field getField() {
      final Field result = this.field;
      stateA = (stateB + 69) % 128;
      return result;
   }

   /**
    * Returns true only when field is non-null and the updated counter sum stateA + 35 is odd, so
    * the answer can differ between calls on the same instance.
    */
   private boolean hasField() {
      stateA = (stateB + 23) % 128;
      boolean result = false;
      if (field != null) {
         int next = stateA + 35;
         stateB = next % 128;
         if (next % 2 != 0) {
            result = true;
         }
      }
      return result;
   }

   @Override
   public T get() {
      T result;
      if (this.hasField()) {
         stateB = (stateA + 39) % 128;
         try {
            result = (T) this.field.get(target);
         } catch (Exception ignored) {
            result = null;
         }
         return result;
      } else if (this.hasCollection() || this.hasMap()) {
         // For the collection and map forms, the value handed back is the target object, not the
         // stored collection or map.
         final Object value = this.target;
         int next = stateB + 73;
         stateA = next % 128;
         if (next % 2 != 0) {
            int fault = 10 / 0;
         }
         return (T) value;
      } else {
         return null;
      }
   }

   /**
    * Writes only when hasField reports true; reflective errors are swallowed, and in every other
    * case the call does nothing.
    */
   private void setValue(final T value) {
      int next = stateA + 3;
      stateB = next % 128;
      boolean present;
      if (next % 2 == 0) {
         present = this.hasField();
         int fault = 81 / 0;
      } else {
         present = this.hasField();
      }
      if (present) {
         try {
            this.field.set(target, value);
            return;
         } catch (Exception ignored) {
         }
      }
      next = stateA + 29;
      stateB = next % 128;
      if (next % 2 == 0) {
         int fault = 83 / 0;
      }
   }

   private boolean hasCollection() {
      if (collection != null) {
         stateB = (stateA + 57) % 128;
         int next = stateB + 23;
         stateA = next % 128;
         if (next % 2 != 0) {
            int fault = 36 / 0;
         }
         return true;
      }
      return false;
   }

   /**
    * Unlike hasField, this check returns true whenever map is non-null, whatever the counter
    * values.
    */
   private boolean hasMap() {
      stateA = (stateB + 35) % 128;
      if (map != null) {
         stateA = (stateB + 31) % 128;
         return true;
      }
      return false;
   }
   /**
    * decodeString uses byteKey whenever it is non-null and reaches shortKey only otherwise.
    */
   private static short[] shortKey = null;
   private static byte[] byteKey = {-89, 80, -87, -85, -85, 66, -81, 82, -92, 96, 123, -75, 101, -88, -54, -59, 63, -35,
           -35, 16, -61, 50, -86, -21, 28, -28, 4, -24, -20, -52, 60, -26, 23};
   private static int xorSeed = -1865033581;
   private static long charXorKey = 2913041349404118354L;
   private static char[] charKey = {'\u0be2', '\uc6b2', '\u9155', '\u6c25', '\u3eac', '\u0973', '\uc41c', '\u96de', 'i',
           '\ucd21', '\u9ae2', '\u679f', '\u352d', '\u02f6', '\ucf88', 'g', '\ucd37', '\u9ad0', '\u67b0', '\u3521',
           '\u02ff', '\ucf80', '\u9d5a', 'i', '\ucd21', '\u9ae7', '\u6799', '\u3524', '\u02f6', '\ucf89', '\u9d5d',
           '\u6ae4', '\u378b', '\u055b', '\ud2e8', 'g', '\ucd37', '\u9ad0', '\u67b5', '\u3527', '\u02f6', '\ucf80',
           '\u9d5b', '\u6af3', '\u3796', '\u055d', '\ud2e9', '\u9fb6', 'g', '\ucd37', '\u9ad0', '\u67bb', '\u3529',
           '\u02ea'};
   /**
    * In this class keyOffset is the base added to index for table positions, while keySalt is
    * added to size to get the length; the roles are the reverse of DeviceIdStore's fields with the
    * same names.
    */
   private static int keyOffset = 335930732;
   private static int keySalt = 97;

   // Decodes a string from the byte table, each char derived from the previous one.
   private static String decodeString(short shift, int index, byte mask, int size, int seed) {
      synchronized (CipherState.lock) {
         StringBuilder builder = new StringBuilder();
         int salt = keySalt;
         // A length that comes out to zero or less yields an empty string; exactly -1 switches to
         // reading the length from the table.
         int length = size + salt;
         int extra = 0;
         if (length == -1) {
            extra = 1;
         }
         if (extra != 0) {
            if (byteKey != null) {
               length = (byte) (byteKey[keyOffset + index] + salt);
            } else {
               length = (short) (shortKey[keyOffset + index] + salt);
            }
         }
         if (length > 0) {
            // The decode starts at position index + keyOffset + length - 2 + extra and walks
            // downward, one table entry per char after the first.
            CipherState.offset = index + length - 2 + keyOffset + extra;
            CipherState.mask = mask;
            builder.append(CipherState.current = (char) (seed + xorSeed));
            CipherState.previous = CipherState.current;
            for (CipherState.counter = 1; CipherState.counter < length; CipherState.counter++) {
               if (byteKey != null) {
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

   // Decodes a string from the char table by XOR with the position-scaled key.
   private static String decodeChars(char key, int start, int length) {
      // CharState.index is static and shared, so the lock keeps concurrent decodes from advancing
      // each other's position.
      synchronized (CharState.lock) {
         char[] chars = new char[length];
         CharState.index = 0;
         while (CharState.index < length) {
            // index * charXorKey is a long, and after the XORs only the low 16 bits survive the
            // casts; at index 0 the result is simply charKey[start] ^ key, and start + length must
            // not run past the end of charKey.
            chars[CharState.index] = (char) (int) (charKey[start + CharState.index] ^ CharState.index * charXorKey ^ key);
            CharState.index++;
         }
         return new String(chars);
      }
   }
}
