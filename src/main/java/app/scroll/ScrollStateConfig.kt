/*
 * Wraps a ScrollState as a ScrollSpec with the default scroll config.
 */
package app.scroll

import androidx.compose.foundation.ScrollState
import app.scroll.config.ScrollConfig

data class ScrollStateConfig private constructor(
    override val scrollConfig: ScrollConfig,
    val state: ScrollState,
) : ScrollSpec {
    /**
     * The only public constructor, which always uses ScrollDefaults.scrollConfig.
     */
    constructor(state: ScrollState) : this(ScrollDefaults.scrollConfig, state)

    override fun toString(): String = "Scroll(scrollConfig=$scrollConfig, state=$state)"
}
