/*
 * Pairs a data class with its loader factory, and both fields are fixed once built.
 */
package registry;

import coder.ObjectLoaderFactory;

public final class LoaderEntry {
  public final Class dataClass;
  public final ObjectLoaderFactory factory;

  public LoaderEntry(Class dataClass, ObjectLoaderFactory factory) {
    this.dataClass = dataClass;
    this.factory = factory;
  }
}
