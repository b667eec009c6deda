/*
 * Draws the gems drawable centred in a fixed 56 dp square. Invoking the object itself renders it.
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

object GemsIconContent {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.size(56.dp), contentAlignment = Alignment.Center) {
            // fillMaxSize(0.6f) gives the image 60 percent of the box, 33.6 dp per side, and Crop
            // scales it to cover that square and trims any overflow. The null contentDescription
            // marks it as decorative for accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_gems_mid),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.6f),
                contentScale = ContentScale.Crop
            )
        }
    }
}
