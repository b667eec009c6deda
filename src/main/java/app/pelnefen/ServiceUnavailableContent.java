/*
 * Composable card for a service that is unavailable in the user's region. It draws
 * ConfirmButtonsCard with one fixed color and fixed English text, dropping the strings and colors
 * it is passed, then registers a DialogContentWrapper so that Compose can restart the same call.
 * Only onConfirm and onCancel are compared for changes.
 */
package app.pelnefen;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;

public abstract class ServiceUnavailableContent {
    public static final void ServiceUnavailableCard(String title, String description, String cancelText, String confirmText, long titleColor, long textColor, Function0 onConfirm, Function0 onCancel, Composer composer, int n) {
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-880582992);
        int n2 = n | 0x36DB6;
        // Each lambda comparison runs only when the caller's flags leave that parameter's bits
        // clear, so a status the caller already supplied is kept.
        if ((n & 0x180000) == 0) {
            n2 |= composerImpl.changedInstance(onConfirm) ? 1048576 : 524288;
        }
        if ((n & 0xC00000) == 0) {
            n2 |= composerImpl.changedInstance(onCancel) ? 8388608 : 4194304;
        }
        // Nothing changed and skipping is allowed: keep the previous content
        if ((n2 & 0x492493) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            titleColor = androidx.compose.ui.graphics.ColorKt.Color(0xFF888888);
            ConfirmButtonsContentKt.ConfirmButtonsCard(RoundedCornerShapeKt.RoundedCornerShape(8), titleColor, titleColor, "This service is not available in your region", "Our services are currently not available in your country or region.", "OK", "Cancel", onCancel, onConfirm, composerImpl, 0);
            textColor = titleColor;
            // Overwriting the parameters makes the restart wrapper capture the fixed text and
            // color, so a restart repeats what was just drawn.
            title = "This service is not available in your region";
            description = "Our services are currently not available in your country or region.";
            confirmText = "OK";
            cancelText = "Cancel";
        }
        RecomposeScopeImpl scope = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (scope != null) {
            // The third and fourth parameters land in the wrapper's third and fourth slots and
            // come back in the same positions on restart; the final 1 selects this card.
            scope.updateScope(new DialogContentWrapper(title, description, cancelText, confirmText, titleColor, textColor, onConfirm, onCancel, n, 1));
        }
    }
}
