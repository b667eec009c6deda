/*
 * Holds one static ComposableLambdaImpl around SettingsItemContent's subcompose image, created
 * once at class initialization.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder0 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1737515933, false, SettingsItemContent.INSTANCE.getSubcomposeImage());
}
