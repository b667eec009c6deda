/*
 * Reports a response's request code to a listener from a SafeTask, prefixed by text built with a
 * private table decoder. A null response is reported with code -1. The decoder copies a slice of a
 * character table and may then apply a byte-driven difference step, a rotation, a reversal and a
 * subtraction, in that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class ReportTask extends SafeTask {
    private Response2 response;

    private ResponseListener listener;

    public ReportTask(final Response2 response,
                         final ResponseListener listener) {
        this.response = response;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        // -1 stands for a missing response, so the listener still gets a number when response is
        // null.
        int ra = -1;
        if (response != null) {
            ra = response.getRequest().getCode();
        }
        // The code is appended by string concatenation, so a null response yields text ending in
        // -1.
        listener.onResponse(response, decrypt("",new int[]{}, false).intern() + ra);
    }

    private static char[] tableChars = "".toCharArray();

    // Decodes a slice of tableChars described by {start, length, shift, rotation}.
    private static String decrypt(String str, int[] description, boolean isReversed) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char to one byte, so byte k lines up with table char k in the loop
        // below.
        byte[] b = str != null ? str.getBytes("ISO-8859-1") : null;
        // The loop index lives in the static DecodeState, so the lock keeps concurrent decodes
        // from sharing one position.
        synchronized (DecodeState.lock)
        {
            char[] result;
            int startIndex, length, lastCharacter, shift;
            startIndex = description[0];
            length = description[1];
            shift = description[2];
            lastCharacter = description[3];
            result = new char[length];
            System.arraycopy(tableChars, startIndex,
                    result, 0, length);
            if(b != null) {
                char[] newChars = new char[length];
                DecodeState.index = 0;
                char oldChar = 0;
                while(DecodeState.index < length) {
                    // Each output char is twice the table char, plus one where the byte is 1,
                    // minus the previous output char; for example, table char 5 with byte 1 and
                    // previous output 3 gives 11 - 3 = 8.
                    if(b[DecodeState.index] == 1) {
                        newChars[DecodeState.index] = (char)(
                                (result[DecodeState.index] << 1) + 1 - oldChar);
                    }
                    else {
                        newChars[DecodeState.index] = (char)(
                                (result[DecodeState.index] << 1) - oldChar);
                    }
                    oldChar = newChars[DecodeState.index++];
                }
                result = newChars;
            }
            // The first lastCharacter chars are moved to the end; for example, abcde with
            // lastCharacter 2 becomes cdeab.
            if(lastCharacter > 0) {
                char[] result2 = new char[length];
                System.arraycopy(result, 0, result2,
                        0, length);
                System.arraycopy(result2, 0, result,
                        length - lastCharacter, lastCharacter);
                System.arraycopy(result2, lastCharacter, result,
                        0, length - lastCharacter);
            }
            if(isReversed) {
                char[] reversedChars = new char[length];
                DecodeState.index = 0;
                while(DecodeState.index < length) {
                    reversedChars[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = reversedChars;
            }
            // Every char is lowered by description[2], the same value read into shift.
            if(shift > 0) {
                DecodeState.index = 0;
                while(DecodeState.index < length) {
                    result[DecodeState.index] -= description[2];
                    DecodeState.index++;
                }
            }
            return new String(result);
        }

    }
}
