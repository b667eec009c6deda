/*
 * An immutable step of an encoding search. It holds the newest segment of a chain, the current
 * mode, the length of the open byte run and the running bit cost. Each method returns a new state
 * instead of changing this one.
 */
package norrivo;

public final class EncodeState {

  public static final EncodeState DEFAULT = new EncodeState(Segment.DEFAULT, 0, 0, 0);

  public final Segment previous;
  public final int mode, bytes, bits;

  public EncodeState(Segment previous, int mode, int bytes, int bits) {
    this.previous = previous;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  public final EncodeState advanceState(int index) {
    Segment segment = this.previous;
    int length, mode = this.mode, bits = this.bits;
    // Modes 2 and 4 switch back to mode 0 before bytes are added
    if (mode == 4 || mode == 2) {
      // Transition entries pack the bit length in the upper 16 bits and the code in the lower 16.
      int pair = ModeTables.transitions[mode][0];
      mode = 0;
      length = pair >> 16;
      segment = new FixedBits(segment, pair & 0xffff, length);
      bits += length;
    }
    // The first byte and byte 32 cost 18 bits each: a 5-bit escape, a 5-bit count and 8 data bits.
    // Byte 63 costs 9 because the header grows by one bit. Every other byte costs 8.
    int overhead = this.bytes == 0 || this.bytes == 31 ? 18 : this.bytes == 62 ? 9 : 8;
    EncodeState state = new EncodeState(segment, mode, this.bytes + 1, bits + overhead);
    // A run is closed at 2078 bytes. index + 1 is one past its last byte.
    return state.bytes == 2078 ? state.flushRun(index + 1) : state;
  }

  public final EncodeState flushRun(int index) {
    if (this.bytes == 0) return this;
    return new EncodeState(new ByteRun(this.previous, index - this.bytes, this.bytes), this.mode, 0, this.bits);
  }

  public final boolean canTransitionTo(EncodeState other) {
    // Returns true when this state costs no more than other, after switching to other's mode. Ten
    // bits are added if other has an open run while this has none or a longer one.
    int length = ModeTables.transitions[this.mode][other.mode] >> 16;
    int target = this.bits + length;
    if (other.bytes > 0 && (this.bytes == 0 || this.bytes > other.bytes)) {
      target += 10;
    }
    return target <= other.bits;
  }

  public final EncodeState switchMode(int mode, int index) {
    Segment segment = this.previous;
    int size = this.bits, original = this.mode;
    if (mode != original) {
      int pair = ModeTables.transitions[original][mode];
      size += pair >> 16;
      segment = new FixedBits(segment, pair & 0xffff, pair >> 16);
    }
    int length = mode == 2 ? 4 : 5;
    segment = new FixedBits(segment, index, length);
    size += length;
    return new EncodeState(segment, mode, 0, size);
  }

  public final EncodeState addIndexedBits(int index, int value) {
    int mode = this.mode;
    int length = mode == 2 ? 4 : 5;
    int extended = ModeTables.indexed[mode][index];
    Segment segment = new FixedBits(this.previous, extended, length);
    segment = new FixedBits(segment, value, 5);
    return new EncodeState(segment, mode, 0, this.bits + length + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[this.mode], this.bits, this.bytes);
  }
}
