/*
 * Immutable value holding the index of the first page being read; equality, hashing and the text
 * form depend only on that index.
 */
package app.comics;

public final class ReadingPosition extends BaseStub {

  public final int firstPageIdx;

  public ReadingPosition(int firstPageIdx) {
    this.firstPageIdx = firstPageIdx;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      return other instanceof ReadingPosition
              && this.firstPageIdx == ((ReadingPosition)other).firstPageIdx;
    }
  }

  public int hashCode() {
    // Equal positions share the index, so it serves directly as the hash.
    return this.firstPageIdx;
  }

  public String toString() {
    return "Reading(firstPageIdx=" + this.firstPageIdx + ')';
  }
}
