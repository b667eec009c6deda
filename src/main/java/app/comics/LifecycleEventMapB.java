/*
 * Table mapping each Lifecycle.Event ordinal to a fixed case number: ON_CREATE 1, ON_START 2,
 * ON_RESUME 3, ON_PAUSE 4, ON_STOP 5, ON_DESTROY 6 and ON_ANY 7. It holds the same values as
 * LifecycleEventMap, so a switch written against either reads the same numbers.
 */
package app.comics;

import androidx.lifecycle.Lifecycle;

// Maps each lifecycle event to its switch case index.
public abstract class LifecycleEventMapB {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // There is one slot per event known at runtime. An event whose constant is missing below
        // reads 0 and falls to a switch default.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
