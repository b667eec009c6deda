package common

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import com.toonink.funcomics.R

/**
 * Top bar slot of a screen: a back button that runs [onBack]. Kind 2 is the top-up list of
 * LibraryScreens.ItemListScreen, titled with the recharge string; other kinds have no title.
 */
class SlotLambda(private val onBack: Function0<*>?, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable {
            TopAppBar(
                title = { if (kind == 2) Text(stringResource(R.string.recharge)) },
                navigationIcon = {
                    IconButton(onClick = { onBack?.invoke() }) { Icon(Icons.Filled.ArrowBack, null) }
                }
            )
        }
    }
}
