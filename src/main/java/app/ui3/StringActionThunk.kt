/*
 * Wraps a one-argument callback and its string so that both can run later with no arguments.
 * actionKind picks the return: 1 casts the result to a nullable list, 2 to 5 cast it to Boolean,
 * and any other kind returns Unit.
 */
package app.ui3

class StringActionThunk(
    val callback: Function1<String, Any?>,
    val argument: String,
    val actionKind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (actionKind) {
            1 -> callback.invoke(argument) as List<*>?
            2, 3, 4, 5 -> callback.invoke(argument) as Boolean
            6, 7 -> {
                callback.invoke(argument)
                Unit
            }
            0 -> {
                callback.invoke(argument)
                Unit
            }
            else -> {
                callback.invoke(argument)
                Unit
            }
        }
    }
}
