package reader

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.reader.showLoadFailed
import com.toonink.funcomics.R

/** Defaults of the reader's page images. */
object ReaderDefaults {
    /** Drawn in place of a page whose image failed to load. */
    val onFailure: @Composable () -> Unit = { showLoadFailed(stringResource(R.string.load_failed_try_later)) }
}
