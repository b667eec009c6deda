package app.wallet.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/** Icon in the circle of a purchased-chapters record. */
internal val purchaseRecordIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ShoppingCart, contentDescription = null, modifier = Modifier.padding(8.dp).size(24.dp))
}

/** Icon in the circle of a recharge record: the gem. */
internal val rechargeRecordIcon: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_gems_funcomic), contentDescription = null, modifier = Modifier.padding(8.dp).size(24.dp))
}

/** Icon in the circle of a coins record: the gem. */
internal val RewardItemIcon: @Composable () -> Unit = {
    Image(painterResource(R.drawable.ic_gems_funcomic), contentDescription = null, modifier = Modifier.padding(8.dp).size(24.dp))
}
