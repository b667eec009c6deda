/*
 * Refinement callback whose invoke looks up the owner's descriptor and then returns null, so
 * refining through it never yields a type, whichever constructor built it.
 */
package app.types

import app.scopes.SimpleReader
import app.types.refinement.KotlinTypeRefiner

class TypeRefinerFunction : Function1<KotlinTypeRefiner, SimpleType?> {

  /**
   * Set to 1 by the constructor taking an annotations reader and to 0 by the one without.
   */
  private val type: Int
  private val owner: ReaderFooter
  private val arguments: List<*>

  constructor(
    attrs: TypeAttributes,
    owner: ReaderFooter,
    arguments: List<*>,
    newAnnotations: SimpleReader?,
    isMarkedNullable: Boolean,
  ) {
    this.type = 1
    this.owner = owner
    this.arguments = arguments
  }

  constructor(
    attrs: TypeAttributes,
    owner: ReaderFooter,
    arguments: List<*>,
    isMarkedNullable: Boolean,
  ) {
    this.type = 0
    this.owner = owner
    this.arguments = arguments
  }

  override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
    // The owner's descriptor is looked up, but refining it never yields a type
    owner.getDescriptor()
    return null
  }
}
