/*
 * Wraps a LazyListState as a ScrollSpec with the default scroll config.
 */
package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import app.scroll.config.ScrollConfig

data class ListScrollConfig private constructor(
    override val scrollConfig: ScrollConfig,
    val state: LazyListState,
) : ScrollSpec {
    /**
     * The only public constructor, which always uses ScrollDefaults.scrollConfig.
     */
    constructor(state: LazyListState) : this(ScrollDefaults.scrollConfig, state)

    override fun toString(): String = "List(scrollConfig=$scrollConfig, state=$state)"
}
