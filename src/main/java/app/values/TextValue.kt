/*
 * String-backed value holder whose text form, equality and hash all come from the wrapped string
 * alone.
 */
package app.values

class TextValue(override val value: String) : ValueHolder {
    override fun toString(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.values.TextValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
