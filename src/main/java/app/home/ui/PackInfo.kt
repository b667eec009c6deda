package app.home.ui

/** An entry of the home floating pack pager: the priced [SpecialPack] or the default [CardImageContent]. */
interface PackInfo

/** The default floating entry, drawn as the task icon. */
object CardImageContent : PackInfo
