/*
 * Builds one of two cache objects, chosen by kind. Kind 0 makes a new cache pair whose strong part
 * is sized as a share of the app's memory class. Every other kind returns a single instance stored
 * in z.i.c, built lazily under a lock on a path inside the app's cache directory.
 */
package image.cache

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat
import image.cache.f
import okio.Path.Companion.toOkioPath

class CacheFactory(
    private val holder: f,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val context = holder.a
                // The share is 0.2, or 0.15 on low-RAM devices. If the system service lookup
                // throws, 0.2 is kept.
                var percent = 0.2
                try {
                    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                val weakCache = a1.k_2(10, false)
                var maxSize = 0
                if (percent > 0.0) {
                    // Memory class in megabytes, 256 when it cannot be read
                    var memoryClass = 256
                    try {
                        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                        // Apps that request a large heap use largeMemoryClass instead of
                        // memoryClass.
                        memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                            activityManager.largeMemoryClass
                        } else {
                            activityManager.memoryClass
                        }
                    } catch (e: Exception) {
                    }
                    val bytesPerUnit = 1024.0
                    // The size converts megabytes to bytes. With the fallback of 256 MB and a 0.2
                    // share, that is 0.2 × 256 × 1024 × 1024 = 53,687,091.2, truncated to
                    // 53687091.
                    maxSize = (percent * memoryClass * bytesPerUnit * bytesPerUnit).toInt()
                }
                // A non-positive size, such as from a memory class of 0, takes the l9.f branch
                // instead of p0.b_2.
                val strongCache: t.f = if (maxSize > 0) p0.b_2(maxSize, weakCache) else l9.f(weakCache, 17)
                t.c_2(strongCache, weakCache)
            }
            else -> {
                val context = holder.a
                // The check and the creation happen inside one lock on z.i.b, so concurrent
                // callers get the same instance instead of each building one.
                synchronized(z.i.b) {
                    var cache = z.i.c
                    if (cache == null) {
                        val builder = n.a_2()
                        // This throws if the context has no cache directory. mkdirs ignores
                        // whether the directory already existed.
                        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                        cacheDir.mkdirs()
                        val file = yf.o_2.f(cacheDir)
                        builder.a = file.toOkioPath()
                        cache = builder.a()
                        z.i.c = cache
                    }
                    cache
                }
            }
        }
}
