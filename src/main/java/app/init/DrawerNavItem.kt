package app.init

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mellato.comics.common.model.NavigationItem

/** One row of the drawer's navigation list: the item's title; a click passes the item to [onClick]. */
@Composable
fun DrawerNavItem(item: NavigationItem, onClick: (Any?) -> Unit) {
    Text(
        text = stringResource(item.titleRes),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
