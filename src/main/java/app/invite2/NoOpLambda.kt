/*
 * Function object that ignores its argument and always returns null.
 */
package app.invite2

public object NoOpLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
