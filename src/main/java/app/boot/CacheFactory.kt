/*
 * Builds one of two cache objects on each call, picked by kind: 0 gives a new WatermarkDrawable,
 * and any other value gives a disk cache.
 */
package app.boot

import app.eventlog.WatermarkDrawable
import coil.disk.DiskCache
import com.britevo.comics.MainApp
import okio.Path.Companion.toOkioPath

/**
 * 按 kind 提供缓存相关对象：0 为 [WatermarkDrawable]，其余为缓存目录下上限 1 GiB 的磁盘缓存
 */
class CacheFactory(val application: MainApp, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            WatermarkDrawable(application)
        }

        else -> {
            // The cache lives at the root of the app cache directory, capped at 1024 × 1024 × 1024
            // = 1,073,741,824 bytes.
            val diskCache = DiskCache.Builder()
                .directory(application.cacheDir.toOkioPath())
                .maxSizeBytes(1024L * 1024L * 1024L)
            diskCache.build()
        }
    }
}
