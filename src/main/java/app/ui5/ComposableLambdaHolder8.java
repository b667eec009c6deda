/*
 * Holds seven shared ComposableLambdaImpl wrappers, created once at class initialization. lambda1
 * and lambda2 wrap SwitchableComposable instances 7 and 8: the settings row, and that row inside
 * an elevated surface. instance8 reads lambda1 when it runs. The rest wrap the personal, other and
 * empty-row settings content, AboutUsItem and ArrowRightIcon.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder8 {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-730693787, false, SwitchableComposable.instance7);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-332404959, false, SwitchableComposable.instance8);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(604746404, false, SettingsItemContent.INSTANCE.getPersonalSettings());
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(1324430956, false, SettingsItemContent.INSTANCE.getOtherSettings());
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-631715957, false, AboutUsItem.INSTANCE);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-980502415, false, SettingsItemContent.INSTANCE.getEmptyRow());
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-741405848, false, ArrowRightIcon.INSTANCE);

}
