/*
 * Composes a horizontal lazy row of items that fills the available width, with faded edges that
 * follow the given list state. The items, their count and the click handler go to a
 * LazyListLambda, which supplies the row's content. The edge fading and the LazyRow share one list
 * state, so both track the same scroll position.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import animation.ClipFadeFill;

import app.fading.EdgeFadingKt;
import app.scroll.ListScrollConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemList implements Function2 {
    public final LazyListState listState;
    public final List items;
    public final int itemCount;
    public final Function1 onItemClick;

    public LazyItemList(LazyListState listState, List items, int itemCount, Function1 onItemClick) {
        this.listState = listState;
        this.items = items;
        this.itemCount = itemCount;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float bottomPadding;
            // The same value, 12, is fed both to the modifier call on the next line and to
            // Arrangement.g for the row's spacing.
            float itemSpacing = bottomPadding = 12;
            Modifier listModifier = EdgeFadingKt.fadeEdges(PaddingKt.i(fillWidth, 0.0f, 0.0f, 0.0f, bottomPadding, 7), new ListScrollConfig(this.listState), new ClipFadeFill());
            PaddingValuesImpl contentPadding = PaddingKt.a(16, 2);
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            Arrangement.SpacedAligned spacing = Arrangement.g(itemSpacing);
            LazyListLambda itemContent = new LazyListLambda(this.items, this.itemCount, this.onItemClick);
            // The final 232 has bits 3, 5, 6 and 7 set. Those match the positions of the false,
            // null, null and false arguments, so those slots take LazyRow's defaults instead of
            // the literal values.
            LazyDslKt.LazyRow(listModifier, this.listState, contentPadding, false, spacing, null, null, false, itemContent, composer, 24960, 232);
        }
        return Unit.INSTANCE;
    }
}
