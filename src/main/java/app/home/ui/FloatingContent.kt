package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comics.PurchaseViewModel2
import app.prefs.KvListEntry
import app.ui.DialogLambda
import com.britevo.comics.viewmodel.UserState
import kotlinx.coroutines.coroutineScope

/**
 * Fills [contentListState] with the floating entries for [userState] (through [PriceLoader]), or
 * empties it when the entry was closed during this visible time.
 */
suspend fun checkFloatingEntry(
    purchaseVM: PurchaseViewModel2,
    userState: UserState,
    needShowContent: Boolean,
    contentListState: MutableState<List<PackInfo>>,
) {
    if (!needShowContent) {
        contentListState.value = emptyList()
        return
    }
    coroutineScope {
        PriceLoader(purchaseVM, mutableStateOf(userState), mutableStateOf(userState.isVip), contentListState)(this)
    }
}

/**
 * The floating entries, one page each: the priced special pack or the task icon; the close button
 * stores the current visible time, so the entry stays hidden until the next one.
 */
@Composable
internal fun FloatingContent(contentListState: MutableState<List<PackInfo>>, lastTime: KvListEntry) {
    val items = contentListState.value
    val pagerState = rememberPagerState { items.size }
    Box {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).size(100.dp),
        ) { page ->
            // Each page draws its pack (DialogLambda kind 4): the priced special pack or the task icon.
            DialogLambda(contentListState, 4)(this, page)
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(8.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.3f))
                .clickable {
                    lastTime.value = lastVisibleTime
                    contentListState.value = emptyList()
                }
                .padding(4.dp)
        ) {
            Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
        }
    }
}
