package app.setup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** How the reader is set up: here, how a chapter is titled above its first page. */
data class ReaderSetup(val chapterTitleFormat: String = "Chapter %d") {
    /** The title of a chapter from its number, e.g. "Chapter 3", with the digits of the device's locale. */
    suspend fun chapterTitle(context: Context, chapterIdx: Int): String =
        String.format(context.resources.configuration.locales[0], chapterTitleFormat, chapterIdx)
}

/** Holds the reader's setup (one for the app, from Koin); a new value makes the reader title its chapters again. */
class SetupRepository {
    val setup: MutableState<ReaderSetup> = mutableStateOf(ReaderSetup())
}
