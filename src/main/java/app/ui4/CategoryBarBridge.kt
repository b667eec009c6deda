@file:JvmName("CategoryBarBridge")

package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import app.ui.ActionLambda

/*
 * The Compose calls of the Genres tab's top bar in a form the Java content classes can call (the
 * library functions taking a Dp or a Color have mangled JVM names).
 */

/** [modifier] sized [size] dp in both directions. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** [modifier] padded by [start] dp on the start side only. */
fun paddingStart(modifier: Modifier, start: Float): Modifier = modifier.padding(start = start.dp)

/** The current theme's primary color, as the Long value the Java callers pass on. */
fun primaryColor(composer: Composer): Long = composer.runComposable { MaterialTheme.colors.primary }.value.toLong()

/** A Material icon drawing [painter] in [tint]. */
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer) {
    composer.runComposable { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
}

/** Trailing action of the Genres tab's top bar: the search icon, which opens the search page. */
val categoryActions: @Composable RowScope.(Color) -> Unit = {
    val openSearch = remember { ActionLambda(27) as () -> Unit }
    IconButton(onClick = openSearch, content = ComposableSingletons.searchIconLambda as @Composable () -> Unit)
}
