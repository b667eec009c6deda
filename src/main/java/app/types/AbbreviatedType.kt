package app.types

import app.types.refinement.KotlinTypeRefiner

/**
 * A simple type that pairs its [delegate] with an [abbreviation]. Nullability changes apply to both
 * types, attribute changes only to the [delegate].
 */
class AbbreviatedType(
  override val delegate: SimpleType,
  val abbreviation: SimpleType,
) : DelegatingSimpleType() {

  /**
   * The abbreviation is kept unchanged when only the delegate is replaced.
   */
  override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType =
    AbbreviatedType(delegate, abbreviation)

  /**
   * The refiner is ignored. The copy has the same delegate and abbreviation.
   */
  override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedType = AbbreviatedType(
    delegate = this.delegate,
    abbreviation = this.abbreviation,
  )

  override fun makeNullableAsSpecified(newNullability: Boolean): AbbreviatedType = AbbreviatedType(
    delegate.makeNullableAsSpecified(newNullability),
    abbreviation.makeNullableAsSpecified(newNullability),
  )

  override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
    AbbreviatedType(delegate.replaceAttributes(newAttributes), abbreviation)
}
