/*
 * Composes the home section. It first settles each optional flag and callback, then remembers a
 * pager state, pages of extras, header texts and a gradient brush, and lays out a ThemedSurface
 * whose slots are filled by ConditionalContent and PremiumPageContent. Bits in changed2 pick
 * default values for omitted parameters. A LaunchedEffect keyed on items runs SubscriptionSelector
 * against the shared pager state. On exit the restart scope receives a HomeSectionRecomposer
 * holding the same arguments, so a recomposition calls HomeSection again.
 */
package app.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.compose.lambda.NavGraphLambda;
import app.compose.ComposerGroups;
import app.reward.ConstantLambda;
import app.ui.SurfaceComposables;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class HomeSectionContent {

    public static final void HomeSection(final List items, boolean loading, Function0 onRefresh, Function0 onRetry, Function0 onAction, Function0 onDismiss, Function0 onMore, Function1 onSelect, Function1 onLongSelect, List extras, Function1 onPageChange, Function1 onItemBind, Function0 onHeaderClick, Composer composer, int changed, int changedFlags, int changed2) {
        Function0 onMore2;
        Function1 onSelect2;
        Function1 onLongSelect2;
        Function1 onPageChange2;
        Function1 onItemBind2;
        Function0 onHeaderClick2;
        Function0 onDismiss2;
        // Opens the restart group that endRestartGroup closes at the end; every remembered value
        // below sits inside it, so those values belong to this call site.
        Composer composerImpl = composer.startRestartGroup(1793560704);

        // Change checks for the parameters; their results are not used further.
        if ((changed2 & 2) == 0 && (changed & 0x70) == 0) {
            composerImpl.changed(loading);
        }
        if ((changed & 0x380) == 0) {
            composerImpl.changedInstance(onRefresh);
        }
        if ((changed & 0x1c00) == 0) {
            composerImpl.changedInstance(onRetry);
        }
        if ((changed & 0xe000) == 0) {
            composerImpl.changedInstance(onAction);
        }
        onDismiss2 = onDismiss;
        if ((changed2 & 32) == 0 && (changed & 0x70000) == 0) {
            composerImpl.changedInstance(onDismiss2);
        }
        onMore2 = onMore;
        if ((changed2 & 64) == 0 && (changed & 0x380000) == 0) {
            composerImpl.changedInstance(onMore2);
        }
        onSelect2 = onSelect;
        if ((changed2 & 128) == 0 && (changed & 0x1c00000) == 0) {
            composerImpl.changedInstance(onSelect2);
        }
        onLongSelect2 = onLongSelect;
        onPageChange2 = onPageChange;
        if ((changed2 & 1024) == 0 && (changedFlags & 0xe) == 0) {
            composerImpl.changedInstance(onPageChange2);
        }
        onItemBind2 = onItemBind;
        if ((changed2 & 2048) == 0 && (changedFlags & 0x70) == 0) {
            composerImpl.changedInstance(onItemBind2);
        }
        onHeaderClick2 = onHeaderClick;
        if ((changed2 & 4096) == 0 && (changedFlags & 0x380) == 0) {
            composerImpl.changedInstance(onHeaderClick2);
        }

        // Defaults for the parameters whose bit is set in changed2.
        if ((changed2 & 2) != 0) {
            loading = true;
        }
        // For example, changed2 = 32 | 64 replaces onDismiss with the shared EmptyCallback and
        // onMore with a new ConstantLambda and leaves every other argument as passed; each default
        // except EmptyCallback is a fresh object on every run.
        if ((changed2 & 32) != 0) {
            onDismiss2 = EmptyCallback.INSTANCE;
        }
        if ((changed2 & 64) != 0) {
            onMore2 = new ConstantLambda(25);
        }
        if ((changed2 & 128) != 0) {
            onSelect2 = new NavGraphLambda(8);
        }
        if ((changed2 & 256) != 0) {
            onLongSelect2 = new NavGraphLambda(9);
        }
        if ((changed2 & 1024) != 0) {
            onPageChange2 = new NavGraphLambda(10);
        }
        if ((changed2 & 2048) != 0) {
            onItemBind2 = new NavGraphLambda(11);
        }
        if ((changed2 & 4096) != 0) {
            onHeaderClick2 = new ConstantLambda(6);
        }
        composerImpl.startReplaceableGroup(1074924899);
        Object pager = composerImpl.rememberedValue();
        if (pager == Composer.Companion.getEmpty()) {
            // The pager state starts as null and is created only on the first composition; later
            // runs read the same MutableState back from the composer.
            pager = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(pager);
        }
        final MutableState pagerState = (MutableState) pager;
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(1074927283);
        boolean changed3 = composerImpl.changed(extras);
        Object paged = composerImpl.rememberedValue();
        // The pages are rebuilt on the first composition and again whenever extras differs from
        // the previous call.
        if (changed3 || paged == Composer.Companion.getEmpty()) {
            Iterable source = extras;
            // Splits extras into chunks of six and keeps the first four, so at most 24 extras are
            // shown: 15 extras give pages of 6, 6 and 3, while 30 give five chunks, and the last
            // one is dropped.
            List paged2 = CollectionsKt.take(CollectionsKt.chunked(source, 6), 4);
            composerImpl.updateRememberedValue(paged2);
            paged = paged2;
        }
        final List pagedExtras = (List) paged;
        // The four title and subtitle pairs are built only when the stored value is the Empty
        // marker; after that the same list is reused on every run.
        Object headerTexts = ComposerGroups.nextGroupValue(composerImpl, false, 1074930406);
        if (headerTexts == Composer.Companion.getEmpty()) {
            Pair[] pairArr = new Pair[]{new Pair("\uD83D\uDC95Handpicked for you", "Must-read master pieces"), new Pair("\uD83D\uDC8BHeart Beating Zone", "Kiss,Kiss,fall in love.."), new Pair("\uD83D\uDC98Mind-blowing Girl", "Don't miss them out!"), new Pair("\uD83D\uDC93Girl welfare", "The girls 'welfare. You're love it")};

            headerTexts = CollectionsKt.listOf(pairArr);
            composerImpl.updateRememberedValue(headerTexts);
        }
        final List headerTexts2 = (List) headerTexts;

        Object brush = ComposerGroups.nextGroupValue(composerImpl, false, 1074941909);
        if (brush == Composer.Companion.getEmpty()) {
            // The gradient is built from three packed colours and kept the same way as the texts,
            // so every run passes the same Brush instance.
            brush = actions.ComposeHelpers.linearGradientOfPacked(ColorKt.Color(4289033727L), ColorKt.Color(4294932690L), ColorKt.Color(4294957189L));
            composerImpl.updateRememberedValue(brush);
        }
        final Brush headerBrush = (Brush) brush;
        composerImpl.endReplaceableGroup();
        // Because the effect is keyed on items, it is cancelled and restarted with the new list
        // whenever items changes; the pager state it receives is the same one PremiumPageContent
        // reads.
        EffectsKt.LaunchedEffect(items, new SubscriptionSelector(pagerState, items, null), composerImpl, 0);
        // PremiumPageContent receives the remembered pages, brush, texts and pager state along
        // with the resolved callbacks, and ConditionalContent gets the resolved loading flag; the
        // two trailing ints are passed through as given.
        SurfaceComposables.ThemedSurface(0L, false, PreviewLambdas.lambda1, ComposableLambdaKt.composableLambda(composerImpl, 2145720087, true, new ConditionalContent(loading)), PreviewLambdas.lambda3, ComposableLambdaKt.composableLambda(composerImpl, -535594404, true, new PremiumPageContent(pagedExtras, headerBrush, onRetry, onRefresh, onMore2, onAction, onDismiss2, items, onSelect2, onPageChange2, pagerState, headerTexts2, onItemBind2, onHeaderClick2)), composerImpl, 224640, 3);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The recomposer captures the resolved defaults, but changed2 travels unchanged, so on
            // the rerun the default branches run again and replace those values with new ones.
            Function2 block = new HomeSectionRecomposer(items, loading, onRefresh, onRetry, onAction, onDismiss2, onMore2, onSelect2, onLongSelect2, extras, onPageChange2, onItemBind2, onHeaderClick2, changed, changedFlags, changed2);
            scope.updateScope(block);
        }
    }
}
