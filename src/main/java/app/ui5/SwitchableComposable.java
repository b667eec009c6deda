/*
 * One composable body per index, shared as ten static instances so that a single class can serve
 * as the content of many ComposableLambdaImpl wrappers. Each invoke first checks whether the
 * composer may skip the call and otherwise emits the screen or row chosen by index. Index 2 nests
 * other content by drawing ComposableLambdaHolder2.lambda2, which wraps instance1, inside an
 * elevated surface. Index 8 does the same with ComposableLambdaHolder8.lambda1, which wraps
 * instance7.
 */
package app.ui5;

import app.ui.ComicsTopBarKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.share.ShareUtils;
import app.compose.LifecycleBinder;
import app.ui.library.LibraryScreens;

public final class SwitchableComposable implements Function2 {
    public static final SwitchableComposable instance0;
    public static final SwitchableComposable instance1;
    public static final SwitchableComposable instance2;
    public static final SwitchableComposable instance3;
    public static final SwitchableComposable instance4;
    public static final SwitchableComposable instance5;
    public static final SwitchableComposable instance6;
    public static final SwitchableComposable instance7;
    public static final SwitchableComposable instance8;
    public static final SwitchableComposable instance9;

    /**
     * Selects the body in invoke. Indices 0 to 8 have their own cases, and anything else,
     * including 9, falls to the default branch.
     */
    public final int index;

    static {
        // The instances are created once at class initialization, with instanceN holding index N,
        // so the static wrappers that read these fields always get the same objects.
        SwitchableComposable switchableComposable = new SwitchableComposable(0);
        instance0 = switchableComposable;
        SwitchableComposable switchableComposable2 = new SwitchableComposable(1);
        instance1 = switchableComposable2;
        SwitchableComposable switchableComposable3 = new SwitchableComposable(2);
        instance2 = switchableComposable3;
        SwitchableComposable switchableComposable4 = new SwitchableComposable(3);
        instance3 = switchableComposable4;
        SwitchableComposable switchableComposable5 = new SwitchableComposable(4);
        instance4 = switchableComposable5;
        SwitchableComposable switchableComposable6 = new SwitchableComposable(5);
        instance5 = switchableComposable6;
        SwitchableComposable switchableComposable7 = new SwitchableComposable(6);
        instance6 = switchableComposable7;
        SwitchableComposable switchableComposable8 = new SwitchableComposable(7);
        instance7 = switchableComposable8;
        SwitchableComposable switchableComposable9 = new SwitchableComposable(8);
        instance8 = switchableComposable9;
        SwitchableComposable switchableComposable10 = new SwitchableComposable(9);
        instance9 = switchableComposable10;
    }

    public SwitchableComposable(int index) {
        this.index = index;
    }

    public final Object invoke(Object composerArg, Object revision) {
        switch (index) {
            // Index 9 and any unlisted value show RewardTasksScreen with all optional arguments
            // left null.
            default:
                Composer composer = (Composer) composerArg;
                // Low two bits of revision equal to 2 with a skipping composer means no input
                // changed, so the previous output is kept. Every case repeats this check.
                if ((((Number) revision).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LibraryScreens.RewardTasksScreen(null, null, null, (Composer) composerArg, 0);
                }
                return Unit.INSTANCE;
            case 0:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    com.britevo.comics.activity.AboutScreenKt.AboutScreen((Composer) composerArg, 0);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // A row titled with the about_us string resource, with its other arguments
                    // left at null, false or 0.
                    ComicsTopBarKt.ChapterItemRow(null, false, StringResources_androidKt.stringResource(R.string.about_us, (Composer) composerArg, 0), 0L, null, null, null, (Composer) composerArg, 0, 123);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Puts instance1's row, through ComposableLambdaHolder2.lambda2, inside an
                    // elevated surface, with 2f passed as the first argument.
                    SurfaceBridge.elevatedSurface(2f, ComposableLambdaHolder2.lambda2, (Composer) composerArg);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // ShareUtils.Screen is called with its optional argument left null.
                    ShareUtils.Screen(null, (Composer) composerArg, 0);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer6.getSkipping()) {
                    // Index 4 emits no UI in either branch, and only the skip check runs.
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // bindLifecycle is called with every optional argument left null or false.
                    LifecycleBinder.bindLifecycle(null, null, null, false, (Composer) composerArg, 0, 15);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // RechargeScreen is called with both optional arguments left null.
                    app.ui.library.RechargeScreenKt.RechargeScreen(null, null, (Composer) composerArg, 0, 3);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Same row as index 1, but titled with the settings string resource.
                    ComicsTopBarKt.ChapterItemRow(null, false, StringResources_androidKt.stringResource(R.string.settings, (Composer) composerArg, 0), 0L, null, null, null, (Composer) composerArg, 0, 123);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) composerArg;
                if ((((Number) revision).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // Puts instance7's settings row, through ComposableLambdaHolder8.lambda1,
                    // inside the same kind of elevated surface as index 2.
                    SurfaceBridge.elevatedSurface(2f, ComposableLambdaHolder8.lambda1, (Composer) composerArg);
                }
                return Unit.INSTANCE;
        }
    }
}
