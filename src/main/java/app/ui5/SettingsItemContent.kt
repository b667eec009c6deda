/*
 * Holds composable lambdas for a settings screen. Padding wraps the lazy list in a lightly tinted
 * Surface. Two section headers take their text from string resources, and EmptyRow fills a row
 * slot. A Coil image slot appears only after a successful load. None of the lambdas keeps state of
 * its own, and each reads only its scope or arguments.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource

import com.toonink.funcomics.R

import app.theme.AlphaColors

import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent

object SettingsItemContent {

    val Padding: @Composable (PaddingValues) -> Unit = { padding ->
        Surface(
            color = AlphaColors.withAlpha(0.05f)
        ) {
            // The list built from the scaffold padding runs directly inside the Surface with the
            // current composer, so it sits on the Surface's tinted background.
            LazyListComposable(padding).invoke(currentComposer, 0)
        }
    }

    val PersonalSettings: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            stringResource(R.string.personal_settings),
            {}
        )
    }

    val OtherSettings: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            stringResource(R.string.other_settings),
            {}
        )
    }

    /**
     * Renders nothing, for places where a RowScope slot has to be filled.
     */
    val EmptyRow: @Composable RowScope.() -> Unit = {}

    /**
     * Shown only while the scope's state value is a AsyncImagePainter.State.Success; any other value animates it out.
     */
    val SubcomposeImage: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        val scope = this
        AnimatedVisibility(
            visible = scope.painter.state is AsyncImagePainter.State.Success
        ) {
            scope.SubcomposeAsyncImageContent()
        }
    }
}
