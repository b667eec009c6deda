package app.args

/** The marker an [ArgumentMap] value holds for a parameter that was not supplied. */
val obj = Any()
