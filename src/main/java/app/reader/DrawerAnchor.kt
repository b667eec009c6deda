package app.reader

/** Where the reader's anchored drawer rests: open or closed. */
enum class DrawerAnchor { OPEN, CLOSED }
