package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class AsyncStorage {
    private StorageBackend store;
    private static Handler handler;
    private static char[] keyTable = {};
    private static char cipherKey = '\u0004';
    // Counters driving the opaque control-flow checks.
    private static int index = 1;
    private static int tempIndex;

    public AsyncStorage(Context appContext, String databaseName, String storeName) {
        store = new StorageBackend(appContext, databaseName, storeName);
    }

    public static void dispatchDone(AsyncStorage instance, AsyncStorage.DoneCallback callback) {
        tempIndex = (index + 91) % 128;
        instance.notifyDone(callback);
        tempIndex = (index + 15) % 128;
    }

    public final void fetchAsync(final String key, final StringCallback callback) {
        decodeString().post(new SafeTask() {
            @Override
            public void execute() {
                final String value = getValue(key);
                MainThreadDispatcher.runOnMainThread(new SafeTask() {
                    @Override
                    public void execute() {
                        callback.onResult(value);
                    }
                });
            }
        });
        index = (tempIndex + 7) % 128;
    }

    public final String getValue(String key) {
        tempIndex = (index + 71) % 128;
        String value = store.get(key);
        int i = tempIndex + 125;
        index = i % 128;
        if (i % 2 != 0) {
            return value;
        }
        throw null;
    }

    public final void putValue(String key, String value) {
        int i = tempIndex + 53;
        index = i % 128;
        if (i % 2 == 0) {
            this.store.put(key, value);
            throw null;
        }
        this.store.put(key, value);
        int i2 = tempIndex + 101;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public final void remove(String key) {
        index = (tempIndex + 21) % 128;
        store.delete(key);
        int i = index + 29;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void putWithTimestamp(String key, String value) {
        index = (tempIndex + 69) % 128;
        putValue(key, value);
        putValue(toStoreKey(key), Long.toString(Clock.now()));
        int i = tempIndex + 25;
        index = i % 128;
        if (i % 2 == 0) {
            int fault = 29 / 0;
        }
    }

    public final int lengthOf(String key) {
        int i = tempIndex + 37;
        index = i % 128;
        if (i % 2 != 0) {
            return store.length(key);
        }
        this.store.length(key);
        throw null;
    }

    private void notifyDone(final AsyncStorage.DoneCallback callback) {
        index = (tempIndex + 87) % 128;
        if (callback != null) {
            MainThreadDispatcher.runOnMainThread(new SafeTask() {
                @Override
                public void execute() {
                    callback.onDone();
                }
            });
        }
        tempIndex = (index + 3) % 128;
    }

    public final void putValueAsync(final String key, final String value, final AsyncStorage.DoneCallback callback) {
        final AsyncStorage instance = this;
        decodeString().post(new SafeTask() {
            @Override
            public void execute() {
                instance.putValue(key, value);
                AsyncStorage.dispatchDone(instance, callback);
            }
        });
        index = (tempIndex + 65) % 128;
    }

    public final void putTimestampAsync(final String key, final String value, final AsyncStorage.DoneCallback callback) {
        final AsyncStorage instance = this;
        decodeString().post(new SafeTask() {
            @Override
            public void execute() {
                instance.putWithTimestamp(key, value);
                AsyncStorage.dispatchDone(instance, callback);
            }
        });
        index = (tempIndex + 81) % 128;
    }

    // Builds the companion key under which the write time of a value is kept.
    private static String toStoreKey(String key) {
        String str;
        str = ("");
        byte b = (byte) (Color.argb(0, 0, 0, 0) + 117);
        String storeKey = androidx.media3.extractor.text.webvtt.VttUtilKt.appendInterned(new StringBuilder().append(key),
                AsyncStorage.decipher(TextUtils.getOffsetBefore("", 0) + 11, str, b));
        int i = tempIndex + 85;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return storeKey;
    }

    // Decodes a string encoded pairwise through the substitution table.
    private static String decipher(int len, String text, byte offset) {
        char[] inputChars = text != null ? text.toCharArray() : null;
        synchronized (DecoderTable.lock) {
            char[] table = keyTable;
            char keyLen = cipherKey;
            char[] result = new char[len];
            if(len % 2 != 0) {
                len--;
                result[len] = (char)(inputChars[len]-offset);
            }
            if (len > 1) {
                DecoderTable.pos = 0;
                while (DecoderTable.pos < len) {
                    DecoderTable.charA = inputChars[DecoderTable.pos];
                    DecoderTable.charB = inputChars[DecoderTable.pos + 1];
                    if(DecoderTable.charA == DecoderTable.charB) {
                        result[DecoderTable.pos] = (char)(DecoderTable.charA-offset);
                        result[DecoderTable.pos + 1] = (char)(DecoderTable.charB-offset);
                    }else {
                        DecoderTable.rowA = DecoderTable.charA / keyLen;
                        DecoderTable.colA = DecoderTable.charA % keyLen;
                        DecoderTable.rowB = DecoderTable.charB / keyLen;
                        DecoderTable.colB = DecoderTable.charB % keyLen;
                        if (DecoderTable.colA == DecoderTable.colB) {
                            DecoderTable.rowA = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(DecoderTable.rowA, keyLen, 1, keyLen);
                            DecoderTable.rowB = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(DecoderTable.rowB, keyLen, 1, keyLen);
                            int idxA = DecoderTable.rowA * keyLen + DecoderTable.colA;
                            int idxB = DecoderTable.rowB * keyLen + DecoderTable.colB;
                            result[DecoderTable.pos] = table[idxA];
                            result[DecoderTable.pos + 1] = table[idxB];
                        } else {
                            if (DecoderTable.rowA == DecoderTable.rowB) {
                                DecoderTable.colA = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(DecoderTable.colA, keyLen, 1, keyLen);
                                DecoderTable.colB = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(DecoderTable.colB, keyLen, 1, keyLen);
                                int idxA = DecoderTable.rowA * keyLen + DecoderTable.colA;
                                int idxB = DecoderTable.rowB * keyLen + DecoderTable.colB;
                                result[DecoderTable.pos] = table[idxA];
                                result[DecoderTable.pos + 1] = table[idxB];
                            } else {
                                int idxA = DecoderTable.rowA * keyLen + DecoderTable.colB;
                                int idxB = DecoderTable.rowB * keyLen + DecoderTable.colA;
                                result[DecoderTable.pos] = table[idxA];
                                result[DecoderTable.pos + 1] = table[idxB];
                            }
                        }
                    }
                    DecoderTable.pos += 2;
                }
            }
            return new String(result);
        }
    }

    public static Handler decodeString() {
        synchronized (AsyncStorage.class) {
            if (handler == null) {
                HandlerThread thread;
                String str;
                str = ("");
                byte b = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 53);
                thread = new HandlerThread(decipher(15 - Drawable.resolveOpacity(0, 0), str, b).intern());
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    public interface StringCallback {
        void onResult(String value);

    }

    public interface DoneCallback {
        void onDone();

    }
    public final HashMap<String, String> readMap(String str, int i) {
        tempIndex = (index + 65) % 128;
        HashMap<String, String> map = this.store.readMap(str, i);
        int i2 = index + 31;
        tempIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return map;
        }
        throw null;
    }
}
