/*
 * Function0 singleton whose invoke always returns null; VipPassScreen uses it as the default
 * onBuyGems.
 */
package app.reward;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {

    public static final NullSupplier instance = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
