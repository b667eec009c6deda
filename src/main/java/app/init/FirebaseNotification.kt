/*
 * Holds a route card as a DeepLink value, compared by content.
 */
package app.init

import com.wyjson.router.Card as RouteBuilder
import app.init.DeepLink as Notification2

data class FirebaseNotification(val card: RouteBuilder) : Notification2
