/*
 * Keeps one name string per class reference in a shared concurrent map, so later lookups for the
 * same reference skip recomputing it.
 */
package app.cache

import com.facebook.appevents.i
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass as Action

/** Caches the Java class name resolved for each class reference. */
abstract class ClassNameCache {
    companion object {
        @JvmField
        val classNames = ConcurrentHashMap<Action<*>, String>()

        @JvmStatic
        fun Action<*>.getClassName(): String {
            // On a miss the name is computed and then stored, and concurrent misses may each
            // compute and store it before either sees the entry.
            return classNames[this] ?: run {
                val className = i.l(this).name
                classNames[this] = className
                className
            }
        }
    }
}
