/*
 * Lazy-list item that shows the about-screen slogan string in bold 16sp text, tinted with the
 * theme's onSurface color.
 */
package app.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

val AboutSloganItem: @Composable LazyItemScope.() -> Unit = {
    val slogan = stringResource(R.string.about_slogan)
    val primary = MaterialTheme.colors.onSurface
    Text(text = slogan, color = primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
