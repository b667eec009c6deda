/*
 * Shows an age-confirmation overlay: a dimmed full-screen scrim holding a rounded card with
 * PelneFenContent, whose button order, colours and labels are swapped relative to this function's
 * parameters. The agreement checkbox state is created here and handed down.
 */
package app.pelnefen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
@JvmName("showPelneFen")
fun showPelneFen(
    title: String = "Are you over the age of 18",
    body: String? = "Home Safe Mode is on, so you can't access Restricted Content. By doing so, you confirm that you're at least 18 years old or the legal adult age in your area and agree to the User Agreement.",
    firstLabel:String="I am under 18",
    secondLabel:String="I am 18 or older",
    accentColor: Color = Color.Gray,
    secondaryColor: Color =  MaterialTheme.colors.surface,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit

) {
    val context = LocalContext.current
    // Starts unticked and is kept across recompositions. Because it uses remember rather than
    // rememberSaveable, it resets after a configuration change.
    val checkedState = remember { mutableStateOf<Boolean>(false) }
    // Background comes before padding, so the 50% black covers the whole screen while only the
    // card is inset by 16dp. The empty pointerInput makes the scrim a touch target, so taps do not
    // reach content beneath it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .pointerInput(Unit) { }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // PelneFenContent gates only its first button on the checkbox, so onSecondClick (the adult
        // choice by default) needs the tick, while onFirstClick fires on any tap.
        Card(
            shape = RoundedCornerShape(8.dp)    // Rounded corners for the card
        ) {
            // The card shows the adult confirmation first, the under-age choice second
            PelneFenContent(
                title = title,
                body = body,
                accentColor = secondaryColor,
                onFirstClick = onSecondClick,
                secondaryColor = accentColor,
                onSecondClick = onFirstClick,
                checkedState = checkedState,
                firstLabel=secondLabel,
                secondLabel=firstLabel,
                context = context,
            )
        }
    }
}
