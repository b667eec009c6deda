package debug

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

object DebugText {
    /**
     * Describes a type constructor for an assertion message: the constructor itself, its hash code
     * and class, then each declaration from its classifier outwards, one "fqName" and "javaClass"
     * pair a line each.
     */
    fun describe(constructor: TypeConstructor): String = buildString {
        appendLine("type: $constructor")
        appendLine("hashCode: ${constructor.hashCode()}")
        appendLine("javaClass: ${constructor.javaClass.canonicalName}")
        var declaration: DeclarationDescriptor? = constructor.declarationDescriptor
        while (declaration != null) {
            appendLine("fqName: ${DescriptorRenderer.FQ_NAMES_IN_TYPES.render(declaration)}")
            appendLine("javaClass: ${declaration.javaClass.canonicalName}")
            declaration = declaration.containingDeclaration
        }
    }
}
