package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

// Reads values out of an ad network SDK's classes by reflection, for the bridges whose direct
// read failed (a field the SDK made private, or moved to a superclass). The bridges call the
// one read by several names.
final class ConfigReader {

    // The value of a class's static field of that name, as text; null when there is none.
    String read(Class<?> type, String fieldName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getName().equals(fieldName)) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(null);
                        return value != null ? value.toString() : null;
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    String get(Class<?> type, String fieldName) {
        return read(type, fieldName);
    }

    String getStaticField(Class<?> type, String fieldName) {
        return read(type, fieldName);
    }

    String getStaticFieldValue(Class<?> type, String fieldName) {
        return read(type, fieldName);
    }

    String getFieldValue(Class<?> type, String fieldName) {
        return read(type, fieldName);
    }

    String readField(Class<?> type, String fieldName) {
        return read(type, fieldName);
    }
}
