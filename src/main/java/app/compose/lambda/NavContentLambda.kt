/*
 * Holds the composable bodies that the tab routes render. Each one first writes a ThemeMode into
 * ColorPaletteSettings.current, when that is non-null, and then emits its screen, so a tab switch
 * also switches the palette. The Premium route's lambda picks DARK and the others pick SYSTEM.
 */
package app.compose.lambda

import about.AboutRoot
import actions.ColorPaletteSettings
import actions.ThemeMode
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.library.LibraryScreens
import app.compose.LifecycleBinder
import androidx.compose.runtime.currentComposer
import profile.ProfileScreenRoot
import app.home.ui.Content as SettingsRoot

/**
 * The theme write runs during composition of this destination, so it happens again on every
 * recomposition of it.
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
    LibraryScreens.LibraryTabsScreen(null, null, currentComposer, 0)
}

internal val profileScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.SYSTEM
    ProfileScreenRoot()
}

/**
 * This is the only destination that selects DARK, and it passes true to bindLifecycle.
 */
internal val darkThemeScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ColorPaletteSettings.current?.value = ThemeMode.DARK
    LifecycleBinder.bindLifecycle(null, null, null, true, currentComposer, 0, 7)
}
