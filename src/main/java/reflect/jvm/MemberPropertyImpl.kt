/*
 * Handles reading a property for a single receiver. get, invoke, getCaller and getter all use one
 * lazily built Getter, and getDelegate reads a delegate source member that is computed lazily.
 */
package reflect.jvm

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import java.lang.reflect.Member
import reflect.api.PropertyGetter
import reflect.api.ReceiverProperty
import kotlin.lazy
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy

open class MemberPropertyImpl : KPropertyImpl<Any>, ReceiverProperty {
    /**
     * With PUBLICATION mode, threads that race may each build a Getter, but every caller then gets
     * the first one stored.
     */
    val getterLazy: Lazy<Getter> = lazy(LazyThreadSafetyMode.PUBLICATION) { Getter(this) }
    val delegateLazy: Lazy<Member?> = lazy(LazyThreadSafetyMode.PUBLICATION) { computeDelegateSource() }

    constructor(container: PropertyContainer, name: String, signature: String, boundReceiver: Any?) :
        super(container, name, signature, boundReceiver)

    constructor(container: PropertyContainer, descriptor: PropertyDescriptor) : super(container, descriptor)

    final override fun get(receiver: Any?): Any? = getterLazy.value.call(receiver)

    final override fun getDelegate(receiver: Any?): Any? = getDelegateImpl(delegateLazy.value, receiver, null)

    final override fun invoke(receiver: Any?): Any? = get(receiver)

    final override fun getCaller(): PropertyAccessor? = getterLazy.value

    final override val getter: PropertyGetter
        get() = getterLazy.value

}
