/*
 * Loads the notices for the active variant and merges them into NoticeBanner's map by key.
 * Emissions that are not a ConfigEntry are ignored.
 */
package app.purchase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import app.config.ConfigEntry

object NoticeLoader {
    suspend fun load(channelItem: Any?) {
        if (channelItem !is ConfigEntry) return
        val noticeRespModel = withContext(Dispatchers.Default) { NoticeFetcher.fetch() }
        val list = if (AppPrefs.userABItem.value == "B") {
            noticeRespModel?.noticeB
        } else {
            noticeRespModel?.noticeA
        }
        // Entries are only added or overwritten, never removed, and a null response changes
        // nothing.
        list?.forEach {
            NoticeBanner.notices[it.key] = it
        }
    }
}
