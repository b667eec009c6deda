/*
 * A no-op Function0 that returns null; HomeSection uses its shared INSTANCE as the default for
 * onDismiss.
 */
package app.premium;

import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
