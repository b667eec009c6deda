/*
 * Makes the same call as loadFirstSuspend, but passes 1 as o_2.a's last argument.
 */
package image.cache

import image.cache.o_2

suspend fun loadSecondSuspend(store: o_2, request: v.i): Any? =
    o_2.a(store, request, 1)
