/*
 * Regex helpers that pull captured text out of strings by one pattern or a list of patterns, plus
 * a segment-by-segment version comparison and a few string checks. findGroups does all the
 * matching, and the find and normalize methods build on it. Several constants are decoded at run
 * time through decode, which takes a shared lock on DecryptState. Every public method also updates
 * the two static counters, so calls from any thread share that state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class TextMatchUtils {
    // Counters whose parity selects between the regular and the trap branches.
    private static int stateIndex;
    private static int stateCounter;
    static {
        stateIndex = 1;
    }

    /**
     * Passed to DecryptState.decrypt and also multiplied into each character's mask in decode, so
     * the same value must be kept for the decoded constants to come out right.
     */
    private static long decryptKey;
    static {
        decryptKey = -7544895404418707014L;
    }

    /**
     * Tries the patterns in array order and returns the first non-null result of findFirstGroup.
     * It returns null when no pattern matches or the array is empty; optString yields an empty
     * pattern for a non-string entry.
     */
    public static String findFirstMatch(String text, JSONArray patterns, boolean addWrappers) {
        int i = stateIndex + 39;
        stateCounter = i % 128;
        for (int index = i % 2 != 0 ? 1 : 0; index < patterns.length(); index++) {
            String findFirstGroup = findFirstGroup(text, patterns.optString(index), addWrappers);
            if (findFirstGroup != null) {
                stateIndex = (stateCounter + 111) % 128;
                stateCounter = (stateIndex + 31) % 128;
                return findFirstGroup;
            }
        }
        return null;
    }

    /**
     * Returns every match of one pattern, not just the first, by calling findGroups with firstOnly
     * set to false.
     */
    public static java.util.List<String> findAllMatches(String text, String pattern) {
        stateIndex = (stateCounter + 35) % 128;
        return findGroups(text, pattern, false);
    }

    /**
     * When addWrappers is set, the pattern first gets a decoded prefix and suffix from
     * normalizeWrapped, so callers can pass the bare inner expression.
     */
    public static String findFirstGroup(String text, String pattern, boolean addWrappers) {
        if (addWrappers) {
            int i = (stateIndex + 91) % 128;
            stateCounter = i;
            if (i % 2 != 0) {
                pattern = normalizeWrapped(pattern);
                int trap = 79 / 0;
            } else {
                pattern = normalizeWrapped(pattern);
            }
            stateIndex = (stateCounter + 63) % 128;
        }
        // With firstOnly set, the list holds at most one entry, so its size tells match from no
        // match.
        List<String> findGroups = findGroups(text, pattern, true);
        if (findGroups.size() > 0) {
            return findGroups.get(0);
        }
        return null;
    }

    /**
     * Returns -1, 0 or 1. Segments are compared pairwise until the first one that differs, then
     * that pair is compared as integers; a non-numeric segment there makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int compareVersions(String first, String second) {
        stateCounter = (stateIndex + 25) % 128;
        // Characters matching a decoded pattern are removed from each input before it is split on
        // a decoded separator.
        String cleaned = first.replaceAll(decode("", AndroidCharacter.getMirror('0') - 48).intern(), "");
        int i = 0;
        String[] split = cleaned.split(decode("", View.MeasureSpec.getSize(0)).intern());
        String[] split2 = second.replaceAll(decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern(), "")
                .split(decode("", View.combineMeasuredStates(0, 0)).intern());
        for (; i < split.length; i++) {
            int next = stateIndex + 113;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int length = split2.length;
                throw null;
            }
            // The loop leaves i at the first differing segment, or at the shorter array's length
            // when one input is a prefix of the other.
            if (i >= split2.length || !split[i].equals(split2[i])) {
                break;
            }
        }
        if (i < split.length) {
            stateIndex = (stateCounter + 111) % 128;
            if (i < split2.length) {
                // Both inputs still have a segment at i, so the numbers decide: segments [1,2,10]
                // against [1,2,9] stop at i=2, and 10 compared to 9 gives 1.
                return Integer.signum(Integer.valueOf(split[i]).compareTo(Integer.valueOf(split2[i])));
            }
        }
        // Reached when every shared segment is equal, so the longer input is treated as greater:
        // [1,2] against [1,2,0] gives signum(2-3) = -1, and equal lengths give 0.
        return Integer.signum(split.length - split2.length);
    }

    /**
     * Collects the matches of every pattern into one list, in pattern order, with no
     * deduplication.
     */
    public static java.util.List<String> findAllInArray(String text, JSONArray patterns) {
        List<String> arrayList = new ArrayList<>();
        stateCounter = (stateIndex + 91) % 128;
        for (int i = 0; i < patterns.length(); i++) {
            stateIndex = (stateCounter + 75) % 128;
            arrayList.addAll(findGroups(text, patterns.optString(i), false));
        }
        return arrayList;
    }

    /**
     * Pattern.compile throws PatternSyntaxException on an invalid pattern. With firstOnly set, the
     * method returns right after the first item is added.
     */
    private static java.util.List<String> findGroups(String text, String pattern, boolean firstOnly) {
        List<String> arrayList = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        while (matcher.find()) {
            stateCounter = (stateIndex + 37) % 128;
            // A pattern with no capture groups adds the whole match.
            if (matcher.groupCount() == 0) {
                stateIndex = (stateCounter + 125) % 128;
                arrayList.add(matcher.group());
                if (firstOnly) {
                    return arrayList;
                }
            } else {
                stateIndex = (stateCounter + 53) % 128;
                // Otherwise each group is added in turn, from 1 up to groupCount. Matcher.group
                // gives null for a group that took no part in the match. For example,
                // "a(\\d)(\\d)" on "a12a34" yields [1, 2, 3, 4], or only [1] with firstOnly.
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    arrayList.add(matcher.group(i));
                    if (firstOnly) {
                        return arrayList;
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * True only for non-empty text whose length is at most maxLength: "abc" with 3 gives true, and
     * null or "" always gives false.
     */
    public static boolean isWithinLength(String text, int maxLength) {
        if (!TextUtils.isEmpty(text) && text.length() > 0) {
            int next = stateIndex + 123;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (text.length() <= maxLength) {
                return true;
            }
        }
        stateCounter = (stateIndex + 77) % 128;
        return false;
    }

    public static String removeSuffix(String text, String suffix) {
        int i = stateCounter + 81;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            text = text.substring(1, text.length() * suffix.length());
        } else {
            // Removes as many trailing characters as the suffix has, whatever those characters
            // are. A suffix longer than the text makes substring throw
            // StringIndexOutOfBoundsException.
            text = text.substring(0, text.length() - suffix.length());
        }
        int next = stateCounter + 37;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            return text;
        }
        throw null;
    }

    /**
     * Adds a decoded prefix when the pattern does not already start with it and a decoded suffix
     * when it does not end with it, so wrapping twice changes nothing. A null or empty pattern is
     * returned unchanged.
     */
    private static String normalizeWrapped(String str) {
        if (!TextUtils.isEmpty(str)) {
            int i = stateIndex + 99;
            stateCounter = i % 128;
            // The prefix to test is decoded from one of two expressions depending on the counter's
            // parity.
            if (i % 2 != 0 ? !str.startsWith(decode("", 1 % TextUtils.indexOf("", '&')).intern()) : !str.startsWith(decode("", TextUtils.indexOf("", '0') + 1).intern())) {
                StringBuilder sb = new StringBuilder();
                sb.append(decode("", ViewConfiguration.getKeyRepeatDelay() >> 16));
                sb.append(str);
                str = sb.toString();
                stateIndex = (stateCounter + 35) % 128;
            }
            if (!str.endsWith(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern())) {
                str = str + decode("", Color.argb(0, 0, 0, 0));
            }
        }
        return str;
    }

    /**
     * String.matches needs the whole string to match the decoded pattern, not just part of it, and
     * null or empty input gives false.
     */
    public static boolean matchesPattern(String str) {
        stateCounter = (stateIndex + 81) % 128;
        if (!TextUtils.isEmpty(str)) {
            return str.matches(decode("", TextUtils.lastIndexOf("", '0') + 1).intern());
        }
        stateIndex = (stateCounter + 93) % 128;
        return false;
    }

    // Decodes an obfuscated string constant; the first four chars of the decrypted buffer act as the key.
    private static String decode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // DecryptState.index and lastKey are static fields, so the whole pass runs under the lock
        // to keep two threads from stepping on each other's positions.
        synchronized (DecryptState.lock) {
            char[] decrypt = DecryptState.decrypt(decryptKey, chars, key);
            DecryptState.index = 4;
            while (true) {
                int index = DecryptState.index;
                if (index >= decrypt.length) {
                    return new String(decrypt, 4, decrypt.length - 4);
                }
                int lastKey = DecryptState.lastKey = index - 4;
                // Each character from position 4 onward is XORed with one of the first four
                // characters (cycling by index % 4) and with its offset times decryptKey; the char
                // cast keeps the low 16 bits.
                decrypt[index] = (char) (int) (decrypt[index] ^ decrypt[index % 4] ^ lastKey * decryptKey);
                index++;
                DecryptState.index = index;
            }
        }
    }
}
