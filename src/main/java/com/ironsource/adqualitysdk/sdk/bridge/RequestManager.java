/*
 * Fetches ad data for a model from a base url and serves previously stored results from an
 * AsyncStorage. resolveAd answers at once with the stored value for the model's id. Depending on
 * the shared SdkConfig, it then either loads right away or queues a task in pendingTasks. The
 * listener registered in the constructor drains that queue once the config reports ready. loadAd
 * only posts the network work (RequestManager$1) when the config is both ready and online, and
 * static accessors expose the store, sender and queue to the nested task classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RequestManager {
    /**
     * Static counter that the accessors advance modulo 128, keeping it in 0..127.
     */
    private static int counter = 1;
    private AsyncStorage dataStore;
    private RequestSender listener;
    private String url;
    /**
     * Loads deferred while the config is not busy; guarded by this manager's lock and drained by
     * the ready listener.
     */
    private List<Runnable> pendingTasks;
    /**
     * Key read by decodeWithSalt; set by initSalt, which the static block runs before any
     * decoding.
     */
    private static long salt;
    private static String label;
    private static int stateCounter;

    static {
        // Must come first because the label decode on the next line reads salt.
        initSalt();
        label = decodeWithSalt("", (int) (TypedValue.complexToFraction(0,  0F, 0F) + 1.0F)).intern();
        stateCounter = (counter + 95) % 128;
    }

    public RequestManager(Context context, RequestSender listener, String url) {
        // Created before the config listener is registered, so the list exists even if onReady
        // runs soon after registration.
        this.pendingTasks = new ArrayList<>();
        this.dataStore = new AsyncStorage(context, (decodeWithSalt("", 1 - Color.blue(0))).intern(), (decodeWithSalt("", (-TextUtils.lastIndexOf("", '0')))).intern());
        this.listener = listener;
        this.url = url;
        final RequestManager self = this;
        SdkConfig.getInstance().register(new ConfigListener() {
            @Override
            public void onReady() {
                ArrayList tasks;
                synchronized (self) {
                    // Copy and clear under the lock, then run outside it, so queued tasks that
                    // call back into this manager do not run while the lock is held, and tasks
                    // queued meanwhile land in the emptied list.
                    tasks = new ArrayList<>(RequestManager.getPendingTasks(self));
                    RequestManager.getPendingTasks(self).clear();
                }

                Iterator iterator = tasks.iterator();
                while(iterator.hasNext()) {
                    Runnable runnable = (Runnable) iterator.next();
                    runnable.run();
                }

            }
        });
    }

    /**
     * Reads the base url under this manager's lock.
     */
    private synchronized String getUrl() {
        int tmp = counter;
        String url = this.url;
        int i2 = tmp + 51;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int currentSelectedTab = 84 / 0;
            return url;
        }
        return url;
    }

    public static AsyncStorage getStore(RequestManager requestManager) {
        int i = stateCounter = (counter + 1) % 128;
        AsyncStorage s = requestManager.dataStore;
        counter = (i + 69) % 128;
        return s;
    }

    public static RequestSender getListener(RequestManager requestManager) {
        int i = stateCounter + 107;
        counter = i % 128;
        int i2 = i % 2;
        RequestSender listener = requestManager.listener;
        if (i2 == 0) {
            int i3 = 74 / 0;
        }
        return listener;
    }

    public static void initSalt(){
        salt = -8220687370268042353L;
    }
    public static String getLabel() {
        int i = counter;
        int i1 = i + 15;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        String str = label;
        int i2 = i + 25;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        throw null;
    }

    // Decodes a string masked with the static salt; the first four chars are the key.
    private static String decodeWithSalt(String encoded, int offset){
        char[] encodedArray = encoded != null ? encoded.toCharArray() : null;
        // SaltDecoder's fields are shared static scratch state, so the whole decode holds its
        // lock.
        synchronized (SaltDecoder.lock) {
            char[] result = SaltDecoder.prepare(salt, encodedArray, offset);
            for (SaltDecoder.pos = 4; SaltDecoder.pos < result.length; SaltDecoder.pos++) {
                SaltDecoder.keyIndex = SaltDecoder.pos - 4;
                // Each char from index 4 is XORed with key char pos % 4 and with (pos - 4) * salt
                // cut to 16 bits. For example, index 4 uses key char 0 and multiplier 0, so only
                // the key char applies, while index 5 uses key char 1 and salt once.
                result[SaltDecoder.pos] = (char) (result[SaltDecoder.pos] ^ result[SaltDecoder.pos % 4] ^ SaltDecoder.keyIndex * salt);
            }

                // The four key chars are dropped from the returned string.
                return new String(result, 4, result.length - 4);
        }
    }

    private void loadAd(final AdModel data, final TouchHandler handler) {
        String key = data.getKey();
        // Request url is the base url from getUrl, followed by a decoded fixed part and the
        // model's key.
        final String url = VttUtilKt.appendInterned(new StringBuilder().append(getUrl()), decodeWithSalt("", (ViewConfiguration.getTapTimeout() >> 16) + 1), key);
        final String valueKey = data.getId();
        // Work is posted only when the config is ready and online; otherwise this call does
        // nothing, and there is no retry here.
        if (SdkConfig.getInstance().isReady()) {
            counter = (stateCounter + 117) % 128;
            if (SdkConfig.getInstance().isOnline()) {
                Clock.post(new RequestManager$1(this, url, data, valueKey, handler));
                stateCounter = (counter + 37) % 128;
            }
        }
    }

    /**
     * Convenience form that wraps the placement id and caid in AdModel.Params before resolving.
     */
    public final String requestWithParams(String placementId, String caid, TouchHandler callback) {
        String path = resolveAd(new AdModel.Params(placementId, caid), callback);
        counter = (stateCounter + 75) % 128;
        return path;
    }

    public final String resolveAd(AdModel data, TouchHandler callback) {
        // TextUtils.isEmpty treats null and "" alike, so a model missing either title or body gets
        // null and nothing is queued or loaded.
        if (!TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getBody())) {
            String key = data.getId();
            boolean handled = false;
            synchronized (this) {
                // When the config is not busy the load is deferred to pendingTasks; when it is
                // busy the flag makes the load run now.
                if (!SdkConfig.getInstance().isBusy()) {
                    final RequestManager self = this;
                    self.pendingTasks.add(new SafeTask() {
                        @Override
                        public void execute() {
                            startLoad(self, data, callback);
                        }
                    });
                } else {
                    handled = true;
                }
            }
            // The immediate load runs after the lock is released.
            if (handled) {
                loadAd(data, callback);
            }
            // Returns whatever the store holds for the id at this moment, whether the load was
            // queued or started.
            return dataStore.getValue(key);
        }
        return null;
    }
    /**
     * Entry point for queued tasks and RequestManager$1$4; it runs loadAd on the given instance.
     */
    public static void startLoad(RequestManager instance, AdModel data, TouchHandler callback) {
        counter = (stateCounter + 19) % 128;
        instance.loadAd(data, callback);
        int i2 = counter + 95;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }
    /**
     * Returns the live list, not a copy, so callers must hold the manager's lock, as onReady does.
     */
    public static List getPendingTasks(RequestManager instance) {
        int i = counter;
        stateCounter = (i + 101) % 128;
        List results = instance.pendingTasks;
        int i2 = i + 125;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return results;
    }
}
