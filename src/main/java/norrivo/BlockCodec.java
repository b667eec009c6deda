/*
 * Provides three bit-level helpers for a 2D code. They draw a square ring pattern with corner
 * marks, add Reed–Solomon check words to reach a target length, and stuff words so that no word
 * has all upper bits equal.
 */
package norrivo;

import bitutil.BitBuffer;
import bitutil.BitMatrix;
import codec.ReedSolomonEncoder;
import reedsolomon.GaloisField;

public abstract class BlockCodec {

  public static final int[] EMPTY = { };

  /**
   * Rings are set at radii 0, 2, 4 and so on, below block, around (offset, offset). With offset 5
   * and block 5 this gives the centre cell and rings of side 5 and 9, with marks at low 0 and high
   * 10.
   */
  public static void writeSymmetric(BitMatrix code, int offset, int block) {
    // Concentric square rings around the center
    for (int i = 0; i < block; i += 2) {
      int j = offset - i;
      for (int k = j; k <= offset + i; ++k) {
        code.set(k, j);
        code.set(k, offset + i);
        code.set(j, k);
        code.set(offset + i, k);
      }
    }
    // Marks next to three corners of the outer ring
    int low = offset - block;
    code.set(low, low);
    code.set(low + 1, low);
    code.set(low, low + 1);
    int high = offset + block;
    code.set(high, low);
    code.set(high, low + 1);
    code.set(high, high - 1);
  }

  public static BitBuffer packBits(BitBuffer bits, int target, int word) {
    int size = bits.length / word;

    ReedSolomonEncoder encoder = new ReedSolomonEncoder(switch (word) {
      case 12 -> GaloisField.FIELD_4096;
      case 10 -> GaloisField.FIELD_1024;
      case 8 -> GaloisField.FIELD_256_301;
      case 6 -> GaloisField.FIELD_64;
      case 4 -> GaloisField.FIELD_16;
      default -> throw new IllegalArgumentException("Unsupported word size " + word);
    });
    // The input fills size words as data, and the rest of the count words are check words. For
    // target 100, word 8 and 40 input bits: 12 words, 7 check words and 4 leading zero bits. An
    // input longer than count words overruns buffer.
    int count = target / word;
    int[] buffer = new int[count];
    for (int i = 0; i < bits.length / word; ++i) {
      int value = 0;
      for (int j = 0; j < word; j++) {
        value |= bits.getBit(i * word + j) ? (1 << (word - j - 1)) : 0;
      }
      buffer[i] = value;
    }

    encoder.encode(count - size, buffer);
    int remainder = target % word;

    BitBuffer writer = new BitBuffer();
    writer.writeBits(0, remainder);
    for (int i = 0; i < count; i++) writer.writeBits(buffer[i], word);
    return writer;
  }

  public static BitBuffer stuffBits(BitBuffer bits, int word) {
    BitBuffer writer = new BitBuffer();
    int length = bits.length;
    // mask covers every bit except the lowest. Bits past the end of the input read as ones.
    int mask = (1 << word) - 2, value;
    for (int i = 0; i < length; i += word) {
      value = 0;
      for (int j = 0; j < word; ++j) {
        if (i + j >= length || bits.getBit(i + j)) value |= (1 << (word - 1 - j));
      }
      // Words whose upper bits are all ones or all zeros get a stuffed low bit; the last input bit is read again
      int masked = value & mask;
      if (masked == mask) {
        writer.writeBits(masked, word);
        i--;
      }
      else if (masked == 0) {
        writer.writeBits(value | 1, word);
        i--;
      }
      else {
        writer.writeBits(value, word);
      }
    }
    return writer;
  }
}
