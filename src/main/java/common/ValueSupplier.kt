package common

/** Supplies [value] (kind 1: a chapter card's state icon, null for none). */
class ValueSupplier(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}
