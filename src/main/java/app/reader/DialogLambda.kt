/*
 * Wraps one of two composable calls as a (Composer, Int) function, picking the branch by a kind
 * tag that only the public constructors set. Both variants store their values in the same
 * Any-typed fields, and invoke casts them back for its branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui5.ChipComposables
import app.compose.runComposable

/**
 * For kind 0, title and text hold Strings; for kind 1, title holds the Modifier and text holds the
 * dismiss callback.
 */
class DialogLambda private constructor(
    val kind: Int,
    val title: Any,
    val onConfirm: () -> Unit,
    val dismissable: Boolean,
    val text: Any,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /** Variant with a title and a text. */
    constructor(title: String, text: String, dismissable: Boolean, onConfirm: () -> Unit, changedFlags: Int) :
        this(0, title, onConfirm, dismissable, text, changedFlags)

    /** Variant with a modifier and two callbacks. */
    constructor(modifier: Modifier, onConfirm: () -> Unit, dismissable: Boolean, onDismiss: () -> Unit, changedFlags: Int) :
        this(1, modifier, onConfirm, dismissable, onDismiss, changedFlags)

    override fun invoke(composer: Composer, rasterScale: Int) = when (kind) {
        0 -> showTitledCard(title as String, text as String, dismissable, onConfirm, composer, updateChangedFlags(changedFlags or 1))
        else -> composer.runComposable { ChipComposables.chipButton(title as Modifier, onConfirm as () -> String, dismissable, text as () -> Unit) }
    }
}
