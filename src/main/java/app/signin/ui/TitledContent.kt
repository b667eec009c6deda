/*
 * Composable wrapper that shows either a text row or a share button for a title. Which one depends
 * on the secondary constructor used to build it, since each fixes the kind. The content is stored
 * as an untyped Function and cast back when drawn.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.compose.asComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.invite2.ShareButton
import app.signin.ui.DialogComponents.showTextRow

class TitledContent private constructor(
    private val kind: Int,
    private val title: String,
    private val flags: Int,
    private val changedBits: Int,
    private val content: Function<*>
) : @Composable () -> Unit {
    /** Function2.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke() }


    /**
     * Kind 1: the title, flags and a plain click lambda are handed to ShareButton.
     */
    constructor(title: String, flags: Int, content: () -> Unit, changedBits: Int) :
        this(1, title, flags, changedBits, content)

    /**
     * Kind 0: content is a RowScope composable drawn by showTextRow, and only the share-button
     * branch passes flags on.
     */
    constructor(title: String, content: @Composable RowScope.() -> Unit, flags: Int, changedBits: Int) :
        this(0, title, flags, changedBits, content)

    @Composable
    override fun invoke() {
        when (kind) {
            // The field is typed Function<*>, so the content is cast back to its composable
            // RowScope type before the call.
            0 -> showTextRow(
                title,
                content.asComposable<@Composable RowScope.() -> Unit>()
            )
            else -> ShareButton(
                title,
                flags,
                content as () -> Unit
            )
        }
    }
}
