/*
 * Builds the invite bottom sheet with Compose. InviteBottomSheet paints a purple vertical gradient
 * inside ThemedSurface and stacks three pieces in a column: InviteCodeCard, InviteHowToSteps and
 * InviteButton. It then emits the caller's bottomSheetContent after the surface. The code shown
 * comes from the MutableState argument, and reading its value during composition makes the sheet
 * recompose when that state changes. onConfirm runs from the card's copy pill and onDismiss from
 * the large button, so what those taps do is up to the caller.
 */
package app.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.collections.listOf
import com.toonink.funcomics.R

@Composable
fun InviteButton(modifier: Modifier, onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition; it is paired with a null
    // indication below, so taps on the button show no ripple or highlight.
    val sem2 = remember { MutableInteractionSource() }
    val viewModifier = modifier.clickable(sem2, null, onClick = onClick)
    Box(modifier = viewModifier, contentAlignment = Alignment.Center) {
        // Width fills the parent and height follows the ratio, e.g. at 360dp wide the image is
        // about 360 / 4.20979 ≈ 85.5dp tall; the Box sizes itself from this image.
        Image(
                painter = painterResource(id = R.drawable.ic_invite_btn_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(1f).aspectRatio(4.20979f)
        )
        // The Box centers this label over the image; the 8dp bottom padding makes the centered
        // block 8dp taller, so the glyphs sit about 4dp above the image's center.
        Text(
                text = stringResource(R.string.free_lock_invitation_btn),
                color = Color(0xFFC62A1D),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}

@Composable
fun InviteCodeCard(modifier: Modifier, code: String?, onCopy: () -> Unit) {
    // Read during composition because composition locals cannot be read inside the click lambda;
    // the lambda captures this manager instead.
    val manager =
            LocalClipboardManager.current
    val copiedText = stringResource(R.string.invite_code_copied)
    Row(
            modifier = modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
                text = stringResource(R.string.invite_my_code),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp
        )
        // While code is null the loading string is shown instead.
        Text(
                text = code ?: stringResource(R.string.loading),
                color = Color(0xFFED4747),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
        )
        // Remembered so the gradient object is not rebuilt on every recomposition.
        val brush = remember {
            Brush.horizontalGradient(listOf(Color(0xFFF75281), Color(0xFFFA326B)))
        }
        // The order matters: clip comes before background and clickable, so both the gradient and
        // the touch ripple stay inside the circle; padding comes after clickable, so the padded
        // area also accepts taps.
        Row(
                modifier =
                Modifier.clip(CircleShape)
                        .background(brush)
                        .clickable {
                            // A null code writes nothing to the clipboard, but onCopy on the next
                            // line still runs, so the caller is notified even while the code is
                            // loading.
                            code?.let { manager.setText(AnnotatedString(it)) }
                            onCopy()
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = "",
                    tint = Color.Unspecified
            )
            Text(
                    text = "COPY",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    lineHeight = 14.sp
            )
        }
    }
}

/**
 * Takes the code as a MutableState rather than a String, so the sheet reads it here and recomposes
 * when the holder updates it.
 */
@Composable
fun InviteBottomSheet(
        getInvitationInfo: MutableState<String?>,
        onDismiss: () -> Unit = {},
        onConfirm: () -> Unit = {},
        bottomSheetContent: @Composable () -> Unit
) {

    // Remembered reward amount; the value is not read here
    remember { 500 }

    // Each stop pairs a fraction of the height with a color, from top (0f) to bottom (1f); the
    // pairs are spread into the vararg overload.
    val brush = remember {
        Brush.verticalGradient(
                *arrayOf(
                        0f to Color(0xFF6233EC),
                        0.25f to Color(0xFF6A92EC),
                        0.43f to Color(0xFF6458EC),
                        1f to Color(0xFF6131ED),
                )
        )
    }
    // The title and close-button slots get empty lambdas, so neither area draws anything; the
    // background slot fills the whole surface with the gradient.
    ThemedSurface(
            fillHeight = true,
            background = { Box(modifier = Modifier.fillMaxSize().background(brush)) },
            title = {},
            closeButton = {},
    ) {
        Column {
            InviteCodeCard(Modifier, getInvitationInfo.value, onConfirm)
            InviteHowToSteps("")
            InviteButton(Modifier, onDismiss)
        }
    }
    // Composed after ThemedSurface, not inside it, so its placement depends on the layout the
    // caller wraps around this function.
    bottomSheetContent()
}

@Composable
fun InviteHowToSteps(text: String) {
    // Puts 12dp between the heading and the row of steps.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
                text = stringResource(R.string.invite_how_to_get),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 18.sp
        )
        // Children align to the top by default, so step images line up even when descriptions wrap
        // to different line counts; the arrow icons override this with their own vertical
        // centering.
        Row(
                modifier =
                Modifier.fillMaxWidth(1f).padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
        ) {

            // 第 1 项
            @Composable
            fun Step(
                    image: Int,
                    desc: String
            ) {
                // Step is declared inside the Row lambda, so weight comes from the row's scope:
                // the three steps split equally whatever width the arrows and 4dp gaps leave.
                Column(
                        modifier = Modifier.weight(1f, fill = true),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                            painter = painterResource(image),
                            contentDescription = "",
                    )
                    Text(
                            text = desc,
                            color = Color.Black.copy(alpha = 0.6f),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp
                    )
                }
            }
            // Each step shows an illustration above a gray, centered caption at 60% opacity.
            Step(
                    R.drawable.pic_invite_download_step,
                    stringResource(R.string.invite_how_tips1)
            )

            Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_grey_invite),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
            )

            // 第 2 项
            Step(
                    R.drawable.pic_invite_enter_step,
                    stringResource(R.string.invite_how_tips2)
            )

            // The third step after this arrow builds its caption with String.format, putting "500"
            // into the placeholder of the tips3 resource.
            Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_grey_invite),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
            )

            // 第 3 项
            Step(
                    R.drawable.pic_invite_reward_step,
                    String.format(
                            stringResource(R.string.invite_how_tips3),
                            "500"
                    )
            )
        }
    }
}
