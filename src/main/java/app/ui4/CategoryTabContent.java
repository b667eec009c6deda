/*
 * Singleton composable body that draws a ComicsTopBar with a start padding of 8, the tab_category
 * string as its title and ComposableSingletons.categoryActionsLambda as its actions. When the
 * flags masked with 0xb equal 2 and the composer is skipping, it skips the group instead of
 * drawing.
 */
package app.ui4;

import app.ui.ComicsTopBarKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryTabContent implements Function2 {
    /**
     * The same instance is wrapped as ComposableSingletons.tabCategoryLambda.
     */
    public static final CategoryTabContent INSTANCE = new CategoryTabContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComicsTopBarKt.ComicsTopBar(CategoryBarBridge.paddingStart(Modifier.Companion, 8), false, StringResources_androidKt.stringResource(R.string.tab_category, composer, 0), 0L, null, ComposableSingletons.categoryActionsLambda, null, composer, 1769478, 26);
        }
        return Unit.INSTANCE;
    }
}
