/*
 * Content of a row-scoped read-now button: a padded inner row holding the book icon and the
 * localized read-now label, centered vertically and spaced 8dp apart.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

object ReadNowButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(modifier = Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = R.drawable.ic_book_read), contentDescription = "")
            // A lineHeight equal to fontSize keeps the label's line box 16sp tall, with no extra
            // leading above or below the text.
            Text(text = stringResource(id = R.string.read_now), fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)
        }
    }
}
