package app.home

/** Badge of a comic that is new. */
object NewFlag

/** Badge of a comic that was updated. */
object UpFlag
