/*
 * Draws one pager page: the Uri at the page index of the list in s, rendered by AdImage inside a
 * full-size centered box. A click on the box runs a DialogDismissAction of kind 5 on state. The
 * box is emitted as a layout node directly, and its measure policy, composition locals and key
 * hash are set on the node before the image is placed in it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.signin.ui

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import app.pelnefen.DialogDismissAction
import app.dialog.LoadingState
import lambdas.AnimatedContentLambda
import image.AdImage
import util.ListUtils
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentCompositeKeyHash
import app.compose.runComposable

class PagerImagePage(
    val s: MutableState<*>,
    val state: LoadingState,
) : AnimatedContentLambda {
    override fun invoke(
        scopeArg: Any?,
        pageArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val page = (pageArg as Number).toInt()
        val composer = composerArg as Composer
        // The cast admits null, so whatever ListUtils.getOrNull returns for this page, null
        // included, is passed on to AdImage.render.
        val uri = ListUtils.getOrNull(page, s.value as List<*>) as Uri?
        val fill = Modifier.fillMaxSize()
        composer.startReplaceableGroup(1622604115)
        val stateChanged = composer.changedInstance(state)
        var onClick = composer.rememberedValue()
        // The click callback is rebuilt only when a different LoadingState instance is passed.
        if (stateChanged || onClick === Composer.Empty) {
            onClick = DialogDismissAction(state, 5)
            composer.updateRememberedValue(onClick)
        }
        val result = onClick as Function0<*>
        composer.endReplaceableGroup()
        val modifier = fill.clickable(onClick = result as () -> Unit)
        val center = Alignment.Center

        // Centered box holding the page image
        composer.startReplaceableGroup(733328855)
        // Center alignment with propagateMinConstraints false lets the image keep its own size
        // inside the filled box.
        val policy = composer.runComposable { rememberBoxMeasurePolicy(center, false) }
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.runComposable { currentCompositeKeyHash }
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = materializerOf(modifier)
        // invalidApplier throws when the composer's applier is not an Applier, before any node is
        // created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // a_2.g is reached only for a new node or a key hash that differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            androidx.compose.animation.a_2.g(keyHash, composer, keyHash, setKeyHash)
        }
        androidx.compose.animation.a_2.i(0, materializer as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // ContentScale.Inside shrinks a larger image to fit and leaves a smaller one at its own
        // size. The image gets fill rather than the clickable modifier, so clicks are handled by
        // the box.
        composer.runComposable { AdImage.render(uri, "", fill, ContentScale.Inside) }
        // endNode closes the node started above. The last two calls close the groups opened before
        // the measure policy and the key hash were read.
        composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        return Unit
    }
}
