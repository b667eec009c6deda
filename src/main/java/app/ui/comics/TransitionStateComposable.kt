/*
 * Recomposes ComicGrid, casting the stored untyped callbacks to the types it expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.comics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.runComposable

class TransitionStateComposable(private val `stateSource`: Function0<*>, private val `onLongClick`: Function0<*>, private val `onFavoriteToggle`: Function1<*, *>, private val `onComicClick`: Function1<*, *>, private val `onTagJump`: Function1<*, *>, private val `$changed`: Int, private val `$default`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Setting bit 1 marks this call as forced in the changed-flag encoding.
    val changedFlags = updateChangedFlags(`$changed` or 1)
    val defaultFlags = `$default`
    composer.runComposable { ComicGrid(stateSource as () -> List<ComicItem>, onLongClick as () -> Unit, onFavoriteToggle as (ComicItem) -> Unit, onComicClick as (ComicItem) -> Unit, onTagJump as (ComicItem) -> Unit) }
  }
}
