/*
 * Reaches a host object and its receiver registration methods only through reflection.
 * loadReceiverClass loads a class whose name comes from decodeString, and getHostObject finds a
 * static method on that class that takes the Context and calls it. registerReceiver and
 * unregisterReceiver then look up methods on that host object by decoded names and call them with
 * the receiver, and for registering the filter too. IllegalAccessException and
 * InvocationTargetException are caught and dropped, and every call advances the shared stateIndex
 * and tempIndex counters, whose parity picks the branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class BroadcastReceiverBridge {

    // Counters that drive the opaque branch conditions below.
    private static int stateIndex = 1, tempIndex = 0;

    // Decodes an obfuscated string by XOR-ing each char with a position-dependent key.
    private static String decodeString(String encoded, int keyIndex) {

        char[] encodedChars = null;

        if (encoded != null)
        {
            encodedChars = encoded.toCharArray();
        }

        // The lock keeps concurrent decodes from sharing CipherContextB's static key and index
        // mid-loop.
        synchronized (CipherContextB.lock)
        {
            CipherContextB.key = keyIndex;
            char[] output = new char[encodedChars.length];
            CipherContextB.index = 0;

            while (CipherContextB.index < encodedChars.length)
            {
                char currentChar = encodedChars[CipherContextB.index];
                // Multiplication binds tighter than XOR, so each char becomes c ^ (key * index) ^
                // decodeKey, cut to 16 bits; with key 3, index 2 is XORed with 6 before decodeKey.
                // XOR undoes itself, so the same call also encodes.
                char transformed = (char) (currentChar ^ CipherContextB.key * CipherContextB.index ^ decodeKey);
                output[CipherContextB.index] = transformed;
                CipherContextB.index++;
            }

            return new String(output);
        }
    }

    /**
     * The char cast keeps only this long's low 16 bits, so the higher bits never change the
     * output.
     */
    private static long decodeKey = 2408960214686704405L;

    public static Object getHostObject(Context context) {
        int next = tempIndex + 121;
        stateIndex = next % 128;
        int parity = next % 2;
        try {
            if (parity != 0) {
                // Passing null as the target to invoke calls the found method as a static method,
                // and its return value is handed back as the host object.
                return ReflectionHelper.findMethod(loadReceiverClass(),
                        decodeString("", 34631 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                        Arrays.asList(new Object[]{context})).invoke(null, context);
            }
            Class cls = loadReceiverClass();
            String methodName = decodeString("", 34631 / (ViewConfiguration.getMaximumDrawingCacheSize() >>> 39)).intern();
            Object[] args = new Object[0];
            args[0] = context;
            ReflectionHelper.findMethod(cls, methodName, Arrays.asList(args));
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            int after = tempIndex + 101;
            stateIndex = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return null;
        }
        throw null;
    }

    public static Class loadReceiverClass() {
        tempIndex = (stateIndex + 121) % 128;
        // The class is looked up again on every call; nothing caches it.
        Class receiverClass = ReflectionHelper.loadClass(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 10454).intern(), false);
        int next = stateIndex + 97;
        tempIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return receiverClass;
    }

    public static void registerReceiver(Object hostObject, BroadcastReceiver receiver, IntentFilter filter) {
        stateIndex = (tempIndex + 93) % 128;
        try {
            String methodName = decodeString("", Color.red(0) + 55579).intern();
            // hostObject should be the value getHostObject returned; the method is matched by name
            // and by the receiver and filter arguments.
            Method method = ReflectionHelper.findMethod(hostObject, methodName, Arrays.asList(new Object[]{receiver, filter}));
            method.invoke(hostObject, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            // Leaving here skips the final counter update, and the caller gets no sign that
            // registration failed.
            return;
        }
        tempIndex = (stateIndex + 111) % 128;
    }

    public static void unregisterReceiver(Object hostObject, BroadcastReceiver receiver) {
        int next = stateIndex + 103;
        tempIndex = next % 128;
        int parity = next % 2;
        try {
            // With stateIndex at 1 the sum is 104, which is even, so the else branch runs with the
            // 22769 key.
            if (parity != 0) {
                String methodName = decodeString("", TextUtils.indexOf("", "") + 14153).intern();
                Object[] args = new Object[0];
                args[0] = receiver;
                Method method = ReflectionHelper.findMethod(hostObject, methodName, Arrays.asList(args));
                Object[] invokeArgs = new Object[1];
                invokeArgs[1] = receiver;
                method.invoke(hostObject, invokeArgs);
            }else{
                String methodName = decodeString("", TextUtils.indexOf("", "") + 22769).intern();
                // This lookup matches a method on hostObject by name and a single receiver
                // argument, mirroring registerReceiver without the filter.
                Method method = ReflectionHelper.findMethod(hostObject, methodName, Arrays.asList(new Object[]{receiver}));
                method.invoke(hostObject, receiver);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return;
        }
        // The counters advance only when neither lookup nor invoke threw.
        int after = tempIndex + 101;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }
}
