/*
 * Calls q.l_2 with the request twice, store.i_2, target, entry, and whether a bitmap was supplied,
 * then applies b to the request.
 */
package image.cache

import android.graphics.Bitmap
import image.cache.c_2
import image.cache.o_2

suspend fun runRequestSuspend(
    request: v.i,
    store: o_2,
    target: w.h_2?,
    entry: c_2?,
    bitmap: Bitmap?,
): Any? =
    q.l_2(request, store.i_2, 0, request, target, entry, bitmap != null).b(request)
