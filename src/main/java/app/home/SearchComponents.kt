/*
 * Provides a title that cross-fades when its text changes, and a search bar that is either
 * collapsed (a tap target) or expanded (an editable field). The bar keeps its typed text in a
 * MutableState that the caller may supply. Two suppliers give fallback strings that are used as
 * the placeholder, as the initial value sent through onTextChange, and as the query when the typed
 * text is blank. Submitting from the keyboard or the icon hides the keyboard and passes the chosen
 * string to the latest onSearch.
 */
package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import app.theme.AlphaColors.textColor

@Composable
fun AnimatedTitle(
    modifier: Modifier,
    text: () -> String
) {
    // text() is read during composition, so each new string becomes a new target state and the old
    // and new content fade at the same time.
    AnimatedContent(
        targetState = text(),
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentAlignment = Alignment.CenterStart,
        label = "",
        content = {}
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchBar(
    modifier: Modifier,
    isExpanded: Boolean,
    text: MutableState<String> = remember { mutableStateOf("") },
    onFirstClick: () -> String,
    onSecondClick: () -> String,
    onTextChange: (String) -> Unit,
    onThirdClick: () -> Unit,
    onSearch: (String) -> Unit = {},
    onClear: () -> Unit = {},
) {

    val keyBoard = LocalSoftwareKeyboardController.current
    val surface = contentColorFor(MaterialTheme.colors.surface)
    // The derived state is remembered once and reads the onFirstClick from the first composition.
    // It is recomputed only if state read inside that call changes.
    val onFirstTap = remember { derivedStateOf { onFirstClick() } }
    // This is refreshed with the result of onSecondClick on every recomposition, so it always
    // holds the latest value.
    val onSecondTap = rememberUpdatedState(onSecondClick())
    // Runs once, on first composition. Example: onSecondClick gives "" and onFirstClick gives
    // "Zone", so onTextChange receives "Zone".
    LaunchedEffect(Unit) {
        onTextChange(onSecondTap.value.ifEmpty { onFirstTap.value })
    }
    val onSearchState = rememberUpdatedState(onSearch)
    // Hides the keyboard and submits the typed text, falling back to the provided values when blank
    val search = remember {
        {
            keyBoard?.hide()
            // Blank means empty or whitespace only. Example: text "  ", second value "", first
            // value "Zone" gives onSearch("Zone"). Because onSearch is read through the updated
            // state, this remembered lambda still calls the newest onSearch.
            onSearchState.value(text.value.ifBlank { onSecondTap.value.ifBlank { onFirstTap.value } })
        }
    }

        // Outer padding is 16dp at the start and 8dp at the end.
        Row(modifier = modifier.padding(start = (2  * 8).dp, end = 8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Row(modifier = Modifier
                .weight(1f)
                .height(42.dp)
                .width(intrinsicSize = IntrinsicSize.Max)
                .clip(RoundedCornerShape(0))
                .background(color = androidx.compose.ui.graphics.Color(surface.value).copy(.03f), shape = RectangleShape)
                .border(0.5.dp, androidx.compose.ui.graphics.Color(surface.value).copy(alpha = 0.10f), RoundedCornerShape(0))
                .let { if (!isExpanded) it.clickable {
                    onThirdClick()
                } else it }

                , horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The field is disabled while collapsed, so it takes no input. Deleting the text
                // down to empty calls onClear.
                BasicTextField(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                        if (it.isEmpty()) onClear()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(start = 16.dp),
                    enabled = isExpanded,
                    textStyle = TextStyle(color = textColor(0.8f), fontSize = 14.sp, fontFamily = FontFamily.Default),
                    keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { search() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            if (text.value.isEmpty()) {
                                // The placeholder uses ifEmpty, not ifBlank, so a whitespace-only
                                // second value is shown as is. The search, by contrast, falls back
                                // to the first value in that case.
                                Text(text = onSecondTap.value.ifEmpty { onFirstTap.value }, fontSize = 14.sp)
                            }
                            innerTextField()
                        }
                    },
                )
                Box(modifier = Modifier
                    .height(32.dp)
                    .padding(horizontal = 8.dp),
                    contentAlignment= Alignment.Center){
                    Icon(painter = painterResource(id = R.drawable.ic_search_icon), contentDescription = "search icon", modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .clickable { if (isExpanded) search() else onThirdClick() }
                        .padding(6.dp)
                        .size(16.dp), tint = MaterialTheme.colors.onSurface)
                }
            }
            Spacer(Modifier.width(8.dp))
            // Clear appears only once the text has a non-whitespace character. Tapping it calls
            // onClear.
            AnimatedVisibility(visible = !text.value.isBlank()) {
                Text(text = "Clear", modifier = Modifier.clickable { onClear() })
            }
        }
}
