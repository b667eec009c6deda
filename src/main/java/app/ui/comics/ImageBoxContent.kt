/*
 * Lays out an image box that fills the width at a 0.75 aspect ratio, then stacks optional loading
 * and selection layers over the image. After the skip check, it remembers a top-start box measure
 * policy and creates or reuses a single layout node. It then sets the policy, locals and key hash,
 * and emits the children inside nested replaceable groups. Each conditional child has its own
 * group, so flipping isLoading or isSelected keeps the slot layout of its siblings stable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.comics

import app.compose.runComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy

class ImageBoxContent(private val `model`: v.i, private val `isLoading`: Boolean, private val `onLongClick`: Modifier, private val `isSelected`: Boolean, private val `onClick`: Boolean) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The body is skipped only when the masked flags equal 2 and composer.skipping holds.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // An aspect ratio of 0.75 is width over height, so a 300px-wide box is 400px tall.
      val boxModifier = Modifier.aspectRatio(0.75f).fillMaxWidth(1.0f)
      composer.startReplaceableGroup(733328855)
      // Children align to the top start, and false keeps the box from forcing its minimum size on
      // them.
      val measurePolicy = composer.runComposable { rememberBoxMeasurePolicy(Alignment.TopStart, false) }
      composer.startReplaceableGroup(-1323940314)
      val compositeKeyHash = composer.compoundKeyHash
      val currentCompositionLocalMap = composer.currentCompositionLocalMap
      val layoutNodeFactory = ComposeUiNode.Constructor
      val layoutNodeModifier = materializerOf(boxModifier)
      if (composer.applier !is Applier<*>) {
        invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new node is created from layoutNodeFactory only while composer.inserting holds; otherwise the
      // existing node is reused.
      if (composer.inserting) {
        composer.createNode(layoutNodeFactory)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
      val layoutNodeFunction2 = ComposeUiNode.SetCompositeKeyHash
      // The key hash is sent to the node only on insertion or when it differs from the remembered
      // copy, which avoids a redundant write each pass.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, layoutNodeFunction2)
      }
      composer.runComposable { layoutNodeModifier(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
      l.i0_2.a(model, "", Modifier.fillMaxSize(), ContentScale.Crop, composer, 1573304, 4024)
      // This group exists even when isLoading is false, so the groups after it keep the same
      // position.
      composer.startReplaceableGroup(-1248751710)
      if (isLoading) {
        ViewModelHolder.LoadingIndicator(onLongClick.w0(Modifier.fillMaxSize()), composer, 0)
      }
      composer.endReplaceableGroup()
      composer.startReplaceableGroup(-1248745885)
      // The overlay is hidden while loading, so the loading indicator and the overlay never appear
      // together.
      if (isSelected && !isLoading) {
        ViewModelHolder.SelectionOverlay(Modifier.fillMaxSize(), onClick, composer, 6)
      }
      composer.endReplaceableGroup()
      // These close the content group, the node, and the two outer groups, in the reverse of their
      // start order.
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
    }
  }
}
