package app.pelnefen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import app.dialog.LoadingHost;
import app.dialog.LoadingState;
import app.dialog.LoadingStateEffect;

public final class ShareUtils {
    /** Builds the host's dialog state and shows or hides it each time the host's loading flag changes. */
    public static void ObserveStateEffect(LoadingHost host, Composer composer, int changed) {
        LoadingState state = host.createState(changed & 14, composer);
        EffectsKt.LaunchedEffect(Boolean.valueOf(host.isLoading()), state, new LoadingStateEffect(host, state, null), composer, 0);
    }
}
