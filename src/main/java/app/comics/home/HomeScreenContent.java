/*
 * Supplies composable bodies for the home screen, chosen by a constructor-fixed variant. Variants
 * 0 and 1 each remember a ComicListProvider, a StateReader, a SuspendLambdaOwner and a
 * SelectionAction in the composition, then pass them with a LibraryGridItems wrapper to ComicGrid;
 * they differ only in list type and tag numbers. Any other variant treats every stored field as a
 * Function0 and renders an ItemContent inside AnimatedVisibility, driven by the Boolean that
 * source returns.
 */
package app.comics.home;

import app.pelnefen.StateReader;
import app.comics.LibraryViewModel;
import app.comics.detail.SelectionAction;
import app.compose.lambda.NavGraphLambda;
import app.dispatch.HashCombiner;
import app.ui.comics.ComicComposablesKt;
import app.ui3.ItemContent;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContent implements Function2 {
    /**
     * 0 draws list type 0, 1 draws list type 1, and any other value draws the animated block. The
     * meaning of the four Object fields depends on this value.
     */
    public final int variant;
    public final Object source;
    public final Object selection;
    public final Object extra;
    /**
     * This is cast to Function1 in variants 0 and 1 and to Function0 otherwise, so a caller must
     * supply the shape its variant expects or the cast throws ClassCastException.
     */
    public final Function callback;

    public HomeScreenContent(Object obj, Object obj2, Object obj3, Function function, int i) {
        this.variant = i;
        this.source = obj;
        this.selection = obj2;
        this.extra = obj3;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the masked changed flags equal 2 and the composer reports that it may skip,
                // skipToGroupEnd keeps the previous output and none of the remembered objects are
                // touched.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(1678886187);
                    LibraryViewModel libraryViewModel = (LibraryViewModel) this.source;
                    // Because of changedInstance, the provider is rebuilt whenever a different
                    // LibraryViewModel instance arrives, not only on first composition, so the
                    // grid does not keep reading an old view model.
                    boolean changed = composer.changedInstance(libraryViewModel);
                    Object w = composer.rememberedValue();
                    Object composer2 = Composer.Companion.getEmpty();
                    if (changed || w == composer2) {
                        w = new ComicListProvider(libraryViewModel, 0);
                        composer.updateRememberedValue(w);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) w;
                    // The three keyed slots create their objects only when the returned value is
                    // the empty sentinel. Unlike the provider, they ignore later changes to
                    // selection, extra or callback and keep their first instances for the life of
                    // the slot.
                    Object v = HashCombiner.keyed(1678906084, composer);
                    MutableState mutableState = (MutableState) this.selection;
                    if (v == composer2) {
                        v = new StateReader(16, mutableState);
                        composer.updateRememberedValue(v);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) v;
                    Object v2 = HashCombiner.keyed(1678908115, composer);
                    if (v2 == composer2) {
                        v2 = new SuspendLambdaOwner(mutableState, (MutableState) this.extra, 0);
                        composer.updateRememberedValue(v2);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) v2;
                    Object v3 = HashCombiner.keyed(1678912866, composer);
                    if (v3 == composer2) {
                        v3 = new SelectionAction(mutableState, (kotlin.jvm.functions.Function1) this.callback, 1);
                        composer.updateRememberedValue(v3);
                    }
                    // Closes the group opened by startReplaceableGroup(1678886187). Every path that opens the group
                    // must close it before the grid call.
                    composer.endReplaceableGroup();
                    // The StateReader is passed both inside LibraryGridItems and on its own, so
                    // the items wrapper and the grid read the same selection state. 27696 and 4
                    // are passed as the trailing int arguments.
                    ComicComposablesKt.ComicGrid((kotlin.jvm.functions.Function0) new LibraryGridItems(function0, function02, libraryViewModel), function02, null, function1, (kotlin.jvm.functions.Function1) v3, composer, 27696, 4);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Mirrors variant 0 with list type 1, its own group and slot keys, StateReader
                    // tag 17, SuspendLambdaOwner tag 1 and SelectionAction tag 2. The distinct
                    // keys keep its remembered values apart from variant 0's.
                    composer3.startReplaceableGroup(1678933322);
                    LibraryViewModel libraryViewModel2 = (LibraryViewModel) this.source;
                    boolean changed2 = composer3.changedInstance(libraryViewModel2);
                    Object w2 = composer3.rememberedValue();
                    Object composer4 = Composer.Companion.getEmpty();
                    if (changed2 || w2 == composer4) {
                        w2 = new ComicListProvider(libraryViewModel2, 1);
                        composer3.updateRememberedValue(w2);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) w2;
                    Object v4 = HashCombiner.keyed(1678953188, composer3);
                    MutableState mutableState2 = (MutableState) this.selection;
                    if (v4 == composer4) {
                        v4 = new StateReader(17, mutableState2);
                        composer3.updateRememberedValue(v4);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) v4;
                    Object v5 = HashCombiner.keyed(1678955219, composer3);
                    if (v5 == composer4) {
                        v5 = new SuspendLambdaOwner(mutableState2, (MutableState) this.extra, 1);
                        composer3.updateRememberedValue(v5);
                    }
                    kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) v5;
                    Object v6 = HashCombiner.keyed(1678959972, composer3);
                    if (v6 == composer4) {
                        v6 = new SelectionAction(mutableState2, (kotlin.jvm.functions.Function1) this.callback, 2);
                        composer3.updateRememberedValue(v6);
                    }
                    composer3.endReplaceableGroup();
                    ComicComposablesKt.ComicGrid((kotlin.jvm.functions.Function0) new LibraryGridItems(function03, function04, libraryViewModel2), function04, null, function12, (kotlin.jvm.functions.Function1) v6, composer3, 27696, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                // This body checks the wider mask 11, rather than 3, before skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Visibility is re-read from source on every recomposition. Enter and exit use
                    // the same NavGraphLambda(28) spec.
                    // slideIn/OutVertically's default spec: an IntOffset spring at medium-low stiffness, settling within 1px.
                    FiniteAnimationSpec slideSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, VectorConvertersKt.getVectorConverter(IntOffset.Companion).getConvertFromVector().invoke(new AnimationVector2D(1f, 1f)));
                    // The visibility value is cast to Boolean, so source must return one. The
                    // shown content is a tracked composableLambda keyed -652935392 around an
                    // ItemContent built from selection, extra and callback with tag 0, and 200064
                    // and 18 are passed as the trailing ints.
                    AnimatedVisibilityKt.AnimatedVisibility((Boolean) ((Function0) this.source).invoke(), null,
                            EnterExitTransitionKt.slideInVertically(slideSpec, new NavGraphLambda(28)), EnterExitTransitionKt.slideOutVertically(slideSpec, new NavGraphLambda(28)), null,
                            (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer5, -652935392, true,
                            new ItemContent((Function0) this.selection, (Function0) this.extra, (Function0) this.callback, 0)), composer5, 200064, 18);
                }
                return Unit.INSTANCE;
        }
    }
}
