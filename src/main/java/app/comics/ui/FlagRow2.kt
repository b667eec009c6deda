/*
 * Draws a comic cover image with flag badges laid over its top-start corner. The class holds a
 * prebuilt image request and a list of flags. Invoking it as a composable places the image first,
 * so the badge row, composed later inside the same Box, is drawn on top of it. Badges wrap onto
 * new lines when they are wider than the cover.
 */
package app.comics.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import kotlin.jvm.functions.Function2
import app.comics.ui.AdImage
import app.comics.ui.FlagType
import app.home.NewFlag
import app.home.UpFlag

internal class FlagRow2(
    private val image: coil.request.ImageRequest,
    private val flags: List<FlagType>
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // A fixed width of 125dp with aspect ratio 0.75 gives a height of about 166.7dp (125 /
            // 0.75), and Crop fills that box by trimming whatever overflows.
            AdImage(
                image,
                "",
                modifier = Modifier
                    .width(125.dp)
                    .aspectRatio(0.75f),
                contentScale = ContentScale.Crop
            )

            // The 3dp padding keeps badges off the cover edge, and the 4dp spacing separates
            // badges within a line and between wrapped lines.
            FlowRow(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(3.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Badges follow list order, so an empty list leaves only the cover and a repeated
                // flag draws its badge again.
                for (flag in flags) {
                    // Any flag other than NewFlag and UpFlag falls to the empty branch and draws
                    // nothing, while these two each draw their own 40dp-high badge.
                    when (flag) {
                        NewFlag -> Image(
                            painterResource(R.drawable.ic_flag_new),
                            null,
                            modifier = Modifier.height(40.dp),
                            contentScale = ContentScale.Fit
                        )

                        UpFlag -> Image(
                            painterResource(R.drawable.ic_flag_up),
                            null,
                            modifier = Modifier.height(40.dp),
                            contentScale = ContentScale.Fit
                        )

                        else -> {}
                    }
                }

            }
        }
    }
}
