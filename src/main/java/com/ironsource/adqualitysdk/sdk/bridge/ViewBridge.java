package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewBridge extends ArgAccessor {

    private static char gridSize = '\u0006';
    // Control-flow counters; their parity selects the branches below.
    private static int seedA = 1;
    private static int seedB;
    private static char[] cipherTable = {};
    private static int[] cipherKey = {};

    public static WebChromeClient createWebChromeClient(List<Object> args) {
        seedB = (seedA + 37) % 128;
        WebChromeClient client = ViewUtils.getChromeClient(ArgAccessor.getArg(args, 0, WebView.class));
        int next = seedB + 3;
        seedA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return client;
    }

    public static WebViewClient createWebViewClient(List<Object> args) {
        seedB = (seedA + 17) % 128;
        WebViewClient client = ViewUtils.getWebViewClient(ArgAccessor.getArg(args, 0, WebView.class));
        seedA = (seedB + 33) % 128;
        return client;
    }

    public static Object releaseWebView(List<Object> args) {
        seedA = (seedB + 23) % 128;
        ArgAccessor.getArg(args, 0, WebViewHandle.class).release();
        int next = seedB + 119;
        seedA = next % 128;
        if (next % 2 == 0) {
            int trap = 12 / 0;
        }
        return null;
    }

    public static WebViewHandle obtainWebViewHandle(List<Object> args) {
        int next = seedB + 45;
        seedA = next % 128;
        WebView view;
        int length;
        int shift;
        if (next % 2 == 0) {
            view = ArgAccessor.getArg(args, 1, WebView.class);
            length = 89 >>> ViewConfiguration.getLongPressTimeout() * 77;
            shift = TextUtils.lastIndexOf("", 'T', 0) + 97;
        } else {
            view = ArgAccessor.getArg(args, 0, WebView.class);
            length = (ViewConfiguration.getLongPressTimeout() >> 16) + 9;
            shift = TextUtils.lastIndexOf("", '0', 0) + 34;
        }
        return WebViewHandle.create(view, decryptString(length, "", (byte) shift).intern());
    }

    public static Object disposeWebView(List<Object> args) {
        seedA = (seedB + 61) % 128;
        ArgAccessor.getArg(args, 0, WebViewHandle.class).dispose();
        seedA = (seedB + 125) % 128;
        return null;
    }

    public static boolean isValueTrue(List<Object> args) {
        int next = seedA + 119;
        seedB = next % 128;
        int parity = next % 2;
        boolean value = ReflectUtils.asBoolean(ArgAccessor.getArg(args, 0, Object.class));
        seedB = (seedA + 121) % 128;
        return value;
    }

    public static Object invokeResultHolder(List<Object> args) {
        seedA = (seedB + 101) % 128;
        ProxyMarker holder = ArgAccessor.getArg(args, 0, ProxyMarker.class);
        if (holder != null) {
            int next = seedB + 121;
            seedA = next % 128;
            if (next % 2 == 0) {
                holder.getValue();
                throw null;
            }
            return holder.getValue();
        }
        return null;
    }

    public static View.OnTouchListener createOnTouchListener(List<Object> args) {
        seedB = (seedA + 77) % 128;
        View.OnTouchListener listener = TouchHandler.getTouchListener(ArgAccessor.getArg(args, 0, View.class));
        seedA = (seedB + 55) % 128;
        return listener;
    }

    public static List mergeArgs(List extra, Object[] received) {
        int next = seedB + 7;
        seedA = next % 128;
        if (next % 2 == 0) {
            buildArgList(extra, received);
            throw null;
        }
        List<Object> actual = buildArgList(extra, received);
        seedA = (seedB + 109) % 128;
        return actual;
    }

    public static Object registerTask(List<Object> args) {
        seedB = (seedA + 23) % 128;
        final CallbackKey key = ArgAccessor.getArg(args, 0, CallbackKey.class);
        FrameDispatcher.getInstance().add(key);
        int next = seedA + 61;
        seedB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static Object unregisterTask(List<Object> args) {
        seedB = (seedA + 83) % 128;
        final CallbackKey key = ArgAccessor.getArg(args, 0, CallbackKey.class);
        FrameDispatcher.getInstance().remove(key);
        int next = seedB + 37;
        seedA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    public static View.OnClickListener createClickListener(List<Object> args) {
        int next = seedA + 81;
        seedB = next % 128;
        return TouchHandler.getClickListener(ArgAccessor.getArg(args, next % 2 != 0 ? 1 : 0, View.class));
    }

    public final Object createLayoutListener(Environment2 environment, List<Object> args, CallOptions options) {
        LayoutChangeListener listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            final boolean async = isFlagArg(args, 2);
            listener = new LayoutChangeListener(this, received, async, handler, options, environment);
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptString(KeyEvent.normalizeMetaState(0) + 37, "", (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 100)).intern(), e);
            return null;
        }
        int next = seedB + 27;
        seedA = next % 128;
        if (next % 2 == 0) {
            int trap = 80 / 0;
        }
        return listener;
    }

    public final Object createTouchListener(final Environment2 environment, List<Object> args, final CallOptions options) {
        TouchDispatcher.TouchListener listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            listener = new TouchDispatcher.TouchListener() {
                @Override
                public boolean handleTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                    return handler.invoke(options, environment, mergeArgs(received, new Object[]{this, dispatcher, view, event})).getValue();
                }
            };
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptCipherInts(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 34).intern(), e);
            return null;
        }
        seedB = (seedA + 67) % 128;
        return listener;
    }

    public final Object createCompletionListener(final Environment2 environment, List<Object> args, final CallOptions options) {
        CompletionListenerWrapper.CompletionErrorHandler listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            listener = new CompletionListenerWrapper.CompletionErrorHandler() {
                @Override
                public void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    handler.invoke(options, environment, mergeArgs(received, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            String tag = environment.getTag();
            float minVolume = AudioTrack.getMinVolume();
            long threadTime = SystemClock.currentThreadTimeMillis();
            DebugLog.logError(tag, decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 46, "", (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 18)).intern(), e);
            return null;
        }
        int next = seedB + 41;
        seedA = next % 128;
        if (next % 2 == 0) {
            int trap = 44 / 0;
        }
        return listener;
    }

    public final Object createPreparedListener(final Environment2 environment, List<Object> args, final CallOptions options) {
        PreparedListenerWrapper.PreparedListener listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            listener = new PreparedListenerWrapper.PreparedListener() {
                @Override
                public void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
                    handler.invoke(options, environment, mergeArgs(received, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptCipherInts(new int[]{}, (android.os.Process.myTid() >> 22) + 48).intern(), e);
            return null;
        }
        seedB = (seedA + 63) % 128;
        return listener;
    }

    public final Object createErrorListener(final Environment2 environment, List<Object> args, final CallOptions options) {
        ErrorListenerWrapper.ErrorListener listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            listener = new ErrorListenerWrapper.ErrorListener() {
                @Override
                public boolean handleError(ErrorListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
                    return handler.invoke(options, environment, mergeArgs(received, new Object[]{this, wrapper, player, what, extra})).getValue();
                }
            };
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptString(KeyEvent.keyCodeFromString("") + 40, "", (byte) (10 - TextUtils.indexOf("", "", 0, 0))).intern(), e);
            return null;
        }
        int next = seedA + 9;
        seedB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    public final Object createStartListener(final Environment2 environment, List<Object> args, final CallOptions options) {
        StartListenerWrapper.StartListener listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            listener = new StartListenerWrapper.StartListener() {
                @Override
                public void handleStart(StartListenerWrapper wrapper, MediaPlayer player) {
                    handler.invoke(options, environment, mergeArgs(received, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptCipherInts(new int[]{}, 43 - TextUtils.indexOf("", '0', 0, 0)).intern(), e);
            return null;
        }
        int next = seedA + 73;
        seedB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    public final Object createClickHandler(final Environment2 environment, List<Object> args, final CallOptions options) {
        ClickListenerWrapper.ClickErrorHandler listener;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            listener = new ClickListenerWrapper.ClickErrorHandler() {
                @Override
                public void handleClick(ClickListenerWrapper wrapper, View view) {
                    handler.invoke(options, environment, mergeArgs(received, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptString(34 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", (byte) (116 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), e);
            return null;
        }
        seedB = (seedA + 17) % 128;
        return listener;
    }

    public final Object createAttachStateListener(Environment2 environment, List<Object> args, CallOptions options) {
        AttachStateListener listener;
        try {
            final Function3 attachHandler = ArgAccessor.getArg(args, 0, Function3.class);
            final Function3 detachHandler = ArgAccessor.getArg(args, 1, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 2);
            final boolean async = isFlagArg(args, 3);
            listener = new AttachStateListener(this, attachHandler, detachHandler, received, async, options, environment);
        } catch (Exception e) {
            DebugLog.logError(environment.getTag(), decryptCipherInts(new int[]{}, -16777174 - Color.rgb(0, 0, 0)).intern(), e);
            return null;
        }
        int next = seedB + 119;
        seedA = next % 128;
        if (next % 2 == 0) {
            int trap = 99 / 0;
        }
        return listener;
    }

    public final Object createBroadcastReceiver(Environment2 environment, List<Object> args, CallOptions options) {
        BroadcastHandler receiver;
        try {
            final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
            final List<Object> received = ArgAccessor.getTail(args, 1);
            final boolean async = isFlagArg(args, 2);
            receiver = new BroadcastHandler(this, async, handler, options, environment, received);
        } catch (Exception e) {
            String tag = environment.getTag();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            DebugLog.logError(tag, decryptString(31 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), "", (byte) (174 - AndroidCharacter.getMirror('0'))).intern(), e);
            return null;
        }
        int next = seedB + 27;
        seedA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return receiver;
    }

    public final CallbackKey createTask(Environment2 environment, List<Object> args, final CallOptions options) {
        final Function3 handler = ArgAccessor.getArg(args, 0, Function3.class);
        final ArrayList<Object> extraArgs = new ArrayList<Object>();
        if (args.size() > 1) {
            int next = seedB + 111;
            seedA = next % 128;
            int parity = next % 2;
            extraArgs.addAll(ArgAccessor.getArg(args, 1, List.class));
        }
        if (handler != null) {
            TaskCallback task = new TaskCallback(extraArgs, handler, options, environment);
            int next = seedB + 17;
            seedA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return task;
        } else {
            return null;
        }
    }

    public final Object setPlayerCompletionListener(List<Object> args) {
        MediaPlayer player = ArgAccessor.getArg(args, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionErrorHandler listener = ArgAccessor.getArg(args, 1, CompletionListenerWrapper.CompletionErrorHandler.class);
        if (isFlagArg(args, 2)) {
            int next = seedA + 19;
            seedB = next % 128;
            TouchHandler.setCompletionListener(player, listener);
            if (next % 2 != 0) {
                int trap = 25 / 0;
            }
        } else {
            TouchHandler.setCompletionListener(player, new MainThreadCompletionListener(listener));
        }
        seedA = (seedB + 25) % 128;
        return null;
    }

    public final Object setPlayerStartListener(List<Object> args) {
        MediaPlayer player = ArgAccessor.getArg(args, 0, MediaPlayer.class);
        StartListenerWrapper.StartListener listener = ArgAccessor.getArg(args, 1, StartListenerWrapper.StartListener.class);
        if (isFlagArg(args, 2)) {
            seedB = (seedA + 33) % 128;
            TouchHandler.setStartListener(player, listener);
        } else {
            TouchHandler.setStartListener(player, new MainThreadStartListener(listener));
            seedA = (seedB + 17) % 128;
        }
        return null;
    }

    public final Object setPlayerErrorListener(List<Object> args) {
        int next = seedA + 5;
        seedB = next % 128;
        MediaPlayer player = ArgAccessor.getArg(args, next % 2 != 0 ? 1 : 0, MediaPlayer.class);
        ErrorListenerWrapper.ErrorListener listener = ArgAccessor.getArg(args, 1, ErrorListenerWrapper.ErrorListener.class);
        if (isFlagArg(args, 2)) {
            TouchHandler.setErrorListener(player, listener);
            return null;
        }
        TouchHandler.setErrorListener(player, new MainThreadErrorListener(listener));
        seedA = (seedB + 97) % 128;
        return null;
    }

    public final Object setPlayerPreparedListener(List<Object> args) {
        int next = seedA + 95;
        seedB = next % 128;
        boolean odd = next % 2 != 0;
        MediaPlayer player = ArgAccessor.getArg(args, odd ? 1 : 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedListener listener = ArgAccessor.getArg(args, 1, PreparedListenerWrapper.PreparedListener.class);
        if (isFlagArg(args, odd ? 3 : 2)) {
            TouchHandler.setPreparedListener(player, listener);
            return null;
        }
        TouchHandler.setPreparedListener(player, new MainThreadPreparedListener(listener));
        seedA = (seedB + 85) % 128;
        return null;
    }

    public final Object setViewTouchListener(List<Object> args) {
        int next = seedA + 119;
        seedB = next % 128;
        View view = ArgAccessor.getArg(args, next % 2 != 0 ? 1 : 0, View.class);
        TouchDispatcher.TouchListener listener = ArgAccessor.getArg(args, 1, TouchDispatcher.TouchListener.class);
        if (isFlagArg(args, 2)) {
            int direct = seedA + 99;
            seedB = direct % 128;
            TouchHandler.setTouchListener(view, listener);
            if (direct % 2 != 0) {
                int trap = 10 / 0;
            }
        } else {
            TouchHandler.setTouchListener(view, new MainThreadTouchListener(listener));
        }
        int after = seedB + 67;
        seedA = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object setViewListener(List<Object> args) {
        seedA = (seedB + 13) % 128;
        View view = ArgAccessor.getArg(args, 0, View.class);
        ClickListenerWrapper.ClickErrorHandler listener = ArgAccessor.getArg(args, 1, ClickListenerWrapper.ClickErrorHandler.class);
        if (isFlagArg(args, 2)) {
            int next = seedA + 31;
            seedB = next % 128;
            TouchHandler.setClickListener(view, listener);
            if (next % 2 != 0) {
                int trap = 73 / 0;
            }
        } else {
            TouchHandler.setClickListener(view, new MainThreadClickListener(listener));
        }
        return null;
    }

    private static List<Object> buildArgList(List<Object> extra, Object... received) {
        List<Object> actual = new ArrayList<Object>(Arrays.asList(received));
        if (extra != null) {
            actual.addAll(extra);
            seedB = (seedA + 73) % 128;
        }
        int next = seedB + 65;
        seedA = next % 128;
        if (next % 2 == 0) {
            int trap = 81 / 0;
        }
        return actual;
    }

    private static boolean isFlagArg(List<Object> args, int pos) {
        int next = seedA + 5;
        seedB = next % 128;
        if (next % 2 != 0) {
            args.size();
            throw null;
        }
        if (args.size() > pos) {
            seedB = (seedA + 17) % 128;
            if (ArgAccessor.getArg(args, pos, Boolean.class).booleanValue()) {
                seedB = (seedA + 67) % 128;
                return true;
            }
        }
        seedB = (seedA + 107) % 128;
        return false;
    }

    public final Object invokeReflective(Environment2 environment, List<Object> args) {
        seedB = (seedA + 99) % 128;
        Class<?> clazz = ArgAccessor.getArg(args, 0, Class.class);
        Object instance = ArgAccessor.getArg(args, 1, Object.class);
        boolean autoForce = args.size() > 2 && ArgAccessor.getArg(args, 2, Boolean.class);
        String hint = args.size() > 3 ? ArgAccessor.getArg(args, 3, String.class) : clazz.getSimpleName();
        Object result = ReflectUtils.invokeWith(clazz, instance, new ReflectInvokeListener(this, hint, autoForce, environment));
        int next = seedB + 67;
        seedA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Decodes a literal encoded as character pairs over the substitution grid.
    private static String decryptString(int length, String encoded, byte shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                for (PairCipherState.index = 0; PairCipherState.index < length; PairCipherState.index += 2) {
                    PairCipherState.first = source[PairCipherState.index];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    int pos = PairCipherState.index;
                    if (PairCipherState.first == PairCipherState.second) {
                        output[pos] = (char) (PairCipherState.first - shift);
                        output[pos + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstCol = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondCol = PairCipherState.second % size;
                        if (PairCipherState.firstCol == PairCipherState.secondCol) {
                            PairCipherState.firstRow = VttUtilKt.wrapIndex(PairCipherState.firstRow, size, 1, size);
                            PairCipherState.secondRow = VttUtilKt.wrapIndex(PairCipherState.secondRow, size, 1, size);
                            output[pos] = table[PairCipherState.firstRow * size + PairCipherState.firstCol];
                            output[pos + 1] = table[PairCipherState.secondRow * size + PairCipherState.secondCol];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstCol = VttUtilKt.wrapIndex(PairCipherState.firstCol, size, 1, size);
                            PairCipherState.secondCol = VttUtilKt.wrapIndex(PairCipherState.secondCol, size, 1, size);
                            output[pos] = table[PairCipherState.firstRow * size + PairCipherState.firstCol];
                            output[pos + 1] = table[PairCipherState.secondRow * size + PairCipherState.secondCol];
                        } else {
                            output[pos] = table[PairCipherState.firstRow * size + PairCipherState.secondCol];
                            output[pos + 1] = table[PairCipherState.secondRow * size + PairCipherState.firstCol];
                        }
                    }
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Decodes a literal stored as 64-bit blocks of a Feistel cipher.
    private static String decryptCipherInts(int[] encoded, int length) {
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] keys = (int[]) cipherKey.clone();
            FeistelState.index = 0;
            while (FeistelState.index < encoded.length) {
                int pos = FeistelState.index;
                block[0] = (char) (encoded[pos] >> 16);
                block[1] = (char) encoded[pos];
                block[2] = (char) (encoded[pos + 1] >> 16);
                block[3] = (char) encoded[pos + 1];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.reverseKeys(keys);
                for (int step = 0; step < 16; step++) {
                    FeistelState.left ^= keys[step];
                    int mixed = FeistelState.mix(FeistelState.left) ^ FeistelState.right;
                    FeistelState.right = FeistelState.left;
                    FeistelState.left = mixed;
                }
                int previousLeft = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = previousLeft ^ keys[16];
                FeistelState.left ^= keys[17];
                int left = FeistelState.left;
                int right = FeistelState.right;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                FeistelState.reverseKeys(keys);
                int out = FeistelState.index;
                output[out << 1] = block[0];
                output[(out << 1) + 1] = block[1];
                output[(out << 1) + 2] = block[2];
                output[(out << 1) + 3] = block[3];
                FeistelState.index = out + 2;
            }
            return new String(output, 0, length);
        }
    }

}
