package app.premium

import androidx.compose.runtime.Composer
import app.compose.runComposable
import com.mellato.comics.common.model.ComicData

/**
 * [PremiumComicsCard] in the form code holding the composer explicitly calls it (the restart
 * lambda app.signin.ui.ScreenLambda, kind 3).
 */
fun PremiumComicsCard(
    title: String,
    subtitle: String?,
    comics: List<ComicData>,
    onItemClick: (ComicData) -> Unit,
    onMoreClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) = composer.runComposable { PremiumComicsCard(title, subtitle, comics, onItemClick, onMoreClick) }
