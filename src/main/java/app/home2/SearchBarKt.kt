/*
 * Draws a pill-shaped search field whose placeholder rotates through hints from the caller, with a
 * cancel button beside it once text is typed. The caller owns the typed text, which is a
 * MutableState written directly here, and the hint index. A timer proposes the next index through
 * onHintIndexChange and reads it back through hintIndex. Searching from the icon or the keyboard
 * action sends the typed text, or else the current hint, to onSearch, while SearchHint animates
 * each hint change.
 */
package app.home2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonink.funcomics.R

import app.theme.AlphaColors

import kotlinx.coroutines.delay

/**
 * Reads the string once per composition, and whenever it differs from the last one,
 * AnimatedContent slides the new string in from below while the old one slides up and out, both
 * fading.
 */
@Composable
fun SearchHint(modifier: Modifier, text: () -> String) {
    val newList = text()
    AnimatedContent(
        targetState = newList,
        modifier = modifier,
        transitionSpec = {
            (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
        },
        contentAlignment = Alignment.CenterStart,
        label = ""
    ) {
        Text(text = it)
    }

}

/**
 * isFocused only decides what the search icon does, because the text field itself is always
 * enabled.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    isFocused: Boolean = true,
    text: MutableState<String>,
    hints: () -> List<String>,
    hintIndex: () -> Int,
    onHintIndexChange: (Int) -> Unit,
    onFocusRequest: () -> Unit = {},
    onSearch: (String) -> Unit,
    onUnfocus: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val placeholderColor = AlphaColors.textColor(0.8f)
    val backgroundColor = contentColorFor(MaterialTheme.colors.surface)
    // derivedStateOf tracks the snapshot state read inside hints(), so the list refreshes when
    // that state changes; the lambda captured here is the one from the first composition.
    val hintList = remember {
        derivedStateOf { hints() }
    }
    // The endless loop and the remembered search lambda both outlive a single composition, so they
    // read the index through this holder to get the latest value rather than the first.
    val currentHintIndex = rememberUpdatedState(hintIndex())
    // Cycles through the hints while the bar is shown.
    LaunchedEffect(Unit) {
        // Every 3000 ms it steps to the next hint and wraps around: with 3 hints and index 2, (2 +
        // 1) % 3 gives 0. An empty list skips the step, which also avoids a modulo by zero. The
        // new hint shows only once the caller passes the index back through hintIndex.
        while (true) {
            delay(3000)
            val count = hintList.value.size
            if (count > 0) {
                onHintIndexChange((currentHintIndex.value + 1) % count)
            }
        }
    }
    // Searches for the typed text, or for the shown hint if nothing was typed.
    val search: () -> Unit = remember {
        {
            keyboardController?.hide()
            // ifBlank treats whitespace-only text as empty, so typing only spaces searches the
            // hint. getOrNull with orEmpty turns an index outside the list into an empty query
            // instead of an exception.
            onSearch(text.value.ifBlank { hintList.value.getOrNull(currentHintIndex.value).orEmpty() })
        }
    }
    // Remembered so the gradient is built once; it is only handed to the cancel button.
    val cancelBrush = remember {
        Brush.horizontalGradient(listOf(Color(0xFFFA61FF), Color(0xFFE33B62)))
    }
    Row(
        modifier = modifier
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // weight(1f) gives this pill all the width left after the spacer and the cancel button.
        // RoundedCornerShape(50) means 50 percent corners, so the 42 dp pill has fully round ends,
        // and the clip also trims the rectangular background.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(42.dp)
                .height(IntrinsicSize.Max)
                .clip(RoundedCornerShape(50))
                .background(backgroundColor.copy(alpha = 0.03f), RectangleShape)
                .border(0.5.dp, backgroundColor.copy(alpha = 0.1f), RoundedCornerShape(50)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The tappable circle is the 16 dp icon plus 6 dp padding on each side, 28 dp, and
                // the 2 dp outside the clip brings it to the 32 dp box. When the bar is not
                // focused, a tap only asks for focus.
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_icon),
                    contentDescription = "search icon",
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .clickable { if (isFocused) search() else onFocusRequest() }
                        .padding(6.dp)
                        .size(16.dp),
                    tint = MaterialTheme.colors.onSurface
                )
            }

            // Only clearing the text to the empty string calls onUnfocus; deleting down to spaces
            // does not.
            BasicTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    if (it.isEmpty()) onUnfocus()
                },
                enabled = true,
                singleLine = true,
                textStyle = TextStyle(
                    color = placeholderColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily.Default
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        search()
                    }
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint sits behind the inner text field in the same box and shows only
                        // for truly empty text, so whitespace-only text hides it even though a
                        // search would still use it.
                        if (text.value.isEmpty()) {
                            SearchHint(Modifier) { hintList.value.getOrNull(currentHintIndex.value).orEmpty() }
                        }
                        innerTextField()
                    }
                }
            )
        }

        // This gap stays even while the cancel button is hidden. That button is handed onUnfocus
        // and appears only for non-blank text, so whitespace-only input shows neither it nor the
        // hint.
        Spacer(modifier = Modifier.width(8.dp))

        // Qualified call: the plain overload, not RowScope's, with its default transitions.
        androidx.compose.animation.AnimatedVisibility(
            visible = text.value.isNotBlank(),
            content = CancelSearchButton(cancelBrush, onUnfocus)
        )
    }
}
