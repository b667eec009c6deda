/*
 * Draws a centered placeholder: an image at 40% of the width above a half-alpha, center-aligned
 * message, spaced 20dp apart inside 48dp of padding.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import app.theme.AlphaColors

object EmptyStateView {
    @Composable
    fun showEmptyState(
        modifier: Modifier = Modifier,
        painter: Painter = painterResource( R.drawable.ic_empty_comics ),
        message: String = stringResource( R.string.category_empty ),
    ) {
        // The padding is applied before fillMaxWidth, so the column fills the width left inside
        // the 48dp inset.
        Column( modifier = modifier.padding( 48.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy( 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painter, contentDescription = "",
                modifier = Modifier.fillMaxWidth( 0.4f ),
            )
            Text( text = message, color = AlphaColors.contentAlpha( 0.5f ), textAlign = TextAlign.Center, )
        }
    }
}
