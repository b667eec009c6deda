package app.scroll

import app.scroll.config.ScrollConfig

/** A scrolling container whose edges fade: its scroll state (in the implementing class) and the fade. */
sealed interface ScrollSpec {
    val scrollConfig: ScrollConfig
}

object ScrollDefaults {
    /** The fade every ListScrollConfig and ScrollStateConfig gets. */
    val scrollConfig = ScrollConfig()
}
