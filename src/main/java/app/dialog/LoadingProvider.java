/*
 * Acts as a no-argument function whose result depends on the variant given at construction: Unit,
 * a raw resource id, null, or a new DefaultConfig.
 */
package app.dialog;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.DefaultConfig;

/** Supplies one of several default values, chosen by {@link #variant}. */
public final class LoadingProvider implements Function0 {
    public final int variant;

    public LoadingProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 0, 1 or 2, including a negative one, falls to the default branch
        // and gets a fresh DefaultConfig on every call.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    // Reading the local makes sure its holder class is initialized.
                    StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) HostComposablesKt.getLoadingSpecLocal();
                    // The int resource id is returned boxed as an Integer, not the resource's
                    // content.
                    return com.toonink.funcomics.R.raw.loading_1717583900090;
                }
            case 2:
                {
                    // The local is read only for its side effect; this branch returns null
                    // whatever the local holds.
                    StaticProvidableCompositionLocal local = (StaticProvidableCompositionLocal) HostComposablesKt.getHostLocal();
                    return null;
                }
            default:
                return new DefaultConfig();
        }
    }
}
