/*
 * Draws a balance card inside a ConstraintLayout scope: a star-mask image constrained against the
 * content column, and a column holding a title row and an amount row. Each pass first writes the
 * shared recompose state and clears the scope. It then creates two references in a fixed order,
 * image first and content second, so each constraint always pairs with the same composable. Text
 * colours and the icon tint all come from textColor, and the amount string is shown exactly as
 * passed.
 */
package app.reward

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.reward.ConstrainAnchors as StarMaskConstraint
import app.dialog.AppFonts
import com.toonink.funcomics.R

/**
 * The instance is itself the content lambda, so the layout calls invoke() each time it composes.
 */
@Suppress("ComposableNaming")
internal class BalanceCardContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val textColor: Color,
    private val amount: String
) : @Composable () -> Unit {
    /**
     * GradientButtonKt's form, with the colour as its packed value. The card makes no helpers
     * (guidelines, barriers, chains), so [onHelpersChanged] never has cause to run, and [changed]
     * (the button's flags) is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        recomposeTrigger: MutableState<Unit>,
        layoutScope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        textColor: Long,
        amount: String,
        changed: Int
    ) : this(recomposeTrigger, layoutScope, Color(textColor.toULong()), amount)

    /** Function2.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke() }

    @Composable
    override fun invoke() {
        // Writing the state on every pass tells whatever reads it that the content has composed
        // again, before any reference is reset or created.
        recomposeTrigger.value = Unit
        val scope = layoutScope
        // Drop the constraint tasks and helper counter of the previous pass before references are handed out again.
        scope.reset()
        // References come fresh from the just-reset scope; only the first two are taken, and their
        // order decides which composable gets which constraint.
        val refs = scope.createRefs()
        val imageRef = refs.component1()
        val contentRef = refs.component2()
        // Keyed on contentRef, so the constraint object is kept across recompositions and rebuilt
        // only if a different reference comes back.
        val imageConstraint = remember(contentRef) { StarMaskConstraint(contentRef) }
        // The image is given the whole layout, and FillHeight scales it until its height matches
        // while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_star_mask),
            contentDescription = null,
            modifier = with(scope) { Modifier.fillMaxSize(1.0f).constrainAs(imageRef, imageConstraint) },
            contentScale = ContentScale.FillHeight
        )
        Column(
            modifier = with(scope) {
                // ParentAnchorConstraint links all four edges to the parent; the padding is
                // appended after constrainAs and fillMaxWidth, so it gives 20dp left and right and
                // 16dp top and bottom inside the full width.
                Modifier.constrainAs(contentRef, ParentAnchorConstraint).fillMaxWidth(1.0f) }.padding(
                20.dp,
                16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val platformText = stringResource(R.string.balance)
                // Weight 1 with fill gives the title all width left after the label and arrow are
                // measured, which pushes them to the row's end.
                Text(
                    modifier = Modifier.weight(weight = 1.0f, fill = true),
                    text = platformText,
                    color = textColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                // Same colour as the title, at 0.6 alpha.
                Text(
                    text = "Top-up",
                    color = textColor.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = "",
                    tint = textColor
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val modifier = Modifier
                val platformText = stringResource(R.string.my_balance)
                Text(
                    text = platformText,
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Image(
                    painter = painterResource(R.drawable.ic_gems_big_override),
                    contentDescription = "",
                    modifier = modifier.size(36.dp)
                )
                // Drawn at 36sp beside the 36dp gem image.
                Text(
                    text = amount,
                    color = textColor,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.create_FontFamily()
                )
            }
        }
    }
}
