/*
 * Immutable holder for one list of item data, compared by value.
 */
package app.comics

data class GroupingState(
    val group: List<ItemData>,
)
