/*
 * Static wrappers over the platform view-translation builders, RenderNode render effects and
 * ContentInfo flags. No state is kept.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class g {

    /**
     * Stores the value under the "android:text" key, the same key that m reads from a response, so
     * text requests and responses pair up.
     */
    public static void C(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    /**
     * Returns whatever the response holds under "android:text"; this method does no checking of
     * its own.
     */
    public static TranslationResponseValue m(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    /**
     * j is the virtual child id passed with the autofill id, so one view can issue requests for
     * several virtual children.
     */
    public static ViewTranslationRequest.Builder o(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }

    public static void t() {
    }

    /**
     * The fully qualified type is needed to avoid a clash with a Compose RenderEffect type.
     */
    public static void x(RenderNode renderNode, android.graphics.RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    /**
     * The int is a flag bit set passed straight to the builder.
     */
    public static void y(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }
}
