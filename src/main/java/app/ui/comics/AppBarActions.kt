/*
 * Emits app bar action content in one of two layouts chosen by variant, taking the tint, composer
 * and flags as untyped arguments. Variant 0 compares the tint to decide whether to skip. It wraps
 * onNavigateBack in a remembered click action and gives the tint and actionContent to the
 * navigation icon content. Every other variant passes both callbacks to ReaderScaffold.
 */
package app.ui.comics

import app.ui.ActionLambda as SurfaceClickAction
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import app.purchase.ActionThunk
import app.reader.ReaderScaffold
import app.compose.runComposable
import lambdas.AnimatedContentLambda

/**
 * App bar actions. Variant 0 draws a surface followed by an icon button running [onNavigateBack];
 * any other variant draws the reader icon button and the reader surface.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class AppBarActions(
    @JvmField val onNavigateBack: () -> Unit,
    @JvmField val actionContent: () -> Unit,
    @JvmField val variant: Int,
) : AnimatedContentLambda {
    override fun invoke(scope: Any?, tint: Any?, composerArg: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                // The tint arrives boxed as a Color. Its raw value is taken so that
                // composer.changed can compare it with the previous one.
                val color = (tint as Color).value
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                var dirty = changed
                // When the caller left the tint's flag bits at zero, the composer is asked whether
                // the tint changed. It then records 0x20 if the tint changed or 0x10 if it is the
                // same.
                if (changed and 0x70 == 0) {
                    dirty = changed or if (composer.changed(color)) 0x20 else 0x10
                }
                // The body is skipped only when the masked flags match the unchanged-tint pattern
                // and the composer allows skipping.
                if (dirty and 0x2D1 == 0x90 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val surfaceColor = composer.runComposable { MaterialTheme.colors.primary }
                    val shape = CircleShape
                    composer.runComposable { Surface(
                        SurfaceClickAction(20) as () -> Unit, shape = shape, color = surfaceColor,
                        content = AppBarSingletons.surfaceContent,
                    ) }
                    composer.startReplaceableGroup(-61637771)
                    val navigateBack = onNavigateBack
                    val callbackChanged = composer.changed(navigateBack)
                    // The click wrapper is kept in the slot table. It is rebuilt only when
                    // onNavigateBack changes or nothing is stored yet (Composer.Empty), so
                    // IconButton receives the same instance across recompositions.
                    var backClick = composer.rememberedValue()
                    if (callbackChanged || backClick === Composer.Empty) {
                        backClick = ActionThunk(navigateBack, 9)
                        composer.updateRememberedValue(backClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val backAction = backClick as () -> Unit
                    composer.endReplaceableGroup()
                    // The icon content is wrapped by composableLambda under a fixed key with
                    // tracking enabled, and it receives the tint and actionContent.
                    composer.runComposable { IconButton(
                        backAction,
                        content = composableLambda(composer, 2083544411, true, NavigationIconContent(color, actionContent)) as @Composable () -> Unit,
                    ) }
                }
                return Unit
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (flags as Number).toInt()
                // Skips when the masked flags match the unchanged pattern and skipping is allowed.
                // Unlike variant 0, no argument is compared here.
                if (changed and 0x81 == 0x80 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.runComposable { ReaderScaffold.ReaderIconButton(onNavigateBack) }
                    composer.runComposable { ReaderScaffold.ReaderSurface(actionContent) }
                }
                return Unit
            }
        }
    }
}
