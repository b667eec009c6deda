package app.compose.lambda

import about.AboutRoot
import actions.ColorPaletteSettings
import actions.ThemeMode
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import library.LibraryTabsRoot
import premium.BindMaterialThemeLifecycle
import profile.ProfileScreenRoot
import settings.SettingsRoot

/**
 * Every tab except Premium writes SYSTEM into the shared palette setting while composing. The ?.
 * skips the write when no setting is provided.
 */
internal val settingsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.SYSTEM
    SettingsRoot()
}

internal val aboutScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.SYSTEM
    AboutRoot()
}

internal val libraryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.SYSTEM
    LibraryTabsRoot()
}

internal val profileScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.SYSTEM
    ProfileScreenRoot()
}

/**
 * Only this screen forces DARK. Composing any other tab sets the mode back to SYSTEM.
 */
internal val darkThemeScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.DARK
    BindMaterialThemeLifecycle(isMainTab = true)
}
