/*
 * Builds a Koin module from the analytics module declaration, with eager creation turned off.
 */
package app.prefs;

import app.compose.lambda.NavGraphLambdaKt;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ConfigHolder {
  public static final Module module = ModuleDSLKt.module(false, NavGraphLambdaKt.getAnalyticsModule());
}
