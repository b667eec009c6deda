package app.premium

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

import com.toonink.funcomics.R
import com.mellato.comics.common.model.ComicData

import app.comics.ui.InfoCard
import app.signin.ui.ScreenLambda
import app.flow.FlowLineConfig
import app.flow.FlowPolicies
import app.layout.ColumnPolicies
import app.util.CollectionUtils
import app.util.IterableUtils

fun PremiumComicsCard(
    title: String,
    subtitle: String?,
    comics: List<ComicData>,
    onItemClick: (ComicData) -> Unit,
    onMoreClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.g(-2938251)
    composerImpl.v(-38768379)
    // The gradient is built once and cached in the slot table, so later compositions reuse the
    // same Brush instead of allocating a new one.
    var cardGradient = composerImpl.w()
    val empty = Composer.Companion.a
    if (cardGradient === empty) {
        val startColor = Color(ColorKt.d(4287980607L))
        val middleColor = Color(ColorKt.d(2276292937L))
        val endColor = Color(ColorKt.d(3435433042L))
        // Three colour stops; the trailing mask leaves the remaining parameters at their defaults.
        cardGradient = Brush.Companion.d(CollectionUtils.listOf(arrayOf(startColor, middleColor, endColor)), 0L, 0L, 14)
        composerImpl.p(cardGradient)
    }
    val brush = cardGradient as Brush
    // Closes the remember group opened above; every v() must be matched by S(false) or the slot
    // table gets out of step.
    composerImpl.S(false)
    val base = Modifier.Companion.b
    val outerSpacing = 16f
    // Horizontal padding is applied outside the clip, so the card sits 16dp in from each side.
    val paddedModifier = PaddingKt.h(base, outerSpacing, 0.0f, 2)
    val innerSpacing = 12f
    // Clip comes before background so the gradient is painted only inside the 12dp rounded
    // corners.
    val cardModifier = BackgroundKt.a(ClipKt.a(paddedModifier, RoundedCornerShapeKt.d(innerSpacing)), brush, null, 6)
    composerImpl.v(733328855)
    val topStart = Alignment.Companion.a
    val boxPolicy = BoxKt.c(topStart, false, composerImpl)
    composerImpl.v(-1323940314)
    val boxHash = composerImpl.P
    val boxLocals = composerImpl.O()
    val createNode = ComposeUiNode.Companion.b
    val boxContent = LayoutKt.c(cardModifier)
    composerImpl.B()
    // A new node is created on first composition; afterwards the existing one is reused. Every
    // layout below repeats this pattern.
    if (composerImpl.O) {
        composerImpl.C(createNode)
    } else {
        composerImpl.o()
    }
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.b(composerImpl, boxPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.Companion.e
    Updater.b(composerImpl, boxLocals, setLocals)
    val setHash = ComposeUiNode.Companion.g
    // The composite hash is written only when inserting or when it changed, so unchanged nodes are
    // not updated again.
    if (composerImpl.O || composerImpl.w() != boxHash) {
        androidx.compose.animation.a_2.h(boxHash, composerImpl, boxHash, setHash)
    }
    androidx.compose.animation.a_2.j(0, boxContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val boxScope = BoxScopeInstance.a
    // Each decorative image spans 35% of the card width and is pinned by its own box alignment, so
    // the two sit behind the text column.
    val leftModifier = SizeKt.e(boxScope.b(base, Alignment.Companion.g), 0.35f)
    val contentScale = ContentScale.Companion.d
    ImageKt.a(PainterResources_androidKt.a(R.drawable.ic_premium_comics_card_left, composerImpl), null, leftModifier, null, contentScale, 0.0f, null, composerImpl, 24632, 104)
    val rightModifier = SizeKt.e(boxScope.b(base, Alignment.Companion.c), 0.35f)
    ImageKt.a(PainterResources_androidKt.a(R.drawable.ic_premium_comics_card_right, composerImpl), null, rightModifier, null, contentScale, 0.0f, null, composerImpl, 24632, 104)
    // The column fills the width with 16dp vertical padding, and its children are 14dp apart.
    val columnModifier = PaddingKt.h(SizeKt.e(base, 1.0f), 0.0f, outerSpacing, 1)
    val spaceBy14dp = Arrangement.g(14f)
    composerImpl.v(-483455358)
    val horizontalAlignment = Alignment.Companion.m
    val columnPolicy = ColumnKt.a(spaceBy14dp, horizontalAlignment, composerImpl)
    composerImpl.v(-1323940314)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.O()
    val columnContent = LayoutKt.c(columnModifier)
    composerImpl.B()
    if (composerImpl.O) {
        composerImpl.C(createNode)
    } else {
        composerImpl.o()
    }
    Updater.b(composerImpl, columnPolicy, setMeasurePolicy)
    Updater.b(composerImpl, columnLocals, setLocals)
    if (composerImpl.O || composerImpl.w() != columnHash) {
        androidx.compose.animation.a_2.h(columnHash, composerImpl, columnHash, setHash)
    }
    androidx.compose.animation.a_2.j(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    // The header is full width with a 48dp height constraint and a 16dp start inset.
    val headerModifier = PaddingKt.i(SizeKt.h(SizeKt.e(base, 1.0f), 48f, 0.0f, 2), outerSpacing, 0.0f, 0.0f, 0.0f, 14)
    val verticalAlignment = Alignment.Companion.k
    composerImpl.v(693286680)
    val start = Arrangement.a
    val rowPolicy = RowKt.a(start, verticalAlignment, composerImpl)
    composerImpl.v(-1323940314)
    val rowHash = composerImpl.P
    val rowLocals = composerImpl.O()
    val rowContent = LayoutKt.c(headerModifier)
    composerImpl.B()
    if (composerImpl.O) {
        composerImpl.C(createNode)
    } else {
        composerImpl.o()
    }
    Updater.b(composerImpl, rowPolicy, setMeasurePolicy)
    Updater.b(composerImpl, rowLocals, setLocals)
    if (composerImpl.O || composerImpl.w() != rowHash) {
        androidx.compose.animation.a_2.h(rowHash, composerImpl, rowHash, setHash)
    }
    androidx.compose.animation.a_2.j(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    // The title column takes all remaining row width (fill = true), which pushes the more control
    // to the end.
    val weight = RowScopeInstance.a.b(base, 1.0f, true)
    val itemSpacing = 8f
    val titlePolicy = ColumnPolicies.spacedColumnPolicy(itemSpacing, composerImpl, -483455358, horizontalAlignment, composerImpl)
    composerImpl.v(-1323940314)
    val titleHash = composerImpl.P
    val titleLocals = composerImpl.O()
    val titleContent = LayoutKt.c(weight)
    composerImpl.B()
    if (composerImpl.O) {
        composerImpl.C(createNode)
    } else {
        composerImpl.o()
    }
    Updater.b(composerImpl, titlePolicy, setMeasurePolicy)
    Updater.b(composerImpl, titleLocals, setLocals)
    if (composerImpl.O || composerImpl.w() != titleHash) {
        androidx.compose.animation.a_2.h(titleHash, composerImpl, titleHash, setHash)
    }
    androidx.compose.animation.a_2.j(0, titleContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val titleWeight = FontWeight.k
    val fontFamily = FontFamily.b
    val textColor = Color.f
    // Single-line title with no soft wrap and 16sp size and line height; the low bits of changed
    // forward the title's flags.
    TextKt.b(title, base, textColor, TextUnitKt.b(16), null, titleWeight, fontFamily, 0L, null, null, TextUnitKt.b(16), 2, false, 1, 0, null, null, composerImpl, changed and 0xe or 0x30db0, 3126, 119696)
    // When the check rejects subtitle, shownSubtitle is null and no second line is composed.
    val shownSubtitle = if (!kotlin.text.b0_2.E(subtitle)) subtitle else null
    composerImpl.v(-1315903002)
    if (shownSubtitle != null) {
        // The subtitle uses the title colour at 60% alpha.
        TextKt.b(shownSubtitle, base, Color.b(textColor, 0.6f), TextUnitKt.b(12), null, null, fontFamily, 0L, null, null, TextUnitKt.b(14), 0, false, 0, 0, null, null, composerImpl, changed shr 3 and 0xe or 0xdb0, 6, 129968)
    }
    androidx.compose.animation.a_2.k(composerImpl, false, false, true, false)
    composerImpl.S(false)
    composerImpl.v(2100605082)
    // The more text and icon appear only when a handler is given; the surrounding group keeps slot
    // positions stable either way.
    if (onMoreClick != null) {
        composerImpl.v(693286680)
        val moreRowPolicy = RowKt.a(start, verticalAlignment, composerImpl)
        composerImpl.v(-1323940314)
        val moreHash = composerImpl.P
        val moreLocals = composerImpl.O()
        val moreContent = LayoutKt.c(base)
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(createNode)
        } else {
            composerImpl.o()
        }
        Updater.b(composerImpl, moreRowPolicy, setMeasurePolicy)
        Updater.b(composerImpl, moreLocals, setLocals)
        if (composerImpl.O || composerImpl.w() != moreHash) {
            androidx.compose.animation.a_2.h(moreHash, composerImpl, moreHash, setHash)
        }
        androidx.compose.animation.a_2.j(0, moreContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // The x offset of 15dp moves the text without changing its layout size.
        val moreModifier = OffsetKt.c(base, 15f, 0.0f, 2)
        val moreTextSize = TextUnitKt.b(12)
        TextKt.b(StringResources_androidKt.a(R.string.more_tips, composerImpl), moreModifier, textColor, moreTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3504, 0, 131056)
        IconButtonKt.a(onMoreClick, null, false, null, ContentLambdas.lambda1, composerImpl, 24576, 14)
        androidx.compose.animation.a_2.k(composerImpl, false, true, false, false)
    }
    androidx.compose.animation.a_2.k(composerImpl, false, false, true, false)
    composerImpl.S(false)
    val flowModifier = PaddingKt.h(base, innerSpacing, 0.0f, 2)
    val overflow = FlowLineConfig()
    val horizontalSpacing = Arrangement.g(itemSpacing)
    val verticalSpacing = Arrangement.g(itemSpacing)
    composerImpl.v(-278392569)
    val lineMeasure = FlowPolicies.rememberLineMeasure(overflow, horizontalSpacing, composerImpl)
    composerImpl.v(-640399265)
    // The flag is stored again whenever overflow differs from the last composition; the stored
    // value is always true.
    val overflowChanged = composerImpl.J(overflow)
    var cachedFlag = composerImpl.w()
    if (overflowChanged || cachedFlag === empty) {
        cachedFlag = true
        composerImpl.p(cachedFlag)
    }
    val flag = cachedFlag as Boolean
    composerImpl.S(false)
    val flowPolicy = FlowPolicies.measurePolicy(lineMeasure, flag, horizontalSpacing, verticalSpacing, composerImpl, 3456)
    composerImpl.v(-1323940314)
    val flowHash = composerImpl.P
    val flowLocals = composerImpl.O()
    val flowContent = LayoutKt.c(flowModifier)
    composerImpl.B()
    if (composerImpl.O) {
        composerImpl.C(createNode)
    } else {
        composerImpl.o()
    }
    Updater.b(composerImpl, flowPolicy, setMeasurePolicy)
    Updater.b(composerImpl, flowLocals, setLocals)
    if (composerImpl.O || composerImpl.w() != flowHash) {
        androidx.compose.animation.a_2.h(flowHash, composerImpl, flowHash, setHash)
    }
    androidx.compose.animation.a_2.j(0, flowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    composerImpl.v(2100641816)
    var index = 0
    // At most six comics are shown. Extra items are ignored, and an empty list gives an empty
    // flow.
    for (entry in IterableUtils.take(comics, 6)) {
        val nextIndex = index + 1
        // A negative index means the counter wrapped past Int.MAX_VALUE; this branch ends by
        // throwing.
        if (index < 0) {
            CollectionUtils.indexOverflow()
            throw NullPointerException()
        }
        val item = entry as ComicData
        composerImpl.v(733328855)
        val itemPolicy = BoxKt.c(topStart, false, composerImpl)
        composerImpl.v(-1323940314)
        val itemHash = composerImpl.P
        val itemLocals = composerImpl.O()
        val createItemNode = ComposeUiNode.Companion.b
        val itemContent = LayoutKt.c(base)
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.C(createItemNode)
        } else {
            composerImpl.o()
        }
        Updater.b(composerImpl, itemPolicy, ComposeUiNode.Companion.f)
        Updater.b(composerImpl, itemLocals, ComposeUiNode.Companion.e)
        val setItemHash = ComposeUiNode.Companion.g
        if (composerImpl.O || composerImpl.w() != itemHash) {
            androidx.compose.animation.a_2.h(itemHash, composerImpl, itemHash, setItemHash)
        }
        androidx.compose.animation.a_2.j(0, itemContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        // Each cover fills its box width, and the click action is bound to this item so the
        // callback receives the tapped comic.
        InfoCard.showInfoCard(SizeKt.e(base, 1.0f), 0.0f, item.cover, item.name, null, null, 0, null, ComicClickAction(onItemClick, item, 0), composerImpl, 6, 242)
        // the first three entries get a rank badge
        val rankIcon: Int? = if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    null
                } else {
                    R.drawable.ic_premium_rank_3
                }
            } else {
                R.drawable.ic_premium_rank_2
            }
        } else {
            R.drawable.ic_premium_rank_1
        }
        composerImpl.v(-1504676923)
        if (rankIcon != null) {
            // The 36dp badge is placed top-start with a 12dp start inset. It is drawn after the
            // card in the same box, so it appears on top.
            val rankModifier = SizeKt.f(PaddingKt.i(boxScope.b(base, topStart), innerSpacing, 0.0f, 0.0f, 0.0f, 14), 36f)
            val rankScale = ContentScale.Companion.c
            ImageKt.a(PainterResources_androidKt.a(rankIcon, composerImpl), "", rankModifier, null, rankScale, 0.0f, null, composerImpl, 24632, 104)
        }
        androidx.compose.animation.a_2.k(composerImpl, false, false, true, false)
        composerImpl.S(false)
        index = nextIndex
    }
    // These close the flow, the outer column and the card box, in reverse order of opening.
    androidx.compose.animation.a_2.k(composerImpl, false, false, true, false)
    androidx.compose.animation.a_2.k(composerImpl, false, false, true, false)
    androidx.compose.animation.a_2.k(composerImpl, false, false, true, false)
    composerImpl.S(false)
    // The restart lambda reruns the card with the same arguments when its inputs are invalidated.
    val recompose = composerImpl.U()
    if (recompose != null) {
        recompose.d = ScreenLambda(title, subtitle, comics, onItemClick, onMoreClick, changed, 3)
    }
}
