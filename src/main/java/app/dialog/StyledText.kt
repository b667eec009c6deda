/*
 * Draws outlined text by stacking two Text layers with identical layout parameters in one Box. The
 * lower layer strokes the glyph outlines, and the upper layer fills them. Because both layers
 * share text, size, spacing and line limits, their glyphs line up exactly.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The outline layer takes outlineBrush or the style's brush, and the shadow applies to the outline
 * layer only. lineHeight defaults to fontSize, so multi-line text is set solid unless a value is
 * given.
 */
@Composable
fun drawStyledText(
    modifier: Modifier = Modifier, text: String,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    // outline Params
    outlineColor: Color = MaterialTheme.colors.onSurface,
    outlineBrush: Brush? = null,
    strokeWidth: Float = 4f,
    shadow: Shadow? = null,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: TextUnit = fontSize,
    textStyle: TextStyle = TextStyle.Default,
    maxLines: Int = Integer.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    alignment: Alignment = Alignment.Center,
) {
    // Intrinsic max sizing makes the Box as large as the widest and tallest layer, so both layers
    // share one alignment origin.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max),
        contentAlignment = alignment,
    ) {
        // 底层文字 - 描边层
        Text(
            text = text,
            color = outlineColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            style = textStyle.copy(
                brush = outlineBrush ?: textStyle.brush,
                shadow = shadow ?: textStyle.shadow,
                //corner Shape
                drawStyle = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
            )
        )
        //顶层文字 - 填充层
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            style = if (brush != null) {
                // A brush overrides the fill color when both are set.
                textStyle.copy(brush = brush)
            } else {
                // This keeps any brush already in textStyle. When there is none, the color
                // parameter is used for the fill.
                textStyle.copy(brush = textStyle.brush)
            }
        )
    }

}
