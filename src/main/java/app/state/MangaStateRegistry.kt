package app.state

import app.comicflow.ComicFlows

/** Holds the state of each manga while a MangaViewModel for it lives, by manga id. */
object MangaStateRegistry {
    private val states = HashMap<String, ComicFlows>()

    fun obtain(mangaId: String): ComicFlows = synchronized(states) { states.getOrPut(mangaId) { ComicFlows(mangaId) } }

    fun release(mangaId: String) {
        synchronized(states) { states.remove(mangaId) }
    }
}
