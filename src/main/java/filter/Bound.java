/*
 * A query bound made of a list of values marking a position, plus whether that position itself is
 * included. Equality and hashing use both parts. describeValues joins the canonical form of each
 * value with commas, while toString joins them with " and " inside a labelled wrapper.
 */
package filter;

import java.util.Iterator;
import java.util.List;

import model.Values;

import proto.Value;

public final class Bound {
  public final boolean inclusive;
  // position
  public final Object values;

  public final String describeValues() {
    StringBuilder result = new StringBuilder();
    boolean first = true;
    // first turns false after each pass, so a comma goes before every value except the first; an
    // empty list gives an empty string.
    for (Iterator iterator = ((List) values).iterator(); iterator.hasNext(); first = false) {
      Value component = (Value) iterator.next();
      if (!first) {
        result.append(",");
      }

      StringBuilder canonical = new StringBuilder();
      Values.canonify(canonical, component);
      result.append(canonical.toString());
    }

    return result.toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && Bound.class == other.getClass()) {
      Bound bound = (Bound) other;
      // The list comparison is element by element, so two bounds with the same values in a
      // different order are not equal.
      return this.inclusive == bound.inclusive && ((List) values).equals(bound.values);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int inclusiveBit = this.inclusive ? 1 : 0;
    // For example, inclusive true gives 31 plus the list's hash, and false gives just the list's
    // hash.
    return 31 * inclusiveBit + ((List)this.values).hashCode();

  }

  @Override
  public final String toString() {
    StringBuilder response = new StringBuilder("Bound(inclusive=");
    response.append(inclusive);
    response.append(", position=");

    for (int index = 0; index < ((List) values).size(); ++index) {
      if (index > 0) {
        response.append(" and ");
      }

      Value component = (Value) ((List) values).get(index);
      StringBuilder canonical = new StringBuilder();
      Values.canonify(canonical, component);
      response.append(canonical.toString());
    }

    response.append(")");
    return response.toString();
  }

  public Bound(List position, boolean inclusive) {
    this.values = position;
    this.inclusive = inclusive;
  }


}
