/*
 * Interface that exposes the Defaults singleton as a constant to its implementers.
 */
package app.registry;

public interface Registry {

    public static final Defaults DEFAULTS = Defaults.INSTANCE;
}
