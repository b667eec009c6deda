/*
 * Holds counters kept in a lazily built FastKV store. Each counter is a typed entry wrapped in
 * ExpiringState, which clears the stored value when the saved last-read time fails its check, then
 * stamps each read with the current time under "last_get_time_" plus the key. The wrapper is given
 * the same store and key as the entry.
 */
package app.prefs

import app.prefs.ExpiringState as CounterItemFactory
import app.reward.ConstantLambda
import app.typing.TaggedContainer
import app.storage.FastKV

class CounterPrefs(mode: Int) : TaggedContainer(kind = mode) {

    /**
     * Called while the companion is being set up, once for each counter, so the first call builds
     * the store.
     */
    override fun getEntryFactory(): FastKV {
        return prefsLazy.value as FastKV
    }

    /**
     * The visitor and flush callbacks are left empty here.
     */
    override fun flushStringArray(strings: Array<String>) {}
    override fun onFirstItem() {}
    override fun onEmpty() {}
    override fun visitTypeVariable(type: java.lang.reflect.TypeVariable<*>) {}
    override fun visitWildcardType(type: java.lang.reflect.WildcardType) {}

    companion object {
        /**
         * The shared container that every counter entry below is registered on.
         */
        val instance = CounterPrefs(4)
        /**
         * Must be declared before the counters, because their setup calls getEntryFactory, which
         * reads this lazy.
         */
        val prefsLazy = lazy(ConstantLambda(12))

        //当前阅读时长
        val readTimeCounterItem = CounterItemFactory.create(instance.getOrCreateEntry(Long::class.java, "readTimeCounter"), instance.getEntryFactory(),  "readTimeCounter")
        //观看广告计数器
        val watchAdsCounterItem = CounterItemFactory.create(instance.getOrCreateEntry(Int::class.java, "watchAdsCounter"), instance.getEntryFactory(),  "watchAdsCounter")
        //阅读器内观看广告计数器
        val watchAdsInReaderCounterItem = CounterItemFactory.create(instance.getOrCreateEntry(Int::class.java, "watchAdsInReaderCounter"), instance.getEntryFactory(),  "watchAdsInReaderCounter")
        //充值次数计数器
        val rechargeTimesCounterItem = CounterItemFactory.create(instance.getOrCreateEntry(Int::class.java, "rechargeTimesCounter"), instance.getEntryFactory(),  "rechargeTimesCounter")
        //解锁章节计数器
        val unlockChapterCounterItem = CounterItemFactory.create(instance.getOrCreateEntry(Int::class.java, "unlockChapterCounter"), instance.getEntryFactory(),  "unlockChapterCounter")
    }
}
