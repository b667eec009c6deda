/*
 * A node in a chain linked back through previous. DEFAULT is its empty root.
 */
package norrivo;

import bitutil.BitBuffer;

public abstract class Segment {

  public static final FixedBits DEFAULT = new FixedBits(null, 0, 0);

  public final Segment previous;

  public Segment(Segment previous) {
    this.previous = previous;
  }

  public abstract void writeTo(BitBuffer writer, byte[] bytes);
}
