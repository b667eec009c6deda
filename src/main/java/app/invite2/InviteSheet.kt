/*
 * Builds the invite bottom sheet. It keeps only the share targets an installed app can handle and
 * passes them, with the cancel, invite and share callbacks, to ShareItemsContent. The caller's
 * state controls whether the sheet is open. While the sheet is visible, Back hides it. ShareButton
 * draws one transparent text button holding an icon and a title.
 */
package app.invite2

import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.comics.HomeLambda

@Composable
fun InviteSheet(
    state: ModalBottomSheetState,
    cancel: () -> Any?,
    invite: () -> Any?,
    onShareItemClick: HomeLambda<ItemModel, Unit>,
) {
    val context = LocalContext.current
    // Scope tied to this composition, so hide coroutines launched by onBack are cancelled when
    // InviteSheet leaves.
    val scope = rememberCoroutineScope()
    // Only share targets that an installed app can handle are offered.
    val items = remember {
        // Unkeyed remember filters the entries once per composition, so apps installed later
        // appear only after it re-enters.
        ItemModel.entries.filter { item ->
            context.packageManager?.resolveActivity(item.createIntent(), PackageManager.MATCH_DEFAULT_ONLY) != null
        }
    }
    // Content is empty, so the layout draws only the sheet and its scrim.
    ModalBottomSheetLayout(
        sheetContent = { ShareItemsContent(items, context, cancel, invite, onShareItemClick) },
        sheetState = state,
        content = {},
    )
    // Mode 1 takes BottomSheetAction's hide branch, and the action is rebuilt only when scope or
    // state changes.
    val onBack = remember(scope, state) { BottomSheetAction(scope, state, 1) }
    // Back is intercepted only while the sheet is not Hidden; otherwise other handlers receive it.
    BackHandler(state.currentValue != ModalBottomSheetValue.Hidden, onBack)
}

@Composable
fun ShareButton(title: String, icon: Int, listener: () -> Unit) {
    // Transparent background, with the content color chosen to contrast with the theme background.
    TextButton(
        listener,
        colors = ButtonDefaults.textButtonColors(
            Color.Transparent,
            contentColorFor(MaterialTheme.colors.background),
        ),
    ) {
        ShareButtonContent(title, icon)
    }
}
