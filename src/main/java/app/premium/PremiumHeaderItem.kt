@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import com.toonink.funcomics.R
import java.util.Locale
import kotlin.Unit

// Header item of the premium list: two upper-cased headlines in the brush and the main picture, in a column.
class PremiumHeaderItem(val brush: Brush) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(it: LazyItemScope, composer: Composer, composer2: Int): Unit {
        // When the composer can skip, the whole header is skipped and nothing below runs.
        if (composer2 and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val companion = Modifier
        val modifier = companion.fillMaxWidth(1.0f)
        val horizontalAlignment = Alignment.CenterHorizontally
        val arrangement = Arrangement.spacedBy(8.dp)
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(arrangement, horizontalAlignment)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val skippableUpdate = materializerOfWithCompositionLocalInjection(modifier)
        // Composing without an Applier never reaches node creation and ends in a
        // NullPointerException.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A node is created only on first insertion. Recomposition reuses the existing node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so unchanged recompositions skip the write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.animation.a_2.i(0, skippableUpdate, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // Locale.ROOT keeps upper-casing independent of the device language. A Turkish locale, for
        // example, would turn the "i" in "join" into a dotted capital.
        val locale = Locale.ROOT
        // Gives "JOIN PREMIUM".
        val title = "join Premium".uppercase(locale)
        val titleSize = 32.sp
        val titleLineHeight = 32.sp
        val fontWeight = FontWeight.k
        val defaultStyle = TextStyle.d
        // Both headlines share this brush and font weight.
        TextKt.b(title, null, 0L, titleSize, null, fontWeight, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null,
            TextStyle.a(defaultStyle, brush, null, null, 33554430), composer, 199680, 6, 64470)
        // Gives "ENJOY MORE RIGHTS", at 24 rather than the title's 32.
        val subtitle = "Enjoy more rights".uppercase(locale)
        TextKt.b(subtitle, null, 0L, 24.sp, null, fontWeight, null, 0L, null, null, 24.sp, 0, false, 0, 0,
            null, TextStyle.a(defaultStyle, brush, null, null, 33554430), composer, 199680, 6, 64470)
        val imageModifier = OffsetKt.c(companion.fillMaxWidth(0.6f), 0.0f, -12, 1)
        ImageKt.a(painterResource(R.drawable.ic_premium_main_pic), null, imageModifier, null,
            ContentScale.FillWidth, 0.0f, null, composer, 25016, 104)
        androidx.compose.foundation.text2.input.a_2.D(composer)
        return
    }
}
