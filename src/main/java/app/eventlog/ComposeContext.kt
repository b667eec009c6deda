/*
 * Ten lambdas, one per field, each returning null when invoked. Because they are properties of a
 * shared object, every read hands out the same instance.
 */
package app.eventlog

/** The shared defaults of logReadEvent's fields: each gives no value. */
object ComposeContext {
    val bookIdDefault: () -> Any? = { null }
    val bookNameDefault: () -> Any? = { null }
    val chapterIdDefault: () -> Any? = { null }
    val chapterNameDefault: () -> Any? = { null }
    val tabIdDefault: () -> Any? = { null }
    val tabNameDefault: () -> Any? = { null }
    val genresDefault: () -> Any? = { null }
    val typeDefault: () -> Any? = { null }
    val titleDefault: () -> Any? = { null }
    val signDayDefault: () -> Any? = { null }
}
