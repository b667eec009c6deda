/*
 * Lazy initializer for WatermarkDrawable: index 0 gives the app name, and any other index the
 * width of owner.text, which forces that text first.
 */
package app.eventlog

import androidx.core.content.ContextCompat
import com.toonink.funcomics.R

class LazyTextProvider(private val owner: WatermarkDrawable, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> ContextCompat.getString(owner.context, R.string.app_name)
            else -> owner.textPaint.measureText(owner.text as String)
        }
    }
}
