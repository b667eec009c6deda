package app.ui.chapter

/** Supplies [flag] to a chapter card: kind 0 whether it can be selected, kind 1 its VIP mark. */
class FlagSupplier(private val flag: Boolean, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = flag
}
