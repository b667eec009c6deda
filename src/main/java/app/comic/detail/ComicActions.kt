package app.comic.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.boot.ComicNavigator
import app.comics.detail.ComicFieldGetter
import app.eventlog.EventTracker
import com.britevo.comics.model.po.ComicsPo
import com.wyjson.router.GoRouter
import u0.Toaster
import util.ActivityTracker

/**
 * The detail screen's actions on one comic. A null comic (not loaded yet) makes every action but
 * recordView and continueReading do nothing.
 */
object ComicActions {

    /** Logs that the detail page of the comic was shown. */
    fun recordView(mangaId: String, comic: ComicsPo?) {
        EventTracker.logEvent("bookinfo_show", "bookId" to mangaId, "bookName" to comic?.name)
    }

    /** Opens the reader; without a chapter index the reader starts where the history says. */
    fun read(comic: ComicsPo?) {
        comic ?: return
        EventTracker.logEvent("bookinfo_read_click", "bookId" to comic.mangaId, "bookName" to comic.name)
        ComicNavigator.openReader(comic.mangaId)
    }

    /** Continues reading at the chapter last read (the reader looks it up). */
    fun continueReading(mangaId: String, comic: ComicsPo?) {
        EventTracker.logEvent("bookinfo_continue_click", "bookId" to mangaId, "bookName" to comic?.name)
        ComicNavigator.openReader(mangaId)
    }

    /** Shares the comic's title and description as plain text through the system chooser. */
    fun share(comic: ComicsPo?) {
        comic ?: return
        val activity = ActivityTracker.currentActivity() ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, comic.name)
            putExtra(Intent.EXTRA_TEXT, listOf(comic.name, comic.description).filter { it.isNotBlank() }.joinToString("\n"))
        }
        activity.startActivity(Intent.createChooser(send, comic.name))
    }

    /** Opens the chapter download page of the comic. */
    fun download(comic: ComicsPo?) {
        comic ?: return
        EventTracker.logEvent("bookinfo_download_click", "bookId" to comic.mangaId, "bookName" to comic.name)
        val card = GoRouter.build("/pages/comics/download")
        card.extras.putString("mangaId", comic.mangaId)
        card.extras.putString("title", comic.name)
        card.navigation()
    }

    /** Copies the comic's title to the clipboard. */
    fun copyTitle(comic: ComicsPo?) {
        comic ?: return
        val activity = ActivityTracker.currentActivity() ?: return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("title", comic.name))
        Toaster.show("Copied")
    }

    /** Opens the author's page (ComicFieldGetter kind 11 does the navigation). */
    fun searchAuthor(comic: ComicsPo?) {
        ComicFieldGetter(comic, 11)()
    }

    /** The app has no comment thread; readers' remarks on a comic go through the feedback page. */
    fun openComments(comic: ComicsPo?) {
        comic ?: return
        EventTracker.logEvent("bookinfo_comment_click", "bookId" to comic.mangaId)
        GoRouter.build("/pages/feedback").navigation()
    }

    /** Reports a problem with the comic on the feedback page. */
    fun report(comic: ComicsPo?) {
        comic ?: return
        EventTracker.logEvent("bookinfo_report_click", "bookId" to comic.mangaId)
        GoRouter.build("/pages/feedback").navigation()
    }

    /** Opens the search page on the comic's first genre to find more comics of it. */
    fun openTags(comic: ComicsPo?) {
        comic ?: return
        EventTracker.logEvent("bookinfo_tag_click", "bookId" to comic.mangaId, "tags" to comic.categoryStr)
        val search = GoRouter.build("/pages/search")
        search.extras.putString("keyword", comic.category.firstOrNull())
        search.navigation()
    }
}
