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

import ie.AlphaColors

import l.h0_2
import l.k_2
import l.n0_2

object SettingsItemContent {

    /**
     * Tints the list background at 5% alpha and passes the scaffold padding through unchanged.
     */
    val Padding: @Composable (PaddingValues) -> Unit = { padding ->
        Surface(
            color = AlphaColors.withAlpha(0.05f, currentComposer)
        ) {
            LazyListComposable.invoke(padding)
        }
    }

    /**
     * Both section headers pass null as the second argument and differ only in their title text.
     */
    val PersonalSettings: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            stringResource(R.string.personal_settings),
            null
        )
    }

    val OtherSettings: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(
            stringResource(R.string.other_settings),
            null
        )
    }

    val EmptyRow: @Composable RowScope.() -> Unit = {}

    /**
     * Shown only while the scope's state value is a k_2; any other value animates it out.
     */
    val SubcomposeImage: @Composable h0_2.() -> Unit = {
        val scope = this
        AnimatedVisibility(
            visible = scope.b.t.value is k_2
        ) {
            n0_2.b(scope, null, null, null, null, null, 0.0f, null, false, currentComposer, 0)
        }
    }
}
