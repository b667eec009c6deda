package app.typing

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Builds the encoder of a store of events. */
interface TypeVisitor {
    fun createEncoder(eventStore: EventStore): Encoder?
}

/** A list of values that can tell whether it is trivial. */
interface ValueHolder {
    fun isTrivial(): Boolean
    fun getValues(): List<*>
}

/** Finds a class by its id, or null. */
interface ClassResolver {
    fun findClass(classId: ClassId): ResolvedClass?
}

/** Something that carries annotations and a type. */
interface AnnotationsOwner {
    fun getAnnotations(): AnnotationsHolder
    fun getType(): ViewModelHolder
}

/** Receives the items of an annotation argument array. */
interface ReferenceSink {
    fun visitEntry(classId: ClassId, name: Name)
    fun onVisit(literal: ClassLiteralValue)
    fun addStringItem(o: Any?)
    fun flushStrings()
}

interface ViewModelHolder

interface AnnotationsHolder

interface EventStore

interface Encoder

interface CountedPool

interface ResolvedClass

interface DecoderTable

interface ConstantNode {
    fun isConstant(): Boolean
}

/** Encodes through [pool]; [mode] picks the encoding. */
class PoolEncoder(val pool: CountedPool, val mode: Int) : Encoder

object CharUtil {
    /** Printable characters, A to Z, a to z and 0 to 9. */
    val CHARS: CharArray = (('A'..'Z') + ('a'..'z') + ('0'..'9')).toCharArray()
}
