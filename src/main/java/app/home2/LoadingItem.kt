/*
 * Shows a loading placeholder in a lazy list: a full-width, 200dp-tall box with the localized
 * loading string centred at 60% alpha. The typed invoke draws it. The untyped three-argument
 * invoke casts its first argument to LazyItemScope and runs the typed call through runComposable
 * on the Composer it is given. It matches EmptyContentItem in size and text style, so swapping
 * between the two keeps the row height the same.
 */
package app.home2

import app.compose.runComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bg.LazyItemContent
import com.toonink.funcomics.R

/** Shows the loading placeholder row */
object LoadingItem : @Composable (LazyItemScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as LazyItemScope) }


    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        // The fixed 200dp height keeps the row's size the same however much space the list offers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // The text is read from string resources, so it follows the device locale. Its colour
            // is the theme's content colour for the background at 60% alpha.
            Text(
                text = stringResource(R.string.loading),
                color = contentColorFor(MaterialTheme.colors.background).copy(alpha = .6f),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default
            )
        }
    }
}
