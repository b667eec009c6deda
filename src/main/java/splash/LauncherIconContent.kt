package splash

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.toonink.funcomics.R

/** The launcher icon's foreground layer, drawn where the launcher icon itself failed to load. */
@Composable
fun LauncherIconContent() {
    Image(painter = painterResource(R.mipmap.ic_launcher_foreground), contentDescription = null)
}
