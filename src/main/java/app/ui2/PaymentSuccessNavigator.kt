/*
 * Reacts only to PaymentSuccessEvent by opening the success page route. It runs onSuccess through
 * a kind-1 CallbackLambda, which expects the route argument, and it ignores any other status.
 */
package app.ui2

import app.comics.PaymentSuccessEvent
import com.wyjson.router.Card as RouteBuilder
import com.wyjson.router.GoRouter as Routes
import com.wyjson.router.RouterHelper as ComposeCallbacks

class PaymentSuccessNavigator(private val onSuccess: () -> Unit) : suspend (Any) -> Unit {
    override suspend fun invoke(status: Any) {
        if (status == PaymentSuccessEvent) {
            val path = Routes.build("/pages/special/success")
            RouteBuilder.navigate(path, ComposeCallbacks.wrap(CallbackLambda(onSuccess, 1)))
        }
    }
}
