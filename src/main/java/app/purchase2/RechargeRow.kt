/*
 * Builds a row pairing a gem count badge with a gradient recharge button. The badge's values come
 * from provider lambdas invoked during composition, so they are read again each time RechargeRow
 * recomposes. Taps on the badge and taps on the button go to different callbacks.
 */
package app.purchase2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.ComposeHelpers
import app.purchase2.GemBadge.GemCountBadge
import com.toonink.funcomics.R

/**
 * Bar with the coin badge on the left and the recharge button on the right.
 */
@Composable
internal fun RechargeRow(
    enabledProvider: () -> Boolean,
    coinsProvider: () -> Int,
    onRechargeClick: () -> Unit,
    onSelect: (Int) -> Unit,
    selectedState: MutableState<Int>,
) {
    // safeDrawingPadding keeps the row clear of system bars and cutouts before the 16dp and 8dp
    // content padding is added.
    Row(
        Modifier
            .fillMaxWidth()
            .safeDrawingPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The badge's isLoading flag is fed from enabledProvider, and tapping the badge calls
        // onRechargeClick, not onSelect.
        GemCountBadge(
            modifier = Modifier,
            isLoading = enabledProvider(),
            count = coinsProvider(),
            onClick = { onRechargeClick() }
        )

        // With no keys, the gradient brush is built once and kept across recompositions of this
        // call.
        val buttonGradient = remember {
            ComposeHelpers.linearGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33B62)))
        }
        // Modifier order matters here. clip comes before background so the gradient fills the
        // circle, and padding comes after clickable so the whole padded pill is tappable. The
        // state value is read at tap time, so if it holds 2 when tapped, onSelect(2) runs.
        Text(
            text = stringResource(R.string.recharge),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp,
            modifier = Modifier
                .clip(CircleShape) // pill shape
                .background(buttonGradient)
                .clickable { onSelect(selectedState.value) }
                .padding(horizontal = 24.dp, vertical = 12.dp)
        )
    }
}
