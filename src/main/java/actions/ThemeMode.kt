package actions

/** The app's theme choice: follow the system setting, or always dark. */
enum class ThemeMode { SYSTEM, DARK }
