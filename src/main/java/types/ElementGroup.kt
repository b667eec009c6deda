package types

/** A group of elements; LibraryScreens.elementCount counts them. */
interface ElementGroup {
    fun elements(): List<*>
}
