/*
 * Declares app-wide preference entries on one shared container whose store comes from a lazy
 * provider. Each companion field registers one key, with its value type, through getOrCreateEntry.
 * The type-visitor callbacks are left empty.
 */
package app.prefs

import app.reward.ConstantLambda
import app.typing.TaggedContainer
import app.storage.FastKV

class AppPrefs(mode: Int) : TaggedContainer(kind = mode) {

    /**
     * Resolves the lazy store on first use; if the provider yields anything but FastKV, the cast
     * throws.
     */
    override fun getEntryFactory(): FastKV {
        return prefsLazy.value as FastKV
    }

    override fun flushStringArray(strings: Array<String>) {}
    override fun onFirstItem() {}
    override fun onEmpty() {}
    override fun visitTypeVariable(type: java.lang.reflect.TypeVariable<*>) {}
    override fun visitWildcardType(type: java.lang.reflect.WildcardType) {}

    companion object {
        /**
         * Companion fields are set up from top to bottom, so instance and prefsLazy exist before
         * any entry below is created.
         */
        val instance = AppPrefs(4)
        /**
         * The store is only built when getEntryFactory first reads it.
         */
        val prefsLazy = lazy(ConstantLambda(11))

        //是否自动解锁下一章
        val autoUnlockChapterItem = instance.getOrCreateEntry(Boolean::class.java, "autoUnlockChapter")

        //是否看过新手引导
        val isGuideOverItem = instance.getOrCreateEntry(Boolean::class.java, "isGuideOver")

        //搜索历史
        val searchHistoryItem = instance.getOrCreateStringEntry("searchHistory")

        //搜索热词
        val searchHotWordsItem = instance.getOrCreateStringEntry("searchHotWords")

        val isFirstLaunchItem = instance.getOrCreateEntry(Boolean::class.java, "isFirstLaunch")

        val userABItem = instance.getOrCreateEntry(String::class.java, "userAB")

        @JvmField val homeDataItem = instance.getOrCreateEntry(String::class.java, "homeData")

        val advtSourceItem = instance.getOrCreateEntry(String::class.java, "advtSource")

        val advtSeriesItem = instance.getOrCreateEntry(String::class.java, "advtSeries")

        val advtClassItem = instance.getOrCreateEntry(String::class.java, "advtClass")

        val advtDataItem = instance.getOrCreateEntry(String::class.java, "advtData")
    }
}
