package app.content

import androidx.annotation.DrawableRes

/** One quick-access badge of the home page: its icon, its label and the page route it stands for. */
data class ComicRowContent(
    @DrawableRes val icon: Int,
    val title: String,
    val route: String,
)
