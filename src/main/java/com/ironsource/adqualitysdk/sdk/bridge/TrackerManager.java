/*
 * Holds the per-ad-config Environment2 trackers and the current session for one client, and
 * exposes client and registry values to them. start() loads any stored session and defines
 * clientInfo in the registry scope. It then builds one Environment2 for each AdConfig whose
 * isEnabled() is false, giving each an EventChain that follows the config url links. When the
 * client is valid, it defines each tracker in the global scope under its chain name. dispatchEvent
 * forwards events to a copy of the trackers, and reset() destroys them and clears the list on the
 * main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackerManager {

    /**
     * Copied on every decryptString call. Entries 0 to 15 feed the sixteen rounds and entries 16
     * and 17 the final xor, so the array needs at least 18 words.
     */
    private static int[] cipherKey = {};

    /**
     * Filled by start(); snapshotItems returns copies so that dispatch and flush iterate something
     * other than the live list.
     */
    private List<Environment2> items;
    private Context context;

    private FunctionDispatcher dispatcher;
    private BridgeBase clientInfo;

    private Settings2 settings;

    private Environment3 registry;
    /**
     * Last non-null config passed to setSession; it stays null until start finds a stored session.
     */
    private EventConfig session;



    public TrackerManager(Context context, Environment3 registry, Settings2 settings, FunctionDispatcher dispatcher, BridgeBase clientInfo) {
        this.registry = registry;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.clientInfo = clientInfo;
        // Only the application context is kept, so the manager never holds an Activity-scoped
        // context.
        this.context = context.getApplicationContext();
        this.items = new ArrayList<>();
    }
    /**
     * The copy is taken under the instance lock, so callers can iterate it while items changes; a
     * null list yields an empty copy.
     */
    private synchronized List<Environment2> snapshotItems() {
        return items != null ? new ArrayList<>(items) : new ArrayList<Environment2>();
    }

    private synchronized void setSession(EventConfig config) {
        // Null configs are ignored, so an earlier session is kept.
        if (config != null) {
            this.session = config;
        }
    }

    /**
     * Returns the live list, not a copy; reset's main-thread task uses it to clear the trackers.
     */
    public static List itemsOf(TrackerManager trackerManager) {
        return trackerManager.items;
    }


    public final synchronized EventConfig getSession() {
        return this.session;
    }

    public final Settings2 getSettings() {
        return this.settings;
    }

    public final Context getContext() {
        return this.context;
    }

    public final synchronized boolean isValid() {
        return this.clientInfo.isValid();
    }

    public final String getAppKey() {
        return this.clientInfo.getAppKey();
    }

    public final String getToken() {
        return this.registry.getToken();
    }

    /**
     * Returns null for an empty app key or one equal to either of two decoded strings. Otherwise
     * the registry resolves the URL for the key.
     */
    public final String getEndpointUrl() {
        String appKey = getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            return null;
        }
        if (decryptString(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7).intern().equals(appKey)) {
            return null;
        }
        if (decryptString(new int[]{}, TextUtils.getOffsetAfter("", 0) + 8).intern().equals(appKey)) {
            return null;
        }
        return this.registry.getEndpointUrl(getAppKey());
    }

    public final String getVersion() {
        return this.clientInfo.getVersion();
    }

    public final String getName() {
        return this.registry.getName();
    }

    public final String getBundleId() {
        return this.registry.getBundleId();
    }

    public final String getCountry() {
        return this.registry.getCountry();
    }

    public final String getLocale() {
        return this.registry.getLocale();
    }

    public final void start() {
        EventConfig loadedSession = this.registry.getSession();
        // The session is stored only when the registry has one, and script injection also needs a
        // valid client.
        if (loadedSession != null) {
            applySession(loadedSession);
            if (this.clientInfo.isValid()) {
                ScriptInjector.inject(loadedSession);
            }
        }
        // clientInfo is defined in the registry scope before any tracker is built, and every
        // Environment2 is given that same scope.
        this.registry.getScope().define(decryptString(new int[]{}, KeyEvent.keyCodeFromString("") + 12).intern(), this.clientInfo);
        Iterator<String> iterator = this.registry.getAdConfigs().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            AdConfig config = (AdConfig) this.registry.getAdConfigs().get(key);
            // Only configs whose isEnabled() returns false get a tracker.
            if (!config.isEnabled()) {
                addItem(new Environment2(this, this.dispatcher, this.clientInfo, buildChain(config), this.registry.getScope()));
            }
        }
        // Runs after every tracker has been added, so the flush sees the complete list.
        flushItems(this.registry, this.clientInfo);
    }

    private void addItem(Environment2 item) {
        this.items.add(item);
    }

    public final void reset() {
        // destroy runs right away on the calling thread, but clearing waits for the main thread.
        // Until then the list still holds destroyed trackers, and dispatchEvent can reach them.
        for (Environment2 environment2 : this.items) {
            environment2.destroy();
        }
        final TrackerManager self = this;
        MainThreadDispatcher.runOnMainThread(new Task2() {
            @Override
            public final void run() {
                itemsOf(self).clear();
            }
        });
    }

    private synchronized void flushItems(Environment3 env, BridgeBase client) {
        if (client.isValid()) {
            for (Environment2 environment2 : snapshotItems()) {
                env.getScope().getGlobalScope().define(environment2.getChain().getName(), environment2);
            }
        }
    }

    private EventChain buildChain(AdConfig adConfig) {
        if (adConfig != null) {
            // Each config's url is used as a key into getAdConfigs, and the chain ends when that
            // lookup returns null. For example, A with url "B", B with url "C", and no "C" gives
            // EventChain(A, EventChain(B, null)).
            return new EventChain(adConfig, buildChain((AdConfig) this.registry.getAdConfigs().get(adConfig.getUrl())));
        }
        return null;
    }

    private void applySession(EventConfig config) {
        setSession(config);
    }

    public final void dispatchEvent(String name, List<Object> arrayList) {
        // A snapshot is iterated, so trackers added or cleared during dispatch do not affect this
        // pass.
        for (Environment2 environment2 : snapshotItems()) {
            environment2.dispatchEvent(name, arrayList);
        }
    }

    // Decodes an obfuscated string from packed int pairs with a 16-round block cipher.
    private static String decryptString(int[] data, int length) {
        // The cipher state lives in static CipherState fields, so this lock serialises callers.
        // Each pass reads two ints as four 16-bit chars, forms 32-bit halves, runs sixteen rounds,
        // xors with key[16] and key[17], and writes four chars.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] key = (int[]) cipherKey.clone();
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= data.length) {
                    // The output holds data.length*2 chars, and only the first length of them are
                    // returned.
                    return new String(output, 0, length);
                }
                int word = data[index];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (data[index + 1] >> 16);
                // After this increment, index points at the block's second int, whose low half
                // becomes c3; together with the +2 step below, each block consumes two ints.
                index++;
                char c3 = block[3] = (char) data[index];
                CipherState.left = (c0 << 16) + c1;
                CipherState.right = (c2 << 16) + c3;
                CipherState.permuteKey(key);
                for (int round = 0; round < 16; round++) {
                    // Each round xors left with a key word, passes it through roundFunction, xors
                    // the result into right and swaps the halves.
                    int mixed = CipherState.roundFunction(CipherState.left ^= key[round]) ^ CipherState.right;
                    int previousLeft = CipherState.left;
                    CipherState.left = mixed;
                    CipherState.right = previousLeft;
                }
                // Undoes the last round's swap before the final xor with the two remaining key
                // words.
                int oldLeft = CipherState.left;
                int newLeft = CipherState.left = CipherState.right;
                CipherState.right = oldLeft;
                int finalRight = oldLeft ^ key[16];
                CipherState.right = finalRight;
                int finalLeft = newLeft ^ key[17];
                CipherState.left = finalLeft;
                block[0] = (char) (finalLeft >>> 16);
                block[1] = (char) finalLeft;
                block[2] = (char) (finalRight >>> 16);
                block[3] = (char) finalRight;
                // permuteKey runs before and after each block on the local clone, so the static
                // cipherKey is never modified here.
                CipherState.permuteKey(key);
                int position = CipherState.index;
                // Chars are written at twice the int index: the ints at i and i+1 fill chars 2i to
                // 2i+3, so index 2 writes chars 4 to 7.
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                CipherState.index = position + 2;
            }
        }
    }
}
