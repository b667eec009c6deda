@file:JvmName("SurfaceBridge")

package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.runComposable
import app.ui.BackButton

/**
 * Material Surface raised by [elevation] dp around [content], for Java code that holds the
 * composer (Surface's own JVM name is mangled and can't be called from Java).
 */
@Suppress("UNCHECKED_CAST")
fun elevatedSurface(elevation: Float, content: Function2<*, *, *>, composer: Composer) {
    composer.runComposable { Surface(elevation = elevation.dp, content = content as @Composable () -> Unit) }
}

/** Arrangement.spacedBy([space] dp), for Java code (spacedBy's JVM name is mangled). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** PaddingValues(start, top, end, bottom) in dp, for Java code (PaddingValues' JVM name is mangled). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Material Icon of [painter] tinted by the packed color value [tint], for Java code (Icon's JVM name is mangled). */
fun icon(painter: Painter, description: String?, tint: Long, composer: Composer) {
    composer.runComposable { Icon(painter, description, tint = Color(tint.toULong())) }
}

/** Material Icon of [vector] in the default tint, for Java code. */
fun icon(vector: ImageVector, description: String?, composer: Composer) {
    composer.runComposable { Icon(vector, description) }
}

/** The app's BackButton tinted by the packed color value [tint], for Java code (its JVM name is mangled). */
fun backButton(tint: Long, composer: Composer) {
    composer.runComposable { BackButton(tint.toULong()) }
}

/** The packed color value [value] as a boxed Color, for Java code (Color's constructor is not visible from Java). */
fun boxColor(value: Long): Any = Color(value.toULong())

/** The packed value of a boxed Color, for Java code. */
fun colorValue(color: Any?): Long = (color as Color).value.toLong()

/** [style] at [sizeSp] sp in [fontWeight], centred, for Java code (TextStyle.copy's JVM name is mangled). */
fun centeredTextStyle(style: TextStyle, sizeSp: Float, fontWeight: FontWeight): TextStyle = style.copy(fontSize = sizeSp.sp, fontWeight = fontWeight, textAlign = TextAlign.Center)

/** Material Text of [text] in [style] on at most [maxLines] lines, for Java code (Text's JVM name is mangled). */
fun text(text: String, modifier: Modifier, maxLines: Int, style: TextStyle, composer: Composer) {
    composer.runComposable { Text(text, modifier, maxLines = maxLines, style = style) }
}
