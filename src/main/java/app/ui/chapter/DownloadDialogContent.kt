/*
 * Composes, directly through the Composer, a full-width column with a download label above a
 * TitleBar. The TitleBar shows the given title or, failing that, the name of the current comic,
 * with its expanded state read from showDialog. The column node is built by hand the same way as a
 * Row: groups are opened, the node is created or reused, and the measure policy, locals and key
 * hash are set before the modifier is materialized. The toggle callback is created once and kept
 * in the slot table. The four groups and the node are closed in reverse order at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.chapter

import app.compose.runComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.columnMeasurePolicy
import app.ui.ComicsTopBar as TextLabel
import com.toonink.funcomics.R
import app.pelnefen.StateReader
import titlebar.TitleBar
import app.comics.DownloadState

/**
 * 下载对话框内容
 *
 * 显示下载标题和漫画标题栏的列
 */
class DownloadDialogContent(
    private val title: String?,
    private val showDialog: MutableState<Boolean>,
    private val comicState: State<DownloadState>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and composer.skipping holds, the column is bypassed
        // on this pass.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the width is fixed; the height follows the children.
            val modifier = Modifier.fillMaxWidth(1.0f)
            // Opens the outermost group, which the last endReplaceableGroup closes.
            composer.startReplaceableGroup(-483455358)
            // Children stack from the top and line up on the start edge.
            val policy = composer.runComposable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableContent = materializerOf(modifier)
            // The column node is only built when composer.applier is an Applier. Otherwise a
            // NullPointerException ends composition.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is built. On recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set writes only while inserting or when the value has changed since the last
            // pass.
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            // Applies the modifier to the node, then opens the group that holds the label and the
            // title bar.
            composer.runComposable { skippableContent(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
            composer.runComposable { TextLabel(
                Modifier,
                true,
                stringResource(R.string.download),
            ) }

            // Fallback order: an explicit title wins, then comicData.name, then "Comic". For
            // example, a null title with a null comicData shows "Comic", and a comic named "X"
            // shows "X".
            var name = title
            if (name == null) {
                val comic = comicState.value.comicData
                val comicName = comic?.name
                name = comicName ?: "Comic"
            }
            // Reading showDialog.value during composition makes this content recompose when the
            // dialog flag changes.
            val expanded = showDialog.value
            composer.startReplaceableGroup(571387403)
            var remembered = composer.rememberedValue()
            // The StateReader is made only while the slot is still Composer.Empty. Since
            // showDialog is a constructor field, later passes reuse the first instance.
            if (remembered === Composer.Empty) {
                remembered = StateReader(11, showDialog)
                composer.updateRememberedValue(remembered)
            }
            val toggle = remembered as () -> Unit
            composer.endReplaceableGroup()
            TitleBar.Content(name, expanded, toggle, composer, 384)
            // Closes the content group, the node, the node group and the outer group, in reverse
            // of how they were opened.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
