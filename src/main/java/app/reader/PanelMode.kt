package app.reader

/**
 * What the reader's bottom panel shows. The settings panel is its one mode, so the bare name
 * (PanelMode) and PanelMode.Settings are the same value; no panel is null.
 */
sealed class PanelMode {
    companion object Settings : PanelMode()
}
