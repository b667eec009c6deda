/*
 * Static file helpers for the storage code: a close and a recursive delete that swallow every
 * error, whole-file reads into a byte array, creating a file along with its missing parent
 * folders, and one shared thread pool that is created on first use. readFileBytes sizes a buffer
 * from the file length and fills it through readFully, which loops until the buffer is full or the
 * file ends.
 */
package app.storage;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class IoUtils {
    /**
     * Volatile so the double-checked creation in getExecutor hands other threads a fully built
     * pool.
     */
    public static volatile ExecutorService executor;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    public static void deleteQuietly(File file) {
        try {
            if (file.exists()) {
                deleteRecursively(file);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Children are deleted before their folder because a folder can only be removed once it is
     * empty.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    public static byte[] readFileBytes(File file) throws IOException {
        if (file.isFile()) {
            long length = file.length();
            // Lengths of 2^31 bytes or more are rejected here.
            if ((length >> 31) != 0) {
                throw new IllegalArgumentException("file too large, path:" + file.getPath());
            }
            byte[] bytes = new byte[(int) length];
            readFully(file, bytes, bytes.length);
            return bytes;
        }
        // Returns null rather than an empty array when the path is missing or is a folder.
        return null;
    }

    public static void readFully(File file, byte[] buffer, int length) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
        int offset = 0;
        while (offset < length) {
            int read;
            try {
                read = randomAccessFile.read(buffer, offset, length - offset);
            } catch (Throwable th) {
                closeQuietly(randomAccessFile);
                throw th;
            }
            // A negative count means end of file, so a file shorter than length leaves the rest of
            // the buffer as it was.
            if (read < 0) {
                break;
            }
            offset += read;
        }
        closeQuietly(randomAccessFile);
    }

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (IoUtils.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }

    public static boolean ensureFileExists(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parentFile = file.getParentFile();
        // Returns false when there is no parent, the parent folder cannot be made, or
        // createNewFile finds that the file already exists.
        return parentFile != null && (parentFile.isDirectory() || parentFile.mkdirs()) && file.createNewFile();
    }
}
