/*
 * Encodes a set of strings into one byte array and decodes it back into a set that keeps insertion
 * order. writeStringSet makes two passes: the first measures each string and adds up the exact
 * buffer size, and the second writes each varint length followed by the string bytes.
 * readStringSet walks the bytes from offset up to offset plus length and decodes one
 * length-prefixed entry per step.
 */
package app.storage;

import app.storage.w_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StringSetCodec {
    public static final StringSetCodec INSTANCE = new StringSetCodec();

    // Each entry is written as a varint length (-1 for null) followed by the string bytes.
    public final byte[] writeStringSet(Object obj) {
        int varintSize;
        Set set = (Set) obj;
        // An empty set encodes to zero bytes, and readStringSet turns that back into an empty set
        // because its loop needs a length above zero.
        if (set.isEmpty()) {
            return new byte[0];
        }
        int size = set.size();
        int[] lenArr = new int[size];
        Object[] array = new String[size];
        int index = 0;
        int total = 0;
        for (String str : (Set<String>) obj) {
            if (str == null) {
                // A null entry reserves 5 bytes, because -1 written as a varint needs all five
                // 7-bit groups.
                total += 5;
                lenArr[index] = -1;
            } else {
                int len = w_2.j(str);
                array[index] = str;
                lenArr[index] = len;
                int withData = total + len;
                // The masks test whether len fits in 7, 14, 21 or 28 bits; for example, len 200
                // fails the first test and needs 2 bytes.
                if ((len & (-128)) == 0) {
                    varintSize = 1;
                } else if ((len & (-16384)) == 0) {
                    varintSize = 2;
                } else if ((len & (-2097152)) == 0) {
                    varintSize = 3;
                } else {
                    varintSize = (len & (-268435456)) == 0 ? 4 : 5;
                }
                total = withData + varintSize;
            }
            index++;
        }
        w_2 writer = new w_2(total, 2);
        for (int k = 0; k < size; k++) {
            int value = lenArr[k];
            int position = writer.c;
            // Each byte carries the 7 low bits, with the high bit set while more bytes follow; len
            // 200 is written as 0xC8 then 0x01.
            while ((value & (-128)) != 0) {
                byte[] data = (byte[]) writer.f;
                data[position] = (byte) ((value & 127) | 128);
                position++;
                value >>>= 7;
            }
            ((byte[]) writer.f)[position] = (byte) value;
            writer.c = position + 1;
            // A null entry gets only its length marker and no string bytes.
            if (lenArr[k] >= 0) {
                writer.s((String) array[k]);
            }
        }
        return (byte[]) writer.f;
    }

    public final LinkedHashSet readStringSet(int offset, byte[] bytes, int length) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (length > 0) {
            w_2 reader = new w_2(bytes, offset);
            int end = offset + length;
            int position;
            while (true) {
                position = reader.c;
                if (position >= end) {
                    break;
                }
                byte[] data = (byte[]) reader.f;
                // decode the varint length of the next entry
                int second = reader.c = position + 1;
                // The signed byte keeps its sign in size; bytes 0xC8 0x01 give -56, then (-56 &
                // 0x7f) | (1 << 7) = 200, and 200 >> 14 is 0, so decoding stops there.
                int size = data[position];
                if ((size >> 7) != 0) {
                    int third = reader.c = position + 2;
                    size = (size & 0x7f) | (data[second] << 7);
                    if ((size >> 14) != 0) {
                        int fourth = reader.c = position + 3;
                        size = (size & 0x3fff) | (data[third] << 14);
                        if ((size >> 21) != 0) {
                            int fifth = reader.c = position + 4;
                            size = (data[fourth] << 21) | (size & 0x1fffff);
                            if ((size >> 28) != 0) {
                                reader.c = position + 5;
                                size = (size & 0xfffffff) | (data[fifth] << 28);
                            }
                        }
                    }
                }
                linkedHashSet.add(reader.i(size));
            }
            // Stopping past end means the last entry ran over the given length, and that is
            // reported as an invalid set.
            if (position != end) {
                throw new IllegalArgumentException("Invalid String set");
            }
        }
        return linkedHashSet;
    }
}
