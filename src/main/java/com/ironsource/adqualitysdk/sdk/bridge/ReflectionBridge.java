/*
 * Looks up java.lang.reflect.Field objects for script callers. Each method reads a class or an
 * object, plus a filter, name or type, from the argument list, and delegates the search to the
 * cache held by the ConfigManager singleton. When the first argument is a Class it is searched
 * directly; otherwise the search uses that object's runtime class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionBridge extends ArgAccessor {

    /**
     * Returns a new builder for the ClassFilter that getFields, getFieldByKey and getFieldForClass
     * take as their second argument.
     */
    public static ClassFilter.Builder getFieldFinder() {
        ConfigManager.getInstance().getCache();
        return ReflectionCache.customSearch();
    }

    /**
     * Accepts either [Class, ClassFilter] for filtered fields, or [Object, optional Boolean deep]
     * for all fields of the object's class, with deep false when omitted. A Class given alone, or
     * a null from getAllFields, yields an empty list. An empty argument list throws from get(0).
     */
    public static List<java.lang.reflect.Field> getFields(List<Object> userArgs) {
        List<Object> args = userArgs;
        if (userArgs.get(0) instanceof Class) {
            if (args.size() > 1) {
                Class targetClass = getArg(args, 0, Class.class);
                ClassFilter filter = getArg(args, 1, ClassFilter.class);
                return ConfigManager.getInstance().getCache().filterFields(targetClass, filter);
            }
        } else {
            Object target = getArg(args, 0, Object.class);
            boolean deep = false;
            if (args.size() > 1) {
                deep = getArg(args, 1, Boolean.class);
            }
            ConfigManager.getInstance().getCache();
            Field[] extracted = ReflectionCache.getAllFields(target.getClass(), deep, -1, null);
            if (extracted != null) {
                // Arrays.asList gives a fixed-size view, so callers cannot add or remove entries.
                return Arrays.asList(extracted);
            }
        }
        return new ArrayList<>();
    }

    public static java.lang.reflect.Field getFieldByKey(List<Object> args) {
        Class targetClass = getArg(args, 0, Class.class);
        ClassFilter filter = getArg(args, 1, ClassFilter.class);
        return ConfigManager.getInstance().getCache().findField(targetClass, filter);
    }

    /**
     * Expects [Class, String] and searches that class for a field with the given name.
     */
    public static java.lang.reflect.Field getFieldByName(List<Object> args) {
        Class targetClass = getArg(args, 0, Class.class);
        String name = getArg(args, 1, String.class);
        return ConfigManager.getInstance().getCache().findFieldByName(targetClass, name);
    }

    /**
     * Chooses the search from the argument types: [Class, Class] finds a field by type, [Class,
     * ClassFilter] by filter, and [Object, Class] by type in the object's class. At least two
     * arguments are required.
     */
    public static java.lang.reflect.Field getFieldForClass(List<Object> userArgs) {
        List<Object> args = userArgs;
        if (userArgs.get(0) instanceof Class) {
            Class specifier = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class fieldType = getArg(args, 1, Class.class);
                return ConfigManager.getInstance().getCache().findFieldByType(specifier, fieldType);
            }
            ClassFilter filter = getArg(args, 1, ClassFilter.class);
            return ConfigManager.getInstance().getCache().findField(specifier, filter);
        }
        Object target = getArg(args, 0, Object.class);
        Class fieldType = getArg(args, 1, Class.class);
        return ConfigManager.getInstance().getCache().findFieldByType(target.getClass(), fieldType);
    }

}
