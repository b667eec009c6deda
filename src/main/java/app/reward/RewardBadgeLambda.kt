/*
 * Holds two composable lambdas: one wraps given content in backgroundPainterBox with the reward
 * background drawable and the theme's primary color, the other takes a Color and draws nothing.
 */
package app.reward

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.reward.PainterBackgroundBox as backgroundPainterBox
import com.toonink.funcomics.R

internal val RewardBadgeLambda: @Composable (@Composable () -> Unit) -> Unit = { content ->
    backgroundPainterBox(
        painter = painterResource(R.drawable.ic_clockin_sucess_reward_bg),
        color = MaterialTheme.colors.primary
    ) {
        content()
    }
}

internal val EmptyColorLambda: @Composable (Color) -> Unit = { }
