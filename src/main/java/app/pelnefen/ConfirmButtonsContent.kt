/*
 * Lays out a centred confirmation panel with a bold title, an optional body and two stacked
 * buttons, each tinted from its own caller colour and passing every tap straight to its own
 * callback. ConfirmButtonsCard turns two packed Long colours into Color values and places that
 * panel inside a Card of the caller's shape.
 */
package app.pelnefen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Same layout as PelneFenContent without the agreement checkbox: both callbacks fire on every tap.
 * It fills all available height, not just width.
 */
@Composable
fun ConfirmButtonsContent(
    title: String,
    body: String?,
    accentColor: Color,
    onFirstClick: () -> Unit,
    secondaryColor: Color,
    onSecondClick: () -> Unit,
    firstLabel: String,
    secondLabel: String
) {
    // The 16dp spacing falls between the title, the body and the button block, and the 24dp and
    // 36dp padding sits inside the full-size area.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 36.dp)
    ) {
        // 26sp lines leave room between wrapped 20sp lines, unlike PelneFenContent's 20sp.
        Text(
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp
        )

        // A null body skips the Text entirely, so no empty row and no extra 16dp gap appear.
        body?.let {
            Text(
                text = it,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center
            )
        }

        // The button block takes 60% of the width left after padding; on a 360dp-wide parent that
        // is (360 - 48) × 0.6 = 187.2dp, and each button stretches to fill it.
        Column(
            modifier = Modifier.fillMaxWidth(0.6f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both buttons use the same recipe: their colour at 15% alpha for the background and
            // the full colour for the label, so the pair differs only by the colour passed in.
            Button(
                onClick = onFirstClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = accentColor.copy(alpha = 0.15f),
                    contentColor = accentColor
                )
            ) {
                Text(firstLabel)
            }

            Button(
                onClick = onSecondClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = secondaryColor.copy(alpha = 0.15f),
                    contentColor = secondaryColor
                )
            ) {
                Text(secondLabel)
            }
        }
    }
}

/**
 * [ConfirmButtonsContent] on a Card of the given [shape], for Java code (the JVM names of Card and
 * ConfirmButtonsContent are mangled). The colours are packed Color values.
 */
@Composable
fun ConfirmButtonsCard(
    shape: Shape,
    accentColor: Long,
    secondaryColor: Long,
    title: String,
    body: String?,
    firstLabel: String,
    secondLabel: String,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    Card(shape = shape) {
        // toULong keeps all 64 bits unchanged, so a Long whose top bit is set still becomes the
        // same packed Color.
        ConfirmButtonsContent(title, body, Color(accentColor.toULong()), onFirstClick, Color(secondaryColor.toULong()), onSecondClick, firstLabel, secondLabel)
    }
}
