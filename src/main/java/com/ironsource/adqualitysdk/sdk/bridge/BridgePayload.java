/*
 * Holds one content record for a bridge and exposes it through string-named commands. invokeMethod
 * turns a method name into an index by matching its hash and then comparing the full name, and
 * that index picks one accessor. Some accessors read or write the plain fields path, name, url and
 * holder, some edit the ordered tag list, and some read or write keys inside the extras object.
 * toJson packs the fields, tags and extras into a fresh JSONObject, and hasContent reports whether
 * anything worth sending was set. Static counters shared by all instances are updated on most
 * calls, and the two static decoders produce the names that commands are compared against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member except invokeMethod is private, so each accessor below runs only when some command
 * index leads to it (addTag is also reached through addAllTags).
 */
public class BridgePayload extends ArgAccessor implements CommandHandler {

  // Flow counters: evenState always holds an even value and oddState an odd one,
  // so the parity checks that divide by zero or throw null never fire.
  private static int evenState;
  private static int oddState = 1;

  // Tables and switches used by the string decoders below.
  private static boolean useChars = true;
  private static boolean useBytes = true;
  private static int tableShift = 280;
  private static char[] charTable = {};
  private static long cipherKey = -6484412758996259654L;

  /**
   * Free-form key/value store used by the ID, TITLE, URL and CATEGORY commands. toJson sends it as
   * one string under EXTRAS, not as a nested object, and only when it holds at least one key.
   */
  private final JSONObject extras = IronSourceVideoBridge.jsonObjectInit();

  /**
   * Tags in insertion order. addTag keeps this list free of empty strings and duplicates, so
   * toJson can send it as a JSON array unchanged.
   */
  private final List<String> tags = new ArrayList<>();

  /**
   * Source whose name is reported by the holder-name command. In toJson it is paired with path to
   * produce ID and NAME.
   */
  private EventSource holder;
  private String name;
  private String url;
  private String path;

  /**
   * Builds a new object on each call, so later edits to this payload never show up in earlier
   * results. putOpt skips null values, so an unset field simply has no key. Example: with name
   * "Ad", url null, no tags and empty extras, the result holds only TITLE = "Ad".
   */
  private JSONObject toJson() {
    JSONObject jsonObject = IronSourceVideoBridge.jsonObjectInit();
    try {
      // ID and NAME are written only as a pair. Both need a non-null path and a non-null holder,
      // and NAME comes from the holder rather than from the name field.
      String id = path;
      if (id != null) {
        int flow = evenState + 123;
        oddState = flow % 128;
        boolean hasHolder;
        if (flow % 2 != 0) {
          hasHolder = holder != null;
        } else {
          EventSource source = holder;
          int trap = 29 / 0;
          hasHolder = source != null;
        }
        if (hasHolder) {
          jsonObject.putOpt(JsonKeys.ID, id);
          jsonObject.putOpt(JsonKeys.NAME, holder.getName());
        }
      }
      // The name field goes out under TITLE. The title commands instead write TITLE inside extras,
      // which reaches the output only within the EXTRAS string.
      jsonObject.putOpt(JsonKeys.TITLE, this.name);
      jsonObject.putOpt(JsonKeys.URL, this.url);

      // Empty tags and empty extras are left out entirely rather than sent as an empty array or
      // "{}".
      if (tags.size() > 0)
      {
        jsonObject.putOpt(JsonKeys.CATEGORY, new JSONArray(tags));
      }
      if (extras.length() > 0)
      {
        jsonObject.putOpt(JsonKeys.EXTRAS, extras.toString());
      }
    } catch (JSONException e) {
      // a failed put leaves the remaining keys out
    }
    evenState = (oddState + 45) % 128;
    return jsonObject;
  }

  /**
   * Returns true when any of path, name, url or tags is set, and false only when all four are
   * empty. Example: path "" and name "" but url "x" gives true, while null path, null name, null
   * url and no tags give false. Extras and holder play no part in the result.
   */
  private Object hasContent() {
    boolean empty = TextUtils.isEmpty(this.path);
    boolean result = true;
    if (empty)
    {
      oddState = (evenState + 85) % 128;
      // TextUtils.isEmpty treats null and "" alike, so a field set to "" counts as unset here.
      if (TextUtils.isEmpty(this.name) && TextUtils.isEmpty(this.url))
      {
        oddState = (evenState + 37) % 128;
        if (tags.size() <= 0)
        {
          evenState = (oddState + 39) % 128;
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * Reads CATEGORY from extras with optString, which yields "" rather than null when the key is
   * absent. The ID, TITLE and stored-URL getters behave the same way.
   */
  private String getCategory() {
    int flow = evenState + 115;
    oddState = flow % 128;
    String value;
    if (flow % 2 == 0) {
      value = extras.optString(JsonKeys.CATEGORY);
      int trap = 85 / 0;
    } else {
      value = extras.optString(JsonKeys.CATEGORY);
    }
    oddState = (evenState + 15) % 128;
    return value;
  }

  private String getId() {
    int flow = oddState + 77;
    evenState = flow % 128;
    String value;
    if (flow % 2 != 0) {
      value = extras.optString(JsonKeys.ID);
      int trap = 5 / 0;
    } else {
      value = extras.optString(JsonKeys.ID);
    }
    int next = evenState + 111;
    oddState = next % 128;
    if (next % 2 == 0) {
      int trap = 52 / 0;
    }
    return value;
  }

  /**
   * Returns the extras object itself, so a caller that edits it changes what toJson later sends.
   */
  private JSONObject getExtras() {
    int flow = oddState + 123;
    evenState = flow % 128;
    JSONObject result;
    if (flow % 2 != 0) {
      result = this.extras;
      int trap = 13 / 0;
    } else {
      result = this.extras;
    }
    return result;
  }

  private String getTitle() {
    oddState = (evenState + 7) % 128;
    String value = extras.optString(JsonKeys.TITLE);
    int flow = oddState + 11;
    evenState = flow % 128;
    if (flow % 2 != 0) {
      int trap = 25 / 0;
    }
    return value;
  }

  /**
   * Stores the value in extras, not in the name field. With org.json, a null value removes the
   * TITLE key instead of storing null.
   */
  private void setTitle(String str) {
    evenState = (oddState + 95) % 128;
    try {
      extras.put(JsonKeys.TITLE, str);
    } catch (JSONException e) {
      return;
    }
    int flow = oddState + 41;
    evenState = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
  }

  /**
   * path is the plain-field id used by toJson. setId writes a separate ID key inside extras, and
   * nothing keeps the two in step.
   */
  private void setPath(String str) {
    int state = evenState;
    this.path = str;
    int flow = state + 125;
    oddState = flow % 128;
    if (flow % 2 == 0) {
      throw null;
    }
  }

  /**
   * Returns the name field, which is the value toJson sends under TITLE.
   */
  private String getName() {
    int state = evenState;
    String value = this.name;
    oddState = (state + 73) % 128;
    return value;
  }

  private String getUrl() {
    int flow = evenState + 61;
    oddState = flow % 128;
    String value;
    if (flow % 2 == 0) {
      value = this.url;
      int trap = 85 / 0;
    } else {
      value = this.url;
    }
    return value;
  }

  private String getPath() {
    int state = oddState;
    int flow = state + 21;
    evenState = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
    String value = this.path;
    state += 107;
    evenState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Replaces the holder. Setting it to null drops ID and NAME from toJson even when path is set.
   */
  private void setHolder(EventSource source) {
    int state = oddState;
    this.holder = source;
    evenState = (state + 39) % 128;
  }

  /**
   * This CATEGORY is a single string inside extras, unrelated to the tag list that toJson sends
   * under CATEGORY.
   */
  private void setCategory(String str) {
    oddState = (evenState + 27) % 128;
    try {
      extras.put(JsonKeys.CATEGORY, str);
    } catch (JSONException e) {
      return;
    }
    int flow = oddState + 25;
    evenState = flow % 128;
    if (flow % 2 != 0) {
      throw null;
    }
  }

  /**
   * Writes URL into extras, separate from the url field that setUrl and toJson use.
   */
  private void putUrl(String str) {
    int flow = oddState + 25;
    evenState = flow % 128;
    int parity = flow % 2;
    try {
      extras.put(JsonKeys.URL, str);
    } catch (JSONException e) {
      return;
    }
    if (parity != 0) {
      throw null;
    }
    oddState = (evenState + 77) % 128;
  }

  private EventSource getHolder() {
    int state = evenState;
    EventSource source = this.holder;
    int flow = state + 77;
    oddState = flow % 128;
    if (flow % 2 == 0) {
      int trap = 92 / 0;
    }
    return source;
  }

  private void setName(String str) {
    int state = oddState;
    this.name = str;
    evenState = (state + 119) % 128;
  }

  private void setUrl(String str) {
    int state = oddState;
    int flow = state + 1;
    evenState = flow % 128;
    int parity = flow % 2;
    this.url = str;
    if (parity != 0) {
      throw null;
    }
    state += 73;
    evenState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
  }

  /**
   * Ignores null, empty and already-present strings, so a repeated tag keeps its first position.
   * Example: adding "a", "b", "a" and "" leaves [a, b].
   */
  private void addTag(String str) {
    int flow = oddState + 95;
    evenState = flow % 128;
    boolean empty;
    if (flow % 2 != 0) {
      empty = TextUtils.isEmpty(str);
      int trap = 59 / 0;
    } else {
      empty = TextUtils.isEmpty(str);
    }
    if (!empty && !tags.contains(str))
    {
      int next = evenState + 95;
      oddState = next % 128;
      if (next % 2 == 0) {
        tags.add(str);
        throw null;
      }
      tags.add(str);
    }
    int last = oddState + 105;
    evenState = last % 128;
    if (last % 2 != 0) {
      throw null;
    }
  }

  /**
   * Returns the live list, so a caller that adds to it bypasses the empty and duplicate checks in
   * addTag.
   */
  private List<String> getTags() {
    int flow = oddState + 123;
    int state = flow % 128;
    evenState = state;
    if (flow % 2 != 0) {
      throw null;
    }
    List<String> list = tags;
    state += 13;
    oddState = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
    return list;
  }

  /**
   * Routes every element through addTag so the same filtering applies. The list itself must be
   * non-null.
   */
  private void addAllTags(List<String> list) {
    evenState = (oddState + 23) % 128;
    Iterator<String> iterator = list.iterator();
    evenState = (oddState + 83) % 128;
    while (iterator.hasNext()) {
      oddState = (evenState + 25) % 128;
      addTag(iterator.next());
    }
  }

  private void setId(String str) {
    evenState = (oddState + 119) % 128;
    try {
      extras.put(JsonKeys.ID, str);
    } catch (JSONException e) {
      return;
    }
    evenState = (oddState + 73) % 128;
  }

  /**
   * Reads URL back from extras, which is the value putUrl stored, not the url field.
   */
  private Object getStoredUrl() {
    int flow = oddState + 65;
    evenState = flow % 128;
    if (flow % 2 != 0) {
      extras.optString(JsonKeys.URL);
      throw null;
    }
    String value = extras.optString(JsonKeys.URL);
    int next = evenState + 95;
    oddState = next % 128;
    if (next % 2 == 0) {
      int trap = 23 / 0;
    }
    return value;
  }

  // Decodes a string by xor-ing it with a key stream derived from cipherKey.
  private static String decodeKeyed(String str, int seed) {
    char[] input = str != null ? str.toCharArray() : null;
    // The loop position lives in static CipherState fields, so the lock keeps two threads from
    // advancing the same counter.
    synchronized (CipherState.lock) {
      char[] chars = CipherState.expand(cipherKey, input, seed);
      CipherState.index = 4;
      while (true) {
        int index = CipherState.index;
        if (index >= chars.length) {
          // The first four chars of the work array act only as the key, so the result is four
          // chars shorter than the array.
          return new String(chars, 4, chars.length - 4);
        }
        int offset = CipherState.offset = index - 4;
        // Each char after the fourth is xored with one of the first four, chosen by index % 4, and
        // with its offset times cipherKey. Example: index 4 uses chars[0] with offset 0, index 5
        // uses chars[1] with offset 1, and index 8 wraps back to chars[0] with offset 4.
        chars[index] = (char) (chars[index] ^ chars[index % 4] ^ offset * cipherKey);
        index++;
        CipherState.index = index;
      }
    }
  }

  /**
   * Returns the getter's result for read commands, and null for setters and for names that match
   * nothing.
   */
  @Override
  public final Object invokeMethod(String method, List<Object> list, CallContext callContext) {
    // The hash only narrows the choice. Each case then compares the full name, because different
    // strings can share a hash, and sets index to -1 on a mismatch so that nothing runs.
    int hashCode = method.hashCode();
    // stays 8 when the -1409157227 branch matches
    int index = 8;
    switch (hashCode) {
      case -2118395364:
        if (method.equals(decodeTable(null, null, TextUtils.lastIndexOf("", '0', 0) + 128,
            "")
            .intern())) {
          index = 0;
          break;
        }
        index = -1;
        break;
      case -1836320845:
        if (method.equals(decodeTable(null, null, 126 - MotionEvent.axisFromString(""),
            "").intern())) {
          index = 9;
          break;
        }
        index = -1;
        break;
      case -1700761801:
        if (method.equals(decodeKeyed("",
            ViewConfiguration.getWindowTouchSlop() >> 8).intern())) {
          index = 4;
          break;
        }
        index = -1;
        break;
      case -1409157227:
        // Unlike the other cases, a match here leaves index at its starting value, which selects
        // the tag list.
        if (!method.equals(decodeKeyed("",
            KeyEvent.getDeadChar(0, 0)).intern())) {
          index = -1;
        }
        break;
      case -1296571754:
        if (method.equals(decodeTable(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127,
            "")
            .intern())) {
          int flow = oddState + 123;
          evenState = flow % 128;
          index = flow % 2 != 0 ? 60 : 16;
          break;
        }
        index = -1;
        break;
      case -1247838300:
        if (method.equals(decodeTable(null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
            "")
            .intern())) {
          evenState = (oddState + 29) % 128;
          index = 19;
          break;
        }
        index = -1;
        break;
      case -1207642840:
        if (method.equals(decodeTable(null, null, 127 - (android.os.Process.myPid() >> 22),
            "")
            .intern())) {
          oddState = (evenState + 59) % 128;
          index = 1;
          break;
        }
        index = -1;
        break;
      case -1091371232:
        if (method.equals(decodeKeyed("",
            AndroidCharacter.getMirror('0') - 48).intern())) {
          index = 10;
          break;
        }
        index = -1;
        break;
      case -869156349:
        if (method.equals(decodeKeyed("",
            ViewConfiguration.getKeyRepeatDelay() >> 16).intern())) {
          int flow = oddState + 111;
          evenState = flow % 128;
          index = flow % 2 != 0 ? 106 : 21;
          break;
        }
        index = -1;
        break;
      case -772930430:
        if (method.equals(decodeKeyed("",
            Color.red(0)).intern())) {
          evenState = (oddState + 71) % 128;
          index = 3;
          break;
        }
        index = -1;
        break;
      case -407028174:
        if (method.equals(decodeKeyed("",
            TextUtils.getOffsetBefore("", 0)).intern())) {
          index = 13;
          break;
        }
        index = -1;
        break;
      case -356418934:
        if (method.equals(decodeKeyed("",
            View.MeasureSpec.getMode(0)).intern())) {
          index = 15;
          break;
        }
        index = -1;
        break;
      case -140869031:
        if (!method.equals(decodeTable(null, null, Drawable.resolveOpacity(0, 0) + 127,
            "")
            .intern())) {
          index = -1;
          break;
        }
        index = 17;
        break;
      case 205499235:
        if (method.equals(decodeKeyed("",
            TextUtils.getOffsetBefore("", 0)).intern())) {
          evenState = (oddState + 107) % 128;
          index = 12;
          break;
        }
        index = -1;
        break;
      case 236043435:
        if (method.equals(decodeKeyed("",
            ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
          index = 5;
          break;
        }
        index = -1;
        break;
      case 770797430:
        if (method.equals(decodeTable(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0),
            "")
            .intern())) {
          index = 2;
          break;
        }
        index = -1;
        break;
      case 779164621:
        if (!method.equals(decodeKeyed("",
            TextUtils.getOffsetAfter("", 0)).intern())) {
          index = -1;
          break;
        }
        index = 18;
        break;
      case 1308044955:
        if (method.equals(decodeTable(null, null, TextUtils.lastIndexOf("", '0', 0) + 128,
            "").intern())) {
          evenState = (oddState + 41) % 128;
          index = 7;
          break;
        }
        index = -1;
        break;
      case 1396624783:
        if (method.equals(decodeTable(null, null, Drawable.resolveOpacity(0, 0) + 127,
            "").intern())) {
          index = 6;
          break;
        }
        index = -1;
        break;
      case 1924460979:
        if (method.equals(decodeKeyed("",
            KeyEvent.getMaxKeyCode() >> 16).intern())) {
          int flow = evenState + 41;
          oddState = flow % 128;
          index = flow % 2 == 0 ? 102 : 20;
          break;
        }
        index = -1;
        break;
      case 1964255575:
        if (method.equals(decodeKeyed("",
            View.combineMeasuredStates(0, 0)).intern())) {
          index = 11;
          break;
        }
        index = -1;
        break;
      case 2056496294:
        if (method.equals(decodeKeyed("",
            ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
          index = 14;
          break;
        }
        index = -1;
        break;
      default:
        index = -1;
        break;
    }
    // Commands that take an argument read element 0 of list through ArgAccessor.getArg, passing
    // the expected class.
    switch (index) {
      case 0:
        return getPath();
      case 1:
        setPath(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 2:
        // A null holder yields null rather than an exception.
        if (getHolder() != null) {
          evenState = (oddState + 117) % 128;
          return getHolder().getName();
        }
        return null;
      case 3:
        // The Integer argument is unboxed before EventSource.fromId, so a null from getArg throws
        // here.
        setHolder(EventSource.fromId(ArgAccessor.getArg(list, 0, Integer.class).intValue()));
        break;
      case 4:
        return getName();
      case 5:
        setName(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 6:
        return getUrl();
      case 7:
        setUrl(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 8:
        return getTags();
      case 9:
        addTag(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 10:
        addAllTags(ArgAccessor.getArg(list, 0, List.class));
        break;
      case 11:
        return getId();
      case 12:
        setId(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 13:
        return getTitle();
      case 14:
        setTitle(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 15:
        return getStoredUrl();
      case 16:
        putUrl(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 17:
        return getCategory();
      case 18:
        setCategory(ArgAccessor.getArg(list, 0, String.class));
        break;
      case 19:
        return getExtras();
      case 20:
        return hasContent();
      case 21:
        return toJson();
      default:
        break;
    }
    // Setters and unmatched names fall through to this null.
    return null;
  }

  // Decodes a string by looking its codes up in charTable, read back to front.
  private static String decodeTable(String str, int[] codes, int offset, String encoded) {
    try {
      // useBytes and useChars pick the input: the encoded string's bytes in the first branch, the
      // chars of str in the second, and the codes array in the last.
      byte[] bytes = encoded != null ? encoded.getBytes("") : null;
      char[] chars = str != null ? str.toCharArray() : null;
      String result;
      // DecoderState position and length are shared statics, so concurrent callers must hold this
      // lock.
      synchronized (DecoderState.lock) {
        char[] table = charTable;
        int shift = tableShift;
        if (useBytes) {
          char[] out = new char[DecoderState.length = bytes.length];
          DecoderState.position = 0;
          while (DecoderState.position < DecoderState.length) {
            int position = DecoderState.position;
            int last = DecoderState.length - 1;
            // Output position i reads input position length-1-i, which reverses the order. For
            // three codes, out[0] comes from the last code and out[2] from the first. This branch
            // adds offset to the code while the other two subtract it, and every branch subtracts
            // shift from the table entry.
            out[position] = (char) (table[bytes[last - position] + offset] - shift);
            DecoderState.position = position + 1;
          }
          return new String(out);
        }
        if (useChars) {
          char[] out = new char[DecoderState.length = chars.length];
          DecoderState.position = 0;
          while (DecoderState.position < DecoderState.length) {
            int position = DecoderState.position;
            int last = DecoderState.length - 1;
            out[position] = (char) (table[chars[last - position] - offset] - shift);
            DecoderState.position = position + 1;
          }
          return new String(out);
        }
        char[] out = new char[DecoderState.length = codes.length];
        DecoderState.position = 0;
        while (DecoderState.position < DecoderState.length) {
          int position = DecoderState.position;
          int last = DecoderState.length - 1;
          out[position] = (char) (table[codes[last - position] - offset] - shift);
          DecoderState.position = position + 1;
        }
        result = new String(out);
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op, so the original throwable is thrown without a
    // checked-exception declaration. The RuntimeException return type exists only so callers can
    // write throw in front of the call.
    throw (T) thrown;
  }
}
