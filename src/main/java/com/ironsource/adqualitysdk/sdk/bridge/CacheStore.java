package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The fields of the classes the SDK reads by reflection, collected once a class (its own and its
// superclasses' fields, made accessible).
final class CacheStore {
    private final Map<Class<?>, List<Field>> fields = new ConcurrentHashMap<>();

    List<Field> fieldsOf(Class<?> type) {
        List<Field> list = fields.get(type);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    try {
                        field.setAccessible(true);
                    } catch (RuntimeException e) {
                        continue;
                    }
                    list.add(field);
                }
            }
            fields.put(type, list);
        }
        return list;
    }

    // The first field of the class with that name, null if none.
    Field findFieldByName(Class<?> type, String name) {
        for (Field field : fieldsOf(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    // The first field of the class whose type is the one given, null if none.
    Field findFieldByType(Class<?> type, Class<?> fieldType) {
        for (Field field : fieldsOf(type)) {
            if (field.getType() == fieldType) {
                return field;
            }
        }
        return null;
    }

    Field getField(Class<?> type, Class<?> fieldType) {
        return findFieldByType(type, fieldType);
    }

    // The fields of the class that pass the filter: the modifiers it asks for, the type it names
    // (its current class, if set), searching the superclasses it allows.
    List<Field> filterFields(Class<?> type, ClassFilter filter) {
        List<Field> result = new ArrayList<>();
        int level = 0;
        for (Class<?> c = type; c != null && filter.searchesLevel(level); c = c.getSuperclass(), level++) {
            for (Field field : c.getDeclaredFields()) {
                if (filter.acceptsModifiers(field.getModifiers())
                        && (filter.getCurrentClass() == null || field.getType() == filter.getCurrentClass())) {
                    try {
                        field.setAccessible(true);
                    } catch (RuntimeException e) {
                        continue;
                    }
                    result.add(field);
                }
            }
        }
        return result;
    }

    // The field the filter's index picks among those that pass it, null if there are fewer.
    Field findField(Class<?> type, ClassFilter filter) {
        List<Field> matches = filterFields(type, filter);
        int index = filter.getIndex();
        return index >= 0 && index < matches.size() ? matches.get(index) : null;
    }
}
