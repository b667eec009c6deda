package app.ui.promo

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

// Transition 动画的 transitionSpec：使用默认参数的 spring。
val SpringSpecProvider: @Composable Transition.Segment<*>.() -> SpringSpec<Float> = { spring() }
