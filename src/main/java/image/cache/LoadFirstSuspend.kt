/*
 * Calls o_2.a with the store, the request and 0, returning its result unchanged.
 */
package image.cache

import image.cache.o_2

suspend fun loadFirstSuspend(store: o_2, request: v.i): Any? {
    val result = o_2.a(store, request, 0)
    return result
}
