package app.reward

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.toonink.funcomics.R

/** The profile bar's first action: settings. */
@Composable
fun AppbarTitle(color: Color) = Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings), tint = color)

/** The profile bar's second action: about us. */
@Composable
fun AppbarActions(color: Color) = Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.about_us), tint = color)
