package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared wrappers for the settings screen. Each integer is that lambda's fixed key. lambda1 is
 * drawn inside the Surface at SwitchableComposable index 8.
 */
public abstract class ComposableLambdaHolder8 {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-730693787, SwitchableComposable.instance7, false);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-332404959, SwitchableComposable.instance8, false);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(604746404, SettingsItemContent.PersonalSettings, false);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(1324430956, SettingsItemContent.OtherSettings, false);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-631715957, AboutUsItem.INSTANCE, false);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-980502415, SettingsItemContent.EmptyRow, false);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(-741405848, ArrowRightIcon.INSTANCE, false);

}
