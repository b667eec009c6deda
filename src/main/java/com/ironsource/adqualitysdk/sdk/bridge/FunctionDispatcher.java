/*
 * Routes a named function call to one of many handler methods and returns that method's result, or
 * null on failure. invoke first turns the name into an integer index: it switches on the name's
 * hash, then confirms the match with equals against a string that decodeString rebuilds from the
 * static table and key set up by the static initializer. A second switch maps that index to a
 * handler and passes it the environment, the argument list and the call options, each only where
 * that handler's signature takes it. A few name matches also rewrite the static callDepth and
 * stateIndex counters, which persist across calls and instances and pick between two indexes for
 * those names. An unknown name or an Exception is logged through DebugLog under the environment's
 * tag and yields null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * All work goes through the single invoke method; apart from the handler objects below, the only
 * state is static and shared by every instance.
 */
public final class FunctionDispatcher implements FunctionHandler {

    /**
     * Static, so shared by all instances and threads, and read and written without a lock. It
     * starts at 1. Each write to it is some value modulo 128 built from stateIndex, and stateIndex
     * is never negative, so after the first write it stays between 0 and 127.
     */
    private static int callDepth = 1;

    /**
     * Starts at 0 as a static int default. It is only ever written as (callDepth + constant) %
     * 128, so it also stays between 0 and 127. The two counters feed each other: some name matches
     * derive stateIndex from callDepth, and others derive callDepth from stateIndex.
     */
    private static int stateIndex;

    /**
     * Source characters for decodeString, copied once by the static initializer. decodeString
     * reads entries from start to start + length - 1, so every start and length pair passed to it
     * must stay inside the 1930 entries. Otherwise an ArrayIndexOutOfBoundsException is thrown,
     * and invoke's catch turns it into a logged null.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by each character's position and XORed into that character, so the mask changes
     * from one position to the next. The long product is cut to its low 16 bits only when
     * decodeString casts the result to char.
     */
    private static long decodeKey;

    // Delegate handlers for each function category
    private final ListFunctions listFunctions = new ListFunctions();
    private final ColorFunctions colorFunctions = new ColorFunctions();
    private final ReflectionBridge viewFunctions = new ReflectionBridge();
    private final TextFunctions textFunctions = new TextFunctions();
    /**
     * Receiver for indexes 20 to 23, which take cachedValue, env and args in that order. Indexes
     * 16 to 19 use static methods of the same class and need no instance.
     */
    private final ReflectionFunctions configFunctions = new ReflectionFunctions();
    private final MathFunctions mathFunctions = new MathFunctions();
    /**
     * Receiver for the ViewBridge indexes that need an instance, including every create...Listener
     * entry, each of which gets env, args and cachedValue. The other ViewBridge indexes are static
     * calls on the class.
     */
    private final ViewBridge eventFunctions = new ViewBridge();
    private final ProcessFunctions processFunctions = new ProcessFunctions();
    /**
     * Instance receiver only for sendEvent (58) and hashValue (82). Every other SdkBridge index,
     * 57 and 59 to 81, is a static call.
     */
    private final SdkBridge systemFunctions = new SdkBridge();
    private final KeyFunctions keyFunctions = new KeyFunctions();
    /**
     * Receiver for indexes 87 to 93, and each of those calls passes env, args and cachedValue.
     */
    private final LogFunctions audioFunctions = new LogFunctions();
    private final TimeFunctions timeFunctions = new TimeFunctions();
    /**
     * Receiver for indexes 101 to 103, which take env and args but no cachedValue.
     */
    private final ListBridge drawableFunctions = new ListBridge();

    static {
        // Runs once when the class is loaded. String.getBytes with a charset name declares the
        // checked UnsupportedEncodingException, which is why the copy sits in a try.
        try {
            // ISO-8859-1 encodes each string character as one byte, and asCharBuffer reads those
            // bytes in big-endian pairs, so the 1930 table characters take 3860 source bytes.
            // CharBuffer.get throws BufferUnderflowException when fewer characters remain than it
            // is asked for.
            char[] table = new char[1930];
            ByteBuffer.wrap(
                    "".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1930);
            // The table and key are assigned only after the whole copy has succeeded.
            decodeTable = table;
            decodeKey = 9113746941979471701L;
        } catch (Throwable throwable) {
            // A failure here aborts class initialization. The JVM reports a non-Error throwable as
            // ExceptionInInitializerError, and later uses of FunctionDispatcher then throw
            // NoClassDefFoundError, so invoke is never reached.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Builds a string of length characters from decodeTable, starting at start. Character i is
     * decodeTable[start + i] XOR (i * decodeKey) XOR offset, worked out as a long and cut to 16
     * bits by the char cast. A new String is built on every call, and invoke calls this once for
     * each name comparison and for each log message.
     */
    private static String decodeString(char offset, int start, int length) {
        // The loop counter is the shared static CharState.index rather than a local variable.
        // Holding CharState.lock is therefore what keeps two threads from overwriting each other's
        // position, and any other code that uses that field needs the same lock.
        synchronized (CharState.lock) {
            char[] result = new char[length];
            // Reset before each decode because the field still holds the last call's final count.
            CharState.index = 0;
            while (CharState.index < length) {
                // For i = 0 the key term is zero, so the first character is just the table entry
                // XOR offset. From i = 1 onward the multiplied key also changes the character.
                result[CharState.index] = (char) (decodeTable[start + CharState.index]
                        ^ (CharState.index * decodeKey) ^ offset);
                CharState.index++;
            }
            // A length of 0 gives an empty string. A negative length makes the array allocation
            // throw NegativeArraySizeException.
            return new String(result);
        }
    }

    /**
     * Returns the matched handler's result, or null when the name is unknown or anything inside
     * throws an Exception. A null function makes hashCode throw NullPointerException inside the
     * try, so it also ends as a logged null.
     */
    @Override
    public final Object invoke(Environment2 env, String function, List<Object> args, CallOptions cachedValue) {
        // One try covers both name resolution and the handler call. The caller therefore cannot
        // tell a failed lookup from a handler that threw, or from one that returned null.
        try {
            // Resolve the function name to a handler index; -1 means unknown
            int index = -1;
            // The switch on hashCode leaves at most one candidate name per case. The equals check
            // then rejects any other string with the same hash, which leaves index at -1 and sends
            // the call to the dispatch default.
            switch (function.hashCode()) {
                // Name for index 34, eventFunctions.createErrorListener. Like the other cases, its
                // key, start and length mix platform calls with constants. A sign ternary, such as
                // the one on zoomControlsTimeout, reduces a value to -1, 0 or 1, so start moves by
                // at most one.
                case -2004702861: {
                    char key = (char) View.getDefaultSize(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (function.equals(decodeString(key,
                            538 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            25 - (android.os.Process.myTid() >> 22)).intern())) {
                        index = 34;
                    }
                    break;
                }
                // Name for index 43, eventFunctions.isValueTrue, which takes only args. Color.rgb
                // always sets full alpha, so its int result is negative, and the large constant
                // added here is sized against that.
                case -2004586504:
                    if (function.equals(decodeString((char) (View.getDefaultSize(0, 0) + 10478),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 801,
                            Color.rgb(0, 0, 0) + 16777245).intern())) {
                        index = 43;
                    }
                    break;
                // Name for index 20, configFunctions.resolveAccess.
                case -1940880443: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8460);
                    int start = TextUtils.indexOf("", "", 0, 0) + 291;
                    // getThreadPriority(0) reads the calling thread. Because + binds tighter than
                    // >>, the shift applies to the sum priority + 20, not to 20 alone.
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    if (function.equals(decodeString(key, start,
                            14 - (threadPriority + 20 >> 6)).intern())) {
                        index = 20;
                    }
                    break;
                }
                // Name for index 21, configFunctions.evaluateReference. Its length uses the same
                // thread-priority expression as the case above.
                case -1926335428:
                    if (function.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (ViewConfiguration.getTapTimeout() >> 16) + 305,
                            14 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        index = 21;
                    }
                    break;
                // Name for index 54, the static ViewBridge.saveAnimator.
                case -1862527602:
                    if (function.equals(decodeString((char) (10158 - (KeyEvent.getMaxKeyCode() >> 16)),
                            TextUtils.indexOf("", '0') + 1057,
                            ExpandableListView.getPackedPositionGroup(0L) + 16).intern())) {
                        index = 54;
                    }
                    break;
                // Name for index 3, ListFunctions.listGet, which receives both env and args.
                case -1811057601:
                    if (function.equals(decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 28859),
                            TextUtils.indexOf("", "", 0, 0) + 43,
                            View.resolveSize(0, 0) + 14).intern())) {
                        index = 3;
                    }
                    break;
                // Name for index 36, the static ViewBridge.initWebView.
                case -1784213698:
                    if (function.equals(decodeString((char) KeyEvent.getDeadChar(0, 0),
                            Color.green(0) + 580,
                            18 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 36;
                    }
                    break;
                // Name for index 44, eventFunctions.setPlayerErrorListener.
                case -1759122910: {
                    char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 38675);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (function.equals(decodeString(key,
                            831 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            29 - android.os.Process.getGidForName("")).intern())) {
                        index = 44;
                    }
                    break;
                }
                // Name for index 16, ReflectionFunctions.getProperty. Because the sign test checks
                // > 0 first and then == 0, a NaN fails both tests and counts as -1.
                case -1673354837: {
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (function.equals(decodeString(key,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 236,
                            Color.rgb(0, 0, 0) + 16777230).intern())) {
                        index = 16;
                    }
                    break;
                }
                // Name for index 77, SdkBridge.parseNumber. Unlike the other sign tests, this one
                // compares currentThreadTimeMillis with -1L, so any value above -1 counts as 1.
                case -1654145783: {
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (function.equals(decodeString(key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1409,
                            android.os.Process.getGidForName("") + 21).intern())) {
                        index = 77;
                    }
                    break;
                }
                // Name for index 88, audioFunctions.logWarning.
                case -1475737971: {
                    char key = (char) (View.combineMeasuredStates(0, 0) + 59922);
                    int start = TextUtils.lastIndexOf("", '0', 0) + 1590;
                    float length = PointF.length(0.0F, 0.0F);
                    if (function.equals(decodeString(key, start,
                            15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        index = 88;
                    }
                    break;
                }
                // Name for index 85, KeyFunctions.removeValue.
                case -1424907981:
                    if (function.equals(decodeString((char) TextUtils.indexOf("", "", 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 1552,
                            9 - Color.green(0)).intern())) {
                        index = 85;
                    }
                    break;
                // The index for this name depends on the counters: next = callDepth + 31, and
                // stateIndex takes next % 128. With callDepth at its initial 1, next is 32, which
                // is even, so index 49 (eventFunctions.wrapView) is chosen and stateIndex becomes
                // 32. An odd next selects 104 instead.
                case -1412269250:
                    if (function.equals(decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            961 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 16).intern())) {
                        int next = callDepth + 31;
                        stateIndex = next % 128;
                        index = next % 2 != 0 ? 104 : 49;
                    }
                    break;
                // Name for index 27, MathFunctions.sqrt.
                case -1296960936:
                    if (function.equals(decodeString((char) Drawable.resolveOpacity(0, 0),
                            394 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            TextUtils.indexOf("", '0', 0) + 19).intern())) {
                        index = 27;
                    }
                    break;
                // Name for index 96, TimeFunctions.addTime.
                case -1296887564: {
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (function.equals(decodeString(key,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1768,
                            27 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        index = 96;
                    }
                    break;
                }
                // Name for index 103, drawableFunctions.findInList.
                case -1274492040:
                    if (function.equals(decodeString((char) (63718 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            ExpandableListView.getPackedPositionGroup(0L) + 1879,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6).intern())) {
                        index = 103;
                    }
                    break;
                // Name for index 95, TimeFunctions.parseTime. As a side effect it sets stateIndex;
                // with callDepth at 1 that is (1 + 121) % 128 = 122.
                case -1253789331:
                    if (function.equals(decodeString((char) View.getDefaultSize(0, 0),
                            1744 - Color.argb(0, 0, 0, 0),
                            25 - TextUtils.getTrimmedLength("")).intern())) {
                        stateIndex = (callDepth + 121) % 128;
                        index = 95;
                    }
                    break;
                // Name for index 74, SdkBridge.getJsonArg, which reads env and ignores args.
                case -1242814655: {
                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10829);
                    int start = 1368 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (function.equals(decodeString(key, start,
                            20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        index = 74;
                    }
                    break;
                }
                // Name for index 30, the static ViewBridge.bindImageView.
                case -1214823651: {
                    char key = (char) View.getDefaultSize(0, 0);
                    int start = TextUtils.getOffsetAfter("", 0) + 449;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (function.equals(decodeString(key, start,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18).intern())) {
                        index = 30;
                    }
                    break;
                }
                // Name for index 93, audioFunctions.logException.
                case -1198560170:
                    if (function.equals(decodeString((char) TextUtils.indexOf("", "", 0),
                            TextUtils.indexOf("", "", 0) + 1684,
                            -16777188 - Color.rgb(0, 0, 0)).intern())) {
                        index = 93;
                    }
                    break;
                // Name for index 37, eventFunctions.createCompletionListener.
                case -1145074375:
                    if (function.equals(decodeString((char) (Color.argb(0, 0, 0, 0) + 3413),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 598,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35).intern())) {
                        index = 37;
                    }
                    break;
                // Name for index 99, TimeFunctions.toSeconds.
                case -1071201617: {
                    char key = (char) Color.alpha(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (function.equals(decodeString(key,
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1832,
                            14 - Color.argb(0, 0, 0, 0)).intern())) {
                        index = 99;
                    }
                    break;
                }
                // Name for index 46, eventFunctions.createReferenceContainer.
                case -1029444991: {
                    char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (function.equals(decodeString(key,
                            886 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            31 - TextUtils.indexOf("", '0')).intern())) {
                        index = 46;
                    }
                    break;
                }
                // Name for index 7, ColorFunctions.colorBlend.
                case -1029356152: {
                    char key = (char) (39821 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (function.equals(decodeString(key,
                            102 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            View.getDefaultSize(0, 0) + 14).intern())) {
                        index = 7;
                    }
                    break;
                }
                // Name for index 78, SdkBridge.getPackageName.
                case -1013936139:
                    if (function.equals(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            1429 - TextUtils.lastIndexOf("", '0', 0, 0),
                            23 - Color.alpha(0)).intern())) {
                        index = 78;
                    }
                    break;
                // Name for index 90, audioFunctions.logDebug.
                case -997695964: {
                    char key = (char) (android.os.Process.getGidForName("") + 1);
                    int start = (ViewConfiguration.getTouchSlop() >> 8) + 1620;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (function.equals(decodeString(key, start,
                            23 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        index = 90;
                    }
                    break;
                }
                // Name for index 5, ColorFunctions.colorAlpha.
                case -952854909:
                    if (function.equals(decodeString((char) TextUtils.getCapsMode("", 0, 0),
                            TextUtils.getTrimmedLength("") + 81,
                            12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                        index = 5;
                    }
                    break;
                // Name for index 66, SdkBridge.getLongValue, which takes no arguments.
                case -924373867: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (function.equals(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34430),
                            1221 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20).intern())) {
                        index = 66;
                    }
                    break;
                }
                // Name for index 57, the static SdkBridge.invokeReflective. The key depends on the
                // high bits of myPid() through the shift by 22.
                case -899502102: {
                    char key = (char) ((android.os.Process.myPid() >> 22) + 25147);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (function.equals(decodeString(key,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1100,
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 13).intern())) {
                        index = 57;
                    }
                    break;
                }
                // Name for index 40, eventFunctions.createAttachStateListener.
                case -834290483:
                    if (function.equals(decodeString((char) (22520 - KeyEvent.normalizeMetaState(0)),
                            701 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 39).intern())) {
                        index = 40;
                    }
                    break;
                // Name for index 25, MathFunctions.ceil.
                case -788426345:
                    if (function.equals(decodeString((char) (-16777216 - Color.rgb(0, 0, 0)),
                            363 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            13 - View.MeasureSpec.getSize(0)).intern())) {
                        index = 25;
                    }
                    break;
                // Name for index 38, eventFunctions.createPreparedListener.
                case -764989270:
                    if (function.equals(decodeString((char) (android.os.Process.myTid() >> 22),
                            MotionEvent.axisFromString("") + 634,
                            31 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 38;
                    }
                    break;
                // Name for index 102, drawableFunctions.mapList. The (byte) cast keeps only the
                // low 8 bits of the meta-state mask and sign-extends them before the constant is
                // added.
                case -678635926:
                    if (function.equals(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 14704),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 1872,
                            KeyEvent.keyCodeFromString("") + 7).intern())) {
                        index = 102;
                    }
                    break;
                // Name for index 86, KeyFunctions.containsKey.
                case -633198692:
                    if (function.equals(decodeString((char) (TextUtils.lastIndexOf("", '0') + 50127),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1560,
                            Drawable.resolveOpacity(0, 0) + 15).intern())) {
                        index = 86;
                    }
                    break;
                // Name for index 19, ReflectionFunctions.reflectCall.
                case -622788386: {
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (function.equals(decodeString(key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 280,
                            9 - android.os.Process.getGidForName("")).intern())) {
                        index = 19;
                    }
                    break;
                }
                // Name for index 59, SdkBridge.getSessionInfo, which takes only env.
                case -588814953: {
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int start = MotionEvent.axisFromString("") + 1129;
                    float length = PointF.length(0.0F, 0.0F);
                    if (function.equals(decodeString(key, start,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12).intern())) {
                        index = 59;
                    }
                    break;
                }
                // Name for index 65, SdkBridge.getCurrentActivity, which takes no arguments.
                case -525192167:
                    if (function.equals(decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            1202 - (byte) KeyEvent.getModifierMetaStateMask(),
                            TextUtils.getOffsetAfter("", 0) + 18).intern())) {
                        index = 65;
                    }
                    break;
                // Name for index 17, ReflectionFunctions.newRange.
                case -429121350:
                    if (function.equals(decodeString((char) TextUtils.getTrimmedLength(""),
                            250 - TextUtils.indexOf("", "", 0),
                            (byte) KeyEvent.getModifierMetaStateMask() + 23).intern())) {
                        index = 17;
                    }
                    break;
                // Name for index 31, eventFunctions.obtainWebViewHandle.
                case -264400535: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (function.equals(decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49370),
                            468 - (ViewConfiguration.getScrollBarSize() >> 8),
                            View.MeasureSpec.getSize(0) + 22).intern())) {
                        index = 31;
                    }
                    break;
                }
                // A counter-driven match: next = callDepth + 75 and stateIndex takes next % 128.
                // From callDepth 1, next is 76, which is even, so index 11
                // (ReflectionBridge.getFieldByName) is chosen. An odd next gives 55
                // (ViewBridge.readViewState).
                case -100132040:
                    if (function.equals(decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            151 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        int next = callDepth + 75;
                        stateIndex = next % 128;
                        index = next % 2 != 0 ? 55 : 11;
                    }
                    break;
                // Name for index 61, SdkBridge.getTimestamp.
                case -75121853:
                    if (function.equals(decodeString((char) (40141 - TextUtils.indexOf("", '0')),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1150,
                            7 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 61;
                    }
                    break;
                // Name for index 6, ColorFunctions.colorRed.
                case -75062501: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (function.equals(decodeString((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            Color.blue(0) + 94,
                            7 - Color.green(0)).intern())) {
                        index = 6;
                    }
                    break;
                }
                // Name for index 2, ListFunctions.listSize, which receives env only.
                case -39321397:
                    if (function.equals(decodeString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52939),
                            android.os.Process.getGidForName("") + 30,
                            TextUtils.getCapsMode("", 0, 0) + 14).intern())) {
                        index = 2;
                    }
                    break;
                // This match reads stateIndex and writes callDepth. From the initial stateIndex 0,
                // next is 91, which is odd, so index 22 (configFunctions.evaluateExpression) is
                // chosen and callDepth becomes 91. An even next gives 24 (MathFunctions.floor).
                case -37751474:
                    if (function.equals(decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 48133),
                            319 - TextUtils.indexOf("", "", 0, 0),
                            15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        int next = stateIndex + 91;
                        callDepth = next % 128;
                        index = next % 2 == 0 ? 24 : 22;
                    }
                    break;
                // Name for index 50, the static ViewBridge.setVideoUrl.
                case -20195056:
                    if (function.equals(decodeString((char) Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getTouchSlop() >> 8) + 977,
                            24 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 50;
                    }
                    break;
                // Name for index 101, drawableFunctions.filterList.
                case 107868: {
                    char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int start = ImageFormat.getBitsPerPixel(0) + 1870;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (function.equals(decodeString(key, start,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3).intern())) {
                        index = 101;
                    }
                    break;
                }
                // Name for index 83, KeyFunctions.saveValue, the only KeyFunctions entry that also
                // gets env.
                case 108960:
                    if (function.equals(decodeString((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7221),
                            1544 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3).intern())) {
                        index = 83;
                    }
                    break;
                // Name for index 70, SdkBridge.getVersionName.
                case 1820707: {
                    char key = (char) View.resolveSize(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (function.equals(decodeString(key,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1289,
                            16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        index = 70;
                    }
                    break;
                }
                // Name for index 56, ProcessFunctions.call, which takes env and args.
                case 2656096: {
                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (function.equals(decodeString(key,
                            1091 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            9 - TextUtils.indexOf("", "")).intern())) {
                        index = 56;
                    }
                    break;
                }
                // Name for index 84, KeyFunctions.readValue.
                case 3052374:
                    if (function.equals(decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                            1546 - TextUtils.indexOf("", '0', 0, 0),
                            4 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        index = 84;
                    }
                    break;
                // Name for index 76, SdkBridge.getLocale. Two separate sign tests shape its start
                // and its length.
                case 15484010: {
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (function.equals(decodeString(key,
                            1396 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        index = 76;
                    }
                    break;
                }
                // Name for index 64, SdkBridge.getSdkVersion. The same index can also be reached
                // from hash 386145701.
                case 134176114:
                    if (function.equals(decodeString((char) (16688 - KeyEvent.normalizeMetaState(0)),
                            Color.alpha(0) + 1185,
                            18 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 64;
                    }
                    break;
                // Name for index 68, SdkBridge.getUptime.
                case 151150886: {
                    char key = (char) (android.os.Process.myPid() >> 22);
                    int start = 1257 - ImageFormat.getBitsPerPixel(0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (function.equals(decodeString(key, start,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19).intern())) {
                        index = 68;
                    }
                    break;
                }
                // This match also writes callDepth from stateIndex: next = stateIndex + 7. From
                // stateIndex 0, next is 7, which is odd, so index 10
                // (ReflectionBridge.getFieldForClass) is chosen and callDepth becomes 7. An even
                // next gives 1.
                case 171861489:
                    if (function.equals(decodeString((char) TextUtils.indexOf("", ""),
                            TextUtils.indexOf("", "", 0, 0) + 132,
                            19 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        int next = stateIndex + 7;
                        callDepth = next % 128;
                        index = next % 2 == 0 ? 1 : 10;
                    }
                    break;
                // Name for index 92, audioFunctions.logEvent.
                case 186649624: {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int start = ImageFormat.getBitsPerPixel(0) + 1664;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (function.equals(decodeString(key, start,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20).intern())) {
                        index = 92;
                    }
                    break;
                }
                // Name for index 1, ListFunctions.listItemAt. It also sets stateIndex to
                // (callDepth + 31) % 128, which is 32 from the initial callDepth.
                case 190032796: {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (function.equals(decodeString(key,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                            Gravity.getAbsoluteGravity(0, 0) + 14).intern())) {
                        stateIndex = (callDepth + 31) % 128;
                        index = 1;
                    }
                    break;
                }
                // Name for index 73, SdkBridge.getAdvertisingId.
                case 317728381: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (function.equals(decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            1345 - TextUtils.indexOf("", '0', 0),
                            MotionEvent.axisFromString("") + 23).intern())) {
                        index = 73;
                    }
                    break;
                }
                // Name for index 98, TimeFunctions.toMillis.
                case 370758723:
                    if (function.equals(decodeString((char) (18441 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            TextUtils.getOffsetAfter("", 0) + 1814,
                            19 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        index = 98;
                    }
                    break;
                // Name for index 58, systemFunctions.sendEvent, one of the two SdkBridge calls
                // that need an instance.
                case 383897184: {
                    char key = (char) TextUtils.getOffsetBefore("", 0);
                    int start = 1112 - View.resolveSize(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (function.equals(decodeString(key, start,
                            17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        index = 58;
                    }
                    break;
                }
                // A counter-driven match: next = callDepth + 91 and stateIndex takes next % 128.
                // From callDepth 1, next is 92, which is even, so index 28
                // (eventFunctions.createClickListener) is chosen. An odd next gives 64
                // (SdkBridge.getSdkVersion).
                case 386145701: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float length = PointF.length(0.0F, 0.0F);
                    if (function.equals(decodeString((char) (22110 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 412,
                            View.resolveSizeAndState(0, 0, 0) + 19).intern())) {
                        int next = callDepth + 91;
                        stateIndex = next % 128;
                        index = next % 2 == 0 ? 28 : 64;
                    }
                    break;
                }
                // Name for index 67, SdkBridge.getElapsedTime.
                case 398700013:
                    if (function.equals(decodeString((char) TextUtils.indexOf("", ""),
                            1241 - Drawable.resolveOpacity(0, 0),
                            17 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 67;
                    }
                    break;
                // Name for index 15, TextFunctions.emptyText, which takes no arguments.
                case 404330675:
                    if (function.equals(decodeString((char) (-1 - android.os.Process.getGidForName("")),
                            214 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22).intern())) {
                        index = 15;
                    }
                    break;
                // Name for index 23, configFunctions.evaluateBlock.
                case 413143991: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (function.equals(decodeString((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9559),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 334,
                            ExpandableListView.getPackedPositionType(0L) + 15).intern())) {
                        index = 23;
                    }
                    break;
                }
                // Name for index 9, ReflectionBridge.getFields.
                case 421306799:
                    if (function.equals(decodeString((char) Color.alpha(0),
                            View.combineMeasuredStates(0, 0) + 123,
                            9 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        index = 9;
                    }
                    break;
                // Name for index 82, systemFunctions.hashValue.
                case 449440345:
                    if (function.equals(decodeString((char) Color.red(0),
                            1530 - View.combineMeasuredStates(0, 0),
                            14 - TextUtils.indexOf("", "")).intern())) {
                        index = 82;
                    }
                    break;
                // Name for index 71, SdkBridge.getOsVersion.
                case 451302467: {
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int start = 1307 - View.MeasureSpec.getSize(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (function.equals(decodeString(key, start,
                            19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        index = 71;
                    }
                    break;
                }
                // Name for index 33, eventFunctions.registerTask.
                case 468780064: {
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (function.equals(decodeString(key,
                            516 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            ExpandableListView.getPackedPositionChild(0L) + 23).intern())) {
                        index = 33;
                    }
                    break;
                }
                // Name for index 89, audioFunctions.logError.
                case 496987426:
                    if (function.equals(decodeString((char) (TextUtils.lastIndexOf("", '0') + 54439),
                            1604 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16).intern())) {
                        index = 89;
                    }
                    break;
                // Name for index 26, MathFunctions.round.
                case 502192375: {
                    char key = (char) (Color.blue(0) + 1113);
                    int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 376;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (function.equals(decodeString(key, start,
                            19 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        index = 26;
                    }
                    break;
                }
                // Name for index 29, the static ViewBridge.findWebView.
                case 518569412:
                    if (function.equals(decodeString((char) (19189 - MotionEvent.axisFromString("")),
                            TextUtils.indexOf("", "") + 431,
                            (KeyEvent.getMaxKeyCode() >> 16) + 18).intern())) {
                        index = 29;
                    }
                    break;
                // Name for index 12, ReflectionBridge.getFieldFinder, which takes no arguments.
                case 526577620: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (function.equals(decodeString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 46225),
                            View.getDefaultSize(0, 0) + 174,
                            Color.green(0) + 21).intern())) {
                        index = 12;
                    }
                    break;
                }
                // Name for index 52, the static ViewBridge.bindVideoListeners.
                case 600996866:
                    if (function.equals(decodeString((char) (View.MeasureSpec.getSize(0) + 4648),
                            TextUtils.getOffsetAfter("", 0) + 1022,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 16).intern())) {
                        index = 52;
                    }
                    break;
                // A counter-driven match: next = callDepth + 13 and stateIndex takes next % 128.
                // From callDepth 1, next is 14, which is even, so index 13
                // (TextFunctions.textLength) is chosen. An odd next selects 111.
                case 618460119:
                    if (function.equals(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4428),
                            View.MeasureSpec.getSize(0) + 195,
                            9 - (android.os.Process.myTid() >> 22)).intern())) {
                        int next = callDepth + 13;
                        stateIndex = next % 128;
                        index = next % 2 != 0 ? 111 : 13;
                    }
                    break;
                // Name for index 72, SdkBridge.getDeviceModel.
                case 622025239: {
                    char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 18661);
                    int start = View.MeasureSpec.getSize(0) + 1326;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (function.equals(decodeString(key, start,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19).intern())) {
                        index = 72;
                    }
                    break;
                }
                // Name for index 39, eventFunctions.createLayoutListener.
                case 660677592:
                    if (function.equals(decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 664,
                            37 - KeyEvent.keyCodeFromString("")).intern())) {
                        index = 39;
                    }
                    break;
                // Name for index 18, ReflectionFunctions.callDynamicMethod.
                case 672646709: {
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    int start = 272 - View.resolveSize(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (function.equals(decodeString(key, start,
                            10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        index = 18;
                    }
                    break;
                }
                // Name for index 97, TimeFunctions.diffTime.
                case 675563679: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (function.equals(decodeString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29015),
                            View.combineMeasuredStates(0, 0) + 1796,
                            18 - View.MeasureSpec.getMode(0)).intern())) {
                        index = 97;
                    }
                    break;
                }
                // Name for index 48, eventFunctions.createFocusListener.
                case 759503924:
                    if (function.equals(decodeString((char) View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 938,
                            22 - MotionEvent.axisFromString("")).intern())) {
                        index = 48;
                    }
                    break;
                // Name for index 45, eventFunctions.createWebChromeClient, which takes only args.
                case 776628755: {
                    char key = (char) (-16746876 - Color.rgb(0, 0, 0));
                    int start = 860 - TextUtils.getOffsetAfter("", 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (function.equals(decodeString(key, start,
                            26 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        index = 45;
                    }
                    break;
                }
                // Name for index 94, TimeFunctions.formatTime. It also sets stateIndex to
                // (callDepth + 7) % 128, which is 8 from the initial callDepth.
                case 791624502: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (function.equals(decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                            1712 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 32).intern())) {
                        stateIndex = (callDepth + 7) % 128;
                        index = 94;
                    }
                    break;
                }
                // Name for index 55, ViewBridge.readViewState. The odd branch of hash -100132040
                // reaches the same index.
                case 956170787: {
                    char key = (char) (27467 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (function.equals(decodeString(key,
                            1073 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        index = 55;
                    }
                    break;
                }
                // Name for index 91, audioFunctions.logVerbose.
                case 1057201549:
                    if (function.equals(decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 2396),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1643,
                            (byte) KeyEvent.getModifierMetaStateMask() + 21).intern())) {
                        index = 91;
                    }
                    break;
                // Name for index 24, MathFunctions.floor. The even branch of hash -37751474
                // reaches it as well.
                case 1076958445: {
                    char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int start = -16776867 - Color.rgb(0, 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (function.equals(decodeString(key, start,
                            15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        index = 24;
                    }
                    break;
                }
                // Name for index 41, eventFunctions.createTouchListener.
                case 1107904233: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (function.equals(decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            740 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 28).intern())) {
                        index = 41;
                    }
                    break;
                }
                // Name for index 81, SdkBridge.getScreenDensity.
                case 1125810632:
                    if (function.equals(decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 51720),
                            1499 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            31 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        index = 81;
                    }
                    break;
                // Name for index 4, ColorFunctions.parseColor. Its start is built from the mirror
                // character of '0' plus a constant.
                case 1414080697:
                    if (function.equals(decodeString((char) (KeyEvent.keyCodeFromString("") + 9301),
                            AndroidCharacter.getMirror('0') + 9,
                            24 - Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 4;
                    }
                    break;
                // Name for index 42, eventFunctions.createScrollListener.
                case 1444942133:
                    if (function.equals(decodeString((char) (MotionEvent.axisFromString("") + 173),
                            TextUtils.getTrimmedLength("") + 768,
                            ImageFormat.getBitsPerPixel(0) + 34).intern())) {
                        index = 42;
                    }
                    break;
                // Name for index 79, SdkBridge.getSessionId.
                case 1521072706:
                    if (function.equals(decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 1453,
                            TextUtils.indexOf("", '0', 0, 0) + 23).intern())) {
                        index = 79;
                    }
                    break;
                // Name for index 100, TimeFunctions.currentTime, which takes no arguments.
                case 1525623361:
                    if (function.equals(decodeString((char) (64076 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            1847 - Color.argb(0, 0, 0, 0),
                            TextUtils.getOffsetAfter("", 0) + 22).intern())) {
                        index = 100;
                    }
                    break;
                // Name for index 80, SdkBridge.getTimezone.
                case 1546196954:
                    if (function.equals(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            1475 - Color.alpha(0),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24).intern())) {
                        index = 80;
                    }
                    break;
                // Name for index 32, eventFunctions.createStartListener. The same shifted
                // scroll-bar size supplies both its key and part of its length.
                case 1557083836:
                    if (function.equals(decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                            TextUtils.indexOf("", '0', 0) + 491,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 25).intern())) {
                        index = 32;
                    }
                    break;
                // Name for index 47, the static ViewBridge.loadAnimation.
                case 1622498214:
                    if (function.equals(decodeString((char) ExpandableListView.getPackedPositionGroup(0L),
                            918 - TextUtils.indexOf("", "", 0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 21).intern())) {
                        index = 47;
                    }
                    break;
                // Name for index 0, ListFunctions.newList. Unlike every other case, its start is
                // the bare shift result with no constant added.
                case 1664124883:
                    if (function.equals(decodeString((char) (30165 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            ViewConfiguration.getScrollDefaultDelay() >> 16,
                            15 - Color.blue(0)).intern())) {
                        index = 0;
                    }
                    break;
                // Name for index 63, SdkBridge.getDeviceInfo.
                case 1746583808:
                    if (function.equals(decodeString((char) ExpandableListView.getPackedPositionType(0L),
                            View.resolveSize(0, 0) + 1169,
                            Color.red(0) + 16).intern())) {
                        index = 63;
                    }
                    break;
                // Name for index 87, audioFunctions.logInfo. Like the hash -1654145783 case, its
                // sign test is against -1L rather than zero.
                case 1751981113: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (function.equals(decodeString((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            1575 - KeyEvent.getDeadChar(0, 0),
                            Color.green(0) + 14).intern())) {
                        index = 87;
                    }
                    break;
                }
                // Name for index 35, the static ViewBridge.bindWebView.
                case 1777572999:
                    if (function.equals(decodeString((char) (16751 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            561 - MotionEvent.axisFromString(""),
                            18 - KeyEvent.normalizeMetaState(0)).intern())) {
                        index = 35;
                    }
                    break;
                // Name for index 51, the static ViewBridge.prepareMedia.
                case 1825714001:
                    if (function.equals(decodeString((char) KeyEvent.normalizeMetaState(0),
                            Gravity.getAbsoluteGravity(0, 0) + 1001,
                            ExpandableListView.getPackedPositionGroup(0L) + 21).intern())) {
                        index = 51;
                    }
                    break;
                // Name for index 53, the static ViewBridge.fireCancel.
                case 1876204439:
                    if (function.equals(decodeString((char) Color.blue(0),
                            Color.rgb(0, 0, 0) + 16778254,
                            18 - Color.alpha(0)).intern())) {
                        index = 53;
                    }
                    break;
                // Name for index 8, ReflectionBridge.getFieldByKey.
                case 1953253188:
                    if (function.equals(decodeString((char) (60783 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            Drawable.resolveOpacity(0, 0) + 115,
                            Gravity.getAbsoluteGravity(0, 0) + 8).intern())) {
                        index = 8;
                    }
                    break;
                // Name for index 60, SdkBridge.getContext, which takes env only.
                case 1988391289:
                    if (function.equals(decodeString((char) (44448 - ImageFormat.getBitsPerPixel(0)),
                            1140 - (android.os.Process.myTid() >> 22),
                            10 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        index = 60;
                    }
                    break;
                // Name for index 75, SdkBridge.setViewListener, which is static even though it
                // takes args.
                case 1989757366:
                    if (function.equals(decodeString((char) (View.resolveSizeAndState(0, 0, 0) + 26707),
                            (android.os.Process.myPid() >> 22) + 1387,
                            8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 75;
                    }
                    break;
                // Name for index 14, TextFunctions.substring. It also sets stateIndex to
                // (callDepth + 39) % 128, which is 40 from the initial callDepth.
                case 1992394620:
                    if (function.equals(decodeString((char) (View.combineMeasuredStates(0, 0) + 55453),
                            (ViewConfiguration.getTapTimeout() >> 16) + 204,
                            Color.argb(0, 0, 0, 0) + 10).intern())) {
                        stateIndex = (callDepth + 39) % 128;
                        index = 14;
                    }
                    break;
                // Name for index 62, SdkBridge.getSettingsJson.
                case 1993407379: {
                    char key = (char) (TextUtils.getOffsetBefore("", 0) + 35202);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (function.equals(decodeString(key,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1156,
                            12 - View.combineMeasuredStates(0, 0)).intern())) {
                        index = 62;
                    }
                    break;
                }
                // Name for index 69, SdkBridge.getAppKey.
                case 2034588468: {
                    char key = (char) View.MeasureSpec.getMode(0);
                    int start = KeyEvent.normalizeMetaState(0) + 1277;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (function.equals(decodeString(key, start,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12).intern())) {
                        index = 69;
                    }
                    break;
                }
                // When no hash matches, index stays -1, and only the dispatch default handles -1.
                default:
                    break;
            }

            // Dispatch to the handler for the resolved index
            switch (index) {
                // Indexes 0 to 3 are static ListFunctions calls. newList and listItemAt take args,
                // listSize takes only env, and listGet takes both.
                case 0:
                    return ListFunctions.newList(args);
                // Two names lead here: hash 190032796 directly, and hash 171861489 when stateIndex
                // + 7 is even.
                case 1:
                    return ListFunctions.listItemAt(args);
                case 2:
                    return ListFunctions.listSize(env);
                case 3:
                    return ListFunctions.listGet(env, args);
                // Indexes 4 to 7 are static ColorFunctions calls, and each of them takes only
                // args.
                case 4:
                    return ColorFunctions.parseColor(args);
                case 5:
                    return ColorFunctions.colorAlpha(args);
                case 6:
                    return ColorFunctions.colorRed(args);
                case 7:
                    return ColorFunctions.colorBlend(args);
                // Indexes 8 to 12 are static ReflectionBridge calls, even though a
                // ReflectionBridge instance is held in viewFunctions.
                case 8:
                    return ReflectionBridge.getFieldByKey(args);
                case 9:
                    return ReflectionBridge.getFields(args);
                // Only the odd branch of hash 171861489 reaches index 10.
                case 10:
                    return ReflectionBridge.getFieldForClass(args);
                // Only the even branch of hash -100132040 reaches index 11.
                case 11:
                    return ReflectionBridge.getFieldByName(args);
                case 12:
                    return ReflectionBridge.getFieldFinder();
                // Only the even branch of hash 618460119 reaches index 13.
                case 13:
                    return TextFunctions.textLength(args);
                case 14:
                    return TextFunctions.substring(args);
                case 15:
                    return TextFunctions.emptyText();
                // Indexes 16 to 19 are static calls that take only args.
                case 16:
                    return ReflectionFunctions.getProperty(args);
                case 17:
                    return ReflectionFunctions.newRange(args);
                case 18:
                    return ReflectionFunctions.callDynamicMethod(args);
                case 19:
                    return ReflectionFunctions.reflectCall(args);
                // Indexes 20 to 23 pass cachedValue first, then env and args. That order differs
                // from the listener factories further down, which take env, args, cachedValue.
                case 20:
                    return configFunctions.resolveAccess(cachedValue, env, args);
                case 21:
                    return configFunctions.evaluateReference(cachedValue, env, args);
                // Only the odd branch of hash -37751474 reaches index 22.
                case 22:
                    return configFunctions.evaluateExpression(cachedValue, env, args);
                case 23:
                    return configFunctions.evaluateBlock(cachedValue, env, args);
                // Indexes 24 to 27 are static MathFunctions calls that take only args. Index 24
                // has two names that lead to it.
                case 24:
                    return MathFunctions.floor(args);
                case 25:
                    return MathFunctions.ceil(args);
                case 26:
                    return MathFunctions.round(args);
                case 27:
                    return MathFunctions.sqrt(args);
                // Only the even branch of hash 386145701 reaches index 28.
                case 28:
                    return eventFunctions.createClickListener(env, args, cachedValue);
                // Indexes 29, 30, 35, 36, 47 and 50 to 55 are static ViewBridge calls. The rest of
                // the range from 28 to 55 goes through the eventFunctions instance.
                case 29:
                    return ViewBridge.findWebView(args);
                case 30:
                    return ViewBridge.bindImageView(args);
                case 31:
                    return eventFunctions.obtainWebViewHandle(args);
                case 32:
                    return eventFunctions.createStartListener(env, args, cachedValue);
                case 33:
                    return eventFunctions.registerTask(args);
                case 34:
                    return eventFunctions.createErrorListener(env, args, cachedValue);
                case 35:
                    return ViewBridge.bindWebView(args);
                case 36:
                    return ViewBridge.initWebView(args);
                case 37:
                    return eventFunctions.createCompletionListener(env, args, cachedValue);
                case 38:
                    return eventFunctions.createPreparedListener(env, args, cachedValue);
                case 39:
                    return eventFunctions.createLayoutListener(env, args, cachedValue);
                case 40:
                    return eventFunctions.createAttachStateListener(env, args, cachedValue);
                case 41:
                    return eventFunctions.createTouchListener(env, args, cachedValue);
                case 42:
                    return eventFunctions.createScrollListener(env, args, cachedValue);
                // This eventFunctions entry and the ones for 44 to 46 receive only args, with no
                // env or cachedValue.
                case 43:
                    return eventFunctions.isValueTrue(args);
                case 44:
                    return eventFunctions.setPlayerErrorListener(args);
                case 45:
                    return eventFunctions.createWebChromeClient(args);
                case 46:
                    return eventFunctions.createReferenceContainer(args);
                case 47:
                    return ViewBridge.loadAnimation(args);
                case 48:
                    return eventFunctions.createFocusListener(env, args, cachedValue);
                // Only the even branch of hash -1412269250 reaches index 49. wrapView takes env
                // and args but no cachedValue.
                case 49:
                    return eventFunctions.wrapView(env, args);
                case 50:
                    return ViewBridge.setVideoUrl(args);
                case 51:
                    return ViewBridge.prepareMedia(args);
                case 52:
                    return ViewBridge.bindVideoListeners(args);
                case 53:
                    return ViewBridge.fireCancel(args);
                case 54:
                    return ViewBridge.saveAnimator(args);
                // Index 55 is reached directly from hash 956170787 and from the odd branch of hash
                // -100132040.
                case 55:
                    return ViewBridge.readViewState(args);
                case 56:
                    return ProcessFunctions.call(env, args);
                // Indexes 57 to 81 are SdkBridge entries. Several of them take no arguments and
                // others take only env, so the args list is ignored on those paths.
                case 57:
                    return SdkBridge.invokeReflective(env, args);
                // One of only two SdkBridge paths that use the systemFunctions instance and
                // forward cachedValue.
                case 58:
                    return systemFunctions.sendEvent(env, args, cachedValue);
                case 59:
                    return SdkBridge.getSessionInfo(env);
                case 60:
                    return SdkBridge.getContext(env);
                case 61:
                    return SdkBridge.getTimestamp();
                case 62:
                    return SdkBridge.getSettingsJson();
                case 63:
                    return SdkBridge.getDeviceInfo();
                // Index 64 has two routes: hash 134176114, or the odd branch of hash 386145701.
                case 64:
                    return SdkBridge.getSdkVersion();
                case 65:
                    return SdkBridge.getCurrentActivity();
                case 66:
                    return SdkBridge.getLongValue();
                case 67:
                    return SdkBridge.getElapsedTime();
                case 68:
                    return SdkBridge.getUptime();
                case 69:
                    return SdkBridge.getAppKey(env);
                case 70:
                    return SdkBridge.getVersionName(env);
                case 71:
                    return SdkBridge.getOsVersion();
                case 72:
                    return SdkBridge.getDeviceModel();
                case 73:
                    return SdkBridge.getAdvertisingId(env);
                case 74:
                    return SdkBridge.getJsonArg(env);
                case 75:
                    return SdkBridge.setViewListener(args);
                case 76:
                    return SdkBridge.getLocale();
                case 77:
                    return SdkBridge.parseNumber(args);
                case 78:
                    return SdkBridge.getPackageName(env);
                case 79:
                    return SdkBridge.getSessionId(env);
                case 80:
                    return SdkBridge.getTimezone();
                case 81:
                    return SdkBridge.getScreenDensity();
                // The second instance call on systemFunctions, which receives only args.
                case 82:
                    return systemFunctions.hashValue(args);
                // Indexes 83 to 86 are static KeyFunctions calls, and only saveValue also receives
                // env.
                case 83:
                    return KeyFunctions.saveValue(env, args);
                case 84:
                    return KeyFunctions.readValue(args);
                case 85:
                    return KeyFunctions.removeValue(args);
                case 86:
                    return KeyFunctions.containsKey(args);
                // Indexes 87 to 93 all call audioFunctions with env, args and cachedValue, in that
                // order.
                case 87:
                    return audioFunctions.logInfo(env, args, cachedValue);
                case 88:
                    return audioFunctions.logWarning(env, args, cachedValue);
                case 89:
                    return audioFunctions.logError(env, args, cachedValue);
                case 90:
                    return audioFunctions.logDebug(env, args, cachedValue);
                case 91:
                    return audioFunctions.logVerbose(env, args, cachedValue);
                case 92:
                    return audioFunctions.logEvent(env, args, cachedValue);
                case 93:
                    return audioFunctions.logException(env, args, cachedValue);
                // Indexes 94 to 100 are static TimeFunctions calls. All but currentTime take args.
                case 94:
                    return TimeFunctions.formatTime(args);
                case 95:
                    return TimeFunctions.parseTime(args);
                case 96:
                    return TimeFunctions.addTime(args);
                case 97:
                    return TimeFunctions.diffTime(args);
                case 98:
                    return TimeFunctions.toMillis(args);
                case 99:
                    return TimeFunctions.toSeconds(args);
                case 100:
                    return TimeFunctions.currentTime();
                // Indexes 101 to 103 use the drawableFunctions instance with env and args.
                case 101:
                    return drawableFunctions.filterList(env, args);
                case 102:
                    return drawableFunctions.mapList(env, args);
                case 103:
                    return drawableFunctions.findInList(env, args);
                // Reached for -1 and for any index that has no case above. It logs a message made
                // of a decoded prefix, the raw function name and a decoded suffix, with no
                // throwable attached.
                default:
                    DebugLog.logError(env.getTag(),
                            decodeString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 1515), 1885 - Color.red(0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 23).intern()
                                    + function
                                    + decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1),
                                    1908 - (ViewConfiguration.getTapTimeout() >> 16), Color.blue(0) + 22).intern(),
                            null);
                    // An unknown name returns the same null as a handler that legitimately returns
                    // null.
                    return null;
            }
        } catch (Exception e) {
            // Catches Exception but not Error, so an Error thrown by a handler reaches the caller.
            // This log attaches the exception itself. env.getTag() runs inside the catch, so env
            // must be non-null or this handler throws in turn.
            DebugLog.logError(env.getTag(),
                    decodeString((char) (Color.argb(0, 0, 0, 0) + 1515), 1884 - TextUtils.lastIndexOf("", '0'),
                            Color.blue(0) + 23).intern() + function, e);
            // Every caught failure ends as null, so callers need to treat null as "no result or
            // failed".
            return null;
        }
    }

    // Rethrows a checked exception from the static initializer without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is unchecked after
        // erasure, so the original throwable is thrown unchanged. The RuntimeException return type
        // exists only so the caller can write throw rethrowUnchecked(...); the method never
        // actually returns.
        throw (T) thrown;
    }
}
