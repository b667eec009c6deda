/*
 * Renders the friend-code entry screen: a heading, a single-line rounded input whose text lives in
 * the caller-owned codeState, and a submit button, with a back arrow laid over the top-left
 * corner. The keyboard's Done action and the button both call onSubmitClick, which takes no
 * argument, so the caller reads the code from codeState itself. Edits longer than maxLength are
 * dropped whole rather than cut short.
 */
package app.reward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

/**
 * maxLength caps the stored code: with maxLength 6, typing a seventh character or pasting eight
 * leaves codeState unchanged. A maxLength of 0 allows only the empty string.
 */
class InviteFriendContent(
    private val onBackClick: () -> Unit,
    private val codeState: MutableState<String>,
    private val onSubmitClick: () -> Unit,
    private val maxLength: Int
) {

    @Composable
    operator fun invoke() {
        // The Box lets the back button overlap the column. It is declared after the column so it
        // is drawn on top.
        Box(contentAlignment = Alignment.TopStart) {
            // The 48dp top padding leaves a band above the heading where the overlaid back button
            // sits.
            Column(
                modifier = Modifier
                    .padding(top = 48.dp, bottom = 20.dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading resource is formatted with the fixed text "500" as its only
                // argument, so its placeholder must accept a string.
                Text(
                    text = String.format(stringResource(R.string.invite_input_friend_code), "500"),
                    modifier = Modifier,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Input Field
                TextField(
                    value = codeState.value,
                    onValueChange = { if (it.length <= maxLength) codeState.value = it },
                    modifier = Modifier
                        .fillMaxWidth(0.8f),
                    textStyle = TextStyle.Default.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = InviteFriendSingletons.placeholder,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onSubmitClick() }),
                    singleLine = true,
                    shape = CircleShape,
                    colors = TextFieldDefaults.textFieldColors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )

                // Submit button
                Button(
                    onClick = onSubmitClick,
                    modifier = Modifier.defaultMinSize(minWidth = 1.dp),
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.dp),
                    content = InviteFriendSingletons.submitLabel
                )
            }

            // Aligned to the Box's TopStart and outside the column's padding, it only triggers
            // onBackClick.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    }
}
