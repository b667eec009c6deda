/*
 * A segment that writes a run of input bytes as 8 bits each, preceded by length headers. start and
 * length index into the array passed to writeTo.
 */
package norrivo;

import bitutil.BitBuffer;

public final class ByteRun extends Segment {
  public final short start, length;

  public ByteRun(Segment previous, int start, int length) {
    super(previous);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void writeTo(BitBuffer writer, byte[] bytes) {
    for (int i = 0, count; i < this.length; ++i) {
      count = this.length;
      // Length header: a 5-bit escape followed by a 5- or 16-bit count
      if ((i == 0) || (i == 31 && count <= 62)) {
        writer.writeBits(31, 5);
        if (count > 62) {
          writer.writeBits(count - 31, 16);
        }
        else if (i == 0) {
          writer.writeBits(Math.min(count, 31), 5);
        }
        else {
          writer.writeBits(count - 31, 5);
        }
      }
      writer.writeBits(bytes[this.start + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + this.start + "::" + (this.start + this.length - 1) + ">";
  }
}
