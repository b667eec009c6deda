/*
 * One callback class whose behaviour kind selects, with limit reused as an insert position, a
 * length cap or a page index. Kind 0 inserts a picked Uri into a list state, and kind 1 caps text
 * input with a toast on overflow. Any other kind fades and scales a pager page by its distance
 * from the current page.
 */
package app.signin.ui

import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

class ResultCallback(
    private val limit: Int,
    private val kind: Int,
    private val state: Any?
) : (Any?) -> Unit {

    /**
     * Builds the text-cap variant, with limit as the maximum character count.
     */
    constructor(limit: Int, code: MutableState<String>) : this(limit, 1, code)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val uri = value as Uri?
                val images = state as MutableState<List<Uri>>
                if (uri != null && uri != Uri.EMPTY) {
                    // Assigns a fresh copy so the state gets a new list; add throws if limit
                    // exceeds the current size.
                    images.value = images.value.toMutableList().apply { add(limit, uri) }
                }
            }
            1 -> {
                val text = value as String
                val input = state as MutableState<String>
                // Example with limit 5 and input "abcdefg": the state becomes "abcde", then the
                // else branch shows the toast.
                if (text.length > limit) input.value = text.take(limit)
                if (text.length <= limit) {
                    input.value = text
                } else {
                    val message: String? = "Maximum $limit characters"
                    val toastStyle = ToastStyle(5)
                    val toastMessage = ToastMessage()
                    toastMessage.style = toastStyle
                    toastMessage.duration = 3000
                    toastMessage.message = message ?: ""
                    ToastUtil.show(toastMessage)
                }
            }
            else -> {
                // Fades and shrinks pages the further they are from the current one
                val layerScope = value as GraphicsLayerScope
                val pagerState = state as PagerState
                // Example: limit 2, currentPage 3, fraction 0.25 gives offset 1.25, clamped to 1,
                // so coerceIn is 0, alpha 0.5 and scale 0.9. At offset 0 both reach 1.
                val offset = (pagerState.currentPage - limit) + pagerState.currentPageOffsetFraction
                val abs = Math.abs(offset)
                val coerceIn = 1.0f - abs.coerceIn(0.0f, 1.0f)
                layerScope.alpha = lerp(0.5f, 1.0f, coerceIn)
                layerScope.scaleX = lerp(0.9f, 1.0f, coerceIn)
                layerScope.scaleY = layerScope.scaleX
            }
        }
    }
}
