/*
 * Three pieces of the feedback form. A dialog body shows one attached image, a round button drops
 * an image from the attached list, and the submit button follows an enabled state. The image list
 * lives in a MutableState<List<Uri>> shared by the dialog and the remove buttons. Each removal
 * writes a new list, so everything reading it recomposes.
 */
package app.signin.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.toonink.funcomics.R

/** Dialog body of the feedback image picker: the attached image at [index], shown whole. */
@Composable
fun ShowImagePickerContent(index: MutableIntState, images: MutableState<List<Uri>>) {
    // getOrNull gives a null model when the index is out of range, for example after a removal, so
    // nothing is drawn and nothing throws. Fit keeps the whole image visible.
    AsyncImage(
        model = images.value.getOrNull(index.intValue),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(12.dp)),
        contentScale = ContentScale.Fit,
    )
}

/** Round button on an attached image that removes the image at [index] from [images]. */
@Composable
fun RemoveImageButton(index: Int, images: MutableState<List<Uri>>) {
    // The 36dp circle is the touch target around a 20dp icon; clipping before clickable keeps the
    // ripple round. The filter builds a new list without that index: [a, b, c] with index 1 gives
    // [a, c], and the later images shift down by one.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .clickable { images.value = images.value.filterIndexed { i, _ -> i != index } },
        contentAlignment = Alignment.Center,
    ) {
        // The dark translucent disc behind the white cross keeps it visible over any image.
        Icon(
            Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(20.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.6f)).padding(2.dp),
            tint = Color.White,
        )
    }
}

/** Bottom button of the feedback form; it sends the form only while [enabled] holds. */
@Composable
fun FeedbackSubmitButton(enabled: State<Boolean>, onSubmit: () -> Unit) {
    // Read once so that both the enabled and the faded background derive from the same theme
    // colour.
    val color = MaterialTheme.colors.primary
    // While disabled, the background drops to 40% alpha and clickable is turned off, so taps do
    // nothing. Both read enabled.value, so a change recomposes the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(if (enabled.value) color else color.copy(alpha = 0.4f))
            .clickable(enabled = enabled.value, onClick = onSubmit),
        contentAlignment = Alignment.Center,
    ) {
        // The label uses the shared confirm string in the theme's onPrimary colour.
        Text(
            text = stringResource(R.string.confirm),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
