/*
 * Renders a full-size LazyColumn whose items come from IndexedLambda(29), centred horizontally and
 * spaced by the arrangement from SurfaceBridge.spacedBy(20). Before the padding passed in becomes
 * the list's content padding, it is run through ComposeHelpers.resolvePadding together with two
 * further IndexedLambda instances.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import actions.ComposeHelpers;
import app.reader.IndexedLambda;

public final class LazyListComposable implements Function2 {
    public final PaddingValues padding;

    public LazyListComposable(PaddingValues paddingValues) {
        this.padding = paddingValues;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changed equal 2 and the composer allows skipping, nothing here
        // needs redrawing, so the group is skipped and the previous list stays on screen.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            IndexedLambda indexedLambda = new IndexedLambda(27);
            // Every argument except the padding is fixed, so the list's layout only differs
            // between calls through the padding given to the constructor.
            LazyDslKt.LazyColumn(fillElement, null, ComposeHelpers.resolvePadding(this.padding, null, indexedLambda, null, new IndexedLambda(28), composer, 199680, 11), false, SurfaceBridge.spacedBy(20), Alignment.Companion.getCenterHorizontally(), null, false, new IndexedLambda(29), composer, 100884486, 202);
        }
        return Unit.INSTANCE;
    }
}
