/*
 * Composable body for a row of text tabs tied to a pager. For each title in tabs, it animates two
 * float values between selected and unselected targets, attaches a ScrollToPageAction built from
 * the listener, the pager and the tab index, and applies the animated values through a graphics
 * layer. Which tab is selected is recomputed from the pager's current page on every recomposition.
 */
package app.home;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.init.CallbackDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import events.ClickListener;

public final class TabRowContent2 implements Function2 {
    /**
     * Each element is cast to String when drawn, so a non-String entry throws ClassCastException.
     */
    public final ArrayList $tabs;
    public final PagerState $pagerState;
    public final PaddingValues $padding;
    public final ClickListener $onTabClick;

    public TabRowContent2(ArrayList arrayList, PagerState pagerStateImpl, PaddingValues paddingValues, ClickListener clickListener) {
        this.$tabs = arrayList;
        this.$pagerState = pagerStateImpl;
        this.$padding = paddingValues;
        this.$onTabClick = clickListener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Iterator it = this.$tabs.iterator();
            // i2 is the tab index. The negative check guards against int overflow of the counter
            // and throws through throwIndexOverflow.
            int i2 = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) next;
                PagerState pagerStateImpl = this.$pagerState;
                // Only the tab whose index equals getCurrentPage() is selected. With three tabs on
                // page 1, tab 1 targets 1.0 and 1.0, while tabs 0 and 2 target 0.71 and 0.4.
                boolean z = i2 == pagerStateImpl.getCurrentPage();
                // The selected tab is drawn at full scale and opacity.
                State b = AnimateAsStateKt.animateFloatAsState(z ? 1.0f : 0.71f, null, 0.005f, "", null, composer, 3456, 18);
                // Both animations use 0.005f as their visibility threshold, so each settles once
                // it is within that distance of its target.
                State b2 = AnimateAsStateKt.animateFloatAsState(z ? 1.0f : 0.4f, null, 0.005f, "", null, composer, 3456, 18);
                Modifier b3 = SizeKt.v(PaddingKt.padding(ClickableKt.c(7, Modifier.Companion, new ScrollToPageAction(this.$onTabClick, pagerStateImpl, i2), false), this.$padding));
                // The graphics layer block is remembered inside a group and rebuilt only when
                // either animated State object changes, so frames that only change the animated
                // values reuse the same CallbackDispatcher.
                composer.startReplaceableGroup(-9751592);
                boolean J = composer.changed(b2) | composer.changed(b);
                Object w = composer.rememberedValue();
                if (J || w == Composer.Companion.getEmpty()) {
                    w = new CallbackDispatcher(4, b2, b);
                    composer.updateRememberedValue(w);
                }
                composer.endReplaceableGroup();
                // The tab title is passed with the layered modifier, getSp(20), bold weight and
                // getSp(25).
                TextKt.b(str, GraphicsLayerModifierKt.graphicsLayer(b3, (Function1) w), 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, TextUnitKt.getSp(25), 0, false, 0, 0, null, null, composer, 199680, 6, 130004);
                i2 = i3;
            }
        }
        return Unit.INSTANCE;
    }
}
