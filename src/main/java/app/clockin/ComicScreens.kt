/*
 * Implements a composable lambda that takes an AnimatedVisibilityScope as a class, so the banner's
 * state and callbacks travel as constructor fields. Both MutableState values are read during
 * composition, so changes to the time or the color recompose the banner. The untyped fields are
 * cast at use, to String, Long and a one-argument function.
 */
package app.clockin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/**
 * The reader's free-card banner: [title] and the time left on [color] (a packed Color); a tap hands the time left
 * to [onClick].
 */
class ComicScreens(
    @Suppress("unused") private val withoutVip: Function0<*>,
    private val onClick: Function1<*, *>,
    private val timeLeft: MutableState<*>,
    private val title: String,
    private val color: MutableState<*>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as AnimatedVisibilityScope) }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Read before the Row, so the click lambda passes on the same text this composition shows.
        val time = timeLeft.value as String
        // The Long is reinterpreted as ULong because Color's packed constructor takes ULong; a
        // color value that is not a Long throws ClassCastException here.
        Row(
            Modifier.background(Color((color.value as Long).toULong()), RoundedCornerShape(50)).clickable { (onClick as (String) -> Any?)(time) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = Color.White)
            Text(time, color = Color.White)
        }
    }
}
