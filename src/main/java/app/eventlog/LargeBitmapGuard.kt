/*
 * Coil interceptor that lets the rest of the chain load the image first, then turns a success into
 * an error when its bitmap takes 100 MiB or more; error results and drawables that aren't bitmaps
 * pass through unchanged.
 */
package app.eventlog

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class LargeBitmapGuard : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val result = chain.proceed(chain.request)

        val drawable: Drawable = when (result) {
            is ErrorResult -> return result
            is SuccessResult -> result.drawable
        }
        val bitmapDrawable = drawable as? BitmapDrawable ?: return result
        val bitmap = bitmapDrawable.bitmap ?: return result

        val sizeInBytes = bitmap.byteCount
        // The limit is 104,857,600 bytes: a 5000×5000 ARGB_8888 bitmap (100,000,000 bytes) passes,
        // and a 6000×6000 one (144,000,000) is rejected.
        if (sizeInBytes >= 100 * 1024 * 1024) { // 100 MB or more
            val request = chain.request
            return ErrorResult(
                request.error,
                request,
                RuntimeException("Bitmap is too large (${sizeInBytes} bytes)")
            )
        }

        return result
    }
}
