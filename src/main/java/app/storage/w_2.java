package app.storage;

import java.nio.charset.StandardCharsets;

/**
 * The store's byte buffer: the bytes in f and the read/write position c; strings go in as UTF-8.
 */
public final class w_2 {
    public byte[] f;
    public int c;

    // kind tells the buffer's uses apart; a new buffer holds capacity bytes, all zero.
    public w_2(int capacity, int kind) {
        this.f = new byte[capacity];
    }

    public w_2(byte[] bytes, int offset) {
        this.f = bytes;
        this.c = offset;
    }

    /** The UTF-8 length of str. */
    public static int j(String str) {
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    /** Writes str as UTF-8 at the position and moves past it. */
    public void s(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, this.f, this.c, bytes.length);
        this.c += bytes.length;
    }

    /** Reads size bytes at the position as a UTF-8 string and moves past them. */
    public String i(int size) {
        String str = new String(this.f, this.c, size, StandardCharsets.UTF_8);
        this.c += size;
        return str;
    }
}
