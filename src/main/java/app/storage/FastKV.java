/*
 * An in-memory key-value map saved with Java serialization. The constructor queues a StoreLoadTask
 * of kind 1 on IoUtils' executor and waits on the map until g is true. Each change queues a kind-0
 * task. S writes the whole map to name.tmp, syncs it and renames it to name.kv. v and u merge
 * name.kv or name.tmp into the map. Getters return the default when the key is missing or holds
 * another type.
 */
package app.storage;

import android.app.Application;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Key-value store kept in memory and saved to one file per name under the app's files directory.
 */
public final class FastKV {
    public static final int D = 4096;
    /**
     * The directory that holds this store's files.
     */
    public final String path;
    /**
     * The base name of the .kv and .tmp files.
     */
    public final String name;
    /**
     * The live map. Getters and put hold this object's lock, while the constructor waits on the
     * map's own monitor.
     */
    public final HashMap f = new HashMap();
    /**
     * The writing mode from the constructor; it is only stored here.
     */
    public final int z;
    /**
     * The constructor's wait loop ends only once this is true; it is read while holding the map's
     * monitor.
     */
    public boolean g;
    public Object h;
    /**
     * The byte size of the last file loaded or saved.
     */
    public int d;

    public FastKV(String path, String name, Object[] encoders, int writingMode) {
        this.path = path;
        this.name = name;
        this.z = writingMode;
        // wait releases the map's monitor while blocked. The loop re-checks g after every wakeup,
        // and interrupts are swallowed, so the constructor keeps waiting.
        synchronized (f) {
            IoUtils.getExecutor().execute(new StoreLoadTask(this, 1));
            while (!g) {
                try {
                    f.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * The type must match exactly. After putInt(k, 5), getLong(k, 0) returns 0, because an Integer
     * is not a Long.
     */
    public synchronized long getLong(String key, long defValue) {
        Object value = f.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public synchronized void putLong(String key, long value) {
        f.put(key, value);
        // Every putLong queues its own save.
        IoUtils.getExecutor().execute(new StoreLoadTask(this, 0));
    }

    public synchronized boolean contains(String key) {
        return f.containsKey(key);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = f.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public synchronized int getInt(String key, int defValue) {
        Object value = f.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public synchronized float getFloat(String key, float defValue) {
        Object value = f.get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    public synchronized double getDouble(String key, double defValue) {
        Object value = f.get(key);
        return value instanceof Double ? (Double) value : defValue;
    }

    public synchronized String getString(String key, String defValue) {
        Object value = f.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public synchronized byte[] getArray(String key, byte[] defValue) {
        Object value = f.get(key);
        return value instanceof byte[] ? (byte[]) value : defValue;
    }

    public synchronized java.util.List<String> getStringList(String key) {
        Object value = f.get(key);
        // Returns a copy, so caller edits never reach the store; returns null when the key is
        // absent or not a list.
        return value instanceof java.util.List ? new java.util.ArrayList<String>((java.util.List<String>) value) : null;
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putFloat(String key, float value) {
        put(key, value);
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putArray(String key, byte[] value) {
        put(key, value);
    }

    public void putStringList(String key, java.util.List<String> value) {
        // Stores a copy; a null list removes the key through put.
        put(key, value == null ? null : new java.util.ArrayList<String>(value));
    }

    public void remove(String key) {
        // Removal goes through put's null branch, so it also queues a save.
        put(key, null);
    }

    /** A null value removes the key; every change is saved in the background. */
    private synchronized void put(String key, Object value) {
        if (value == null) {
            f.remove(key);
        } else {
            f.put(key, value);
        }
        // One save task per change: three puts in a row queue three saves.
        IoUtils.getExecutor().execute(new StoreLoadTask(this, 0));
    }

    public boolean v() {
        // True only when name.kv was read, was non-empty and deserialized.
        return load(new File(path, name + ".kv"));
    }

    public void u() {
        // The result is dropped; on failure the map is left as it was.
        load(new File(path, name + ".tmp"));
    }

    private boolean load(File file) {
        ObjectInputStream in = null;
        try {
            byte[] bytes = IoUtils.readFileBytes(file);
            // A missing or empty file leaves the map untouched.
            if (bytes == null || bytes.length == 0) {
                return false;
            }
            in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            // putAll merges: keys in the file overwrite the same keys in memory, and all others
            // are kept.
            f.putAll((HashMap) in.readObject());
            d = bytes.length;
            return true;
        } catch (Exception e) {
            // Any read or deserialization error is logged, and the method returns false.
            t("load failed: " + e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Holds this object's lock, so no put changes the map mid-write.
     */
    public synchronized void S() {
        File tmp = new File(path, name + ".tmp");
        FileOutputStream out = null;
        try {
            if (!IoUtils.ensureFileExists(tmp)) {
                return;
            }
            out = new FileOutputStream(tmp);
            ObjectOutputStream objects = new ObjectOutputStream(out);
            objects.writeObject(f);
            objects.flush();
            // Flushes the bytes to disk before the rename, so name.kv is never replaced by a
            // partial file.
            out.getFD().sync();
            out.close();
            out = null;
            // The size is updated only when the rename succeeds.
            if (tmp.renameTo(new File(path, name + ".kv"))) {
                d = (int) new File(path, name + ".kv").length();
            }
        } catch (Exception e) {
            t("save failed: " + e);
        } finally {
            // Closes the stream only if an exception came before the explicit close.
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Logs at info level, prefixed with the store name.
     */
    public void t(String message) {
        Log.i("FastKV", name + ": " + message);
    }

    /**
     * Delegates to a KvStoreProvider made from the application and name; build returns whatever
     * that provider hands out.
     */
    public static final class Builder {
        private final KvStoreProvider provider;

        public Builder(Application application, String name) {
            this.provider = new KvStoreProvider(application, name);
        }

        public FastKV build() {
            return provider.getStore();
        }
    }
}
