/*
 * Draws a horizontally draggable sheet over a fading scrim, plus a titled card on a raised
 * Surface. showChapterSheet remembers a coroutine scope, a Boolean state, a derived state and an
 * AnchoredDraggableState that starts CLOSED. It then runs effects keyed on visibility z and on the
 * settled anchor, and installs a back handler. Finally it lays out a full-size box holding the
 * scrim from drawAnimatedScrim and a draggable Surface whose content is ChapterListContent2.
 * drawAnimatedScrim fades a full-screen Canvas with z and turns taps into the callback only while
 * z is true. Each function records argument changes in packed flag words, skips when all report
 * unchanged, and registers a restart lambda that calls it again with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.reader

import app.reader.DrawerAnchor as DrawerValue
import androidx.activity.compose.BackHandler
import androidx.compose.animation.a_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import ads.UiCallbackDispatcher
import app.init.CallbackDispatcher
import app.purchase.NoticeCallback
import actions.SwitchLambda
import app.compose.ComposerGroups as GroupHelper
import app.compose.lambda.NavGraphLambda
import app.reward.ConstantLambda
import app.premium.DeferredAction
import app.ui2.CallbackLambda
import app.ui3.AlphaCanvasLambda
import com.britevo.comics.model.po.ComicsPo

/**
 * l is a packed color value and z shows the scrim; flag word i may already report change state for
 * l, function and z, and any slot left zero is filled by comparing against the composer.
 */
fun drawAnimatedScrim(l: Long, function: () -> Unit, z: Boolean, composer: Composer, i: Int) {
    val composerImpl = composer.startRestartGroup(433667977)
    // In each slot the higher bit means changed and the lower bit unchanged: 4 and 2 for l, 32 and
    // 16 for function, 256 and 128 for z.
    val i1: Int = if ((i and 6) == 0) (if (composerImpl.changed(l)) 4 else 2) or i else i
    var i2 = i1
    if ((i and 0x30) == 0) i2 = i1 or (if (composerImpl.changedInstance(function)) 32 else 16)
    val i3 = if ((i and 0x180) == 0) i2 or (if (composerImpl.changed(z)) 256 else 128) else i2
    // Skipping needs every slot to read unchanged and bit 0 clear, which is exactly 0x92 under
    // mask 0x93; e.g. l changed with the rest unchanged gives 4+16+128 = 0x94, masked to 0x90, so
    // the body runs.
    if ((i3 and 0x93) != 0x92 || !composerImpl.skipping) {
        // Nothing is drawn when l equals Color.Unspecified's packed value, but the restart group
        // is still closed below.
        if (l != Color.Unspecified.value.toLong()) {
            // Alpha animates toward 1 while z is true and toward 0 otherwise with a default
            // TweenSpec, so the scrim fades instead of popping.
            val alphaState = composerImpl.runComposable { animateFloatAsState(
                if (z) 1.0f else 0.0f,
                TweenSpec(), label = "")
            }
            composerImpl.startReplaceableGroup(-914823895)
            var modifier: Modifier = Modifier
            // Only a shown scrim gets the tap handler and semantics; a hidden one keeps a bare
            // Modifier and so installs no pointer input.
            if (z) {
                composerImpl.startReplaceableGroup(-914821732)
                // True when function was reported changed (32 in slot 0x70); it forces both
                // remembered lambdas below to be rebuilt so they never hold an old callback.
                val functionChanged = (i3 and 0x70) == 32
                var interactionSource = composerImpl.rememberedValue()
                if (functionChanged || interactionSource == Composer.Empty) {
                    val tap: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = { TapGestureSuspend(function) }; interactionSource = tap
                    composerImpl.updateRememberedValue(interactionSource)
                }
                val function2 = interactionSource as Function2<*, *, *>
                composerImpl.endReplaceableGroup()
                // Keying pointerInput on function restarts the gesture coroutine whenever a
                // different callback instance arrives.
                val beyondBoundsLayout = modifier.pointerInput(function, function2 as suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit)
                composerImpl.startReplaceableGroup(-914818766)
                var function1 = composerImpl.rememberedValue()
                if (functionChanged || function1 == Composer.Empty) {
                    function1 = CallbackLambda(function, 11)
                    composerImpl.updateRememberedValue(function1)
                }
                composerImpl.endReplaceableGroup()
                // The true argument merges descendant semantics into this node.
                modifier = beyondBoundsLayout.semantics(true, function1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
            }
            composerImpl.endReplaceableGroup()
            // fillMaxSize comes first so the scrim covers the whole parent, with the optional tap
            // and semantics chained after it.
            val sizedModifier = Modifier.fillMaxSize().then(modifier)
            composerImpl.startReplaceableGroup(-914809547)
            // The draw lambda is rebuilt when the alpha State instance changes or when l was
            // reported changed (4 in slot 0xe).
            val changed = composerImpl.changed(alphaState) or ((i3 and 0xe) == 4)
            var b = composerImpl.rememberedValue()
            if (changed || b == Composer.Empty) {
                b = AlphaCanvasLambda(l, alphaState, 1)
                composerImpl.updateRememberedValue(b)
            }
            composerImpl.endReplaceableGroup()
            composerImpl.runComposable { Canvas(sizedModifier, b as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit) }
        }
    } else composerImpl.skipToGroupEnd()
    // endRestartGroup gives a scope when this function may need recomposing; updateScope registers
    // ShowDialogLambda to call it again with the same arguments and flags.
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) endRestartGroup.updateScope(ShowDialogLambda(l, function, z, i))
}

/**
 * i holds change slots for the first ten arguments, i1 holds function1's slot, and i2 holds
 * default bits, where bit 0 means alignment was omitted.
 */
fun showChapterSheet(alignment: Alignment, f1: Float, z: Boolean, z1: Boolean, list: List<Any?>, integer: Int?, po: ComicsPo?, list1: List<Any?>?, list2: List<Any?>, function: () -> Unit, function1: (Any?) -> Any?, composer: Composer, i: Int, i1: Int, i2: Int) {
    var alignment = alignment
    var f1 = f1
    val composerImpl = composer.startRestartGroup(-1789777063)
    var i3 = i2 and 1
    var i4 = i
    // An omitted alignment is marked static (6), so it never counts as changed; otherwise its slot
    // is filled by comparison.
    val i5: Int = if (i3 != 0) i4 or 6 else if ((i4 and 6) == 0) (if (composerImpl.changed(alignment)) 4 else 2) or i4 else i4
    // f1's slot is always set to 0x30, a settled value, and f1 itself is never compared.
    var i6 = i5 or 0x30
    if ((i4 and 0x180) == 0) i6 = i6 or (if (composerImpl.changed(z)) 256 else 128)
    if ((i4 and 0xc00) == 0) i6 = i6 or (if (composerImpl.changed(z1)) 2048 else 1024)
    val i7 = if ((i4 and 0x6000) == 0) i6 or (if (composerImpl.changedInstance(list)) 16384 else 8192) else i6
    val i8 = if ((i4 and 0x30000) == 0) i7 or (if (composerImpl.changed(integer)) 131072 else 65536) else i7
    val i9 = if ((i4 and 0x180000) == 0) i8 or (if (composerImpl.changedInstance(po)) 1048576 else 524288) else i8
    val i10 = if ((i4 and 0xc00000) == 0) i9 or (if (composerImpl.changedInstance(list1)) 8388608 else 4194304) else i9
    val i11 = if ((i4 and 0x6000000) == 0) i10 or (if (composerImpl.changedInstance(list2)) 67108864 else 33554432) else i10
    var i12 = if ((i4 and 0x30000000) == 0) i11 or (if (composerImpl.changedInstance(function)) 536870912 else 268435456) else i11
    val i13 = if ((i1 and 6) == 0) i1 or (if (composerImpl.changedInstance(function1)) 4 else 2) else i1
    // 0x12492493 masks the low bit of all ten slots plus bit 0, and 306783378 is 0x12492492, every
    // slot reading unchanged; function1 must also read 2, so any one changed argument runs the
    // body.
    if (((i12 and 0x12492493) != 306783378) || ((i13 and 3) != 2) || !composerImpl.skipping) {
        // Because the default is resolved here, the restart lambda below is built with CenterStart
        // while i2 still carries the default bit.
        if (i3 != 0) alignment = Alignment.CenterStart
        composerImpl.startReplaceableGroup(773894976)
        composerImpl.startReplaceableGroup(-492369756)
        var objB = composerImpl.rememberedValue()
        if (objB == Composer.Empty) {
            // The composition-scoped coroutine scope is created only on first composition, since
            // no key is compared, and then reused by every recomposition.
            objB = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl))
            composerImpl.updateRememberedValue(objB)
        }
        composerImpl.endReplaceableGroup()
        val coroutineScope = (objB as CompositionScopedCoroutineScopeCanceller).coroutineScope
        var objB1 = GroupHelper.nextGroupValue(composerImpl, false, 1354773468)
        if (objB1 == Composer.Empty) {
            // This Boolean state starts false and is created once; it is shared with the derived
            // state below and with the sheet content.
            objB1 = mutableStateOf(false)
            composerImpl.updateRememberedValue(objB1)
        }
        val mutableState = objB1 as MutableState<Boolean>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(1354775661)
        val listChanged = composerImpl.changed(list1)
        var objB2 = composerImpl.rememberedValue()
        // The derived state is rebuilt whenever list1 changes, so it reads the current list
        // together with mutableState.
        if (listChanged || objB2 == Composer.Empty) {
            objB2 = derivedStateOf(SwitchLambda(19, mutableState, list1))
            composerImpl.updateRememberedValue(objB2)
        }
        val state = objB2 as State<*>
        var objB3 = GroupHelper.nextGroupValue(composerImpl, false, 1354785776)
        if (objB3 == Composer.Empty) {
            // Anchors and the draggable state are built only on first composition, so a later
            // alignment value does not rebuild them here.
            val anchors = DraggableAnchors(UiCallbackDispatcher(alignment, 13) as androidx.compose.foundation.gestures.DraggableAnchorsConfig<DrawerValue>.() -> Unit)
            // The state starts CLOSED, settles with a 200 ms tween or with exponential decay after
            // a fling, and accepts every value change.
            val create = AnchoredDraggableState(
                initialValue = DrawerValue.CLOSED,
                positionalThreshold = NavGraphLambda(29),
                velocityThreshold = ConstantLambda(24) as () -> Float,
                snapAnimationSpec = tween(200), decayAnimationSpec = androidx.compose.animation.core.exponentialDecay(),
                confirmValueChange = { true }
            )
            // Applying the anchors with CLOSED as the target makes them current, with the sheet at
            // the closed anchor.
            create.updateAnchors(anchors, DrawerValue.CLOSED)
            composerImpl.updateRememberedValue(create)
            objB3 = create
        }
        val anchoredDraggableState = objB3 as AnchoredDraggableState<*>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(1354801587)
        // z sits in slot 0x380, where 256 means changed; this rebuilds the toggle lambda and,
        // together with functionChanged, the close effect.
        val visibleChanged = (i12 and 0x380) == 256
        var interactionSource = composerImpl.rememberedValue()
        if (visibleChanged || interactionSource == Composer.Empty) {
            val toggle: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { AnchoredToggleSuspend(z, anchoredDraggableState as AnchoredDraggableState<DrawerValue>) }; interactionSource = toggle
            composerImpl.updateRememberedValue(interactionSource)
        }
        val function2 = interactionSource as Function2<*, *, *>
        composerImpl.endReplaceableGroup()
        val backHandlerFlags = (i12 shr 6) and 0xe
        // Keyed on z, this effect is cancelled and relaunched on every visibility change, running
        // AnchoredToggleSuspend with that z and the shared state.
        composerImpl.runComposable { LaunchedEffect(z, function2 as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        // The settled anchor keys the next effect, so DrawerCloseEffect restarts each time the
        // sheet settles on a different anchor.
        val boxScope = anchoredDraggableState.currentValue
        composerImpl.startReplaceableGroup(1354812280)
        // function is the tenth argument, in slot 0x70000000, and 0x20000000 there means it
        // changed.
        val functionChanged = (i12 and 0x70000000) == 0x20000000
        var objB4 = composerImpl.rememberedValue()
        if (visibleChanged or functionChanged || objB4 == Composer.Empty) {
            objB4 = DrawerCloseEffect(anchoredDraggableState, z, function, null)
            composerImpl.updateRememberedValue(objB4)
        }
        val function22 = objB4 as Function2<*, *, *>
        composerImpl.endReplaceableGroup()
        composerImpl.runComposable { LaunchedEffect(boxScope, function22 as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        composerImpl.startReplaceableGroup(1354817077)
        var dispatcher = composerImpl.rememberedValue()
        if (functionChanged || dispatcher == Composer.Empty) {
            dispatcher = DeferredAction(function, 14)
            composerImpl.updateRememberedValue(dispatcher)
        }
        val kProperty0Impl = dispatcher as () -> Unit
        composerImpl.endReplaceableGroup()
        // Back presses are intercepted only while z is true, and the remembered handler is rebuilt
        // when function changes.
        composerImpl.runComposable { BackHandler(z, kProperty0Impl) }
        val modifier = Modifier
        val box = Modifier.fillMaxSize()
        // The following groups lay out a full-size box that aligns children TopStart unless a
        // child sets its own alignment, as the sheet does below.
        composerImpl.startReplaceableGroup(733328855)
        val handle = composerImpl.runComposable { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
        composerImpl.startReplaceableGroup(-1323940314)
        val serializersModule = composerImpl.compoundKeyHash
        val interactionSourceRestore = composerImpl.currentCompositionLocalMap
        val composeGroupHelper = ComposeUiNode.Constructor
        val kFunction3 = materializerOfWithCompositionLocalInjection(box)
        composerImpl.startReusableNode()
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused and its properties are updated.
        if (composerImpl.inserting) composerImpl.createNode(composeGroupHelper)
        else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(handle, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(interactionSourceRestore, ComposeUiNode.SetResolvedCompositionLocals)
        val function24 = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is written only when the node is new or the remembered hash
        // differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != serializersModule) a_2.h(serializersModule, composerImpl as androidx.compose.runtime.ComposerImpl, serializersModule, function24)
        a_2.j(0, kFunction3 as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl as androidx.compose.runtime.ComposerImpl, 2058660585)
        val alpha = BoxScopeInstance
        // The scrim color is black at 40% alpha, packed as a Long for drawAnimatedScrim.
        val modifier2 = Color.Black.copy(alpha = 0.4f).value.toLong()
        composerImpl.startReplaceableGroup(242560571)
        // The scrim's tap callback is rebuilt when the coroutine scope instance or function
        // changes, so it never uses an old scope or callback.
        val scopeChanged = composerImpl.changedInstance(coroutineScope) or functionChanged
        var compositionScopedCoroutineScopeCanceller = composerImpl.rememberedValue()
        if (scopeChanged || compositionScopedCoroutineScopeCanceller == Composer.Empty) {
            compositionScopedCoroutineScopeCanceller = NoticeCallback(8, coroutineScope, function, anchoredDraggableState)
            composerImpl.updateRememberedValue(compositionScopedCoroutineScopeCanceller)
        }
        val kProperty0Impl2 = compositionScopedCoroutineScopeCanceller as () -> Unit
        composerImpl.endReplaceableGroup()
        // The flag 6 marks l static, function's slot is left zero so the callee compares it, and
        // z's bits pass through unchanged because z is the third argument in both functions.
        drawAnimatedScrim(modifier2, kProperty0Impl2, z, composerImpl, 6 or (i12 and 0x380))
        // The sheet is placed inside the box by alignment, which is CenterStart when omitted.
        val modifier3 = with(alpha) { modifier.align(alignment) }
        composerImpl.startReplaceableGroup(242569983)
        var function23 = composerImpl.rememberedValue()
        // (i12 and 14) == 4 means alignment changed, so the placement callback is rebuilt with the
        // new alignment and the same draggable state.
        if ((i12 and 14) == 4 || function23 == Composer.Empty) {
            val kFunction22 = CallbackDispatcher(11, alignment, anchoredDraggableState)
            composerImpl.updateRememberedValue(kFunction22)
            function23 = kFunction22
        }
        val function26 = function23 as Function1<*, *>
        composerImpl.endReplaceableGroup()
        val modifier4 = modifier3.onPlaced(function26 as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)
        composerImpl.startReplaceableGroup(242586945)
        var function3 = composerImpl.rememberedValue()
        // This lambda is created once; the lambda form of offset is evaluated during placement, so
        // dragging the sheet moves it without recomposition.
        if (function3 == Composer.Empty) {
            val kProperty220 = UiCallbackDispatcher(anchoredDraggableState, 12)
            composerImpl.updateRememberedValue(kProperty220)
            function3 = kProperty220
        }
        composerImpl.endReplaceableGroup()
        // The Surface drags horizontally with the shared state at 2 dp elevation and hosts
        // ChapterListContent2, which receives 0.7f, the lists, po, integer, z1, function1 and the
        // Boolean state.
        composerImpl.runComposable { Surface(
            modifier4.offset(function3 as androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset).anchoredDraggable(anchoredDraggableState, androidx.compose.foundation.gestures.Orientation.Horizontal), elevation = 2.dp,
            content = composableLambda(composerImpl, -221548841, true, ChapterListContent2(0.7f, list1, state, po, list, integer, z1, list2, function1, mutableState)) as @androidx.compose.runtime.Composable () -> Unit
            )
        }
        a_2.k(composerImpl as androidx.compose.runtime.ComposerImpl, false, true, false, false)
        // f1 is overwritten with 0.7f, the value given to the content, so the restart lambda
        // passes 0.7f whatever the caller sent.
        f1 = 0.7f
    } else composerImpl.skipToGroupEnd()
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart passes the original flag words i, i1 and i2, so an omitted alignment is
        // resolved again on the next run.
        endRestartGroup.updateScope(ChapterListLambda(alignment, f1, z, z1, list, integer, po, list1, list2, function, function1, i, i1, i2))
    }
}

fun showTitledCard(s: String, s1: String, z: Boolean, function: () -> Unit, composer: Composer, i: Int) {
    val composerImpl = composer.startRestartGroup(-1380803138)
    val i1: Int = if ((i and 6) == 0) (if (composerImpl.changed(s)) 4 else 2) or i else i
    var i2 = i1
    if ((i and 0x30) == 0) i2 = i1 or (if (composerImpl.changed(s1)) 32 else 16)
    if ((i and 0x180) == 0) i2 = i2 or (if (composerImpl.changed(z)) 256 else 128)
    val i3 = if ((i and 0xc00) == 0) i2 or (if (composerImpl.changedInstance(function)) 2048 else 1024) else i2
    // The card skips only when s, s1, z and function all read unchanged (mask 0x493 gives 0x492)
    // and the composer can skip.
    if ((i3 and 0x493) != 0x492 || !composerImpl.skipping) {
        // A Surface at 2 dp elevation whose ChapterHeaderContent receives both strings, the
        // callback and z.
        composerImpl.runComposable { Surface(elevation = 2.dp,
            content = composableLambda(composerImpl, 1548534274, true, ChapterHeaderContent(s, s1, function, z)) as @androidx.compose.runtime.Composable () -> Unit
            ) }
    } else composerImpl.skipToGroupEnd()
    val endRestartGroup = composerImpl.endRestartGroup()
    // The card restarts through DialogLambda with the same arguments and flag word.
    if (endRestartGroup != null) endRestartGroup.updateScope(DialogLambda(s, s1, z, function, i))
}
