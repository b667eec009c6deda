/*
 * Name-keyed lookup: name sets for functions, variables and classifiers, and lookups by oh.f name.
 */
package app.descriptor;

import java.util.Collection;
import java.util.Set;

import oh.f;

public interface DescriptorScope {
   Set getFunctionNames();

   wg.x getFunction(f name);

   Collection getProperties(f name);

   Set getVariableNames();

   Set getClassifierNames();

   wg.d0_2 getTypeAlias(f name);
}
