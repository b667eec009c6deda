package app.signin.ui

import android.net.Uri
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.pelnefen.DialogDismissAction
import app.dialog.LoadingState
import app.functions.AnimatedContentLambda
import app.images.AdImage
import app.userdata.ListUtils

/**
 * A pager page. s holds the list of page URIs, and state is the dialog the click action is tied
 * to.
 */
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
        // The cast admits null, so a page with no entry passes a null uri to the image.
        val uri = ListUtils.getOrNull(page, s.value as List<*>) as Uri?
        val fill = SizeKt.c
        composer.startReplaceableGroup(1622604115)
        val stateChanged = composer.changedInstance(state)
        var onClick = composer.rememberedValue()
        // The click action is rebuilt only when the dialog state instance changes or nothing is
        // remembered yet.
        if (stateChanged || onClick === Composer.Empty) {
            onClick = DialogDismissAction(state, 5)
            composer.updateRememberedValue(onClick)
        }
        val result = onClick as Function0<*>
        composer.endReplaceableGroup()
        val modifier = ClickableKt.c(7, fill, result, false)
        val center = Alignment.Companion.e

        // Centered box holding the page image
        composer.startReplaceableGroup(733328855)
        val policy = BoxKt.c(center, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = LayoutKt.c(modifier)
        if (composer.applier !is Applier<*>) {
            ComposablesKt.a()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.b(composer, policy, ComposeUiNode.SetMeasurePolicy)
        Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            androidx.compose.animation.a_2.g(keyHash, composer, keyHash, setKeyHash)
        }
        androidx.compose.animation.a_2.i(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // The image fills the box and is given an empty content description.
        AdImage.Content(uri, "", fill, ContentScale.Companion.e, composer, 1573296, 4024)
        // Closes the groups and the node opened for the box. Without this call the composer's
        // groups are left unbalanced.
        androidx.compose.foundation.text2.input.a_2.D(composer)
        return Unit
    }
}
