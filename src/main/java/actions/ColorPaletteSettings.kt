package actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf

/**
 * The theme mode setting the host shares with its screens; a screen writes the mode it wants.
 * Unlike [LocalColorPalette] this may be left unprovided, and then reads null.
 */
val ColorPaletteSettings = compositionLocalOf<MutableState<ThemeMode>?> { null }
