/*
 * Shows the read-off ticket drawable at the centre of a 56 dp box. Calling the object as a
 * function draws it.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

object ReadOffTicketIconContent {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.size(56.dp), contentAlignment = Alignment.Center) {
            // The image takes 60 percent of each side of the box, 33.6 dp, cropped to fill that
            // area. It has no content description, so it is treated as decoration.
            Image(
                painter = painterResource(id = R.drawable.ic_read_off_ticket),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.6f),
                contentScale = ContentScale.Crop
            )
        }
    }
}
