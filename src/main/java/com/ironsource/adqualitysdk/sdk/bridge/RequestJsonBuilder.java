package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJsonBuilder {
    private static int offsetA = 1;
    private static int offsetB = 0;

    // Decodes an encoded literal with a 16-round Feistel block cipher.
    private static String decryptLiteral(int[] data, int length) {
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] roundKeys = keySchedule.clone();
            BlockCipher.position = 0;
            while (BlockCipher.position < data.length) {
                int index;
                int temp;
                char[] chars = block;
                chars[0] = (char) (data[BlockCipher.position] >> 16);
                chars[1] = (char) data[BlockCipher.position];
                chars[2] = (char) (data[BlockCipher.position + 1] >> 16);
                chars[3] = (char) data[BlockCipher.position + 1];
                BlockCipher.left = (chars[0] << 16) + chars[1];
                BlockCipher.right = (chars[2] << 16) + chars[3];
                BlockCipher.scheduleKey(roundKeys);
                for (index = 0; index < 16; index++) {
                    BlockCipher.left ^= roundKeys[index];
                    temp = BlockCipher.roundFunction(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = temp;
                }
                temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right ^= roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                chars = block;
                chars[0] = (char) (BlockCipher.left >>> 16);
                chars[1] = (char) BlockCipher.left;
                chars[2] = (char) (BlockCipher.right >>> 16);
                chars[3] = (char) BlockCipher.right;
                BlockCipher.scheduleKey(roundKeys);
                index = BlockCipher.position;
                output[index << 1] = block[0];
                output[(index << 1) + 1] = block[1];
                output[(index << 1) + 2] = block[2];
                output[(index << 1) + 3] = block[3];
                BlockCipher.position += 2;
            }
            return new String(output, 0, length);
        }
    }

    private static int[] keySchedule = {};

    /**
     * Builds a request object holding the optional flags and the given value, then merges in the
     * listener's extra and common parameters. A failure while writing the flags or the value is logged.
     *
     * @param value The value stored in the request.
     * @param adQualityEventListener The [EventListener] to fetch extra and common parameters from.
     * @param addFlag Whether the first flag entry is added.
     * @param adQualitySettings The settings deciding whether the second flag entry is added.
     * @return The request JSON object.
     */
    public static JSONObject buildRequestJson(String value, EventListener adQualityEventListener, boolean addFlag, AdQualitySettings adQualitySettings) {

        JSONObject request = IronSourceVideoBridge.jsonObjectInit();
        try {
            if (addFlag) {
                offsetB = (offsetA + 45) % 128;
                request.put(decryptLiteral(new int[]{}, 2 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), true);
            }
            if (adQualitySettings.isReady()) {
                offsetA = (offsetB + 121) % 128;
                request.put(decryptLiteral(new int[]{}, 5 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), true);
                offsetA = (offsetB + 91) % 128;
            }
            request.put(decryptLiteral(new int[]{}, 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), value);
        } catch (JSONException e) {
            AdQualityLogger.logErrorDebugMode(decryptLiteral(new int[]{}, 26 + Gravity.getAbsoluteGravity(0, 0)).intern(), decryptLiteral(new int[]{}, 50 - MotionEvent.axisFromString("")).intern(), e);
        }

        JsonUtils2.mergeJson(request, adQualityEventListener.getExtraParams());
        JsonUtils2.mergeJson(request, adQualityEventListener.getCommonParams());
        return request;
    }
}
