/*
 * Adapts two composable calls to one Function2 of composer and changed flags. The secondary
 * constructors set mode to 0 for a String title and 1 for nested content, and their parameter
 * orders differ. At invoke time the mode picks AnimatedTitle with the value as ULong, or
 * ColoredBox with the stored flags. The incoming changed argument is ignored in both branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable
import app.ui.SurfaceComposables.Companion.ColoredBox

class ComposeInvoker private constructor(
    val mode: Int,
    val value: Long,
    val changedFlags: Int,
    val content: Any,
) : Function2<Composer, Int, Unit> {
    constructor(changedFlags: Int, value: Long, title: String) : this(0, value, changedFlags, title)
    constructor(value: Long, content: Function2<Composer, Int, Unit>, changedFlags: Int) : this(1, value, changedFlags, content)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> composer.runComposable { AnimatedTitle(content as String, value.toULong()) }
            else -> ColoredBox(value, content as Function2<Composer, Int, Unit>, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
