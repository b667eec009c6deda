/*
 * Value holder for a class reference that stores the string from getClassName. Equality needs the
 * exact same runtime class and equal strings, and the hash follows the string.
 */
package app.values

import app.cache.ClassNameCache.Companion.getClassName
import kotlin.reflect.KClass as Action

class TypeValue (type: Action<*>) : ValueHolder {
    override val value: String = type.getClassName()

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as app.values.TypeValue

        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
