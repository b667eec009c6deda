/*
 * Drives the composer by hand to emit a full-width column node. It opens groups, creates or reuses
 * a layout node, sets the node's measure policy, composition locals and key hash, then emits two
 * texts and an image into it and closes everything. Starts and ends must stay balanced: each group
 * or node opened at the top is closed by one of the four ends at the bottom. The early skip
 * returns before anything is opened, so an edit that moves it below a start call would leave a
 * group unclosed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import com.toonink.funcomics.R
import java.util.Locale
import kotlin.Unit
import app.compose.runComposable

// Header item of the premium list: two upper-cased headlines in the brush and the main picture, in a column.
class PremiumHeaderItem(val brush: Brush) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(it: LazyItemScope, composer: Composer, composer2: Int): Unit {
        // Returns without composing when the flags mark no change and the composer can skip; this
        // is balanced only because nothing has been opened yet.
        if (composer2 and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val companion = Modifier
        val modifier = companion.fillMaxWidth(1.0f)
        val horizontalAlignment = Alignment.CenterHorizontally
        // Children are centred horizontally and spaced 8 dp apart.
        val arrangement = Arrangement.spacedBy(8.dp)
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = composer.runComposable { columnMeasurePolicy(arrangement, horizontalAlignment) }
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val skippableUpdate = materializerOfWithCompositionLocalInjection(modifier)
        // invalidApplier is called before the throw, so a composer without an applier always ends
        // in an exception here.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node is built only while inserting; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when inserting, or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.animation.a_2.i(0, skippableUpdate as androidx.compose.runtime.internal.ComposableLambdaImpl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
        // Locale.ROOT keeps the upper-casing the same on any device locale, so the title is always
        // JOIN PREMIUM, even where locale rules would change how an i is cased.
        val locale = Locale.ROOT
        val title = "join Premium".uppercase(locale)
        val titleSize = 32.sp
        // The line height equals the font size, so the 32 sp title gets no extra line spacing.
        val titleLineHeight = 32.sp
        val fontWeight = FontWeight.Bold
        val defaultStyle = TextStyle.Default
        composer.runComposable { Text(title, fontSize = titleSize, fontWeight = fontWeight, lineHeight = titleLineHeight,
            style = defaultStyle.copy(brush = brush)) }
        val subtitle = "Enjoy more rights".uppercase(locale)
        composer.runComposable { Text(subtitle, fontSize = 24.sp, fontWeight = fontWeight, lineHeight = 24.sp,
            style = defaultStyle.copy(brush = brush)) }
        // The picture spans 60% of the width and is drawn 12 dp above its slot. That is more than
        // the 8 dp spacing, so it can reach into the subtitle's space.
        val imageModifier = companion.fillMaxWidth(0.6f).offset(y = (-12).dp)
        composer.runComposable { Image(painterResource(R.drawable.ic_premium_main_pic), null, imageModifier,
            contentScale = ContentScale.FillWidth) }
        // Closes the content group, the node and the two outer groups, in the reverse of the order
        // they were opened.
        composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
        return
    }
}
