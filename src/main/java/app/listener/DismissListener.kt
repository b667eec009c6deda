package app.listener

import androidx.compose.runtime.MutableState

/** A stored or remembered value read and written through Compose's MutableState. */
typealias DismissListener = MutableState<Any?>
