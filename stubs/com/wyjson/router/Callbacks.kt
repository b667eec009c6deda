// Stand-in for the GoRouter library's callbacks: the navigation callback (found, lost, arrival,
// interrupt) and the interceptor callback (continue or interrupt). Written from the app's callers.
package com.wyjson.router

interface GoCallback {
    fun onFound(card: Card) {}
    fun onLost(card: Card) {}
    fun onArrival(card: Card) {}
    fun onInterrupt(card: Card, exception: Throwable?) {}
}

interface InterceptorCallback {
    fun onContinue(card: Card)
    fun onInterrupt(exception: Throwable?)
}
