/*
 * Builds the home screen's floating entry and two tappable image buttons in Compose. FloatingEntry
 * collects user state and reads a stored Long entry, then derives a show flag by comparing that
 * entry with the process-wide lastVisibleTime. It passes the flag, the user state and a remembered
 * pack list to checkFloatingEntry, and shows FloatingContent with a fade only while that list is
 * non-empty. SpecialPackButton draws a price over an image in a fixed 100dp box, and TaskPopIcon
 * is a bare image that forwards taps.
 */
package app.home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import org.koin.compose.koinInject
import app.prefs.AppPrefs
import app.comics.PurchaseViewModel2
import app.comics.UserViewModel
import com.britevo.comics.viewmodel.UserState
import kotlinx.coroutines.flow.StateFlow

/**
 * Top-level, so one value is shared by every FloatingEntry in the process. It starts at -1 and is
 * a plain var, not snapshot state, so writing it alone does not make needShowContent recompute.
 */
var lastVisibleTime: Long = -1L

@Composable
internal fun FloatingEntry(
    modifier: Modifier,
    userVM: UserViewModel = koinInject(),
    purchaseVM: PurchaseViewModel2 = koinInject()
) {
    // The cast checks only that the flow is a StateFlow; the UserState type argument is erased and
    // not checked.
    val userState by (userVM.getStateFlow() as StateFlow<UserState>).collectAsState()

    // The same entry object is later handed to FloatingContent, so both read and write one stored
    // value.
    val lastTime = AppPrefs.instance.getOrCreateEntry(Long::class.java, "FloatingEntry-lastVisibleTime")

    // Remembered without keys, so the list survives recomposition but starts empty again whenever
    // FloatingEntry re-enters composition.
    val contentListState = remember { mutableStateOf(emptyList<PackInfo>()) }

    // For example, a stored value of 5000 against the initial -1 gives true; once both hold 5000
    // it gives false.
    val needShowContent by remember { derivedStateOf { lastTime.value != lastVisibleTime } }

    val userInfo = userState.userInfo
    val firstAdvertPack = userInfo?.firstAdvt

    // Relaunches, cancelling the previous run, only when the flag or firstAdvt changes; other
    // userState changes reuse the userState captured at launch.
    LaunchedEffect(needShowContent, firstAdvertPack) {
        checkFloatingEntry(purchaseVM, userState, needShowContent, contentListState)
    }

    AnimatedVisibility(
        visible = contentListState.value.isNotEmpty(),
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        FloatingContent(contentListState, lastTime)
    }
}

@Composable
internal fun SpecialPackButton(modifier: Modifier = Modifier, price: String, onClick: () -> Unit) {
    Box(
        modifier = modifier.size(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_special_pack),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(onClick) {
                    // Keyed on onClick, so a new handler from the caller restarts the detector.
                    detectTapGestures(
                        onTap = {
                            onClick.invoke()
                        }
                    )
                },
            contentScale = ContentScale.Crop
        )
        // Weights 0.7, 0.25 and 0.05 sum to 1, so in the 100dp box the price sits in a 25dp band
        // from 70dp to 95dp down; horizontal padding leaves it 76dp wide.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier.weight(0.7f)
            )
            Box(
                modifier = Modifier.weight(0.25f),
                contentAlignment = Alignment.Center
            ) {
                // With Color.Unspecified the text takes its colour from the style or local content
                // colour; one line with ellipsis keeps long prices inside the band.
                Text(
                    text = price,
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(
                modifier = Modifier.weight(0.05f)
            )
        }
    }
}

@Composable
internal fun TaskPopIcon(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // fillMaxSize comes after the caller's modifier, so the caller's size limits how large the
    // icon draws.
    Image(
        painter = painterResource(R.drawable.ic_task_pop),
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .pointerInput(onClick) {
                detectTapGestures(
                    onTap = {
                        onClick.invoke()
                    }
                )
            },
        contentScale = ContentScale.Crop
    )
}
