package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.toonink.funcomics.R

/** How the reader is set up: here, how a chapter is titled above its first page. */
data class ReaderSetup(val chapterTitleRes: Int = R.string.reader_chapter_title) {
    /** The title of a chapter, from its number, e.g. "Chapter 3". */
    suspend fun chapterTitle(context: Context, chapterIdx: Int): String = context.getString(chapterTitleRes, chapterIdx)
}

/** Holds the reader's setup (one for the app, from Koin); a new value makes the reader title its chapters again. */
class SetupRepository {
    val setup: MutableState<ReaderSetup> = mutableStateOf(ReaderSetup())
}
