package app.ui.comics

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/** Shared slot contents of the app bar actions. */
object AppBarSingletons {
    /** The round premium button's content: the white premium mark. */
    val surfaceContent: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_premium_navi_big_white),
            contentDescription = null,
            modifier = Modifier.padding(6.dp).size(20.dp),
        )
    }
}
