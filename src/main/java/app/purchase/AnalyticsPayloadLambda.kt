package app.purchase

/** Supplies the captured id (product, comic or view source) as an analytics event value. */
class AnalyticsPayloadLambda(
    val value: String?,
    val kind: Int = 0,
) : () -> Any? {
    override fun invoke(): Any? = value
}
