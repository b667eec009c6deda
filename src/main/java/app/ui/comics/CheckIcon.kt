/*
 * Draws a 24dp check icon centred in a full-size box layout, with the drawable and tint picked
 * from isChecked. The lambda first decides whether it can skip. If not, it remembers a centred box
 * measure policy and creates or reuses one layout node. It then writes the measure policy, the
 * composition locals and the key hash onto that node and materializes the modifier. Last, it emits
 * the Icon inside nested groups, which must close in the reverse order they opened.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.comics

import app.compose.runComposable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.materializerOf
import com.toonink.funcomics.R
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.unit.dp

class CheckIcon(private val `isChecked`: Boolean) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The body is skipped only when the masked flags equal 2 and composer.skipping holds.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val alignment = Alignment.Center
      composer.startReplaceableGroup(733328855)
      // Children are centred, and false means the box does not pass its minimum constraints down
      // to the icon.
      val measurePolicy = composer.runComposable { rememberBoxMeasurePolicy(alignment, false) }
      composer.startReplaceableGroup(-1323940314)
      val compositeKeyHash = composer.compoundKeyHash
      val currentCompositionLocalMap = composer.currentCompositionLocalMap
      val layoutNodeFactory = ComposeUiNode.Constructor
      val layoutNodeModifier = materializerOf(Modifier.fillMaxSize())
      // A composer whose applier is not an Applier fails here, before any node is touched.
      if (composer.applier !is Applier<*>) {
        invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new node is created only while composer.inserting holds; otherwise the existing node is
      // reused.
      if (composer.inserting) {
        composer.createNode(layoutNodeFactory)
      } else {
        composer.useNode()
      }
      // Both setters run on every pass; Updater applies a value to the node only when it differs
      // from the one stored.
      Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
      val layoutNodeFunction2 = ComposeUiNode.SetCompositeKeyHash
      // The key hash is remembered in a slot, so it is pushed to the node only on first insertion
      // or when the compound key has moved.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, layoutNodeFunction2)
      }
      composer.runComposable { layoutNodeModifier(SkippableUpdater(composer)) }; composer.startReplaceableGroup(2058660585)
      // Checked picks ic_check_checked and unchecked picks ic_check_check.
      val checkDrawable = if (isChecked) R.drawable.ic_check_checked else R.drawable.ic_check_check
      composer.startReplaceableGroup(508052963)
      // The tint read sits in its own group because the theme lookup runs on one branch only.
      // Without the group, the slot layout would differ between a checked and an unchecked pass.
      val tint = if (isChecked) composer.runComposable { MaterialTheme.colors.primary } else Color.White
      composer.endReplaceableGroup()
      composer.runComposable { Icon(painterResource(checkDrawable), "", Modifier.size(24.dp), tint) }
      // These close group 2058660585, then the node, then group -1323940314, then group 733328855,
      // mirroring the starts above.
      composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup()
    }
  }
}
