/*
 * Shows a full-size LazyColumn whose item content is a CallbackDispatcher built from the given
 * LoadingState and title. The padding is resolved through ComposeHelpers.resolvePadding with a
 * UiLambda before use. The item content is remembered inside a replaceable group, so recomposition
 * reuses it until one of its inputs changes.
 */
package app.ui5;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;

import actions.ComposeHelpers;
import app.dialog.LoadingState;
import app.init.CallbackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContent implements Function2 {
    public final PaddingValues padding;

    public final LoadingState content;

    public final String title;

    public LazyListContent(PaddingValues paddingValues, LoadingState loadingState, String title) {
        this.padding = paddingValues;
        this.content = loadingState;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Low two bits of changed equal to 2 with a skipping composer means no input changed, so
        // the previous list is kept.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            PaddingValues contentPadding = ComposeHelpers.resolvePadding(this.padding, null, null, null, (Function1) new UiLambda(2), composer, 196608, 15);
            // Remembered item content, rebuilt when the state or the title changes
            composer.startReplaceableGroup(1846249142);
            LoadingState state = this.content;
            boolean stateChanged = composer.changedInstance(state);
            String title = this.title;
            // The non-short-circuit | makes both changed calls run every time. Each call consumes
            // a remembered slot in the composer, so skipping the second one would misalign later
            // reads. changedInstance compares the state by identity, while changed compares the
            // title by equality.
            boolean invalid = stateChanged | composer.changed(title);
            Object itemContent = composer.rememberedValue();
            // A stored value equal to Composer.Companion.getEmpty() also forces a new CallbackDispatcher,
            // even when neither input changed.
            if (invalid || itemContent == Composer.Companion.getEmpty()) {
                // Example: a recomposition with the same LoadingState object and an equal title
                // string keeps the earlier dispatcher, while a new title builds and stores a fresh
                // one.
                itemContent = new CallbackDispatcher(14, state, title);
                composer.updateRememberedValue(itemContent);
            }
            Function1 function = (Function1) itemContent;
            composer.endReplaceableGroup();
            LazyDslKt.LazyColumn(fillElement, null, contentPadding, false, null, null, null, false, function, composer, 6, 250);
        }
        return Unit.INSTANCE;
    }
}
