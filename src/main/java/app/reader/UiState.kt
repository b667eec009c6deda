package app.reader

/**
 * Step of the reader's first-use guide drawn over the pages: the tap-zone hint first, then the
 * double-click hint; a tap moves from one step to the next (LazyListBuilder case 7).
 */
sealed class UiState

/** The tap-zone hint: scroll up, open the menu, scroll down (ScrollHints). */
object RechargeHeaderContent : UiState()

/** The double-click-to-scale hint (DoubleClickHint); a tap on it ends the guide. */
object ComicCardWrapper : UiState()
