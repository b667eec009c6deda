package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Reading a script call's arguments: one at a position as the type the function needs, whether
// one is of a type, and the arguments from a position on.
public abstract class ArgAccessor {

    // The argument at the index as the type asked for; a missing argument or one of another
    // type is an error that names the index.
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        if (index >= args.size()) {
            throw new IllegalArgumentException("argument " + index + " missing");
        }
        Object value = args.get(index);
        if (value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException("argument " + index + " is " + value.getClass().getName() + ", not " + type.getName());
        }
        return type.cast(value);
    }

    public static <T> T getArgument(List<Object> args, int index, Class<T> type) {
        return getArg(args, index, type);
    }

    public static boolean hasArgOfType(List<Object> args, int index, Class<?> type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        return hasArgOfType(args, index, type);
    }

    // The arguments from the index on (empty past the end).
    public static List<Object> getTail(List<Object> args, int index) {
        return index < args.size() ? new ArrayList<>(args.subList(index, args.size())) : new ArrayList<>();
    }

    public static List<Object> argsFrom(List<Object> args, int index) {
        return getTail(args, index);
    }

    public static List<Object> getArgsFrom(List<Object> args, int index) {
        return getTail(args, index);
    }
}
