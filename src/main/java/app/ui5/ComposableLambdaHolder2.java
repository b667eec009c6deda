package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared wrappers for settings items. Each integer is that lambda's fixed key. lambda2 is drawn
 * inside the Surface at SwitchableComposable index 2.
 */
public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1350837496, SwitchableComposable.instance0, false);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1782341283, SwitchableComposable.instance1, false);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-646088609, SwitchableComposable.instance2, false);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-232614302, LauncherIconItem.INSTANCE, false);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-1694502773, AboutSloganItem.INSTANCE, false);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(1220679210, VersionItem.INSTANCE, false);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(791414842, SettingsItemContent.Padding, false);
}
