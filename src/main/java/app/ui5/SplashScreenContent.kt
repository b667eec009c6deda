/*
 * Splash screen body: when the comic view model already holds a ComicData, its cover fills the
 * screen as a clickable image. Otherwise the launcher icon sits centered on the splash background
 * color. The comic is read from the view model's dataState each time this composes.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R
import com.mellato.comics.common.model.ComicData
import com.britevo.comics.activity.SplashActivity
import splash.ClickableImageSurface
import image.AppIcon as AppImage

@Composable
fun BoxScope.SplashScreenContent(activity: SplashActivity) {
    val comic: ComicData? = (activity.viewModel.value as app.comics.ComicDataViewModel).dataState.value
    if (comic != null) {
        // Keyed on the comic, so the click lambda is rebuilt only when the comic changes; it hands
        // that comic to handleComicClick.
        val onClick = remember(comic) { { handleComicClick(comic) } }
        ClickableImageSurface(
            data = comic.cover,
            onClick = onClick,
            contentDescription = comic.name,
            modifier = Modifier.fillMaxSize()
        )
    } else {
        Box(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.splash_background)),
            contentAlignment = Alignment.Center
        ) {
            // With an empty onFailure, a failed icon load does nothing here.
            AppImage(
                R.mipmap.ic_launcher,
                Modifier.size(200.dp).clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Fit,
                onFailure = {}
            )
        }
    }
}
