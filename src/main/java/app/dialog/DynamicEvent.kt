package app.dialog

import androidx.compose.runtime.Composable

/**
 * Host event whose overlay is composed by [content].
 */
data class DynamicEvent(
    val content: @Composable () -> Unit
): BillingRequest()
