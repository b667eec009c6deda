/*
 * Collects strings into five de-duplicated lists (names, tags, urls, paths, events), plus two
 * optional ProductInfo values and a free-form JSON payload, and serializes them into one
 * JSONObject. Callers reach all of this through dispatchCall. It maps a command string to an
 * index, then runs one getter, setter or adder, taking the first argument from the list via
 * ArgAccessor.getArg. Adders send every element through addUnique, which drops null targets, empty
 * strings and repeats. The string setters write single keys into the payload object, while
 * setPayload replaces that object wholesale. toJsonObject emits only the non-empty parts, so an
 * untouched builder produces an empty object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayloadBuilder extends ArgAccessor implements CommandHandler {

    /**
     * The five lists keep insertion order and hold no null, empty or duplicate strings, because
     * they are only filled through addUnique. The list getters return these same list objects, so
     * a caller holding one sees later additions and can modify the builder's state directly.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Both infos are set from integer codes through ProductInfo.forCode. Their setters ignore
     * null, so once a value is set it cannot be cleared back to null through this class.
     */
    private ProductInfo primaryInfo;
    private ProductInfo secondaryInfo;
    /**
     * Free-form payload that is separate from the lists: setNames, setTags, setEvent, setPath,
     * setUrl and setKey each write one key here, and setPayload swaps the whole object.
     * toJsonObject embeds it as a serialized string only when it has at least one key.
     */
    private JSONObject payload = IronSourceVideoBridge.jsonObjectInit();

    /**
     * Static counters shared by every instance and rewritten by most methods. Each update has the
     * form (x + k) % 128 with non-negative x, so both stay within 0..127.
     */
    private static int stepCounter = 1;
    private static int stepIndex;

    /**
     * cipherKeyA is mixed into every character by decryptStringB, and cipherKeyB by
     * decryptStringA.
     */
    private static long cipherKeyA = 4505796980280706869L;
    private static long cipherKeyB = -2502555063591334607L;

    /**
     * Builds a fresh object on each call and adds only the parts that hold data. For example,
     * names ["a","b"] with all other lists empty, no infos and an empty payload yields an object
     * with just the NAMES array.
     */
    private JSONObject toJsonObject() {
        JSONObject jsonObject = IronSourceVideoBridge.jsonObjectInit();
        try {
            // Each product info appears only after its setter has received a non-null value; its
            // JSON form comes from ProductInfo.toJson.
            if (this.primaryInfo != null) {
                jsonObject.put(EventKeys.PRIMARY_INFO, this.primaryInfo.toJson());
            }
            if (this.secondaryInfo != null) {
                stepCounter = (stepIndex + 91) % 128;
                jsonObject.put(EventKeys.SECONDARY_INFO, this.secondaryInfo.toJson());
            }
            // Each list is wrapped in a new JSONArray only when it has at least one element, so
            // empty lists leave their key out entirely rather than writing [].
            if (this.names.size() > 0) {
                jsonObject.put(EventKeys.NAMES, new JSONArray(this.names));
            }
            if (this.tags.size() > 0) {
                jsonObject.put(EventKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.urls.size() > 0) {
                jsonObject.put(EventKeys.URLS, new JSONArray(this.urls));
            }
            if (this.paths.size() > 0) {
                jsonObject.put(EventKeys.PATHS, new JSONArray(this.paths));
            }
            if (this.events.size() > 0) {
                jsonObject.put(EventKeys.EVENTS, new JSONArray(this.events));
            }
            // The payload goes in as its toString text, not as a nested object, so a consumer must
            // parse the PAYLOAD value again to read its keys.
            if (this.payload.length() > 0) {
                final int n = stepIndex + 59;
                stepCounter = n % 128;
                if (n % 2 != 0) {
                    jsonObject.putOpt(EventKeys.PAYLOAD, this.payload.toString());
                    return jsonObject;
                }
                jsonObject.putOpt(EventKeys.PAYLOAD, this.payload.toString());
                throw null;
            }
        }
        catch (JSONException ex) {
            return jsonObject;
        }
        return jsonObject;
    }

    /**
     * Adds one URL to the urls list. A null, empty or already-present value is silently ignored by
     * addUnique.
     */
    private void addUrl(final String s) {
        final int n = stepIndex + 117;
        stepCounter = n % 128;
        if (n % 2 == 0) {
            addUnique(s, this.urls);
            int n2 = 76 / 0;
        } else {
            addUnique(s, this.urls);
        }
    }

    /**
     * Adds one name through addUnique. Adding "a" twice leaves a single "a" in the list.
     */
    private void addName(final String s) {
        stepCounter = (stepIndex + 119) % 128;
        addUnique(s, this.names);
        stepCounter = (stepIndex + 3) % 128;
    }

    /**
     * Adds one path through addUnique, with the same null, empty and duplicate filtering as the
     * other adders.
     */
    private void addPath(final String s) {
        final int n = stepIndex + 9;
        stepCounter = n % 128;
        if (n % 2 == 0) {
            addUnique(s, this.paths);
            throw null;
        }
        addUnique(s, this.paths);
    }

    /**
     * Merges a list of names in order; a null list does nothing. Repeats inside the argument are
     * also dropped: ["x","x","y"] added to an empty list gives ["x","y"].
     */
    private void addNames(final List<String> list) {
        stepCounter = (stepIndex + 11) % 128;
        addAllUnique(list, this.names);
        stepIndex = (stepCounter + 21) % 128;
    }

    /**
     * Adds one event string through addUnique.
     */
    private void addEvent(final String s) {
        stepIndex = (stepCounter + 77) % 128;
        addUnique(s, this.events);
        final int n = stepCounter + 93;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Merges a list of events through addAllUnique, keeping first-seen order.
     */
    private void addEvents(final List<String> list) {
        final int n = stepCounter + 49;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            addAllUnique(list, this.events);
            throw null;
        }
        addAllUnique(list, this.events);
        final int n2 = stepCounter + 35;
        stepIndex = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Merges a list of tags; a null argument is ignored and each element goes through addUnique.
     */
    private void addTags(final List<String> list) {
        stepCounter = (stepIndex + 103) % 128;
        addAllUnique(list, this.tags);
        stepIndex = (stepCounter + 99) % 128;
    }

    /**
     * Merges a list of paths through addAllUnique.
     */
    private void addPaths(final List<String> list) {
        final int n = stepIndex + 101;
        stepCounter = n % 128;
        if (n % 2 == 0) {
            addAllUnique(list, this.paths);
            throw null;
        }
        addAllUnique(list, this.paths);
    }

    /**
     * Adds one tag through addUnique.
     */
    private void addTag(final String s) {
        final int n = stepCounter + 9;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            addUnique(s, this.tags);
            throw null;
        }
        addUnique(s, this.tags);
        final int n2 = stepIndex + 61;
        stepCounter = n2 % 128;
        if (n2 % 2 == 0) {
            int n3 = 70 / 0;
        }
    }

    /**
     * Returns Boolean true when names, tags or events holds at least one entry. Urls, paths, the
     * product infos and the payload are not checked, so a builder holding only urls ["u"] reports
     * false.
     */
    private Object hasEntries() {
        stepCounter = (stepIndex + 125) % 128;
        boolean b;
        if (this.names.size() <= 0) {
            stepCounter = (stepIndex + 15) % 128;
            if (this.tags.size() <= 0) {
                stepIndex = (stepCounter + 15) % 128;
                if (this.events.size() <= 0) {
                    stepIndex = (stepCounter + 77) % 128;
                    b = false;
                } else {
                    b = true;
                }
            } else {
                b = true;
            }
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Returns the stored primary info reference, which is null until setPrimaryInfo receives a
     * non-null value.
     */
    private ProductInfo getPrimaryInfo() {
        final int n = stepIndex = (stepCounter + 95) % 128;
        final ProductInfo primaryInfo = this.primaryInfo;
        final int n2 = n + 99;
        stepCounter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        return primaryInfo;
    }

    /**
     * Returns the names list itself, not a copy.
     */
    private List<String> getNameList() {
        final int n = stepCounter;
        final List<String> list = this.names;
        final int n2 = n + 11;
        stepIndex = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Returns the live tags list.
     */
    private List<String> getTagList() {
        final int n = stepIndex;
        final List<String> list = this.tags;
        stepCounter = (n + 65) % 128;
        return list;
    }

    /**
     * Returns the live urls list.
     */
    private List<String> getUrlList() {
        final int n = stepCounter + 55;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this.urls;
    }

    /**
     * Returns the live paths list.
     */
    private List<String> getPathList() {
        final int n = stepCounter = (stepIndex + 95) % 128;
        final List<String> list = this.paths;
        stepIndex = (n + 85) % 128;
        return list;
    }

    /**
     * Returns the live events list.
     */
    private List<String> getEventList() {
        int n = stepIndex;
        final int n2 = n + 73;
        stepCounter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        final List<String> list = this.events;
        n += 25;
        stepCounter = n % 128;
        return list;
    }

    /**
     * Copies each element of list into list2 in iteration order. A null source is a no-op; a null
     * target is handled per element by addUnique. Source elements are read as String, so a list
     * holding other types fails with a ClassCastException when iterated.
     */
    private static void addAllUnique(final List<String> list, final List<String> list2) {
        if (list != null) {
            final int n = stepIndex + 89;
            stepCounter = n % 128;
            if (n % 2 == 0) {
                list.iterator();
                throw null;
            }
            final Iterator<String> iterator = list.iterator();
            stepCounter = (stepIndex + 117) % 128;
            while (iterator.hasNext()) {
                addUnique(iterator.next(), list2);
            }
        }
    }

    private ProductInfo getSecondaryInfo() {
        int n = stepIndex;
        final int n2 = n + 91;
        stepCounter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        final ProductInfo secondaryInfo = this.secondaryInfo;
        n += 71;
        stepCounter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return secondaryInfo;
    }

    /**
     * Appends only when three checks pass: the target exists, s is neither null nor empty
     * (TextUtils.isEmpty covers both), and no equal string is already present. contains scans the
     * list, so each add costs time linear in the list size and bulk merges grow quadratically.
     */
    private static void addUnique(final String s, final List<String> list) {
        if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
            final int n = stepCounter + 105;
            stepIndex = n % 128;
            final int n2 = n % 2;
            list.add(s);
            if (n2 != 0) {
                int n3 = 23 / 0;
            }
        }
        stepCounter = (stepIndex + 9) % 128;
    }

    /**
     * Reads the URLS key from the payload, not the urls list. Through org.json optString, it
     * returns an empty string when the key is absent and the value's string form when it is not a
     * string.
     */
    private String getUrl() {
        stepIndex = (stepCounter + 21) % 128;
        final String optString = this.payload.optString(EventKeys.URLS);
        stepIndex = (stepCounter + 17) % 128;
        return optString;
    }

    /**
     * Reads the PATHS key from the payload object, independent of the paths list.
     */
    private String getPath() {
        stepCounter = (stepIndex + 41) % 128;
        final String optString = this.payload.optString(EventKeys.PATHS);
        final int n = stepCounter + 57;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return optString;
    }

    /**
     * Reads the EVENTS key from the payload object, independent of the events list.
     */
    private String getEvent() {
        final int n = stepIndex + 37;
        stepCounter = n % 128;
        String forKey;
        if (n % 2 == 0) {
            forKey = this.payload.optString(EventKeys.EVENTS);
            int n2 = 28 / 0;
        }
        else {
            forKey = this.payload.optString(EventKeys.EVENTS);
        }
        return forKey;
    }

    /**
     * Reads the TAGS key from the payload object, independent of the tags list.
     */
    private String getTags() {
        final int n = stepIndex + 75;
        stepCounter = n % 128;
        String forKey;
        if (n % 2 == 0) {
            forKey = this.payload.optString(EventKeys.TAGS);
            int n2 = 79 / 0;
        }
        else {
            forKey = this.payload.optString(EventKeys.TAGS);
        }
        final int n3 = stepCounter + 79;
        stepIndex = n3 % 128;
        if (n3 % 2 != 0) {
            int n4 = 58 / 0;
        }
        return forKey;
    }

    /**
     * Reads KEY from the payload; unlike the other payload keys, this one has no list counterpart
     * in the builder.
     */
    private String getKey() {
        stepIndex = (stepCounter + 79) % 128;
        final String optString = this.payload.optString(EventKeys.KEY);
        final int n = stepIndex + 31;
        stepCounter = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return optString;
    }

    /**
     * Reads the NAMES key from the payload object, independent of the names list.
     */
    private String getNames() {
        final int n = stepCounter + 3;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            this.payload.optString(EventKeys.NAMES);
            throw null;
        }
        return this.payload.optString(EventKeys.NAMES);
    }

    /**
     * Stores a single string under NAMES inside the payload. This does not collide with the names
     * list, because toJsonObject nests the payload as a string. With org.json, putting a null
     * value removes the key instead of storing null.
     */
    private void setNames(final String s) {
        final int n = stepCounter + 99;
        stepIndex = n % 128;
        final int n2 = n % 2;
        try {
            this.payload.put(EventKeys.NAMES, s);
        }
        catch (JSONException ex) {
            return;
        }
        if (n2 != 0) {
            int n3 = 95 / 0;
        }
        final int n4 = stepIndex + 29;
        stepCounter = n4 % 128;
        if (n4 % 2 == 0) {
            int n5 = 4 / 0;
        }
    }

    /**
     * Writes the URLS key into the payload object; a null value removes that key.
     */
    private void setUrl(final String s) {
        final int n = stepCounter + 7;
        stepIndex = n % 128;
        final int n2 = n % 2;
        try {
            this.payload.put(EventKeys.URLS, s);
        }
        catch (JSONException ex) {
            return;
        }
        if (n2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the KEY entry into the payload, which getKey later reads back.
     */
    private void setKey(final String s) {
        final int n = stepIndex + 63;
        stepCounter = n % 128;
        final int n2 = n % 2;
        try {
            this.payload.put(EventKeys.KEY, s);
        }
        catch (JSONException ex) {
            return;
        }
        if (n2 == 0) {
            throw null;
        }
        final int n3 = stepIndex + 19;
        stepCounter = n3 % 128;
        if (n3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the payload object itself, so changes made by the caller show up in later
     * toJsonObject output.
     */
    private JSONObject getPayload() {
        final int n = stepIndex = (stepCounter + 73) % 128;
        final JSONObject jsonObject = this.payload;
        final int n2 = n + 43;
        stepCounter = n2 % 128;
        if (n2 % 2 == 0) {
            int n3 = 5 / 0;
        }
        return jsonObject;
    }

    /**
     * Writes the TAGS key into the payload object.
     */
    private void setTags(final String s) {
        final int n = stepCounter + 35;
        stepIndex = n % 128;
        final int n2 = n % 2;
        try {
            this.payload.put(EventKeys.TAGS, s);
        }
        catch (JSONException ex) {
            return;
        }
        if (n2 != 0) {
            int n3 = 58 / 0;
        }
        stepIndex = (stepCounter + 11) % 128;
    }

    /**
     * Writes the EVENTS key into the payload object.
     */
    private void setEvent(final String s) {
        final int n = stepIndex + 113;
        stepCounter = n % 128;
        final int n2 = n % 2;
        try {
            this.payload.put(EventKeys.EVENTS, s);
        }
        catch (JSONException ex) {
            return;
        }
        if (n2 == 0) {
            throw null;
        }
        final int n3 = stepCounter + 53;
        stepIndex = n3 % 128;
        if (n3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the PATHS key into the payload object.
     */
    private void setPath(final String s) {
        stepIndex = (stepCounter + 5) % 128;
        try {
            this.payload.put(EventKeys.PATHS, s);
        }
        catch (JSONException ex) {
            return;
        }
        stepIndex = (stepCounter + 49) % 128;
    }

    /**
     * Merges a list of URLs through addAllUnique, ignoring a null argument.
     */
    private void addUrls(final List<String> list) {
        stepIndex = (stepCounter + 33) % 128;
        addAllUnique(list, this.urls);
        stepIndex = (stepCounter + 105) % 128;
    }

    /**
     * Stores the secondary info only when it is non-null; a null argument returns early and leaves
     * any earlier value in place.
     */
    private void setSecondaryInfo(final ProductInfo productInfo) {
        int n = stepCounter;
        final int n2 = n + 81;
        stepIndex = n2 % 128;
        if (n2 % 2 != 0) {
            int n3 = 21 / 0;
            if (productInfo == null) {
                return;
            }
        }
        else if (productInfo == null) {
            return;
        }
        n += 5;
        stepIndex = n % 128;
        final int n4 = n % 2;
        this.secondaryInfo = productInfo;
        if (n4 != 0) {
            throw null;
        }
    }

    /**
     * Keeps the previous primary info when passed null.
     */
    private void setPrimaryInfo(final ProductInfo primaryInfo) {
        int n = stepIndex;
        final int n2 = n + 29;
        stepCounter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
        if (primaryInfo != null) {
            this.primaryInfo = primaryInfo;
        }
        n += 73;
        stepCounter = n % 128;
    }

    /**
     * Replaces the whole payload with the result of JsonUtils2.copyJson. Keys written earlier by
     * setNames, setKey and the other setters are discarded, so setPayload must run before those
     * setters if both are used.
     */
    private void setPayload(final JSONObject jsonObject) {
        stepCounter = (stepIndex + 55) % 128;
        this.payload = JsonUtils2.copyJson(jsonObject);
        final int n = stepCounter + 3;
        stepIndex = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decryptStringA(final String s, final int n) {
        // A null input leaves array null before it is handed to DecryptState.transform.
        final char[] array = (s != null) ? s.toCharArray() : null;
        final Object lock = DecryptState.lock;
        // Holds DecryptState.lock because the loop state lives in shared static fields (position,
        // keyOffset), and concurrent callers would otherwise corrupt each other's progress.
        synchronized (lock) {
            final char[] transform = DecryptState.transform(cipherKeyB, array, n);
            DecryptState.position = 4;
            // The first four characters of the transformed array serve as a repeating key and are
            // never changed, because the loop starts at position 4. Each later character is XORed
            // with transform[position % 4] and with cipherKeyB times (position - 4). For position
            // 6, that means transform[2] and cipherKeyB * 2.
            while (true) {
                final int position = DecryptState.position;
                if (position >= transform.length) {
                    break;
                }
                DecryptState.keyOffset = position - 4;
                transform[position] ^= transform[position % 4] ^ cipherKeyB * DecryptState.keyOffset;
                ++DecryptState.position;
            }
            // Drops the four leading key characters, so the result is four characters shorter than
            // the transformed array.
            return new String(transform, 4, transform.length - 4);
        }
    }

    // Decodes an obfuscated string literal.
    private static String decryptStringB(final String s, final int seed) {
        final char[] array = (s != null) ? s.toCharArray() : null;
        final Object lock = ComposeContext.lock;
        // Holds ComposeContext.lock because seed and index are shared static fields used as the
        // loop state.
        synchronized (lock) {
            ComposeContext.seed = seed;
            final char[] value = new char[array.length];
            ComposeContext.index = 0;
            // Each output character is the input character XORed with seed * index and cipherKeyA,
            // cut to its low 16 bits by the char cast. At index 3, that is array[3] ^ seed*3 ^
            // cipherKeyA. The output is always as long as the input.
            while (true) {
                final int index = ComposeContext.index;
                if (index >= array.length) {
                    break;
                }
                value[index] = (char)(array[index] ^ ComposeContext.seed * index ^ cipherKeyA);
                ++ComposeContext.index;
            }
            return new String(value);
        }
    }

    // Resolves the command name to a handler index, then runs that handler.
    @Override
    public final Object dispatchCall(final String s, final List<Object> list, final CallContext callContext) {
        final int n = stepIndex + 17;
        stepCounter = n % 128;
        if (n % 2 == 0) {
            s.hashCode();
            throw null;
        }
        // -1 matches no handler case, so an unknown command name falls through to return null.
        int n2 = -1;
        // The hash code only narrows the candidates. Each case then confirms the match with equals
        // against an interned decoded name, so two strings that share a hash code cannot trigger
        // the wrong handler.
        switch (s.hashCode()) {
            case -1836320845: {
                if (s.equals(decryptStringB("", 43997 - Color.red(0)).intern())) {
                    n2 = 7;
                }
                break;
            }
            case -1833890347: {
                final float maxVolume = AudioTrack.getMaxVolume();
                if (s.equals(decryptStringA("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern())) {
                    n2 = 9;
                }
                break;
            }
            case -1803337567: {
                if (s.equals(decryptStringA("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    stepCounter = (stepIndex + 105) % 128;
                    n2 = 27;
                }
                break;
            }
            case -1712168770: {
                if (s.equals(decryptStringA("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern())) {
                    stepCounter = (stepIndex + 19) % 128;
                    n2 = 14;
                }
                break;
            }
            case -1409157227: {
                if (s.equals(decryptStringA("", 1 - (android.os.Process.myTid() >> 22)).intern())) {
                    n2 = 0;
                }
                break;
            }
            case -1362450249: {
                if (s.equals(decryptStringB("", KeyEvent.normalizeMetaState(0) + 50459).intern())) {
                    n2 = 33;
                }
                break;
            }
            case -1273813711: {
                if (s.equals(decryptStringA("", -ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    n2 = 23;
                }
                break;
            }
            case -1249364341: {
                if (s.equals(decryptStringB("", 31079 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    n2 = 31;
                }
                break;
            }
            case -1245993915: {
                if (s.equals(decryptStringB("", (android.os.Process.myPid() >> 22) + 10177).intern())) {
                    final int n3 = stepIndex + 105;
                    stepCounter = n3 % 128;
                    n2 = 22;
                }
                break;
            }
            case -1190960472: {
                if (s.equals(decryptStringB("", (KeyEvent.getMaxKeyCode() >> 16) + 48299).intern())) {
                    n2 = 29;
                }
                break;
            }
            case -1099149698: {
                if (s.equals(decryptStringA("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern())) {
                    n2 = 6;
                }
                break;
            }
            case -1091371232: {
                if (s.equals(decryptStringA("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    final int n3 = stepIndex + 95;
                    stepCounter = n3 % 128;
                    n2 = 8;
                }
                break;
            }
            case -1016025794: {
                if (s.equals(decryptStringA("", (android.os.Process.myPid() >> 22) + 1).intern())) {
                    stepCounter = (stepIndex + 87) % 128;
                    n2 = 10;
                }
                break;
            }
            case -924327250: {
                if (s.equals(decryptStringB("", 23869 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    n2 = 12;
                }
                break;
            }
            case -905814529: {
                if (s.equals(decryptStringB("", 10663 - KeyEvent.keyCodeFromString("")).intern())) {
                    n2 = 32;
                }
                break;
            }
            case -890333697: {
                final float complexToFloat = TypedValue.complexToFloat(0);
                if (s.equals(decryptStringB("", 9923 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    n2 = 5;
                }
                break;
            }
            case -887729623: {
                final float minVolume = AudioTrack.getMinVolume();
                if (s.equals(decryptStringB("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17257).intern())) {
                    n2 = 1;
                }
                break;
            }
            case -869156349: {
                if (s.equals(decryptStringB("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 45427).intern())) {
                    stepCounter = (stepIndex + 95) % 128;
                    n2 = 34;
                }
                break;
            }
            case -747967915: {
                if (s.equals(decryptStringA("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    n2 = 13;
                }
                break;
            }
            case -333660891: {
                if (s.equals(decryptStringB("", 26183 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    n2 = 24;
                }
                break;
            }
            case -259609707: {
                if (s.equals(decryptStringA("", Color.argb(0, 0, 0, 0) + 1).intern())) {
                    n2 = 28;
                }
                break;
            }
            case -140869031: {
                if (s.equals(decryptStringB("", 17377 - Drawable.resolveOpacity(0, 0)).intern())) {
                    n2 = 20;
                }
                break;
            }
            case 20418827: {
                if (s.equals(decryptStringB("", KeyEvent.getDeadChar(0, 0) + 137).intern())) {
                    n2 = 17;
                }
                break;
            }
            case 108267695: {
                if (s.equals(decryptStringB("", -16746975 - Color.rgb(0, 0, 0)).intern())) {
                    n2 = 25;
                }
                break;
            }
            case 177098421: {
                if (s.equals(decryptStringA("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    n2 = 15;
                }
                break;
            }
            case 213978610: {
                if (s.equals(decryptStringB("", TextUtils.indexOf("", "", 0) + 11903).intern())) {
                    n2 = 18;
                }
                break;
            }
            case 779164621: {
                final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (s.equals(decryptStringA("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern())) {
                    n2 = 19;
                }
                break;
            }
            case 801466981: {
                if (s.equals(decryptStringB("", 17977 - (android.os.Process.myPid() >> 22)).intern())) {
                    n2 = 11;
                }
                break;
            }
            case 1195083870: {
                if (s.equals(decryptStringB("", Color.argb(0, 0, 0, 0) + 21647).intern())) {
                    stepIndex = (stepCounter + 61) % 128;
                    n2 = 16;
                }
                break;
            }
            case 1323380041: {
                final long uptimeMillis = SystemClock.uptimeMillis();
                if (s.equals(decryptStringB("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7948).intern())) {
                    n2 = 2;
                }
                break;
            }
            case 1340011123: {
                if (s.equals(decryptStringB("", TextUtils.indexOf("", '0', 0) + 41982).intern())) {
                    stepCounter = (stepIndex + 43) % 128;
                    n2 = 3;
                }
                break;
            }
            case 1345250484: {
                if (s.equals(decryptStringB("", 3203 - Color.argb(0, 0, 0, 0)).intern())) {
                    n2 = 30;
                }
                break;
            }
            case 1939710523: {
                if (s.equals(decryptStringA("", Color.red(0) + 1).intern())) {
                    n2 = 26;
                }
                break;
            }
            case 2108820561: {
                if (s.equals(decryptStringA("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    n2 = 21;
                }
                break;
            }
            case 2109208793: {
                if (s.equals(decryptStringA("", KeyEvent.keyCodeFromString("") + 1).intern())) {
                    n2 = 4;
                }
                break;
            }
            default:
                break;
        }
        // Indexes group as follows. 0–4 return the live lists. 5–6 return a product info as JSON.
        // 7–16 alternate single and bulk adders. 17–18 set product infos from codes. 19–28 are
        // set/get pairs for payload keys. 29–30 read or replace the payload. 31–32 read or write
        // the key. 33 reports hasEntries, and 34 builds the full JSON.
        switch (n2) {
            case 0: {
                return this.getNameList();
            }
            case 1: {
                return this.getTagList();
            }
            case 2: {
                return this.getEventList();
            }
            case 3: {
                return this.getPathList();
            }
            case 4: {
                return this.getUrlList();
            }
            case 5: {
                // Returns null, not an empty object, when no primary info has been set.
                final ProductInfo primaryInfo = this.getPrimaryInfo();
                return primaryInfo != null ? primaryInfo.toJson() : null;
            }
            case 6: {
                final ProductInfo secondaryInfo = this.getSecondaryInfo();
                return secondaryInfo != null ? secondaryInfo.toJson() : null;
            }
            case 7: {
                // Only element 0 of the argument list is used; any further arguments are ignored.
                this.addName(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 8: {
                // The raw List from getArg is treated as a list of strings by addAllUnique, so
                // every element must be a String.
                this.addNames(ArgAccessor.getArg(list, 0, List.class));
                break;
            }
            case 9: {
                this.addTag(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 10: {
                this.addTags(ArgAccessor.getArg(list, 0, List.class));
                break;
            }
            case 11: {
                this.addUrl(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 12: {
                this.addUrls(ArgAccessor.getArg(list, 0, List.class));
                break;
            }
            case 13: {
                this.addPath(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 14: {
                this.addPaths(ArgAccessor.getArg(list, 0, List.class));
                break;
            }
            case 15: {
                this.addEvent(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 16: {
                this.addEvents(ArgAccessor.getArg(list, 0, List.class));
                break;
            }
            case 17: {
                // The code is unboxed with intValue, so a null from getArg throws a
                // NullPointerException here. A null from ProductInfo.forCode is ignored by the
                // setter.
                this.setPrimaryInfo(ProductInfo.forCode(ArgAccessor.getArg(list, 0, Integer.class).intValue()));
                break;
            }
            case 18: {
                this.setSecondaryInfo(ProductInfo.forCode(ArgAccessor.getArg(list, 0, Integer.class).intValue()));
                break;
            }
            case 19: {
                this.setNames(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 20: {
                return this.getNames();
            }
            case 21: {
                this.setTags(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 22: {
                return this.getTags();
            }
            case 23: {
                this.setEvent(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 24: {
                return this.getEvent();
            }
            case 25: {
                this.setPath(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 26: {
                return this.getPath();
            }
            case 27: {
                this.setUrl(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 28: {
                return this.getUrl();
            }
            case 29: {
                return this.getPayload();
            }
            case 30: {
                // Replaces the payload wholesale; see setPayload for the ordering it requires.
                this.setPayload(ArgAccessor.getArg(list, 0, JSONObject.class));
                stepIndex = (stepCounter + 47) % 128;
                break;
            }
            case 31: {
                return this.getKey();
            }
            case 32: {
                this.setKey(ArgAccessor.getArg(list, 0, String.class));
                break;
            }
            case 33: {
                // Returns a boxed Boolean produced by hasEntries.
                return this.hasEntries();
            }
            case 34: {
                // Builds a new snapshot on every call; changing the builder later does not alter
                // an object already returned.
                return this.toJsonObject();
            }
            default:
                break;
        }
        // Mutating commands and unknown names both end here, so a null result cannot tell a
        // successful update apart from an unrecognized command.
        return null;
    }
}
