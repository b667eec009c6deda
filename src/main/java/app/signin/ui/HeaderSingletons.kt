package app.signin.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable

/** Shared slot contents of the section header. */
object HeaderSingletons {
    /** The "more" arrow of a section header, in the faded content color of the "MORE" label. */
    val iconContent: @Composable () -> Unit = {
        Icon(
            Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = contentColorFor(MaterialTheme.colors.background).copy(alpha = 0.4f),
        )
    }
}
