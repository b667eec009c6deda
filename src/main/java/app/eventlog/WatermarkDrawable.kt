/*
 * Drawable that fills its bounds with a light or dark grey, chosen from the current night mode,
 * and draws the app name centred in bold white with a soft shadow. The text and its width are
 * computed lazily on the first draw and reused after that. Bounds and night mode are read again on
 * every draw.
 */
package app.eventlog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.graphics.toColorInt

class WatermarkDrawable(val context: Context) : Drawable() {

    private var width = 0f
    private var height = 0f
    val text by lazy(LazyTextProvider(this, 0))
    private val textSize = 35f

    private val lightColor = "#DDDDDD".toColorInt()
    private val darkColor = "#282828".toColorInt()
    private val shadowColor = Color.argb(90, 255, 255, 255)
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 35f
        typeface = Typeface.DEFAULT_BOLD
        color = Color.WHITE
        setShadowLayer(5f, 0f, 5f, shadowColor)
    }
    private val textWidth by lazy(
        LazyTextProvider(
            this, 1
        )
    )
    override fun draw(canvas: Canvas) {
        val uiMode = context.resources.configuration.uiMode
        val isDark = uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        backgroundPaint.color = if (isDark) darkColor else lightColor

        width = bounds.width().toFloat()
        height = bounds.height().toFloat()


        canvas.drawRect(0f, 0f, width, height, backgroundPaint)

        // Bounds 400 wide and a text width of 150 give x = 125.
        val x = (width - (textWidth as Float)) / 2
        // ascent is negative, so subtracting it puts the baseline below the top of a band of
        // textSize height centred vertically; textSize here must match the paint's 35.
        val y = (height - textSize) / 2 - textPaint.fontMetrics.ascent
        canvas.drawText(text as String, x, y, textPaint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
