/*
 * Lookup table from a Lifecycle.Event ordinal to a case number. ON_CREATE gives 1, ON_DESTROY
 * gives 2, and every other event gives 0.
 */
package app.comics;

import androidx.lifecycle.Lifecycle;

// Maps the create and destroy lifecycle events to switch case indices.
public abstract class LifecycleCreateDestroyMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // If the constant is absent at runtime, the error is swallowed and its slot stays 0,
            // so class setup does not fail.
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
