/*
 * Shows a full-screen gift card with a countdown toward the deadline returned by endTimeMillis.
 * The remembered countdownString state is filled once when first composed. A LaunchedEffect loop
 * then rewrites it every second until the remaining time reaches zero, and the countdown Text in
 * the card reads that state. Taps outside the card and releases on the OK image both call onClick,
 * while plain taps elsewhere on the card reach a handler that does nothing.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.toonink.funcomics.R
import kotlinx.coroutines.delay

@Composable
fun CountdownBanner(modifier: Modifier, endTimeMillis: () -> Long, onClick: () -> Unit) {

    // Keyed on the lambda instance, so passing a new lambda recomputes the first text. A deadline
    // already in the past is clamped to zero and shows as 00:00.
    val countdownString = remember(endTimeMillis) {
        val remaining = (endTimeMillis() - System.currentTimeMillis()).coerceAtLeast(0L)
        // Example: 3,723,000 ms left gives hours 1, minutes 62 % 60 = 2 and seconds 3723 % 60 = 3,
        // shown as 01:02:03. With 125,000 ms left, hours is 0, so the shorter form 02:05 is used.
        val hours = remaining / 3600000
        val minutes = remaining / 60000 % 60
        val seconds = remaining / 1000 % 60
        mutableStateOf(
            if (hours > 0L) "%02d:%02d:%02d".format(hours, minutes, seconds)
            else "%02d:%02d".format(minutes, seconds)
        )
    }
    // Restarts when the deadline value read during composition changes. The first refresh comes
    // one second after start because the delay runs before each recompute.
    LaunchedEffect(endTimeMillis()) {
        // Refreshes the countdown text every second
        while (true) {
            delay(1000)
            val remaining = (endTimeMillis() - System.currentTimeMillis()).coerceAtLeast(0L)
            val hours = remaining / 3600000
            val minutes = remaining / 60000 % 60
            val seconds = remaining / 1000 % 60
            countdownString.value =
                if (hours > 0L) "%02d:%02d:%02d".format(hours, minutes, seconds)
                else "%02d:%02d".format(minutes, seconds)
            // Ends the loop once the deadline has passed. The check comes after the write, so
            // 00:00 is shown before the loop exits.
            if (remaining == 0L) break
        }
    }

    // Full-screen layer: a tap anywhere on it that the card does not take calls onClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(onClick) { detectTapGestures { onClick() } },
        contentAlignment = Alignment.Center
    ) {
        // Header image sits at the top, and both the gradient background and the text column start
        // at the image's bottom edge.
        ConstraintLayout(
            Modifier
                .fillMaxWidth(1f)
                .padding(24.dp)
                // Intercepts taps on the card itself
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            val (text, spacer, img) = createRefs()
            val brush = remember {
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF7447E6),
                        Color(0xFFA77CF2)
                    )
                )
            }
            // Declared before the column, so it is drawn behind the column's content.
            Spacer(
                modifier = Modifier
                    .constrainAs(spacer) {
                        top.linkTo(img.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints stretches the spacer to span exactly the edges it is
                        // linked to. It runs from under the image down to the layout's bottom.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape(16.dp))
                    .background(brush)
            )
            Image(
                painter = painterResource(R.drawable.ic_special_goods_success_head),
                contentDescription = null,
                modifier = Modifier.constrainAs(img) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentScale = ContentScale.Crop
            )
            // The layout's height comes from the image plus this column. The spacer then fills
            // that space below the image.
            Column(
                modifier = Modifier
                    .constrainAs(text) {
                        top.linkTo(img.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Text(
                        text = "Your gift package is now available",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )

                    if (endTimeMillis() > 0L) {
                        // Shown only for a positive deadline. With zero or a negative value the
                        // row is hidden, though the effect above still runs.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_special_goods_countdown),
                                    contentDescription = null,
                                    modifier = Modifier.size(26.dp),
                                    tint = Color.White
                                )

                                Text(
                                    text = countdownString.value,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = Color(0xFF8CFFC2),
                                    lineHeight = 18.sp
                                )
                            }
                        )
                    }

                    val okButton = Modifier.fillMaxWidth(0.6f).pointerInput(onClick) {
                        // Watches each gesture until its first Release event, calls onClick, then
                        // waits for the next gesture. Press and move events are ignored.
                        awaitEachGesture {
                            while (true) {
                                val event = awaitPointerEvent()
                                if (event.type == PointerEventType.Release) {
                                    onClick.invoke()
                                    break
                                }
                            }
                        }
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_special_goods_success_ok_btn),
                        contentDescription = null,
                        modifier = okButton,
                        contentScale = ContentScale.Crop
                    )
                }
            )
        }
    }
}
