/*
 * Renders the body of the age dialog: a title, an optional body, two buttons and a checkbox row
 * with a User Agreement link. A tap on the first button reaches onFirstClick only while
 * checkedState holds true, whereas the second button passes every tap straight through; the
 * checkbox writes to the same state the caller owns. The link target is read from
 * GlobalConfigHolder during composition and stored as a string annotation, which is handed to
 * UrlClickHandler together with the text.
 */
package app.pelnefen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boot.GlobalConfigHolder

@Composable
fun PelneFenContent(
    title: String,
    body: String?,
    accentColor: Color,
    onFirstClick: () -> Unit,
    secondaryColor: Color,
    onSecondClick: () -> Unit,
    checkedState: MutableState<Boolean>,
    firstLabel: String,
    secondLabel: String,
    context: Context
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 36.dp)
    ) {
        // Line height equals font size and no textAlign is set, so wrapped title lines sit tight
        // and align to the start within the text's own width, while the Column centres the block
        // as a whole.
        Text(
            modifier = Modifier,
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
        )

        body?.let {
            Text(
                modifier = Modifier,
                text = it,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center
            )
        }

        // The two buttons share 60% of the width left after 24dp of padding on each side.
        Column(
            modifier = Modifier.fillMaxWidth(0.6f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The wrapper reads checkedState.value at tap time, so ticking the box takes effect
            // without rebuilding this lambda; the lambda is rebuilt only when onFirstClick
            // changes.
            Button(
                onClick = remember(onFirstClick) {
                    // Only goes on once the user agreement box is ticked
                    { if (checkedState.value) onFirstClick() }
                },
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

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // scale(0.8f) shrinks only the drawing; the checkbox still takes its normal layout
            // space in the row.
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { checkedState.value = it },
                modifier = Modifier.scale(0.8f)
            )
            val userAgreementUrl = GlobalConfigHolder.getConfig()?.userAgreementUrl

            // Rebuilt whenever the URL read above changes, so a URL that becomes available later
            // reaches this text on the next composition.
            val linkText = remember(userAgreementUrl) {
                buildAnnotatedString {
                    append("I have read and agree to the ")
                    pushStyle(
                        SpanStyle(
                            color = Color.Blue,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The annotation covers only "User Agreement", at offsets 29 to 43 because the
                    // prefix is 29 characters long, so only those 14 characters carry the "URL"
                    // tag.
                    pushStringAnnotation(
                        tag = "URL",
                        annotation = userAgreementUrl ?: ""
                    )
                    append("User Agreement")
                    // The first pop ends the annotation and the second ends the blue style, so the
                    // final period is plain and untagged.
                    pop()
                    pop()
                    append(".")
                }
            }

            // Recreated when context or linkText changes, so it always uses the current linkText.
            ClickableText(
                text = linkText,
                onClick = remember(context, linkText) { UrlClickHandler(linkText, context, 0) }
            )

        }
    }
}
