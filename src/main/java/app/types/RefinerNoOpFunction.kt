package app.types

import app.types.refinement.KotlinTypeRefiner

/** Refinement function that never produces a type. */
class RefinerNoOpFunction : Function1<KotlinTypeRefiner, SimpleType?> {

  /**
   * Always returns null, whatever refiner is passed.
   */
  override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
    return null
  }
}
