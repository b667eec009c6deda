package app.values

/** A value that stands for itself as text. */
interface ValueHolder {
    val value: String
}
