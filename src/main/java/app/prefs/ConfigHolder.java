package app.prefs;

import app.compose.lambda.NavGraphLambda;
import app.ui.library.LibraryScreens;
import modules.ModuleBuilder;

public abstract class ConfigHolder {
  public static final ModuleBuilder DEFAULT_CONFIG = LibraryScreens.buildModule(new NavGraphLambda(14));
}
