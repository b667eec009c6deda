/*
 * Shows a centered placeholder for an empty or failed screen: a fixed 150.dp image, then an
 * optional message and an optional retry button, stacked 16.dp apart. Each optional part is left
 * out when its argument is null. A caller can therefore show the image alone, add a message, or
 * also offer a retry.
 */
package app.comics.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import app.comics.ui.primaryAlpha

@Composable
fun EmptyState(
    modifier: Modifier,
    message: String?,
    onRetry: (() -> Unit)?,
) {
    // The caller's modifier comes first, so its own constraints apply before the 16.dp inner
    // padding and the full width.
    Column(
        modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_empty_network),
            modifier = Modifier.size(150.dp),
            contentDescription = ""
        )

        // A null message adds no child, so no empty Text takes up a spacing gap.
        message?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp
            )
        }

        // The button exists only when a callback is given, and a click calls onRetry directly.
        onRetry?.let {
            // The pill shape (50%) has a 10% primary fill and a 50% primary label, with padding of
            // 24.dp on the sides only.
            Button(
                onClick = it,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = primaryAlpha(0.1f),
                    contentColor = primaryAlpha(0.5f)
                ),
                contentPadding = PaddingValues(horizontal = 24.dp)
            ) {
                Text(text = stringResource(R.string.retry))
            }
        }
    }
}
