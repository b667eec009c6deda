// Moved out of app.comic.detail.ComposeHelpers (build-time class merging put them there): these
// members copy library internals, not app code. The companion fields primaryInstance,
// secondaryInstance and sharedReflectionCache (typed with minified library classes, unused by the
// app); withContainingDeclaration and withAdditionalAnnotations copy kotlin-reflect's
// kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt (childForClassOrPackage/childForMethod
// and copyWithNewDefaultTypeQualifiers); setOverridden, addMember and copyDescriptor copy
// kotlin-reflect's resolve.OverridingStrategy (setOverriddenDescriptors, addFakeOverride,
// conflict); compareAndSetEntry, compareAndSetValue, compareAndSetNode, swapEntry, swapNode,
// setNext and setThread copy Guava's private AbstractFuture.AtomicHelper (casListeners, casValue,
// casWaiters, gasListeners, gasWaiters, putNext, putThread); setProtoMessage takes a minified
// protobuf class.
package app.comic.detail

/* when (kind) { */
/*
abstract class ComposeHelpers {
    companion object {
        @JvmField
        @Volatile
        var primaryInstance: fe.z0_2? = null

        @JvmField
        @Volatile
        var secondaryInstance: fe.z0_2? = null

        @JvmField
        var sharedReflectionCache: wg.a_2? = null

        @JvmStatic
        fun ch.e.withContainingDeclaration(
            containingDeclaration: qg.h_2,
            typeParameterOwner: wg.r_2? = null
        ): ch.e {
            // The new qualifiers are derived from the receiver and the containing declaration,
            // while the components are carried over unchanged.
            val qualifiers = lazy(LazyThreadSafetyMode.NONE, ah.c_2(2, this, containingDeclaration))
            val components = this.c as ch.a_2
            // With a type-parameter owner a fresh resolver is built over it; without one the
            // receiver's resolver is reused.
            val resolver = if (typeParameterOwner != null) {
                ab.l_2(this, containingDeclaration, typeParameterOwner, 0)
            } else {
                this.d as ch.f
            }
            return ch.e(components, resolver, qualifiers)
        }

        @JvmStatic
        fun ch.e.withAdditionalAnnotations(additionalAnnotations: rg.h_2): ch.e {
            // Nothing to add, so the receiver itself is returned and no new instance is built.
            if (additionalAnnotations.isEmpty()) {
                return this
            }
            val components = this.c as ch.a_2
            val qualifiers = lazy(LazyThreadSafetyMode.NONE, ah.c_2(3, this, additionalAnnotations))
            val resolver = this.d as ch.f
            return ch.e(components, resolver, qualifiers)
        }

    }

    open fun setOverridden(member: qg.d_2, overridden: Collection<qg.d_2>) {
        member.m0(overridden)
    }

    abstract fun addMember(member: qg.d_2?)

    abstract fun compareAndSetEntry(future: l6.o_2?, expected: l6.c_2?, update: l6.c_2?): Boolean

    abstract fun compareAndSetValue(future: l6.o_2?, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(future: l6.o_2?, expected: l6.n_2?, update: l6.n_2?): Boolean

    abstract fun copyDescriptor(first: qg.d_2?, second: qg.d_2?)

    abstract fun swapEntry(future: l6.o_2?): l6.c_2?

    abstract fun swapNode(future: l6.o_2?): l6.n_2?

    abstract fun setNext(node: l6.n_2?, next: l6.n_2?)

    abstract fun setThread(node: l6.n_2?, thread: Thread?)

    abstract fun setProtoMessage(message: com.google.protobuf.k_2?)

}
*/
/* } */
