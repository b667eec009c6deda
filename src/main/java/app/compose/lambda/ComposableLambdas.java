/*
 * Creates five shared composable lambdas once, when the class is initialised, each wrapping a
 * screen block taken from a NavContentLambdaKt getter.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;
    public static final ComposableLambdaImpl lambda3;
    public static final ComposableLambdaImpl lambda4;
    public static final ComposableLambdaImpl lambda5;
    static {
        // Each wrapper gets its own fixed integer key, and each block is fetched only once here,
        // so these final fields keep whatever the getters returned at initialisation.
        Object param = NavContentLambdaKt.getSettingsScreen();
        lambda1 = new ComposableLambdaImpl(-1988168781, false, param);
        lambda2 = new ComposableLambdaImpl(-1281316388, false, NavContentLambdaKt.getAboutScreen());
        lambda3 = new ComposableLambdaImpl(-687827717, false, NavContentLambdaKt.getLibraryScreen());
        lambda4 = new ComposableLambdaImpl(-94339046, false, NavContentLambdaKt.getProfileScreen());
        lambda5 = new ComposableLambdaImpl(499149625, false, NavContentLambdaKt.getDarkThemeScreen());
    }
}
