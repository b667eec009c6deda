/*
 * Renders the footer text of a paged list and picks its message from a single boolean.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import lambdas.AnimatedContentLambda
import com.toonink.funcomics.R

object LoadMoreFooter {
    @Composable
    operator fun invoke(
        content: AnimatedContentScope,
        state: Boolean,
        composer: Composer?,
        i: Int
    ) {
        // True shows the loading-more string and false shows the no-more-content string, both
        // drawn in the content color for primary at 60 percent alpha.
        Text(
            text = when (state) {
                true -> stringResource(R.string.loading_more)
                false -> stringResource(R.string.no_more_content)
            },
            color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.6f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        )
    }
}
