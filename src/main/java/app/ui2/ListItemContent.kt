/*
 * Renders one list row in a constraint layout: a one-line title over a white panel with two
 * badge-and-label columns joined by a plus icon, a price column on a gradient shape at the end
 * edge, and an optional corner badge. Each invoke resets the shared ConstraintLayoutScope, creates
 * six references and attaches one constraint object to each. The price column anchors the
 * horizontal layout: the title ends at its start, the gradient image is sized from it, and the
 * panel ends at the image. The gradient vector is built once and kept in SpecialPackBgCache.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Composable lambda object whose shown values are constructor vals, read again on every invoke, so
 * other text or another day count needs a new instance.
 */
class ListItemContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    toggleState: ToggleStateLambda,
    private val title: String,
    changed: Int,
    private val daysRemaining: Float,
    private val subtitle: String,
    private val detail: String,
    private val value: String,
    private val caption: String
) : @Composable () -> Unit {
    /** Function2.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke() }

    /**
     * Child order matters: the Spacer comes before the Row so the white panel sits beneath the
     * badges, and the image comes before the price column so the prices land on the gradient.
     */
    @Composable
    override fun invoke() {
        state.value = Unit
        // Reset the scope before the constrained content is laid out again
        scope.reset()
        val refs = scope.createRefs()
        // Destructuring takes the first six references in order, so another constrained child
        // needs another name here.
        val (pack, packBackground, titleRef, priceColumn, priceBackground, badgeRef) = refs
        with(scope) {
            // Kept to one line with an ellipsis, and AnchorStartConstraint bounds the width so a
            // long title stops at the price column. The remember keyed on the reference reuses one
            // constraint object while that reference stays equal.
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef, remember(priceColumn) { AnchorStartConstraint(priceColumn) }),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Clipped to 8dp corners and filled white, this Spacer runs from the panel's start to
            // the parent's end, so it also reaches behind the gradient image.
            Spacer(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .constrainAs(packBackground, remember(pack) { FillReferenceConstraint(pack) })
                    .background(Color.White, RectangleShape)
            )
            // Sits 8dp under the title and 16dp above the parent's bottom, with its end linked to
            // the image's start at a -16dp margin. The padding keeps the badges away from the
            // white edges.
            Row(
                modifier = Modifier
                    .constrainAs(pack, remember(titleRef, priceBackground) { WrapEndConstraint(titleRef, priceBackground) })
                    .padding(start = 12.dp)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both columns take weight 1 with fill, so they split the width the icon leaves
                // equally: 200dp of row space minus the icon's default 24dp gives 88dp each.
                Column(
                    modifier = Modifier.weight(1.0f, true),
                    verticalArrangement = Arrangement.spacedBy(4.dp.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shape, fill and border match the Surface in the second column; only the
                    // content differs.
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = Color(0xFFFFF2C9),
                        border = BorderStroke(1.dp, Color(0xFFD9C78B)),
                        content = BadgeContent.Primary
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier,
                        color = Color(0xFFB3921E),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp
                    )
                }
                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    tint = Color(0xFFEBB471)
                )
                Column(
                    modifier = Modifier.weight(1.0f, true),
                    verticalArrangement = Arrangement.spacedBy(4.dp.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = Color(0xFFFFF2C9),
                        border = BorderStroke(1.dp, Color(0xFFD9C78B)),
                        content = BadgeContent.Secondary
                    )
                    Text(
                        text = detail,
                        modifier = Modifier,
                        color = Color(0xFFB3921E),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp
                    )
                }
            }
            // The background vector is built once and cached
            val bg = SpecialPackBgCache.cached ?: ImageVector.Builder(
                name = "Specialpackbgitem",
                defaultWidth = 270.dp,
                defaultHeight = 224.dp,
                viewportWidth = 270.0f,
                viewportHeight = 224.0f
            ).also { builder ->
                val gradient = Brush.linearGradient(
                    0f to Color(0xFFE1432F),
                    1f to Color(0xFFEA7D48),
                    start = Offset(145f, 0f),
                    end = Offset(145f, 224f)
                )
                // The outline is drawn in the 270 by 224 viewport, and the gradient above runs
                // straight down from y 0 to y 224. FillBounds on the Image later stretches it to
                // whatever box the constraints give.
                val path = PathBuilder().apply {
                    moveTo(75.424f, 16.124f)
                    lineTo(23.18f, 200.225f)
                    lineTo(0f, 224f)
                    lineTo(247.822f, 224f)
                    curveTo(260.07f, 224f, 270f, 214.07f, 270f, 201.822f)
                    lineTo(270f, 22.178f)
                    curveTo(270f, 9.93f, 260.07f, -0f, 247.822f, -0f)
                    lineTo(96.76f, -0f)
                    curveTo(86.843f, -0f, 78.132f, 6.583f, 75.424f, 16.124f)
                    close()
                }
                // No stroke brush is given, so only the gradient fill is painted.
                builder.addPath(
                    pathData = path.nodes,
                    fill = gradient,
                    strokeLineWidth = 0f,
                    strokeLineMiter = 4f
                )
            }.build().also {
                // Later invocations reuse this stored vector as it is, so edits to the path or
                // gradient show only when the cache is still empty.
                SpecialPackBgCache.cached = it
            }
            // OffsetStartConstraint shares the price column's top, bottom and end but starts 32dp
            // earlier, so the shape extends beyond the price text.
            Image(
                painter = rememberVectorPainter(bg),
                contentDescription = null,
                modifier = Modifier.constrainAs(priceBackground, remember(priceColumn) { OffsetStartConstraint(priceColumn) }),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds,
                alpha = 1f
            )
            // Width comes from the texts plus 12dp on each side, and that width decides where the
            // title, the panel and the image end or begin.
            Column(
                modifier = Modifier
                    .constrainAs(priceColumn, CenterStartConstraint)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = value,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
                Text(
                    text = caption,
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.LineThrough,
                    lineHeight = 14.sp
                )
            }
            // Shown only for a positive value: 0.5f shows the badge, while 0f, a negative value or
            // NaN omit it, leaving badgeRef unused.
            if (daysRemaining > 0f) {
                PremiumDiscountBadge(
                    Modifier.constrainAs(badgeRef, OffsetEndConstraint),
                    daysRemaining
                )
            }
        }
    }
}
