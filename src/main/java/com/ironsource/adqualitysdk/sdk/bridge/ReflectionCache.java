package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// Reflection searches a script starts: a new field search, and all the fields of a class.
final class ReflectionCache {

    private ReflectionCache() {
    }

    // A search the script sets up command by command.
    static ClassFilter.Builder customSearch() {
        return new ClassFilter.Builder();
    }

    // The fields of a class, with its superclasses' when deep (up to limit levels, -1 for all),
    // that pass the filter if one is given.
    static Field[] getAllFields(Class<?> type, boolean deep, int limit, ClassFilter filter) {
        List<Field> result = new ArrayList<>();
        int level = 0;
        for (Class<?> c = type; c != null; c = c.getSuperclass(), level++) {
            if (level > 0 && (!deep || (limit >= 0 && level > limit))) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                if (filter == null || filter.acceptsModifiers(field.getModifiers())) {
                    result.add(field);
                }
            }
        }
        return result.toArray(new Field[0]);
    }
}
