/*
 * Callback that takes an Offset and launches a DragScrollAction coroutine in the given scope. It
 * hands that coroutine the offset together with the drag start and end callbacks, the list state,
 * the threshold and the offset state.
 */
package app.reader;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import ti.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListScrollOffsetHandler implements Function1 {
    public final CoroutineScope scope;
    public final Function0 onDragStart;
    public final LazyListState listState;
    public final float threshold;
    public final Function0 onDragEnd;
    public final MutableState offsetState;

    public ListScrollOffsetHandler(CoroutineScope scope, Function0 onDragStart, LazyListState listState, float threshold, Function0 onDragEnd, MutableState offsetState) {
        this.scope = scope;
        this.onDragStart = onDragStart;
        this.listState = listState;
        this.threshold = threshold;
        this.onDragEnd = onDragEnd;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object A) {
        // Each call starts a separate coroutine, and earlier ones are not cancelled here. The
        // argument is cast to Offset, so any other type throws.
        return CoroutineLauncher.launch(this.scope, null, null, new DragScrollAction((Offset)A, this.onDragStart, this.listState, this.threshold, this.onDragEnd, this.offsetState, null), 3);
    }
}
