// Stand-in for the GoRouter library's interceptor interface: each registered interceptor either
// continues the card or interrupts the navigation through its callback.
package com.wyjson.router.interfaces

import com.wyjson.router.Card
import com.wyjson.router.InterceptorCallback

interface IInterceptor {
    fun intercept(card: Card, callback: InterceptorCallback)
}
