package app.purchase

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Wraps the chooser in an elevated card with a close button above it. The selection state is
 * supplied by the caller, who reads the user's choice from it.
 */
@Composable
fun paymentSheet (
    modifier: Modifier,
    amount: Float,
    methods: List<String>,
    selectedMethod: MutableState<String>,
    feeCalculator: (String) -> Float,
    onConfirm: (String) -> Unit
) {
    // With no dispatcher owner this is null, and the close button does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        fun back() {
            backDispatcher?.onBackPressed()
        }

        // clip comes before clickable so the ripple stays circular. The trailing 8dp padding sits
        // inside the 40dp touch target, leaving 24dp for the icon.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp)
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = { back() })
            .padding(8.dp)
            .align(Alignment.End),
            tint = Color(0xFFFFFFFF)
        )

        Surface(
            modifier = Modifier.padding(horizontal = 24.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFFFFFFFF),
            elevation = 10.dp
        ) {
            PaymentSheetContent(
                onConfirm = onConfirm,
                selectedMethod = selectedMethod,
                amount = amount,
                feeCalculator = feeCalculator,
                methods = methods
            )
        }
    }
}
