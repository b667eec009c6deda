/*
 * Validates custom mediation revenue reports and schedules the valid ones. reportRevenue runs
 * isValidRevenue and, on success, posts a Task1 built from this reporter and the revenue to the
 * worker thread after SdkState's delay. The constructor registers an ActivityListener, so each
 * activity destruction runs a DestroyTask that reads and clears the enabled flag through the
 * static accessors. Network names and log texts are decoded at runtime by two decoders, each
 * guarded by a shared lock. The static counters rotatingIndex and lastIndex advance modulo 128 in
 * most methods, and their parity picks branches in several of them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.media3.extractor.text.webvtt.VttUtilKt;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    /**
     * Receives the event sent by DestroyTask; it is final and exposed only through getCallback.
     */
    private final EventListener callback;
    /**
     * Starts false. Of the shown code, only setEnabled changes it, and DestroyTask acts only while
     * it is true.
     */
    private boolean enabled;
    private static int rotatingIndex = 1;
    private static int lastIndex;
    /**
     * XORed into every char by the two-argument decryptString; after the char cast, only its low
     * 16 bits matter.
     */
    private static long decodeKey = -5650668526237127413L;
    /**
     * Row width of the char grid that decryptStringWithKey reads from decodeTable.
     */
    private static char decodeSeed = 6;
    private static char[] decodeTable = {};

    public MediationRevenueReporter(EventListener callback) {
        this.callback = callback;
        ActivityListener activityListener = new ActivityListener(this);
        // Each reporter adds its own listener, so building several reporters registers several
        // listeners, and each one posts its own DestroyTask.
        ActivityProvider.getInstance().addListener(activityListener);
    }

    public static boolean isEnabled(MediationRevenueReporter reporter) {
        int i = lastIndex + 1;
        int i2 = i % 128;
        rotatingIndex = i2;
        int parity = i % 2;
        boolean value = reporter.enabled;
        if (parity == 0) {
            throw null;
        }
        lastIndex = (i2 + 81) % 128;
        return value;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setEnabled(MediationRevenueReporter reporter, boolean value) {
        int i = (rotatingIndex + 119) % 128;
        lastIndex = i;
        reporter.enabled = value;
        int i2 = i + 79;
        rotatingIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 1 / 0;
        }
        return value;
    }

    public static EventListener getCallback(MediationRevenueReporter reporter) {
        int i = lastIndex + 95;
        int i2 = i % 128;
        rotatingIndex = i2;
        int parity = i % 2;
        EventListener eventListener = reporter.callback;
        if (parity == 0) {
            int trap = 32 / 0;
        }
        i2 += 115;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 64 / 0;
        }
        return eventListener;
    }

    /**
     * A static entry point to the private builder, for code that holds only a reporter and a
     * revenue object. The reporter argument itself is not read.
     */
    public static JSONObject buildRevenueJson(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int i = lastIndex + 125;
        rotatingIndex = i % 128;
        if (i % 2 == 0) {
            buildRevenueJson(revenue);
            throw null;
        }
        JSONObject json = buildRevenueJson(revenue);
        lastIndex = (rotatingIndex + 117) % 128;
        return json;
    }

    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
        int i = lastIndex + 31;
        rotatingIndex = i % 128;
        if (i % 2 == 0) {
            isValidRevenue(revenue);
            throw null;
        }
        // Invalid revenue is dropped here without any further action. The logging, if any, has
        // already happened inside isValidRevenue.
        if (isValidRevenue(revenue)) {
            // The delay comes from SdkState each time a report is made, so a change there affects
            // later reports only.
            MainThreadDispatcher.postDelayedToWorker(new Task1(this, revenue), SdkState.getInstance().getDelay());
            rotatingIndex = (lastIndex + 85) % 128;
        }
        lastIndex = (rotatingIndex + 21) % 128;
    }

    /**
     * Fills a DataHolder with a valid flag of true, the boxed revenue, the placement and the same
     * network name that validation checked, then returns the JSON that its build method produces.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue adQualityCustomMediationRevenue) {
        DataHolder builder = new DataHolder();
        builder.setValid(true);
        builder.setRevenue(Double.valueOf(adQualityCustomMediationRevenue.getRevenue()));
        builder.setNetwork(getNetworkName(adQualityCustomMediationRevenue.getMediationNetwork()));
        builder.setPlacement(adQualityCustomMediationRevenue.getPlacement());
        JSONObject json = builder.build();
        rotatingIndex = (lastIndex + 85) % 128;
        return json;
    }

    /**
     * Checks run in a fixed order: revenue first, then network, then ad type. Only the first
     * failure is logged, so a negative revenue with a missing network logs just the revenue error.
     * Null revenue returns false with no log.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            lastIndex = (rotatingIndex + 71) % 128;
            // The test is strictly below zero, so a revenue of exactly 0.0 passes.
            if (revenue.getRevenue() < 0.0d) {
                rotatingIndex = (lastIndex + 15) % 128;
                AdQualityLogger.logErrorMessage(decryptString("", (byte) KeyEvent.getModifierMetaStateMask() + 8192).intern(), decryptString("", 36961 - AndroidCharacter.getMirror('0')).intern());
                return false;
            }
            // A network fails if it is null or maps to an empty name.
            if (!hasMediationNetwork(revenue.getMediationNetwork())) {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                String tag = decryptString("", 8191 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))).intern();
                float fraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                AdQualityLogger.logErrorMessage(tag, decryptStringWithKey(62 - (fraction2 > 0.0f ? 1 : (fraction2 == 0.0f ? 0 : -1)), "", (byte) (59 + TextUtils.lastIndexOf("", '0'))).intern());
                return false;
            }
            if (!isSupportedAdType(revenue.getAdType())) {
                lastIndex = (rotatingIndex + 67) % 128;
                AdQualityLogger.logErrorMessage(decryptString("", 8191 - TextUtils.getTrimmedLength("")).intern(), decryptStringWithKey(Color.argb(0, 0, 0, 0) + 108, "", (byte) (82 - ImageFormat.getBitsPerPixel(0))).intern());
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * getNetworkName returns "" for any enum value it does not list, so such networks fail here
     * just like null.
     */
    private static boolean hasMediationNetwork(ISAdQualityMediationNetwork network) {
        rotatingIndex = (lastIndex + 55) % 128;
        if (network == null || TextUtils.isEmpty(getNetworkName(network))) {
            rotatingIndex = (lastIndex + 91) % 128;
            return false;
        }
        lastIndex = (rotatingIndex + 51) % 128;
        return true;
    }

    /**
     * Accepts INTERSTITIAL at once. On the odd-parity path it then accepts VIDEO, REWARDED_VIDEO
     * and REWARDED. Any other value, null included, reaches the final test and returns false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType type) {
        rotatingIndex = (lastIndex + 31) % 128;
        if (type != ISAdQualityAdType.INTERSTITIAL) {
            int i = lastIndex + 75;
            rotatingIndex = i % 128;
            if (i % 2 == 0) {
                ISAdQualityAdType iSAdQualityAdType = ISAdQualityAdType.VIDEO;
                int trap = 24 / 0;
                if (type == iSAdQualityAdType) {
                    return true;
                }
            } else if (type == ISAdQualityAdType.VIDEO) {
                return true;
            }
            if (type != ISAdQualityAdType.REWARDED_VIDEO && type != ISAdQualityAdType.REWARDED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each listed network to a decoded name, and every result is interned so repeated calls
     * share one instance. For HELIUM and SELF_MEDIATED, the counter parity chooses between two
     * sets of decode arguments.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        rotatingIndex = (lastIndex + 21) % 128;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            return decryptString("", KeyEvent.getDeadChar(0, 0) + 12373).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decryptStringWithKey((android.os.Process.myTid() >> 22) + 7, "", (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 7)).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            int i = lastIndex + 17;
            rotatingIndex = i % 128;
            if (i % 2 == 0) {
                int length = TextUtils.indexOf("", 'r', 0) + 107;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                return decryptStringWithKey(length, "", (byte) ((cpuTime < 1L ? -1 : (cpuTime == 1L ? 0 : 1)) + 76)).intern();
            }
            int length = TextUtils.indexOf("", '0', 0) + 7;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            return decryptStringWithKey(length, "", (byte) (79 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)))).intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            String name = decryptString("", TextUtils.indexOf("", '0', 0, 0) + 59660).intern();
            lastIndex = (rotatingIndex + 121) % 128;
            return name;
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            return decryptString("", 26627 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            return decryptStringWithKey(8 - KeyEvent.normalizeMetaState(0), "", (byte) (57 - TextUtils.lastIndexOf("", '0', 0))).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            int i = lastIndex + 5;
            rotatingIndex = i % 128;
            if (i % 2 == 0) {
                return decryptStringWithKey(21 - ViewConfiguration.getMaximumDrawingCacheSize() / 51, "", (byte) (121 >>> (ViewConfiguration.getScrollDefaultDelay() << 71))).intern();
            }
            return decryptStringWithKey((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12, "", (byte) (7 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decryptStringWithKey((byte) KeyEvent.getModifierMetaStateMask() + 6, "", (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 62)).intern();
        }
        // The fallback for any unlisted network; hasMediationNetwork treats this empty result as a
        // missing network.
        return "";
    }

    /**
     * Decodes an XOR-obfuscated string.
     */
    private static String decryptString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // CipherContextB holds static key and index fields, and RandomIdGenerator's decoder uses
        // the same fields under the same lock, so decodes in the two classes are serialized
        // against each other.
        synchronized (CipherContextB.lock) {
            CipherContextB.key = i;
            char[] result = new char[charArray.length];
            CipherContextB.index = 0;
            while (CipherContextB.index < charArray.length) {
                // Output char = key × index XOR input char XOR decodeKey, cut to 16 bits. The XOR
                // mask therefore changes with position: at index 0 only decodeKey applies, and at
                // index 2 with key 3 the mask also includes 6.
                result[CipherContextB.index] = (char) (CipherContextB.key * CipherContextB.index ^ charArray[CipherContextB.index] ^ decodeKey);
                CipherContextB.index++;
            }
            return new String(result);
        }
    }

    /**
     * Decodes a string with the pairwise table cipher, shifted by the given key.
     */
    private static String decryptStringWithKey(int cycle, String stringData, byte key) {
        char first;
        char second;
        char[] dataToCharArray = (char[]) (stringData != null ? stringData.toCharArray() : stringData);
        synchronized (DecodeState2.lock) {
            char[] table = decodeTable;
            char seed = decodeSeed;
            char[] result = new char[cycle];
            // An odd length peels off the last char, decoded alone by subtracting key, and then
            // drops cycle to even so the pair loop never reads past the end.
            if (cycle % 2 != 0) {
                cycle--;
                result[cycle] = (char) (dataToCharArray[cycle] - key);
            }
            if (cycle > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < cycle) {
                    DecodeState2.charA = dataToCharArray[DecodeState2.index];
                    DecodeState2.charB = dataToCharArray[DecodeState2.index + 1];
                    // Two equal chars skip the table entirely and are each shifted down by key.
                    if (DecodeState2.charA == DecodeState2.charB) {
                        result[DecodeState2.index] = (char) (DecodeState2.charA - key);
                        result[DecodeState2.index + 1] = (char) (DecodeState2.charB - key);
                    } else {
                        // Each char is read as a cell of a grid seed columns wide: the row is char
                        // / seed and the column is char % seed. With seed 6, char 13 is at row 2,
                        // column 1.
                        DecodeState2.rowA = DecodeState2.charA / seed;
                        DecodeState2.colA = DecodeState2.charA % seed;
                        DecodeState2.rowB = DecodeState2.charB / seed;
                        DecodeState2.colB = DecodeState2.charB % seed;
                        // When both chars share a column, both rows go through wrapIndex with step
                        // 1 and bound seed, and the column stays the same.
                        if (DecodeState2.colA == DecodeState2.colB) {
                            DecodeState2.rowA = VttUtilKt.wrapIndex(DecodeState2.rowA, seed, 1, seed);
                            DecodeState2.rowB = VttUtilKt.wrapIndex(DecodeState2.rowB, seed, 1, seed);
                            first = table[(DecodeState2.rowA * seed) + DecodeState2.colA];
                            second = table[(DecodeState2.rowB * seed) + DecodeState2.colB];
                        } else if (DecodeState2.rowA == DecodeState2.rowB) {
                            DecodeState2.colA = VttUtilKt.wrapIndex(DecodeState2.colA, seed, 1, seed);
                            DecodeState2.colB = VttUtilKt.wrapIndex(DecodeState2.colB, seed, 1, seed);
                            first = table[(DecodeState2.rowA * seed) + DecodeState2.colA];
                            second = table[(DecodeState2.rowB * seed) + DecodeState2.colB];
                        } else {
                            // Otherwise the two columns are swapped. With seed 6, chars 13 (row 2,
                            // column 1) and 3 (row 0, column 3) give table[15] and table[1].
                            first = table[(DecodeState2.rowA * seed) + DecodeState2.colB];
                            second = table[(DecodeState2.rowB * seed) + DecodeState2.colA];
                        }
                        result[DecodeState2.index] = first;
                        result[DecodeState2.index + 1] = second;
                    }
                    DecodeState2.index += 2;
                }
            }
            return new String(result);
        }
    }
}
