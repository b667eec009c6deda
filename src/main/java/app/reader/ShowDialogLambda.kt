/*
 * Holds the arguments of one drawAnimatedScrim call and replays it as a (Composer, Int) function,
 * setting the lowest bit of changedFlags before forwarding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ShowDialogLambda(
    val durationMillis: Long,
    val onDismiss: () -> Unit,
    val dismissable: Boolean,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rasterScale: Int) {
        drawAnimatedScrim(durationMillis, onDismiss, dismissable, composer, updateChangedFlags(changedFlags or 1))
    }
}
