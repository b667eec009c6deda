/*
 * Builds a bar of two equal pill-shaped buttons that sits above the navigation bar inset: the
 * first calls addOnClick and shows the favourite label and icon, the second forwards readOnClick
 * and shows the read-now content. The followed lambda is passed through without being called here,
 * so the boolean is read only where FavoriteButtonContent invokes it. Both buttons zero their
 * content padding and leave the inner spacing to their content composables.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ActionButtonsRow(
    addOnClick: () -> Unit,
    readOnClick: () -> Unit,
    followed: () -> Boolean,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest button's content, and fillMaxHeight
    // on each button stretches the shorter one to match, so both share one height.
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(IntrinsicSize.Max)
            .navigationBarsPadding()
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f on both buttons splits the width left after the 16dp gap evenly. The border
        // colour is read from LocalContentColor in the row's scope, outside the button, so it is
        // the surrounding content colour at 5% alpha, not this button's secondary colour.
        Button(
            onClick = { addOnClick() },
            modifier = Modifier.fillMaxHeight().weight(1f),
            elevation = ButtonDefaults.elevation(1.dp),
            shape = CircleShape,
            border = BorderStroke(1.dp, LocalContentColor.current.copy(0.05f)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(0xFF695791),
                contentColor = MaterialTheme.colors.secondary
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            FavoriteButtonContent(isFavorite = followed)
        }

        // This button has no border and uses the default elevation. Its content colour is
        // transparent, so any content that relies on LocalContentColor draws invisibly.
        Button(
            onClick = readOnClick,
            modifier = Modifier.fillMaxHeight().weight(1f),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            // Passes the button content's RowScope on explicitly.
            ReadNowButtonContent(this)
        }
    }
}
