package app.comics

/**
 * Event that loads a chapter by index, with an optional message.
 *
 * @property chapterIdx Index of the chapter to load.
 * @property message Optional message.
 */
data class LoadComicEvent(
    val chapterIdx: Int,
    val message: String?
) : com.facebook.appevents.i() {
    /**
     * Overrides the data-class default, so logs show the name LoadComic2.
     */
    override fun toString(): String = "LoadComic2(chapterIdx=$chapterIdx, message=$message)"
}
