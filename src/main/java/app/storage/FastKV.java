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
    public final String path;
    public final String name;
    public final HashMap f = new HashMap();
    public final int z;
    public boolean g;
    public Object h;
    public int d;

    public FastKV(String path, String name, Object[] encoders, int writingMode) {
        this.path = path;
        this.name = name;
        this.z = writingMode;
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

    public synchronized long getLong(String key, long defValue) {
        Object value = f.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public synchronized void putLong(String key, long value) {
        f.put(key, value);
        IoUtils.getExecutor().execute(new StoreLoadTask(this, 0));
    }

    public boolean v() {
        return load(new File(path, name + ".kv"));
    }

    public void u() {
        load(new File(path, name + ".tmp"));
    }

    private boolean load(File file) {
        ObjectInputStream in = null;
        try {
            byte[] bytes = IoUtils.readFileBytes(file);
            if (bytes == null || bytes.length == 0) {
                return false;
            }
            in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            f.putAll((HashMap) in.readObject());
            d = bytes.length;
            return true;
        } catch (Exception e) {
            t("load failed: " + e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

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
            out.getFD().sync();
            out.close();
            out = null;
            if (tmp.renameTo(new File(path, name + ".kv"))) {
                d = (int) new File(path, name + ".kv").length();
            }
        } catch (Exception e) {
            t("save failed: " + e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public void t(String message) {
        Log.i("FastKV", name + ": " + message);
    }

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
