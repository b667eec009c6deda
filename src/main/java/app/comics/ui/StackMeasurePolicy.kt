/*
 * Sizes a stack of exactly two children from the second one. The content is measured with the full
 * constraints, then the background is measured with its maximum height capped at the content
 * height, and both are placed at the origin.
 */
package app.comics.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * 两层堆叠：容器高度由第二个子项（内容层）决定，
 * 第一个子项（背景层）的最大高度限制为内容层的高度，两层都放在左上角。
 */
object StackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // 内容层按容器约束测量，决定整体高度
        val content = measurables[1].measure(constraints)
        // 背景层：最大高度不超过内容层
        val background = measurables[0].measure(constraints.copy(maxHeight = content.height))
        // The reported width is constraints.maxWidth rather than either child's width, so this
        // policy needs a bounded maximum width.
        return layout(constraints.maxWidth, content.height) {
            background.placeRelative(0, 0)
            content.placeRelative(0, 0)
        }
    }
}
