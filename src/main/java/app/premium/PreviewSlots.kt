package app.premium

import androidx.compose.runtime.Composable

/** HomeSection's surface container: the clock-in reward background behind the given content. */
val ClockInRewardContainer: @Composable (@Composable () -> Unit) -> Unit = { content -> ClockInRewardBackground(content) }

/** The shared [PremiumIconSlot]s as composable lambdas of one argument (the title slot gets the tint). */
val WhiteIconSlot: @Composable (Any) -> Unit = { arg -> PremiumIconSlot.WHITE_ICON.invoke(arg) }
val ItemSlot: @Composable (Any) -> Unit = { arg -> PremiumIconSlot.ITEM_SLOT.invoke(arg) }
