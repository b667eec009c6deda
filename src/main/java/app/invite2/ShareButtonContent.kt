/*
 * Lays out one share target within a row: an icon drawable above a small caption, centred in a
 * padded column.
 */
package app.invite2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.ShareButtonContent(title: String, icon: Int) {
    // 16dp padding around the column and an 8dp gap between icon and caption.
    Column(
        Modifier.padding(16.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally,
    ) {
        // The icon is a drawable resource id loaded by painterResource and drawn at 52dp square.
        Image(painterResource(icon), "", Modifier.size(52.dp))
        Text(title, fontSize = 12.sp)
    }
}
