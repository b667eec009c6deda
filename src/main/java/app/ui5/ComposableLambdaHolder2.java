/*
 * Holds seven shared ComposableLambdaImpl wrappers, all created once when the class is first used.
 * The first three wrap SwitchableComposable instances 0 to 2: the about screen, the about-us row,
 * and that row inside an elevated surface. instance2 reads lambda2 when it runs. The next three
 * wrap the launcher icon, slogan and version items, and the last wraps SettingsItemContent's
 * padding.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder2 {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1350837496, false, SwitchableComposable.instance0);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1782341283, false, SwitchableComposable.instance1);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-646088609, false, SwitchableComposable.instance2);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-232614302, false, LauncherIconItemKt.getLauncherIconItem());
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-1694502773, false, AboutSloganItemKt.getAboutSloganItem());
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(1220679210, false, VersionItemKt.getVersionItem());
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(791414842, false, SettingsItemContent.INSTANCE.getPadding());
}
