package itemlist

/** The item source of LibraryScreens.ItemListScreen when the caller gives none: no items. */
class ItemsProvider private constructor() : () -> List<Any?> {
    override fun invoke(): List<Any?> = emptyList()

    companion object {
        @JvmField
        val instance = ItemsProvider()
    }
}
