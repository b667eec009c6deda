/*
 * Debug settings stored in a FastKV store named "preference", which is built lazily from the
 * Application context. Unlike the other prefs classes, each instance has its own lazy store and
 * registers its entries as instance properties when it is constructed.
 */
package app.prefs

import android.app.Application
import app.typing.TaggedContainer
import app.storage.FastKV

class DebugPrefs(context: Application) : TaggedContainer(kind = 4) {

    override fun getEntryFactory(): FastKV {
        return lazyPrefs.value as FastKV
    }

    override fun flushStringArray(strings: Array<String>) {}
    override fun onFirstItem() {}
    override fun onEmpty() {}
    override fun visitTypeVariable(type: java.lang.reflect.TypeVariable<*>) {}
    override fun visitWildcardType(type: java.lang.reflect.WildcardType) {}

    /**
     * Declared before the entries, so it is already set when they are created; instance properties
     * are set up in declaration order.
     */
    val lazyPrefs = lazy(LazyServiceProvider(context, 0))
    val baseUrlItem = getOrCreateEntry(String::class.java, "baseUrl")
    val lastNavigateUrlItem = getOrCreateEntry(String::class.java, "lastNavigateUrl")
    val logApiInfoItem = getOrCreateEntry(Boolean::class.java, "logApiInfo")
    val vpnLimitUnlockItem = getOrCreateEntry(Boolean::class.java, "isVPNLimitUnlock")
    val disableNetworkConnectItem = getOrCreateEntry(Boolean::class.java, "isDisableNetworkConnect")
    val userABOverrideItem = getOrCreateEntry(String::class.java, "userABOverride")
    val vpnFlagOverrideItem = getOrCreateEntry(Boolean::class.java, "vpnFlagOverride")
}
