/*
 * Shows a loaded ad with a "Close Ad" button over it, in two forms. AdContainer looks up its ad by
 * index in a shared snapshot map and reports that index when closed. AdHost builds its ad from the
 * view model's state and calls onClose when dismissed. In both, a ComposeWrapper's content is
 * composed directly and an AdViewWrapper's view is hosted in AndroidView. Nothing is drawn, not
 * even the button, while no ad is present.
 */
package app.reader

import ads.AdLoadResult
import ads.AdViewWrapper
import ads.AdsViewModel
import ads.ComposeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.compose.koinInject

/**
 * Fills the bounds given by modifier with the ad stored under index, or leaves the Box empty when
 * the map has no entry.
 */
@Composable
fun AdContainer(
    index: Int,
    modifier: Modifier = Modifier,
    adsMap: SnapshotStateMap<Int, AdLoadResult>,
    onAdClick: (Int) -> Unit
) {
    // The entry is read on each composition, so a later write to this index is picked up.
    val ad = adsMap[index]
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        if (ad != null) {
            // Only these two wrapper kinds render content, but the close button below appears for
            // any non-null entry; the key gives each index its own composition group.
            when (ad) {
                is ComposeWrapper -> key("ads_content_$index") { ad.content(currentComposer, 0) }
                is AdViewWrapper -> AndroidView(
                    factory = { ad.view }, modifier = Modifier.fillMaxSize()
                )
            }
            // Declared after the ad so it draws on top, pinned to the top-end corner.
            Text(
                text = "Close Ad",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(0))
                    .background(Color.Black.copy(0.4f), shape = RectangleShape)
                    .clickable {
                        // Only reports the index; the ad stays shown until the caller changes the
                        // entry for it in adsMap.
                        onAdClick(index)
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 10.sp
            )
        }
    }
}

/**
 * Unlike AdContainer, this owns its ad: it turns the view model's ads state into an AdLoadResult
 * and holds it locally.
 */
@Composable
fun AdHost(
    modifier: Modifier = Modifier,
    viewModel: AdsViewModel = koinInject(),
    onClose: () -> Unit
) {
    val adsState = viewModel.adsState.value
    val result = remember { mutableStateOf<AdLoadResult?>(null) }
    val context = LocalContext.current

    // Keyed on adsState, so each new non-null state creates a fresh placeholder; a null state
    // leaves the previous result shown.
    LaunchedEffect(adsState) {
        if (adsState != null) result.value = adsState.createPlaceholder(context) as AdLoadResult?
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        // Stays empty until the effect has produced a result.
        result.value?.let {
            when (it) {
                is ComposeWrapper -> it.content(currentComposer, 0)
                is AdViewWrapper -> AndroidView(
                    factory = { _ -> it.view }, modifier = Modifier.fillMaxSize()
                )
            }
            // floating close button
            Text(
                text = "Close Ad",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(0))
                    .background(Color.Black.copy(0.4f), shape = RectangleShape)
                    .clickable {
                        // Does not clear result, so hiding the ad is left to whatever handles
                        // onClose.
                        onClose()
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 10.sp
            )
        }
    }
}
