/*
 * Supplies item content for lazy grids (kind 0) and lazy lists (any other kind), casting the
 * untyped constructor fields as each branch needs. In the grid branch, index picks a ComicData
 * from onPlaceComic, and three function fields each turn it into a Boolean. ComicCard then gets
 * those flags with a ComicClickHandler. In the list branch, index picks an ItemModel, and an
 * InviteShareAction built from the fields is remembered until an input changes. ShareButton then
 * gets that action. Both branches first fold scope and index into dirty flags and skip when
 * neither changed.
 */
package app.ui.comics

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.invite2.InviteShareAction
import app.invite2.ShareButton
import app.invite2.ItemModel
import com.mellato.comics.common.model.ComicData

/** Item content for lazy lists and grids; [kind] 0 renders comic cards, any other value renders share entries. */
class ComicItemContent(private val `onPlaceComic`: List<*>, private val `popBackStack`: () -> Any?, private val `onClick`: Function<*>, private val `$currentUserUid`: Any?, private val `$onItemClick`: Function1<*, *>, private val kind: Int) : Function4<Any?, Int, Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?, p2: Int, p3: Composer, p4: Int) {
    when (kind) {
      0 -> {
        val lazyGridItemScope = p1 as LazyGridItemScope
        val index = p2
        val composer = p3
        val changed = p4
        // Mask 14 holds the scope's state. When the caller left it unknown (0), the code asks the
        // composer and records 4 for changed or 2 for unchanged.
        val dirty = if ((changed and 14) == 0) changed or (if (composer.changed(lazyGridItemScope)) 4 else 2) else changed
        // Mask 112 does the same for index, recording 32 for changed or 16 for unchanged.
        val dirtyWithIndex = if ((changed and 112) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        // With changed 0 and both inputs unchanged, dirty is 2|16 = 18, and 18 and 731 gives 18,
        // not 146. So skipping also needs the caller to have set bit 128, and a changed scope (4)
        // or index (32) always runs the body.
        if ((dirtyWithIndex and 731) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The list must be an ArrayList whose element at index is a ComicData; otherwise the
          // cast or the index lookup throws.
          val comicData = (onPlaceComic as ArrayList<*>)[index] as ComicData
          composer.startReplaceableGroup(-1356671269)
          val cover = comicData.cover
          val name = comicData.name
          val categoryStr = comicData.categoryStr
          // popBackStack is called with no argument, while onClick and $currentUserUid are applied
          // to the comic. Each result must be a Boolean or the cast throws.
          val stateFlag = popBackStack.invoke() as Boolean
          val clickHandler = onClick as Function1<Any?, Any?>
          val clickFlag = clickHandler.invoke(comicData) as Boolean
          val itemFlag = (`$currentUserUid` as Function1<Any?, Any?>).invoke(comicData) as Boolean
          // The click handler captures the same clickHandler and comic as above, plus
          // $onItemClick.
          composer.runComposable { ComicCard(androidx.compose.ui.Modifier, cover, name, categoryStr, stateFlag, clickFlag, itemFlag, ComicClickHandler(clickHandler, comicData, `$onItemClick`)) }
          composer.endReplaceableGroup()
        }
      }
      else -> {
        val lazyItemScope = p1 as LazyItemScope
        val index = p2
        val composer = p3
        val changed = p4
        val dirty = if ((changed and 14) == 0) changed or (if (composer.changed(lazyItemScope)) 4 else 2) else changed
        val dirtyWithIndex = if ((changed and 112) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        if ((dirtyWithIndex and 731) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val itemModel = onPlaceComic[index] as ItemModel
          composer.startReplaceableGroup(-696298658)
          val label = itemModel.label
          composer.startReplaceableGroup(116090682)
          // The checks are joined with the non-short-circuit or, so every changed call runs and
          // records its slot. Stopping early would misalign the slot table on later passes.
          val changedInputs = composer.changed(popBackStack) or composer.changed(onClick as Function0<*>) or composer.changedInstance(`$currentUserUid` as Context)
          val itemAction = `$onItemClick` as HomeLambda<*, *>
          val shouldUpdate = changedInputs or composer.changed(itemAction) or composer.changed(itemModel)
          val value = composer.rememberedValue()
          // Composer.Empty means the slot was never filled, which forces a build on first
          // composition. After that, one instance is kept until any of the five inputs changes.
          val expressionValue = if (shouldUpdate || value == Composer.Empty) {
            val context = `$currentUserUid` as Context
            val popBackStackFunction = popBackStack
            val onClickHandler = onClick as Function0<*>
            val action = InviteShareAction(popBackStackFunction, onClickHandler, itemAction, itemModel, context)
            composer.updateRememberedValue(action)
            action
          } else {
            value
          }
          val onShare = expressionValue as Function0<*>
          composer.endReplaceableGroup()
          // ShareButton receives the remembered action, so an unchanged item hands it the same
          // callback instance each time.
          composer.runComposable { ShareButton(label, itemModel.detail, onShare as () -> Unit) }
          composer.endReplaceableGroup()
        }
      }
    }
  }
}
