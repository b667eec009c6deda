/*
 * A callable reference object that exposes u_2.e as a two-argument function. It reports the name
 * loadFunction, the owner u_2 and a JVM signature for reflection.
 */
package metadata.loader

import bi.u_2
import jh.y_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The arity 2 given to FunctionReference matches Function2.
 */
object LoadFunctionReference : FunctionReference(2), Function2<u_2, y_2, Any?> {
    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(u_2::class.java)

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * The call forwards straight to deserializer.e. The reported name and signature are not
     * consulted here.
     */
    override fun invoke(deserializer: u_2, proto: y_2): Any? = deserializer.e(proto)
}
