/*
 * Singleton composable body that draws the ic_search_icon drawable at size 18, tinted with
 * CategoryBarBridge.primaryColor. ComposableSingletons wraps it as searchIconLambda.
 */
package app.ui4;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconContent implements Function2 {
    /**
     * Stateless, so one shared instance serves every composition that uses it.
     */
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When this flag test holds, composer.skipToGroupEnd() replaces the whole body and no icon is emitted.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The size of 18 applies to this Modifier chain only and affects no other content.
            Modifier modifierN = CategoryBarBridge.size(Modifier.Companion, 18);
            // An empty string is passed as the icon's content description.
            CategoryBarBridge.icon(PainterResources_androidKt.painterResource(R.drawable.ic_search_icon, composer, 0), "", modifierN, CategoryBarBridge.primaryColor(composer), composer);
        }
        return Unit.INSTANCE;
    }
}
