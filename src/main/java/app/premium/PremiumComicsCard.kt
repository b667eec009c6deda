/*
 * Draws a premium comics card: a rounded box filled with a remembered three-color gradient, two
 * decorative images in opposite corners, and a column holding a header row and a grid of up to six
 * comics. Each layout node is built by the same manual sequence on the current composer: get a
 * measure policy, open a group, read the key hash and composition locals, create or reuse a node,
 * set policy, locals and hash, apply the modifier, then open a content group. Those groups and
 * nodes must be closed in exact reverse order, so the box, column, header row and each comic box
 * nest correctly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOfWithCompositionLocalInjection
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.toonink.funcomics.R
import com.mellato.comics.common.model.ComicData

import app.comics.ui.InfoCard
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.util.CollectionUtils
import app.compose.runComposable

@OptIn(ExperimentalLayoutApi::class) @Composable
fun PremiumComicsCard(
    title: String,
    subtitle: String?,
    comics: List<ComicData>,
    onItemClick: (ComicData) -> Unit,
    onMoreClick: (() -> Unit)?,
) {
    val composerImpl = currentComposer
    composerImpl.startReplaceableGroup(-38768379)
    // The brush lives in the composer's slot: on first composition the slot holds Composer.Empty,
    // so the gradient is built and stored; on recomposition the stored brush comes back and is
    // reused, not rebuilt.
    var cardGradient = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (cardGradient === empty) {
        val startColor = Color(4287980607L)
        val middleColor = Color(2276292937L)
        val endColor = Color(3435433042L)
        cardGradient = Brush.linearGradient(listOf(startColor, middleColor, endColor))
        composerImpl.updateRememberedValue(cardGradient)
    }
    val brush = cardGradient as Brush
    composerImpl.endReplaceableGroup()
    val base = Modifier
    val outerSpacing = 16f
    // Padding comes before clip and background, so the rounded gradient is inset 16dp from each
    // side and the padding area stays unpainted.
    val paddedModifier = base.padding(horizontal = outerSpacing.dp)
    val innerSpacing = 12f
    val cardModifier = paddedModifier.clip(RoundedCornerShape(innerSpacing.dp)).background(brush)
    composerImpl.startReplaceableGroup(733328855)
    val topStart = Alignment.TopStart
    // The box places children at TopStart and does not pass its minimum constraints on to them.
    val boxPolicy = composerImpl.runComposable { rememberBoxMeasurePolicy(topStart, false) }
    composerImpl.startReplaceableGroup(-1323940314)
    val boxHash = composerImpl.compoundKeyHash
    val boxLocals = composerImpl.currentCompositionLocalMap
    val createNode = ComposeUiNode.Constructor
    val boxContent = materializerOfWithCompositionLocalInjection(cardModifier)
    composerImpl.startReusableNode()
    // First composition creates a new layout node here; recomposition reuses the node already at
    // this position.
    if (composerImpl.inserting) {
        composerImpl.createNode(createNode)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only when the node is new or the stored hash differs, so an
    // unchanged node is not updated again.
    if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
        composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash)
    }
    // The modifier materializer runs before any child is emitted; the content group opened here is
    // closed by the final end calls of the function.
    boxContent(SkippableUpdater(composerImpl)); composerImpl.startReplaceableGroup(2058660585)
    val boxScope = BoxScopeInstance
    // Each decorative image spans 35% of the card width and scales by width: on a 300dp card that
    // is 105dp, with height following the image's aspect ratio.
    val leftModifier = with(boxScope) { base.align(Alignment.BottomStart) }.fillMaxWidth(0.35f)
    val contentScale = ContentScale.FillWidth
    Image(painterResource(R.drawable.ic_premium_comics_card_left), null, leftModifier, contentScale = contentScale)
    val rightModifier = with(boxScope) { base.align(Alignment.TopEnd) }.fillMaxWidth(0.35f)
    Image(painterResource(R.drawable.ic_premium_comics_card_right), null, rightModifier, contentScale = contentScale)
    // The column fills the card width and leaves 16dp above and below its content, with 14dp
    // between its children.
    val columnModifier = base.fillMaxWidth(1.0f).padding(vertical = outerSpacing.dp)
    val spaceBy14dp = Arrangement.spacedBy(14.dp)
    composerImpl.startReplaceableGroup(-483455358)
    val horizontalAlignment = Alignment.Start
    val columnPolicy = composerImpl.runComposable { columnMeasurePolicy(spaceBy14dp, horizontalAlignment) }
    composerImpl.startReplaceableGroup(-1323940314)
    val columnHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val columnContent = materializerOfWithCompositionLocalInjection(columnModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(createNode)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
        composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, setHash)
    }
    columnContent(SkippableUpdater(composerImpl)); composerImpl.startReplaceableGroup(2058660585)
    // The header row is at least 48dp tall and starts 16dp in from the card's left edge.
    val headerModifier = base.fillMaxWidth(1.0f).heightIn(min = 48.dp).padding(start = outerSpacing.dp)
    val verticalAlignment = Alignment.CenterVertically
    composerImpl.startReplaceableGroup(693286680)
    val start = Arrangement.Start
    val rowPolicy = composerImpl.runComposable { rowMeasurePolicy(start, verticalAlignment) }
    composerImpl.startReplaceableGroup(-1323940314)
    val rowHash = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentCompositionLocalMap
    val rowContent = materializerOfWithCompositionLocalInjection(headerModifier)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(createNode)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
        composerImpl.updateRememberedValue(rowHash); composerImpl.apply(rowHash, setHash)
    }
    rowContent(SkippableUpdater(composerImpl)); composerImpl.startReplaceableGroup(2058660585)
    // Weight 1 with fill gives the title column whatever width the unweighted more row leaves, so
    // a long title is cut by its ellipsis instead of pushing the more row off the card.
    val weight = with(RowScopeInstance) { base.weight(1.0f, true) }
    val itemSpacing = 8f
    composerImpl.startReplaceableGroup(-483455358); val titlePolicy = columnMeasurePolicy(Arrangement.spacedBy(itemSpacing.dp), horizontalAlignment)
    composerImpl.startReplaceableGroup(-1323940314)
    val titleHash = composerImpl.compoundKeyHash
    val titleLocals = composerImpl.currentCompositionLocalMap
    val titleContent = materializerOfWithCompositionLocalInjection(weight)
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(createNode)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(titlePolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(titleLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != titleHash) {
        composerImpl.updateRememberedValue(titleHash); composerImpl.apply(titleHash, setHash)
    }
    titleContent(SkippableUpdater(composerImpl)); composerImpl.startReplaceableGroup(2058660585)
    val titleWeight = FontWeight.Bold
    val fontFamily = FontFamily.SansSerif
    val textColor = Color.White
    // The title keeps to one 16sp line; longer text ends in an ellipsis.
    Text(title, base, textColor, 16.sp, fontWeight = titleWeight, fontFamily = fontFamily, lineHeight = 16.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    // A blank subtitle counts as absent: "   " becomes null and no second line is drawn, the same
    // as for null.
    val shownSubtitle = if (!subtitle.isNullOrBlank()) subtitle else null
    // The subtitle sits in its own group so the slots after it line up whether or not the text is
    // emitted.
    composerImpl.startReplaceableGroup(-1315903002)
    if (shownSubtitle != null) {
        Text(shownSubtitle, base, textColor.copy(alpha = 0.6f), 12.sp, fontFamily = fontFamily, lineHeight = 14.sp)
    }
    // Closes the subtitle group, the title column's content group, its node and its node group;
    // the next call ends the policy group opened for the title column.
    composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup()
    composerImpl.startReplaceableGroup(2100605082)
    // The more row exists only when onMoreClick is given; without it the title column has the
    // whole header width.
    if (onMoreClick != null) {
        composerImpl.startReplaceableGroup(693286680)
        val moreRowPolicy = composerImpl.runComposable { rowMeasurePolicy(start, verticalAlignment) }
        composerImpl.startReplaceableGroup(-1323940314)
        val moreHash = composerImpl.compoundKeyHash
        val moreLocals = composerImpl.currentCompositionLocalMap
        val moreContent = materializerOfWithCompositionLocalInjection(base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(moreRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(moreLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != moreHash) {
            composerImpl.updateRememberedValue(moreHash); composerImpl.apply(moreHash, setHash)
        }
        moreContent(SkippableUpdater(composerImpl)); composerImpl.startReplaceableGroup(2058660585)
        // Offset moves the label 15dp right when drawn without changing its measured size,
        // bringing it closer to the icon.
        val moreModifier = base.offset(x = 15.dp)
        val moreTextSize = 12.sp
        Text(stringResource(R.string.more_tips), moreModifier, textColor, moreTextSize)
        // Only the icon button calls onMoreClick; the label beside it has no click handling.
        IconButton(onMoreClick) { Icon(painterResource(R.drawable.ic_more_feature), "", tint = Color.White) }
        composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
    }
    // Closes the header row: its content group, node, node group and policy group, in reverse
    // order of opening.
    composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup()
    // The grid is inset 12dp from the column's sides and wraps items with 8dp gaps both along a
    // line and between lines.
    val flowModifier = base.padding(horizontal = innerSpacing.dp)
    val horizontalSpacing = Arrangement.spacedBy(itemSpacing.dp)
    val verticalSpacing = Arrangement.spacedBy(itemSpacing.dp)
    FlowRow(flowModifier, horizontalSpacing, verticalSpacing) {
    composerImpl.startReplaceableGroup(2100641816)
    var index = 0
    // Only the first six comics are shown; a shorter list shows all of its comics and an empty
    // list leaves the grid empty.
    for (entry in comics.take(6)) {
        val nextIndex = index + 1
        if (index < 0) {
            CollectionUtils.indexOverflow()
            throw NullPointerException()
        }
        val item = entry as ComicData
        // Each comic gets its own TopStart box so the rank badge can be layered over its card.
        composerImpl.startReplaceableGroup(733328855)
        val itemPolicy = composerImpl.runComposable { rememberBoxMeasurePolicy(topStart, false) }
        composerImpl.startReplaceableGroup(-1323940314)
        val itemHash = composerImpl.compoundKeyHash
        val itemLocals = composerImpl.currentCompositionLocalMap
        val createItemNode = ComposeUiNode.Constructor
        val itemContent = materializerOfWithCompositionLocalInjection(base)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createItemNode)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(itemPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(itemLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setItemHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != itemHash) {
            composerImpl.updateRememberedValue(itemHash); composerImpl.apply(itemHash, setItemHash)
        }
        itemContent(SkippableUpdater(composerImpl)); composerImpl.startReplaceableGroup(2058660585)
        // Each card gets a ComicClickAction bound to its own comic, so tapping the third card
        // calls onItemClick with comics[2].
        InfoCard.showInfoCard(base.fillMaxWidth(1.0f), imageData = item.cover, title = item.name, onClick = ComicClickAction(onItemClick, item, 0))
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
        // Index 0 gives rank_1, 1 gives rank_2, 2 gives rank_3, and 3 to 5 give null so those
        // boxes hold only the card; this group keeps slots aligned either way.
        composerImpl.startReplaceableGroup(-1504676923)
        if (rankIcon != null) {
            // The badge is pinned to the box's top-left, inset 12dp and 36dp tall; FillHeight
            // scales its width to match, and being emitted after the card it draws on top.
            val rankModifier = with(boxScope) { base.align(topStart) }.padding(start = innerSpacing.dp).height(36.dp)
            val rankScale = ContentScale.FillHeight
            Image(painterResource(rankIcon), "", rankModifier, contentScale = rankScale)
        }
        composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        index = nextIndex
    }
    // Closes the loop's group inside the FlowRow content; the next two lines close the column and
    // then the outer box, each as content group, node, node group and policy group.
    composerImpl.endReplaceableGroup() }
    composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
    composerImpl.endReplaceableGroup(); composerImpl.endNode(); composerImpl.endReplaceableGroup(); composerImpl.endReplaceableGroup()
}
