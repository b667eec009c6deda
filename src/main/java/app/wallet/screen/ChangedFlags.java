package app.wallet.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's updateChangedFlags, internal to Kotlin callers, reached through its Java facade. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
