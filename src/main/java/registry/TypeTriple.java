/*
 * Groups two classes with a resource handler as one fixed value; equality and hashing are
 * Object's, so they go by identity.
 */
package registry;

import coder.ResourceHandler;

public final class TypeTriple {
  public final Class firstType;
  public final Class secondType;
  public final ResourceHandler thirdType;

  public TypeTriple(Class firstType, Class secondType, ResourceHandler thirdType) {
    this.firstType = firstType;
    this.secondType = secondType;
    this.thirdType = thirdType;
  }
}
