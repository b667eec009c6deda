/*
 * Fills the width with the reward image over a dark fill color, scaled up 1.3 times with faded
 * edges, and draws the caller's content inside.
 */
package app.premium

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.reward.PainterBackgroundBox as backgroundPainterBox
import com.toonink.funcomics.R
import m3.fadingEdge

@Composable
fun ClockInRewardBackground(content: @Composable () -> Unit) {
    // An alpha just below 1 makes the graphics layer composite offscreen rather than draw straight
    // to the screen.
    val modifier = Modifier.fillMaxWidth().scale(1.3f).drawWithContent { drawContent() }.graphicsLayer { alpha = 0.99F }
    backgroundPainterBox(modifier = modifier.fadingEdge(200), painter = painterResource(R.drawable.ic_clockin_sucess_reward_bg), color = Color(0xFF0F041F)) { content() }
}
