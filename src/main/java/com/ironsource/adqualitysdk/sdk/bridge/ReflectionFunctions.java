/*
 * Unpacks positional argument lists into a class, an instance, a ClassFilter and an optional
 * trailing value and forwards them to ConfigReader. It also answers property and query lookups
 * through the store held by the ConfigManager singleton. evaluateAll and evaluateTyped share one
 * pattern: slot 0 is the target, slot 1 a Query, and the remaining slots are extra arguments
 * passed to the query's evaluator for each item tested. evaluate unwraps the first match from
 * evaluateTyped, and evaluateToList unwraps every match from evaluateAll.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ReflectionFunctions extends ArgAccessor {

    // Accepted layouts: (class|instance, filter), (class, instance, filter), (class, filter, next),
    // (instance, filter, next) and (class, instance, filter, next).
    public static Object invokeMethod(final List<Object> list) {
        final int size = list.size();
        Class clazz = null;
        ClassFilter filter;
        Object instance;
        Object next;
        // Size 3 is told apart by element types: a Class first means a class-based call, and a
        // ClassFilter in slot 1 then marks the (class, filter, next) form. For example,
        // [SomeClass, f, x] yields class SomeClass, filter f, next x and no instance.
        if (size != 2) {
            if (size != 3) {
                if (size != 4) {
                    // Any size other than 2, 3 or 4 leaves all four values null and still reaches
                    // ConfigReader.invoke.
                    filter = null;
                    next = null;
                    instance = null;
                }
                else {
                    clazz = getArg(list, 0, Class.class);
                    instance = getArg(list, 1, Object.class);
                    filter = getArg(list, 2, ClassFilter.class);
                    next = getArg(list, 3, Object.class);
                }
            }
            else if (list.get(0) instanceof Class) {
                clazz = getArg(list, 0, Class.class);
                if (!(list.get(1) instanceof ClassFilter)) {
                    instance = getArg(list, 1, Object.class);
                    filter = getArg(list, 2, ClassFilter.class);
                    next = null;
                }
                else {
                    filter = getArg(list, 1, ClassFilter.class);
                    next = getArg(list, 2, Object.class);
                    instance = null;
                }
            }
            else {
                instance = getArg(list, 0, Object.class);
                // For an instance-first call, the class is taken from the instance's runtime type.
                clazz = instance.getClass();
                filter = getArg(list, 1, ClassFilter.class);
                next = getArg(list, 2, Object.class);
            }
        }
        else {
            if (list.get(0) instanceof Class) {
                clazz = getArg(list, 0, Class.class);
                instance = null;
            }
            else {
                instance = getArg(list, 0, Object.class);
                // A null instance in the two-argument form leaves the class null instead of
                // failing.
                if (instance != null) {
                    clazz = instance.getClass();
                }
                else {
                    clazz = null;
                }
            }
            filter = getArg(list, 1, ClassFilter.class);
            next = null;
        }
        ConfigManager.getInstance().getStore();
        return ConfigReader.invoke(clazz, instance, filter, next);
    }

    // Accepted layouts: (class|instance, filter), (class, filter), (class, instance, filter) and (instance, filter, ...).
    public static List<Object> invokeForList(final List<Object> list) {
        final int size = list.size();
        Class clazz = null;
        Object instance = null;
        ClassFilter filter;
        if (size != 2) {
            if (size != 3) {
                // Sizes other than 2 or 3 pass a null class, instance and filter to
                // ConfigReader.invokeList.
                filter = null;
            }
            else {
                if (list.get(0) instanceof Class) {
                    clazz = getArg(list, 0, Class.class);
                    // With a Class in slot 0, a ClassFilter in slot 1 completes the call; anything
                    // else in slot 1 is taken as the instance, with slot 2 as the filter.
                    if (list.get(1) instanceof ClassFilter) {
                        filter = getArg(list, 1, ClassFilter.class);
                    }
                    else {
                        instance = getArg(list, 1, Object.class);
                        filter = getArg(list, 2, ClassFilter.class);
                    }
                }
                else {
                    instance = getArg(list, 0, Object.class);
                    clazz = instance.getClass();
                    filter = getArg(list, 1, ClassFilter.class);
                }
            }
        }
        else {
            if (list.get(0) instanceof Class) {
                clazz = getArg(list, 0, Class.class);
            }
            else {
                instance = getArg(list, 0, Object.class);
                if (instance != null) {
                    clazz = instance.getClass();
                }
            }
            filter = getArg(list, 1, ClassFilter.class);
        }
        ConfigManager.getInstance().getStore();
        return ConfigReader.invokeList(clazz, instance, filter);
    }

    public static Query.Range newRange(final List<Object> list) {
        // Slot 0 must be a List and slot 1 an Integer, which is unboxed to the int that the Range
        // takes.
        return new Query.Range(ArgAccessor.getArg(list, 0, List.class), ArgAccessor.getArg(list, 1, Integer.class).intValue());
    }

    public final List<Item> evaluateAll(final CallOptions callOptions, final Environment2 environment, final List<Object> list) {
        final Object arg = getArg(list, 0, Object.class);
        final Query query = getArg(list, 1, Query.class);
        final List<Object> argsFrom = getArgsFrom(list, 2);
        if (query != null) {
            // The filter asks query.evaluator() about each item, passing the caller's options,
            // environment and the arguments after slot 1.
            final Selection selection = query.select(new ItemFilter() {
                @Override
                public final boolean test(final Item item) {
                    return query.evaluator().matches(item, callOptions, environment, argsFrom);
                }
            });
            return ConfigManager.getInstance().getStore().selectAll(arg, selection);
        }
        // A missing Query yields null rather than an empty list, and evaluateToList checks for
        // this null.
        return null;
    }

    public final Object evaluate(final CallOptions callOptions, final Environment2 environment2, final List<Object> list) {
        final Item<Object> typed = this.evaluateTyped(callOptions, environment2, list);
        Object value;
        // No match from evaluateTyped gives null, the same result as a matched item whose value is
        // null.
        if (typed != null) {
            value = typed.getValue();
        }
        else {
            value = null;
        }
        return value;
    }

    public static String getProperty(final List<Object> list) {
        // Dispatch is by argument type: a Class in slot 0 reads a class property by name.
        // Otherwise slot 1 chooses between a path, given either as a List or as a JSONArray, and a
        // plain String name.
        if (list.get(0) instanceof Class) {
            final Class clazz = getArg(list, 0, Class.class);
            final String name = getArg(list, 1, String.class);
            return ConfigManager.getInstance().getStore().getClassProperty(clazz, name);
        }
        final Object arg = getArg(list, 0, Object.class);
        if (list.get(1) instanceof List) {
            // The List is copied into a JSONArray so both path forms reach the same
            // getJsonProperty call.
            final JSONArray path = new JSONArray(getArg(list, 1, List.class));
            return ConfigManager.getInstance().getStore().getJsonProperty(arg, path);
        }
        if (list.get(1) instanceof JSONArray) {
            final JSONArray path = getArg(list, 1, JSONArray.class);
            return ConfigManager.getInstance().getStore().getJsonProperty(arg, path);
        }
        final String name = getArg(list, 1, String.class);
        return ConfigManager.getInstance().getStore().getStringProperty(arg, name);
    }

    public final <T> Item<T> evaluateTyped(final CallOptions callOptions, final Environment2 environment, final List<Object> list) {
        final Object arg = getArg(list, 0, Object.class);
        final Query query = getArg(list, 1, Query.class);
        final List<Object> argsFrom = getArgsFrom(list, 2);
        if (query != null) {
            final Selection selection = query.select(new ItemFilter() {
                @Override
                public final boolean test(final Item item) {
                    return query.evaluator().matches(item, callOptions, environment, argsFrom);
                }
            });
            // Unlike evaluateAll, only the first item the selection accepts is returned.
            return ConfigManager.getInstance().getStore().selectFirst(arg, selection);
        }
        return null;
    }

    public final List<Object> evaluateToList(final CallOptions callOptions, final Environment2 environment, final List<Object> list) {
        final ArrayList<Object> list2 = new ArrayList<Object>();
        final List<Item> items = this.evaluateAll(callOptions, environment, list);
        // A null result from evaluateAll is iterated as an empty list, so the method always
        // returns a non-null list. Null items are skipped, so [a, null, b] yields the values of a
        // and b.
        for (final Item item : items != null ? items : new ArrayList<Item>()) {
            if (item != null) {
                list2.add(item.getValue());
            }
        }
        return list2;
    }
}
