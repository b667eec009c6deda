/*
 * Instance provider type that ScopedProvider accepts and wraps.
 */
package app.inject;

import app.di.InstanceProvider;

public interface AppProvider extends InstanceProvider {
}
