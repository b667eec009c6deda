/*
 * Singleton plus one shared DefaultValue, built at class load from q0_2.b.
 */
package app.registry;

import of.q0_2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final DefaultValue defaultValue = new DefaultValue(q0_2.b);
}
