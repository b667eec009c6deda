/*
 * Static argument checks that throw on bad input, plus five shared default instances built once
 * when the class loads.
 */
package app.util;

import app.cache.TwoArgCache;

import app.defaults.FourArgDefault;

import app.factory.ConfigFactory;
import app.factory.ThreeArgFactory;

import app.router.RouterConfig;

public abstract class Preconditions2 {
    public static final ThreeArgFactory firstDefault = new ThreeArgFactory(3);
    public static final FourArgDefault secondDefault = new FourArgDefault(4);
    public static final TwoArgCache thirdDefault = new TwoArgCache(2);
    public static final RouterConfig fourthDefault = new RouterConfig(2);
    public static final ConfigFactory fifthDefault = new ConfigFactory();
    public static void checkNotNull(Object object, String string) {
        if (object == null) {
            throw new NullPointerException(string);
        }
    }
    /**
     * Zero also fails: checkPositive(0, "size") throws with the message "size > 0 required but it
     * was 0".
     */
    public static void checkPositive(int i, String string) {
        if (i <= 0) {
            throw new IllegalArgumentException(string + " > 0 required but it was " + i);
        }
    }
}
