/*
 * Builds a fresh GroupingState from the constructor's list on every call.
 */
package app.comics

// 忽略输入的分组状态，返回目标分组的状态。
class GroupTransformFn(private val group: List<ItemData>) {
    suspend operator fun invoke(groupResult: GroupingState): GroupingState {
        return GroupingState(group)
    }
}
