package app.reward

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The profile bar's first action: settings. */
@Composable
fun AppbarTitle(color: Color) = Icon(Icons.Filled.Settings, contentDescription = "Settings", tint = color)

/** The profile bar's second action: about us. */
@Composable
fun AppbarActions(color: Color) = Icon(Icons.Filled.Info, contentDescription = "About us", tint = color)
