/*
 * Content slot for a Coil subcomposed image that animates between the painter's load states with a
 * shared alpha enter transition.
 */
package app.reader

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.lambda.NavGraphLambda
import app.compose.asComposable
import app.ui.DialogLambda
import coil.compose.SubcomposeAsyncImageScope as h0_2

/**
 * Each change in painter.state, such as loading to success, starts a transition; DialogLambda
 * renders each state.
 */
val AsyncImageContent: @Composable h0_2.() -> Unit = {
    AnimatedContent(
        targetState = painter.state,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = NavGraphLambda.AlphaEnterTransitions,
        label = "",
        content = DialogLambda(this, 6).asComposable(),
    )
}
