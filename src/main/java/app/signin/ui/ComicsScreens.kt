/*
 * Defines two restartable composables that take a Composer and change flags directly. ComicsScreen
 * obtains a ComicDetailViewModel through Koin when defaults are evaluated and collects its
 * uiState. It then starts one effect and passes the model's loadingState to showEvents, with a
 * DialogHostContent of kind 0 holding the title and the collected state. SectionHeader emits two
 * nested row layouts itself: a weighted bold title, then a faded MORE label and an icon button
 * calling onClickMore. Each function skips when its flags show unchanged arguments, and each
 * registers a RecomposeAction for restarts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.signin.ui

import app.compose.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.contentColorFor
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.comics.ComicDetailViewModel
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.resolveViewModel
import app.dialog.showEvents
import app.purchase.RecomposeAction
import app.dialog.HostEvent
import app.userdata.ValueStateFlow
import app.compose.runComposable
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.MutableState

object ComicsScreens {
    @JvmStatic
    fun ComicsScreen(
        title: String,
        viewModel: ComicDetailViewModel?,
        composer: Composer,
        changed: Int,
    ) {
        var model = viewModel
        val impl = composer.startRestartGroup(1116421869)
        // If the caller left title's bits under mask 6 at zero, the composer compares title with
        // its last value and records 4 when it changed or 2 when it did not.
        val dirty = if ((changed and 6) == 0) (if (impl.changed(title)) 4 else 2) or changed else changed
        // viewModel is never compared; with its 0x30 bits unset it counts as unchanged (0x10).
        // Example: an unchanged title gives 2, plus 0x10 makes 18, and 18 masked with 0x13 stays
        // 18, so a skipping composer jumps to the group end. A set lowest bit makes it 19, and the
        // body runs.
        if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            impl.startDefaults()
            // With the lowest bit set and the stored defaults still valid, the default block is
            // skipped and the passed viewModel is kept.
            if ((changed and 1) != 0 && !impl.defaultsInvalid) {
                impl.skipToGroupEnd()
            } else {
                // Default view model resolved from the current ViewModelStoreOwner
                impl.startReplaceableGroup(-1614864554)
                // Composing this screen where no ViewModelStoreOwner is provided throws
                // IllegalStateException.
                val owner = impl.runComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val scope = impl.runComposable { currentKoinScope() }
                // The instance is resolved against the owner's ViewModelStore and the current Koin
                // scope, and it replaces any viewModel that was passed in.
                val created = resolveViewModel(
                    ComicDetailViewModel::class, owner.viewModelStore, null,
                    extras, null, scope, null,
                )
                impl.endReplaceableGroup()
                model = created as ComicDetailViewModel
            }
            impl.endDefaults()
            // The collected state follows each uiState emission. model!! throws if defaults were
            // skipped while a null viewModel was passed.
            val state = impl.runComposable { model!!.uiState.collectAsState() } as MutableState<*>
            // Keying LaunchedEffect on Unit starts the effect once, when the screen enters
            // composition. A new model instance rebuilds the remembered block below but does not
            // restart the effect already running.
            val key = Unit
            impl.startReplaceableGroup(-1699410919)
            val modelChanged = impl.changedInstance(model)
            var effect = impl.rememberedValue()
            if (modelChanged || effect === Composer.Empty) {
                effect = LoadComicsEffect(model, null)
                impl.updateRememberedValue(effect)
            }
            val block = effect as Function2<*, *, *>
            impl.endReplaceableGroup()
            impl.runComposable { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
            impl.runComposable { showEvents(
                model!!.loadingState,
                content = composableLambda(impl, -1400779693, true, DialogHostContent(title, state, 0)).asComposable<@Composable BoxScope.(HostEvent) -> Unit>(),
            ) }
        }
        // endRestartGroup returns null when the body read no state, and then nothing is
        // registered. Otherwise a RecomposeAction of kind 1 receives the resolved model, title and
        // the original flags.
        impl.endRestartGroup()?.updateScope(RecomposeAction(model, title, changed, 1))
    }

    @JvmStatic
    fun SectionHeader(
        title: String,
        onClickMore: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer.startRestartGroup(-2141351094)
        val dirty = if ((changed and 6) == 0) (if (impl.changed(title)) 4 else 2) or changed else changed
        // onClickMore is compared by instance, recording 32 for a different object or 16 for the
        // same one. A caller passing a new lambda on each pass therefore prevents skipping.
        val dirty2 = if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(onClickMore)) 32 else 16) else dirty
        // Example: unchanged title 2 plus unchanged onClickMore 16 is 18, so the header skips. A
        // changed title gives 20, and it recomposes.
        if ((dirty2 and 0x13) == 18 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val base = Modifier
            val modifier = base.fillMaxWidth(1.0f).padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 4.dp)
            val verticalAlignment = Alignment.CenterVertically

            // Outer row: title on the left, "MORE" and the icon button on the right
            impl.startReplaceableGroup(693286680)
            val arrangement = Arrangement.Start
            val policy = impl.runComposable { rowMeasurePolicy(arrangement, verticalAlignment) }
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.runComposable { currentCompositeKeyHash }
            val localMap = impl.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            impl.startReusableNode()
            // First composition creates the row's layout node; later passes reuse the existing
            // node and only update its properties below.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(policy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // value, which spares unchanged passes that update.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
            }
            impl.runComposable { materializer(SkippableUpdater<ComposeUiNode>(impl)) }; impl.startReplaceableGroup(2058660585)
            // Weight 1 with fill gives the title all the width the inner row leaves, pushing the
            // inner row to the right edge.
            val titleModifier = RowScopeInstance.run { base.weight(1.0f, true) }
            val fontWeight = FontWeight.Bold
            impl.runComposable { Text(
                title, titleModifier, fontSize = 16.sp, fontWeight = fontWeight,
                
            ) }

            // Inner row
            impl.startReplaceableGroup(693286680)
            val innerPolicy = impl.runComposable { rowMeasurePolicy(arrangement, verticalAlignment) }
            impl.startReplaceableGroup(-1323940314)
            val innerKeyHash = impl.runComposable { currentCompositeKeyHash }
            val innerLocalMap = impl.currentCompositionLocalMap
            val innerMaterializer = materializerOf(base)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(innerLocalMap, setLocals)
            if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                impl.updateRememberedValue(innerKeyHash); impl.apply(innerKeyHash, setKeyHash)
            }
            impl.runComposable { innerMaterializer(SkippableUpdater<ComposeUiNode>(impl)) }; impl.startReplaceableGroup(2058660585)
            // The 12dp offset shifts MORE toward the icon button when drawn, without changing the
            // space the row measures for it.
            val moreModifier = base.offset(x = 12.dp)
            val moreSize = 12.sp
            impl.runComposable { Text(
                "MORE", moreModifier, color = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.4f), fontSize = moreSize,
                
            ) }
            impl.runComposable { IconButton(onClickMore as () -> Unit, content = HeaderSingletons.iconContent) }
            // Ends run innermost first: the inner row's content group, its node, then its two
            // enclosing groups. The next line closes the outer row the same way, so every start
            // above needs its matching end here.
            impl.endReplaceableGroup(); impl.endNode(); impl.endReplaceableGroup(); impl.endReplaceableGroup()
            impl.endReplaceableGroup(); impl.endNode(); impl.endReplaceableGroup(); impl.endReplaceableGroup()
        }
        impl.endRestartGroup()?.updateScope(RecomposeAction(onClickMore, title, changed, 2))
    }
}
