/*
 * Runs as a coroutine body that sets which subscription starts out selected. create builds a fresh
 * copy bound to a new continuation, invoke creates and starts that copy, and invokeSuspend does
 * the work without ever suspending. The result is written into the shared state, so anything
 * reading that state sees the preselection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.premium

import androidx.compose.runtime.MutableState
import com.mellato.comics.common.model.SubscriptionData
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Preselects the three-month subscription, falling back to the first item.
class SubscriptionSelector(val state: MutableState<SubscriptionData?>, val items: List<SubscriptionData>, continuation: Continuation<*>?)
    : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubscriptionSelector(state, items, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as SubscriptionSelector)
            .invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val selected =
            items.firstOrNull {
                when (it) {
                    is SubscriptionData.Normal -> it.productId
                    else -> null
                } == "sub_3month"
            }
        // With no match the first item is used; with an empty list the state becomes null.
        state.value = selected ?: items.firstOrNull()
        return Unit
    }

}
