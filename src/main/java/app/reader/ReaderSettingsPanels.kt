/*
 * Builds the reader's settings controls in Compose. ReaderSettingsRow navigates pages: prev and
 * next call the view model, while the slider keeps a local position during a drag and writes the
 * rounded page to the view model only on release. SettingsPanel pairs a brightness slider, which
 * writes into the hosting activity's window, with an auto-pay switch that reads a preference and
 * leaves toggling to its caller. The ReaderSettingsPanels object forwards to these top-level
 * functions under the names its callers use.
 */
package app.reader

import android.app.Activity
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comics.ComicDetailViewModel2
import app.prefs.AppPrefs
import kotlin.math.roundToInt
import util.ActivityTracker as AppContextProvider
import com.toonink.funcomics.R

/**
 * A rectangular Material button that shows an image; the content description goes to the Image.
 */
@Composable
fun ImageIconButton(modifier: Modifier, painter: Painter, contentDescription: String?, onClick: () -> Unit) {
    Button(
        onClick = onClick, shape = RectangleShape,
        modifier = modifier
    ) {
      Image(
          painter = painter,
          contentDescription = contentDescription
      )
    }
}


@Composable
fun ReaderSettingsRow(
    enabled: Boolean,
    content: @Composable() (() -> Unit),
    viewModel: ComicDetailViewModel2
) {
    // Lấy các state từ ViewModel
    val comic by viewModel.getComicState()
    // Controls count as ready only while the view model is not loading, and both step buttons read
    // this flag.
    val textData by remember { derivedStateOf { !viewModel.isLoading.value } }
    // This is the committed page, and a change to it resets the remembered slider value and range.
    // The range ends at the last page index, so 10 pages give 0f..9f and an empty comic gives
    // 0f..0f.
    val pageIndex by viewModel.pageIndexState

    // Giá trị tạm thời của Slider khi đang kéo (chưa commit)
    val tempIndex = remember(pageIndex) { mutableFloatStateOf(pageIndex.toFloat()) }

    // Khoảng giá trị của Slider, tính lại khi pageIndex thay đổi
    val valueRange = remember(pageIndex) { derivedStateOf { 0f..(comic.size - 1).coerceAtLeast(0).toFloat() } }
    // Next stays enabled only below the last index, so with 10 pages index 8 enables it and index
    // 9 disables it.
    val canGoNext = remember { derivedStateOf { textData && pageIndex < comic.size - 1 } }
    val canGoPrevious = remember { derivedStateOf { textData && pageIndex > 0 } }

    // If the thumb is dragged to 3.6, it shows 3.6 until release. Release then commits 4, which
    // re-keys tempIndex to 4f.
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Nút Prev
        IconButton(
            onClick = viewModel::prevPage,
            enabled = enabled && canGoPrevious.value
        ) {
            Text("-")
        }
        // Slider
        Slider(
            value = tempIndex.floatValue,
            onValueChange = { newValue ->
                // Khi đang kéo: chỉ update tạm thời, không gọi ViewModel
                tempIndex.floatValue = newValue
            },
            // On release the chosen page goes to the ViewModel.
            onValueChangeFinished = { viewModel.pageIndexState.intValue = tempIndex.floatValue.roundToInt() },
            modifier = Modifier.weight(1f),
            enabled = enabled && comic.isNotEmpty(),
            valueRange = valueRange.value,
            colors = SliderDefaults.colors(thumbColor = Color.Gray)
        )
        // Nút Next
        IconButton(
            onClick = viewModel::nextPage,
            enabled = enabled && canGoNext.value
        ) {
            Text("+")
        }
    }
}

@Composable
fun SettingsSurface(
    enableAction: () -> Unit,
    state: MutableState<Boolean>,
    menu: @Composable() (() -> Unit),
    updateSubscription: () -> Unit,
    readerVM: ComicDetailViewModel2
) {
    // Only adds a 10.dp elevated surface and passes the arguments on in ReaderBottom's order.
    Surface(elevation = 10.dp) {
        ReaderBottom(state, readerVM, enableAction, menu, updateSubscription)
    }
}


@Composable
fun SettingsPanel(updatePay : () -> Unit) {

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The lifecycle owner is tried first and the context second. If neither is an Activity, the
    // slider changes only its own value.
    val activity : Activity? = remember(lifecycleOwner, context) {
        lifecycleOwner as? Activity
            ?: (context as? Activity)
    }
    // The slider starts from the window's brightness override when there is one and from the
    // system setting otherwise. Both sources are mapped to 0..1.
    val brightness = remember(activity) {
        mutableFloatStateOf(
            if (activity != null) {
                val winAttrs = activity.window.attributes
                val sysBrightness = winAttrs.screenBrightness

                // Lấy brightness hiện tại
                val brightness = when {
                    // A non-negative override is on a 0..1 scale, so 0.5 becomes 127 and then
                    // 127/255 ≈ 0.498.
                    sysBrightness >= 0 -> {
                        // Có set pixel riêng -> quy đổi về thang 0..255
                        (sysBrightness * 255f).toInt()
                    }
                    else -> {
                        // Dùng mặc định hệ thống
                        try {
                            // A negative value means there is no override, so the system value is
                            // read on its 0..255 scale; 200 gives about 0.784.
                            Settings.System.getInt(
                                AppContextProvider.getContext().contentResolver,
                                Settings.System.SCREEN_BRIGHTNESS
                            )
                        } catch (e: Settings.SettingNotFoundException) {
                            e.printStackTrace()
                            // If the setting is missing, the slider starts at 0.
                            0
                        }
                    }
                }

                (brightness / 255f).coerceIn(0f, 1f)
            } else 0f
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(stringResource(R.string.brightness))
            // The slider keeps the default 0..1 range, so its value goes into screenBrightness
            // unchanged.
            Slider(
                value = brightness.value,
                onValueChange = {
                    brightness.value = it
                    activity?.window?.let { window ->
                        val attrs = window.attributes
                        attrs.screenBrightness = it
                        // The window applies the new brightness only when the attributes are
                        // assigned back to it.
                        window.attributes = attrs
                    }
                },
                modifier = Modifier.weight(1f)
            )
        }


        // ---- Auto Pay Switch ----
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            Text(stringResource(R.string.auto_pay), modifier = Modifier.weight(1f))
            // The switch shows the stored preference and reads null as false. The tapped value is
            // ignored and updatePay decides, so the switch moves only when the preference changes.
            Switch(
                checked = AppPrefs.autoUnlockChapterItem.value as Boolean? ?: false,
                onCheckedChange = { updatePay() },
                colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
            )

        }


    }
}

/** The settings composables above in the form their callers use: ReaderSettingsPanels.f(...). */
object ReaderSettingsPanels {
    /**
     * The full qualification is needed because, inside this object, an unqualified call would
     * resolve to this member and call itself. The label becomes the image's content description.
     */
    @Composable
    fun ImageIconButton(modifier: Modifier, painter: Painter, label: String?, onClick: () -> Unit) =
        app.reader.ImageIconButton(modifier, painter, label, onClick)

    @Composable
    fun Content(enabled: Boolean, content: @Composable () -> Unit, viewModel: ComicDetailViewModel2) =
        ReaderSettingsRow(enabled, content, viewModel)

    /**
     * Lowercase settingsPanel maps to SettingsSurface, not to the brightness and auto-pay panel.
     */
    @Composable
    fun settingsPanel(
        enableAction: () -> Unit,
        state: MutableState<Boolean>,
        menu: @Composable () -> Unit,
        updateSubscription: () -> Unit,
        readerVM: ComicDetailViewModel2
    ) = SettingsSurface(enableAction, state, menu, updateSubscription, readerVM)

    /**
     * Qualified for the same reason as ImageIconButton.
     */
    @Composable
    fun SettingsPanel(updatePay: () -> Unit) = app.reader.SettingsPanel(updatePay)
}
