/*
 * Gives script code list operations driven by a Function3 callback: filter keeps the elements for
 * which the callback returns true, map collects every callback result, and forEach runs map only
 * for its side effects. Filter and map read the same argument layout: [list, callback, optional
 * Environment2, extra arguments...]. They call the callback once per element, with that element
 * placed in front of the extra arguments. If reading the arguments or calling the callback throws,
 * the error is logged under the caller's tag with a message from decodeString, and the input list
 * is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListBridge extends ArgAccessor {
    // Counters that only drive the obfuscated control flow
    private static int filterIndex = 1;
    private static int mapIndex = 0;
    // Key material for decodeString
    private static long seedKey = 5597685416699331866L;
    private static char[] keyChars = new char[0];

    /**
     * Builds a new list and leaves the input untouched, so order is kept and duplicates stay.
     * Example: for [[1, 2, 3], f] where f returns true only for odd values, f is called with [1],
     * [2] and [3], and the result is [1, 3].
     */
    public final Object filter(Environment2 funcArgs, List<Object> userArgs) {
        List list = getArg(userArgs, 0, List.class);
        Function3 functionObject;
        Environment2 funcArgs2 = funcArgs;
        List<Object> argsList2;
        try {
            functionObject = getArg(userArgs, 1, Function3.class);
            List<Object> argsList = new ArrayList<Object>();
            // With only the list and the callback, the callback receives just the current element.
            if (userArgs.size() <= 2)
            {
                argsList2 = argsList;
            } else {
                // If index 2 is not an Environment2, that entry and everything after it become
                // extra arguments, and the calls use the caller's environment.
                if (!hasArg(userArgs, 2, Environment2.class)) {
                    argsList2 = argsFrom(userArgs, 2);
                } else {
                    // A supplied Environment2 supplies both the environment and the call options
                    // for the callback, while error logging still uses the caller's tag.
                    funcArgs2 = getArg(userArgs, 2, Environment2.class);
                    if (userArgs.size() <= 3)
                    {
                        argsList2 = argsList;
                    }
                    else {
                        filterIndex = (mapIndex + 5) % 128;
                        try {
                            if ((filterIndex % 2) == 0) {
                                argsList2 = argsFrom(userArgs, 5);
                            } else {
                                argsList2 = argsFrom(userArgs, 3);
                            }
                        } catch (Exception e) {
                            DebugLog.logError(funcArgs.getTag(), decodeString((char) View.getDefaultSize(0, 0), KeyEvent.getDeadChar(0, 0) + 33, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 27).intern(), e);
                            return list;
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Argument errors, such as a wrong type at index 0 or 1, end here and return the list
            // as given.
            DebugLog.logError(funcArgs.getTag(), decodeString((char) View.getDefaultSize(0, 0), KeyEvent.getDeadChar(0, 0) + 33, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 27).intern(), e);
            return list;
        }

        try {
            List<Object> keptValues = new ArrayList<Object>();
            int idx = 0;
            while (true) {
                if (idx < list.size()) {
                    mapIndex = (filterIndex + 51) % 128;
                    if ((mapIndex % 2) != 0) {
                        // Inserting at 0 and removing after the call lets one list be reused for
                        // every element. With extras [k] and element 7, the callback sees [7, k],
                        // and the list is back to [k] for the next element.
                        argsList2.add(0, list.get(idx));
                        if (functionObject.invoke(funcArgs2.getCallOptions(), funcArgs2, argsList2).asBoolean()) {
                            keptValues.add(list.get(idx));
                        }
                    } else {
                        argsList2.add(0, list.get(idx));
                        if (functionObject.invoke(funcArgs2.getCallOptions(), funcArgs2, argsList2).asBoolean()) {
                            keptValues.add(list.get(idx));
                        }
                    }
                    argsList2.remove(0);
                    idx++;
                } else {
                    List<Object> matched = keptValues;
                    return matched;
                }
            }
        } catch (Exception e) {
            // A failure partway through drops the partly built result and returns the whole input
            // list.
            DebugLog.logError(funcArgs.getTag(), decodeString((char) View.getDefaultSize(0, 0), KeyEvent.getDeadChar(0, 0) + 33, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 27).intern(), e);
            return list;
        }
    }

    /**
     * The mapped list is discarded and null is returned, so failures inside map are only logged.
     */
    public final Object forEach(Environment2 funcArgs, List<Object> userArgs) {
        mapIndex = (filterIndex + 27) % 128;
        map(funcArgs, userArgs);
        mapIndex = (filterIndex + 23) % 128;
        return null;
    }

    /**
     * Returns one entry per element, in order, each being getValue() of the callback's result. For
     * [[1, 2], f] where f returns twice its input, the result is [2, 4].
     */
    public final Object map(Environment2 funcArgs, List<Object> userArgs) {
        Environment2 funcArgs2;
        List<Object> items = getArg(userArgs, 0, List.class);
        try {
            Function3 functionObject = getArg(userArgs, 1, Function3.class);
            List<Object> argsList = new ArrayList<Object>();
            Environment2 funcArgs3 = funcArgs;
            List<Object> argsList2;
            if (userArgs.size() <= 2)
            {
                argsList2 = argsList;
                funcArgs2 = funcArgs3;
            }
            else {
                if (!hasArg(userArgs, 2, Environment2.class)) {
                    argsList2 = argsFrom(userArgs, 2);
                    funcArgs2 = funcArgs3;
                } else {
                    filterIndex = (mapIndex + 25) % 128;
                    // As in filter, an explicit Environment2 is used for the calls, and any extra
                    // arguments start after it at index 3.
                    funcArgs2 = getArg(userArgs, 2, Environment2.class);
                    if (userArgs.size() <= 3)
                    {
                        argsList2 = argsList;
                    }
                    else {
                        filterIndex = (mapIndex + 49) % 128;
                        argsList2 = argsFrom(userArgs, 3);
                        filterIndex = (mapIndex + 47) % 128;
                    }
                }
            }
            List<Object> mapped = new ArrayList<Object>();
            int i = 0;
            while (i < items.size()) {
                mapIndex = (filterIndex + 27) % 128;
                argsList2.add(0, items.get(i));
                mapped.add(functionObject.invoke(funcArgs2.getCallOptions(), funcArgs2, argsList2).getValue());
                argsList2.remove(0);
                i++;
            }
            return mapped;
        } catch (Exception e) {
            // Any failure, whether reading arguments or inside the callback, returns the input
            // list instead of a partial result.
            DebugLog.logError(funcArgs.getTag(), decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), ViewConfiguration.getScrollBarFadeDuration() >> 16, 33 - Color.green(0)).intern(), e);
            return items;
        }
    }

    /**
     * XORs each of keyChars[offset] through keyChars[offset + length - 1] with its index times
     * seedKey and with key, keeping the low 16 bits as a char. The index lives in the static
     * CharState.cursor, so the whole loop holds CharState.lock to stop concurrent calls from
     * sharing it.
     */
    private static String decodeString(char key, int offset, int length) {
        synchronized (CharState.lock) {
            char[] result = new char[length];
            CharState.cursor = 0;

            while (true) {
                if (CharState.cursor < length) {
                    result[CharState.cursor] = (char)((int)(keyChars[CharState.cursor + offset] ^ ((long)CharState.cursor * seedKey) ^ (long)key));
                    ++CharState.cursor;
                    continue;
                }

                return new String(result);
            }
        }
    }
}
