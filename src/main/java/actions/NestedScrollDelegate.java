/*
 * Compose nested scroll connection that passes P, Q0 and j0 to the wrapped delegate with the same
 * arguments and returns the delegate's answers unchanged.
 */
package actions;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

public final class NestedScrollDelegate implements NestedScrollConnection {
    public final NestedScrollConnection delegate;

    public NestedScrollDelegate(NestedScrollConnection delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long P(int s, long l) {
        return delegate.P(s, l);
    }

    @Override
    public final Object Q0(long l, Continuation c) {
        return delegate.Q0(l, c);
    }

    @Override
    public final Object d1(long l, long l2, Continuation c) {
        // d1 never reaches delegate; its result comes from a_2.c() whatever the arguments are.
        return androidx.compose.foundation.text2.input.a_2.c();
    }

    @Override
    public final long j0(int s, long l, long l2) {
        return delegate.j0(s, l, l2);
    }
}
