package app.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import app.reward.CustomAppbarContent

/** The two bar actions of CustomAppbarContent in a row of their own. */
@Composable
fun TwoActionRow(primary: () -> Unit, secondary: () -> Unit) {
    val color = LocalContentColor.current
    Row { with(CustomAppbarContent(primary, secondary)) { invoke(color) } }
}
