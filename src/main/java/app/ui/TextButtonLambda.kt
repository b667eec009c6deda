/*
 * Renders the stored text in a style picked by kind. Kind 0 passes it to AnimatedTitle with the
 * receiver's colour value. Kinds 5 and 6 draw small text coloured by alphaTextColor with 0.6 and
 * 0.5, and any other kind draws plain Text.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors.textColor as alphaTextColor

// Shared text content; kind selects the slot being rendered
internal class TextButtonLambda(
    private val text: String?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Here the receiver must be a Color, or the cast throws, and the text must not be
                // null.
                val color = receiver as Color
                AnimatedTitle(requireNotNull(text), color.value)
            }
            5 -> {
                // Only kind 5 accepts a null text and shows an empty string. Kind 6 and the
                // default branch throw on null.
                Text(
                    text = text ?: "",
                    color = alphaTextColor(0.6f),
                    fontSize = 10.sp,
                )
            }
            6 -> {
                Text(
                    text = text!!,
                    color = alphaTextColor(0.5f),
                    fontSize = 12.sp,
                )
            }
            else -> {
                Text(
                    text = text!!,
                )
            }
        }
    }
}
