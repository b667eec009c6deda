/*
 * Draws the reward confirmation card. The card is square, shadowed and rounded, with a vertical
 * gradient fill and a faded backdrop image. Over that sit a spinning highlight, a gradient
 * "Congratulations!" heading, a gem picture and a confirm button. The two gradients are remembered
 * once, so the same Brush objects feed the BackgroundDrawLambda instances and the heading. The
 * infinite transition's rotation state is handed to TransitionLambda inside graphicsLayer. Only
 * the confirm button reacts to input, by calling onConfirm.
 */
package app.clockin

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.comics.TransitionLambda
import app.clockin.BackgroundDrawLambda
import app.dialog.drawStyledText as StyledText
import com.toonink.funcomics.R

// count is part of the signature but is not used by the dialog.
@Composable
fun showRewardDialog(
     count: Int, onConfirm: () -> Unit
) {
     // Remembered without keys, so this gradient is built once and reused on every recomposition.
     // The remembered BackgroundDrawLambda below captures this same instance.
     val cardBrush: Brush = remember {
          Brush.verticalGradient(
               listOf(
                    Color(4285411985L), Color(4281140328L)
               )
          )
     }
     // Shared by the heading text and the confirm button, so both show the same left-to-right
     // gradient.
     val buttonBrush: Brush = remember {
          Brush.horizontalGradient(
               listOf(
                    Color(4294599167L), Color(4293081954L)
               )
          )
     }
     // The animation runs as long as this dialog stays in composition. One turn from 0 to 360
     // degrees takes 10 s. FastOutLinearIn makes each turn start slowly and end fast. Restart then
     // jumps back to 0, which looks seamless because 0 and 360 are the same angle.
     val transition = rememberInfiniteTransition(label = "")
     // Drives the rotating highlight behind the reward.
     val rotationState = transition.animateFloat(
          initialValue = 0.0f,
          targetValue = 360.0f,
          animationSpec = infiniteRepeatable(
               tween(10000, easing = FastOutLinearInEasing),
               RepeatMode.Restart
          ),
          label = ""
     )
     // Shared by the shadow, the clip and the border, so all three follow the same 16 dp corners.
     val cardShape = RoundedCornerShape(16.dp)
     // Order matters here. The shadow comes before the clip, so it shows outside the rounded edge.
     // The clip comes before drawBehind, which keeps the gradient inside the corners, and the
     // border is drawn last, on top. aspectRatio(1) makes the card as tall as its padded width.
     val cardModifier: Modifier = Modifier
          .padding(horizontal = 32.dp)
          .aspectRatio(1.0f)
          .shadow(8.dp, cardShape, spotColor = Color(4291540474L))
          .clip(cardShape)
          .drawBehind(remember { BackgroundDrawLambda(true, cardBrush, Color.Transparent, 2) })
          .border(0.5.dp, Color(4291540474L), cardShape)
     // Children are stacked in order: the backdrop at the bottom, the highlight above it and the
     // text column on top, all centred.
     Box(cardModifier, contentAlignment = Alignment.Center) {
          // Stretched over the whole card at 60% opacity, so the gradient behind it still shows
          // through.
          Image(
               painterResource(id = R.drawable.ic_clockin_sucess_reward_bg),
               contentDescription = null,
               modifier = Modifier.fillMaxSize().alpha(0.6f)
          )
          // The highlight is square and 60% of the card wide. Its graphicsLayer block is a
          // TransitionLambda built from the rotation state and 6, and it is recreated only when
          // rotationState changes.
          Image(
               painterResource(id = R.drawable.ic_clockin_highlight_mask),
               contentDescription = "",
               modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .aspectRatio(1.0f)
                    .graphicsLayer(remember(rotationState) { TransitionLambda(rotationState as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>, 6) })
          )
          // With three children, SpaceBetween puts the heading at the top and the button at the
          // bottom, and leaves the gem image midway, all inside 32 dp of padding.
          Column(
               Modifier.fillMaxSize().padding(32.dp),
               verticalArrangement = Arrangement.SpaceBetween,
               horizontalAlignment = Alignment.CenterHorizontally
          ) {
               Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                    // The text gets both a brush and a plain colour. It also gets a shadow shifted
                    // 5 px downward with a 5 px blur, and it stays on one line, ending in an
                    // ellipsis if it is too long.
                    StyledText(
                         text = "Congratulations!",
                         brush = buttonBrush,
                         color = Color.White,
                         shadow = Shadow(
                              Color(4282651246L), Offset(0.0f, 5.0f), 5.0f
                         ),
                         fontSize = 28.sp,
                         fontWeight = FontWeight.Light,
                         maxLines = 1,
                         overflow = TextOverflow.Ellipsis
                    )
               }
               // At 40% width and an aspect of 1.25, the height works out to 0.4 / 1.25 = 0.32 of
               // the column width.
               Image(
                    painterResource(id = R.drawable.ic_gems_funcomic),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.4f).aspectRatio(1.25f)
               )
               // The button area is 70% of the column width, and the Text fills all of it.
               Box(
                    Modifier.fillMaxWidth(0.7f),
                    contentAlignment = Alignment.BottomCenter
               ) {
                    // Clipping before drawBehind and clickable makes the gradient and the press
                    // indication pill-shaped. Padding comes last, so the 16 dp lies inside the
                    // clickable area. A line height equal to the font size keeps the label's
                    // height tight.
                    Text(
                         stringResource(R.string.confirm),
                         Modifier
                              .fillMaxWidth(1.0f)
                              .clip(CircleShape)
                              .drawBehind(remember { BackgroundDrawLambda(true, buttonBrush, Color.Transparent, 3) })
                              .clickable { onConfirm() }
                              .padding(16.dp),
                         color = Color.White,
                         fontSize = 16.sp,
                         fontWeight = FontWeight.ExtraBold,
                         textAlign = TextAlign.Center,
                         lineHeight = 16.sp
                    )
               }
          }
     }
}
