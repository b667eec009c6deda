package app.viewpath

import android.view.View
import android.widget.Spinner
import android.widget.TextView

/**
 * Reads what a view shows, for matching it against a [ViewPathItem]. Views that show no text give
 * an empty string.
 */
object ViewHierarchy {

    /**
     * The text of a TextView (buttons and edit fields included) or the selected item of a Spinner.
     */
    @JvmStatic
    fun getTextOfView(view: View?): String {
        val text: Any? = when (view) {
            is TextView -> view.text
            is Spinner -> view.selectedItem
            else -> null
        }
        return text?.toString() ?: ""
    }

    /**
     * The hint of a TextView or the prompt of a Spinner.
     */
    @JvmStatic
    fun getHintOfView(view: View?): String {
        val hint: CharSequence? = when (view) {
            is TextView -> view.hint
            is Spinner -> view.prompt
            else -> null
        }
        return hint?.toString() ?: ""
    }
}
