package app.query

import app.query.core.OrderBy
import app.query.model.Document
import app.query.model.FieldPath
import app.query.model.Values
import app.query.order.OrderDirection
import app.types.KotlinType
import app.util.Assertions
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/** [Comparator] that implements one of several orderings, chosen by [type]. */
class QueryComparator : Comparator<Any?> {

  /**
   * What callback holds depends on type: an OrderBy list, a toggle group, a selector, a comparing
   * function or an EventTracker.
   */
  private val callback: Any?

  /**
   * Constructor for [QueryComparator] that sorts documents according to the orderings in the given
   * list. The first ordering is tested first, the next one only breaks ties, etc. The list must
   * contain an ordering on the document key.
   */
  constructor(comparators: List<*>) : this(comparators, 4) {
    // The list constructor uses type 4. A key ordering makes the order total, since only the same
    // key compares equal. Each element must be an OrderBy, or the cast throws.
    require(comparators.any { (it as OrderBy).field == FieldPath.KEY_PATH }) {
      "QueryComparator needs to have a key ordering"
    }
  }

  constructor(callback: Any?, type: Int) {
    this.type = type
    this.callback = callback
  }

  /**
   * Compares its two arguments using the ordering selected by [type]. Returns a negative integer,
   * zero, or a positive integer as the first argument is less than, equal to, or greater than the
   * second.
   */
  override fun compare(a: Any?, b: Any?): Int {
    // Types outside 0..3 order documents by OrderBy list, 3 orders buttons, 1 compares KotlinType
    // strings and 2 delegates to a function. Type 0 falls through to the rank ordering below.
    when (type) {
      !in 0..3 -> {
        val orderList = callback as List<*>

        a as Document
        b as Document
        for (comparator in orderList) {
          val orderBy = comparator as OrderBy
          val field = orderBy.field
          val direction = orderBy.direction

          val result =
            if (field == FieldPath.KEY_PATH) {
              // compare document keys in the same direction as the comparator
              val direction1 = OrderDirection.modifierOf(direction)
              val key1 = a.key
              val key2 = b.key

              direction1 * key1.compareTo(key2)
            } else {
              // extract field from document
              val field1 = a.data.getField(field)
              val field2 = b.data.getField(field)

              Assertions.assertTrue(
                field1 != null && field2 != null,
                "Trying to compare documents on fields that don't exist."
              )

              val direction1 = OrderDirection.modifierOf(direction)

              direction1 * Values.compare(field1, field2)
            }

          // The first nonzero result wins, so later orderings only break ties.
          if (result != 0) return result
        }

        return 0
      }
      3 -> {
        val first = a as MaterialButton
        val second = b as MaterialButton
        var result = first.q.compareTo(second.q)

        // Ties are broken by pressed state, where unpressed sorts before pressed, and then by
        // child index in the group.
        if (result == 0) {
          result = first.isPressed.compareTo(second.isPressed)

          if (result == 0) {
            val group = callback as MaterialButtonToggleGroup

            result = group.indexOfChild(first).compareTo(group.indexOfChild(second))
          }
        }

        return result
      }
      1 -> {
        val firstCmp = a as KotlinType
        val secondCmp = b as KotlinType
        val valueOfFirst = callback as (KotlinType) -> Any
        // The selected values are compared as strings, so "10" sorts before "9".
        val string1 = valueOfFirst.invoke(firstCmp).toString()
        val string2 = valueOfFirst.invoke(secondCmp).toString()

        return compareValues(string1, string2)
      }
      2 -> {
        val callback = callback as Function2<Any?, Any?, Int>

        return callback.invoke(a, b)
      }
    }

    val clazz1 = callback as EventTracker
    // A rank tie falls back to class name, and a null argument then throws.
    val clazz2 = clazz1.rankOf(a) - clazz1.rankOf(b)
    return if (clazz2 == 0) {
      a!!.javaClass.name.compareTo(b!!.javaClass.name)
    } else {
      clazz2
    }
  }

  private val type: Int
}
