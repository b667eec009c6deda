/*
 * Supplies a Compose font family built from a bundled asset font, caching the result in a
 * process-wide map keyed by asset path and falling back to the platform default family whenever
 * loading fails.
 */
package app.dialog

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily

object AppFonts {
    private val fontCache = mutableMapOf<String, FontFamily?>()

    private const val YouShe: String = "fonts/YouSheBiaoTiHei-2.ttf"

    // Loads the asset font once; a failed load is retried on the next call
    @Composable
    fun create_FontFamily(): FontFamily {
        val context = LocalContext.current
        // The map is shared by every caller and is not synchronized, so it assumes calls happen on
        // the composition thread.
        val family: FontFamily? = fontCache.getOrPut(YouShe) {
            try {
                val typeface = Typeface.createFromAsset(context.assets, YouShe)
                FontFamily(androidx.compose.ui.text.font.Typeface(typeface))
            } catch (_: Throwable) {
                null
            }
        }
        // A null cache entry means the asset failed to load, so the default family is used
        // instead.
        return  family ?: FontFamily.Default
    }
}
