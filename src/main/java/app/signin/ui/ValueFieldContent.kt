/*
 * Redraws the styled text field by calling DialogComponents.showStyledTextField inside the given
 * Composer with the stored value, step, initial, onValueChange and label.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable

/** Recomposition callback for the styled text field. */
class ValueFieldContent(
    val value: String,
    val step: Int,
    val initial: Int?,
    val onValueChange: (String?) -> Unit,
    val label: String?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { DialogComponents.showStyledTextField(
            value,
            step,
            initial,
            onValueChange,
            label
        ) }
    }
}
