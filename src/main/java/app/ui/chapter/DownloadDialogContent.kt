package app.ui.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import comics.TextLabel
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
    private val comicState: MutableState<DownloadState>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and composer.h() holds, the column is bypassed
        // on this pass.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            val modifier = SizeKt.e(Modifier, 1.0f)
            composer.v(-483455358)
            val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.v(-1323940314)
            val keyHash = composer.F()
            val localMap = composer.n()
            val factory = ComposeUiNode.Companion.b
            val skippableContent = LayoutKt.c(modifier)
            // The column node is only built when composer.i() is an Applier. Otherwise a
            // NullPointerException ends composition.
            if (composer.i() !is Applier<*>) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(factory)
            } else {
                composer.o()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setKeyHash = ComposeUiNode.Companion.g
            if (composer.e() || composer.w() != keyHash) {
                androidx.compose.animation.a_2.g(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.animation.a_2.i(0, skippableContent, SkippableUpdater(composer), composer, 2058660585)
            // The header text is resolved from R.string.download through the composer on every
            // pass.
            TextLabel.Content(
                null,
                true,
                StringResources_androidKt.a(R.string.download, composer),
                0L,
                null,
                null,
                null,
                composer,
                48,
                121,
            )

            // An explicit title wins. Otherwise the comic name from comicState is used, and
            // "Comic" when there is no comic or it has no name.
            var name = title
            if (name == null) {
                val comic = comicState.value.comic
                val comicName = comic?.name
                name = comicName ?: "Comic"
            }
            // Reading showDialog.value during composition ties this content to the dialog flag, so
            // a change recomposes the title bar.
            val expanded = showDialog.value
            composer.v(571387403)
            // No change key is checked here: the StateReader built from the first showDialog seen
            // in this slot is reused on every later pass.
            var remembered = composer.w()
            if (remembered === Composer.Companion.a) {
                remembered = StateReader(11, showDialog)
                composer.p(remembered)
            }
            val toggle = remembered as () -> Unit
            composer.I()
            TitleBar.Content(name, expanded, toggle, composer, 384)
            composer.I()
            composer.q()
            composer.I()
            composer.I()
        }
    }
}
