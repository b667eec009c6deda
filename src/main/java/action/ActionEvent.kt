package action

import androidx.annotation.DrawableRes

/**
 * A quick-link badge of the home page: its icon, its text, and the router path a click opens
 * (ProviderFunction kind 14 tracks and navigates it).
 */
class ActionEvent(
    @DrawableRes @JvmField val iconRes: Int,
    @JvmField val description: String,
    @JvmField val link: String,
)
