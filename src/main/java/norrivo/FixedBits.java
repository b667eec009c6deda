/*
 * Writes the low length bits of start, ignoring the byte array.
 */
package norrivo;

import bitutil.BitBuffer;

public final class FixedBits extends Segment {
  public final short start, length;

  public FixedBits(Segment previous, int start, int length) {
    super(previous);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void writeTo(BitBuffer writer, byte[] bytes) {
    writer.writeBits(start, length);
  }

  @Override
  public final String toString() {
    // The extra top bit keeps leading zeros and is removed by substring: length 5 with start 3
    // gives <00011>.
    return '<' + Integer.toBinaryString((1 << length) | ((1 << length) - 1) & start | (1 << length)).substring(1) + '>';
  }
}
