/*
 * Bundles many single-method callbacks into one class, and the constructor's mode picks which
 * branch each interface method runs. In the default branch, c(true) passes new instances of modes
 * 11, 12 and 13 to v_2.a under t_2.CrashReport, t_2.ErrorReport and t_2.AnrReport. On c(true),
 * those instances install a crash handler and upload stored crash-shield reports, upload stored
 * error reports, or start a repeating scheduler task. apply maps media, work and ad objects,
 * evaluate filters ID3 frames, getConstructor loads optional extractors by reflection, and decode
 * turns image bytes into a Bitmap. The report paths share static state in ReportGate,
 * ReportScheduler, CrashHandler, CrashShieldFlags and FensaTix.
 */
package androidx.media3.exoplayer.drm

import android.graphics.Bitmap
import android.util.Log
import androidx.arch.core.util.Function
import androidx.compose.ui.node.b_2
import androidx.media3.common.C
import androidx.media3.common.ParserException
import androidx.media3.common.util.Consumer
import androidx.media3.datasource.BitmapUtil
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.work.impl.model.WorkSpec
import reporting2.ReportGate
import anr.ReportScheduler
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.ub_2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.g0_2
import com.facebook.h0_2
import com.facebook.i0_2
import com.facebook.internal.s_2
import com.facebook.internal.t_2
import com.facebook.internal.v_2
import com.facebook.q0_2
import com.facebook.x
import crash.CrashHandler
import fensatix.FensaTix
import errorreport.ReportDraft
import events.EventHandler
import instrument.CrashFileFilter
import instrument.CrashShieldFlags
import instrument.ReportCallback
import instrument.ReportFiles
import listutil.CollectionSizes
import listutil.ListSorting
import app.util.AppLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reporting.CounterItemFactory
import request.RequestFactory
import startup.CrashStartup
import tasks.TaskHandler
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * One class serves many single-method interfaces; mode picks which branch of apply, evaluate, c and getConstructor()
 * runs, so each instance is only meaningful for the interfaces its mode covers.
 */
class a_2(val mode: Int) : Consumer<Any?>, DrmSessionManager.DrmSessionReference, ExoMediaDrm.Provider, BitmapFactoryImageDecoder.BitmapDecoder, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, TaskHandler, Function<Any?, Any?>, s_2, EventHandler, AppLovinSdk.SdkInitializationListener, ub_2.b_2 {
    /**
     * Does nothing when z is false. Everything else runs under the ReportGate class lock, so
     * concurrent callers are serialized through the started check.
     */
    private fun enableAnrDetection(z: Boolean) {
        if (z) {
            val started = ReportGate.started
            synchronized(ReportGate::class.java) {
                // When this class is shielded, nothing is scheduled. Any failure inside is
                // reported to FensaTix instead of propagating to the caller.
                if (FensaTix.isShielded(ReportGate::class.java)) {
                    return
                }
                try {
                    // getAndSet returns the old value, so only the first caller that flips started
                    // from false to true goes on. Later callers return here. Because started is
                    // already true, a later return at the ReportScheduler shield check is never
                    // retried by another call.
                    if (ReportGate.started.getAndSet(true)) {
                        return
                    }
                    val sdk = x.a
                    // Stored reports are processed only when q0_2.c() returns true. The scheduling
                    // below happens either way.
                    if (q0_2.c()) {
                        ReportGate.processStored()
                    }
                    val threshold = ReportScheduler.threshold
                    if (FensaTix.isShielded(ReportScheduler::class.java)) {
                        return
                    }
                    // The initial delay of 0 runs the task at once, and later runs follow each
                    // finished run by the fixed delay. A scheduling failure is reported instead of
                    // thrown, and started stays true.
                    try {
                        // Checks every 500 ms
                        ReportScheduler.executor.scheduleWithFixedDelay(ReportScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS)
                    } catch (e: Throwable) {
                        FensaTix.reportFailure(ReportScheduler::class.java, e)
                    }
                } catch (e2: Throwable) {
                    FensaTix.reportFailure(ReportGate::class.java, e2)
                }
            }
        }
    }

    /**
     * Casts obj and forwards it to tr.d, so any other type throws ClassCastException.
     */
    override fun a(obj: Any?) {
        tr.d(obj as com.applovin.impl.adview.b_2)
    }

    /**
     * Casts the consumed value to an EventDispatcher and calls its b(). A value of any other type
     * throws ClassCastException.
     */
    override fun accept(obj: Any?) {
        (obj as DrmSessionEventListener.EventDispatcher).b()
    }

    /**
     * Any mode not listed, such as 0 to 7 or 11 to 16, falls to the last branch, which casts obj
     * to tl. A wrong input type throws ClassCastException rather than returning null.
     */
    override fun apply(obj: Any?): Any? {
        when (mode) {
            // Mode 8 is an identity mapping that only checks the type.
            8 -> return obj as Track
            9 -> {
                val cuesOrder = CuesWithTimingSubtitle.d
                val cuesWithTiming = obj as CuesWithTiming
                val time = cuesWithTiming.startTimeUs
                // Unset start times sort as zero. A cue with C.TIME_UNSET yields 0L, while one at
                // 5000000 yields 5000000L.
                return if (time == C.TIME_UNSET) 0L else time
            }
            10 -> {
                // A null list passes through as null, not as an empty list.
                val list = obj as List<WorkSpec.WorkInfoPojo>?
                val specFlag = WorkSpec.WORK_INFO_MAPPER
                if (list != null) {
                    // Capacity comes from CollectionSizes.sizeOrDefault with 10 as the fallback.
                    // Output keeps the input order, one WorkInfo per pojo.
                    val arrayList = ArrayList<Any?>(CollectionSizes.sizeOrDefault(list, 10))
                    for (workInfoPojo in list) {
                        arrayList.add(workInfoPojo.toWorkInfo())
                    }
                    return arrayList
                } else {
                    return null
                }
            }
            // Modes 17 to 26 each call a different static method on com.applovin.impl.sdk.ad.b_2
            // with obj cast to tl.
            17 -> return com.applovin.impl.sdk.ad.b_2.C(obj as tl)
            18 -> return com.applovin.impl.sdk.ad.b_2.G(obj as tl)
            19 -> return com.applovin.impl.sdk.ad.b_2.x(obj as tl)
            20 -> return com.applovin.impl.sdk.ad.b_2.I(obj as tl)
            21 -> return com.applovin.impl.sdk.ad.b_2.y(obj as tl)
            22 -> return com.applovin.impl.sdk.ad.b_2.R(obj as tl)
            23 -> return com.applovin.impl.sdk.ad.b_2.P(obj as tl)
            24 -> return com.applovin.impl.sdk.ad.b_2.N(obj as tl)
            25 -> return com.applovin.impl.sdk.ad.b_2.O(obj as tl)
            26 -> return com.applovin.impl.sdk.ad.b_2.B(obj as tl)
            else -> return AppLovinNativeAdImpl.x(obj as tl)
        }
    }

    /**
     * Mode 6 rejects every frame. Other modes accept only when i2, i3 and i4 match one of two
     * fixed triples and i5 matches that triple's fourth value, or i is 2. For example, i=2 with
     * 67, 79, 77 accepts any i5, while i=3 with 67, 79, 77, 0 rejects.
     */
    override fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        when (mode) {
            6 -> return false
            else -> return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2))
        }
    }

    override fun c(z: Boolean) {
        when (mode) {
            11 -> {
                if (z) {
                    // The lock keeps two callers from both installing. A second call only logs and
                    // leaves the installed handler in place.
                    synchronized(CrashHandler.lock) {
                        val sdk = x.a
                        if (q0_2.c()) {
                            CrashStartup.onSdkReady()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("e3.a", "Already enabled!")
                        } else {
                            // The new handler receives the previous default handler before it
                            // replaces it as the default.
                            val handler = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    val featureManager = v_2.a
                    // CrashShieldFlags.enabled is set before the upload pass, and FensaTix.enabled
                    // only after it. Both stay unset when v_2.b returns false.
                    if (v_2.b(t_2.FensaTix)) {
                        CrashShieldFlags.enabled = true
                        if (q0_2.c()) {
                            if (!com.facebook.internal.q0_2.y()) {
                                val reportDir = ReportFiles.getReportDir()
                                // A missing directory or a null listFiles result gives an empty
                                // array. The loop then runs zero times and nothing is sent.
                                val files = if (reportDir == null) arrayOf() else reportDir.listFiles(CrashFileFilter(2)) ?: arrayOf<File>()
                                val arrayList = ArrayList<g0_2>()
                                val length = files.size
                                var i = 0
                                while (i < length) {
                                    val next = i + 1
                                    val report = CounterItemFactory.readReport(files[i])
                                    // Invalid reports are skipped. A JSONException drops only that
                                    // report, and the loop goes on with the next file.
                                    if (report.isValid()) {
                                        val jSONObject = JSONObject()
                                        try {
                                            jSONObject.put("crash_shield", report.toString())
                                            val defaults = g0_2.j
                                            // The request path is x.b() followed by /instruments,
                                            // so a value of 123 gives 123/instruments.
                                            val s = String.format("%s/instruments", *Arrays.copyOf(arrayOf<Any?>(x.b()), 1))
                                            arrayList.add(RequestFactory.createRequest(null, s, jSONObject, ReportCallback(report, 0)))
                                        } catch (e: JSONException) {
                                        }
                                    }
                                    i = next
                                }
                                // A batch is built and run only when at least one request was
                                // made. It is handed to com.facebook.internal.i0_2.l and then
                                // executed on the executor from x.c().
                                if (!arrayList.isEmpty()) {
                                    val batch = i0_2(arrayList)
                                    val defaults = g0_2.j
                                    com.facebook.internal.i0_2.l(batch)
                                    h0_2(batch).executeOnExecutor(x.c(), *arrayOf<Void>())
                                }
                            }
                        }
                        FensaTix.enabled = true
                    }
                    val featureManager2 = v_2.a
                    v_2.b(t_2.ThreadCheck)
                }
            }
            12 -> {
                if (z) {
                    val sdk = x.a
                    if (q0_2.c()) {
                        if (!com.facebook.internal.q0_2.y()) {
                            val reportDir = ReportFiles.getReportDir()
                            // Error drafts are read by the file's name through
                            // ReportFiles.readJson. A file with no readable JSON keeps whatever
                            // values a new ReportDraft starts with.
                            val files: Array<File> = if (reportDir == null) arrayOf() else reportDir.listFiles(CrashFileFilter(5)) ?: arrayOf<File>()
                            val arrayList2 = ArrayList<ReportDraft>()
                            for (file in files) {
                                val item = ReportDraft()
                                val name = file.name
                                item.filename = name
                                val json = ReportFiles.readJson(name)
                                if (json != null) {
                                    item.timestamp = json.optLong("timestamp", 0L)
                                    item.errorMessage = json.optString("error_message", null)
                                }
                                // optString with a null fallback returns null for a missing key,
                                // so drafts without error_message are dropped here.
                                if (item.errorMessage != null && item.timestamp != null) {
                                    arrayList2.add(item)
                                }
                            }
                            // Sorting comes before the cut below, so the order from b_2(6) decides
                            // which drafts are sent.
                            ListSorting.sortWith(arrayList2, b_2(6))
                            val jSONArray = JSONArray()
                            var i4 = 0
                            // At most 1000 drafts are put in the array. With 1500 drafts, only the
                            // first 1000 are sent, but ReportCallback still receives the whole
                            // list.
                            while (i4 < arrayList2.size && i4 < 1000) {
                                jSONArray.put(arrayList2[i4])
                                i4++
                            }
                            ReportFiles.sendReports("error_reports", jSONArray, ReportCallback(arrayList2, 3))
                        }
                    }
                }
            }
            // Mode 13 delegates to enableAnrDetection, which applies its own once-only guard.
            13 -> enableAnrDetection(z)
            else -> {
                // Both z and q0_2.c() must be true. The three new instances are registered in
                // crash, error, ANR order.
                val sdk = x.a
                if (z) {
                    if (q0_2.c()) {
                        val featureManager = v_2.a
                        val crashReport = t_2.CrashReport
                        v_2.a(a_2(11), crashReport)
                        val errorReport = t_2.ErrorReport
                        v_2.a(a_2(12), errorReport)
                        val anrReport = t_2.AnrReport
                        v_2.a(a_2(13), anrReport)
                    }
                }
            }
        }
    }

    /**
     * i is passed to BitmapUtil.decode as the input length. A ParserException becomes an
     * ImageDecoderException whose message gives both sizes, such as data.length = 4096, input
     * length = 1024. An IOException is wrapped without a message.
     */
    override fun decode(bArr: ByteArray, i: Int): Bitmap {
        try {
            return BitmapUtil.decode(bArr, i, null, C.LENGTH_UNSET)
        } catch (e: ParserException) {
            val sb2 = StringBuilder("Could not decode image data with BitmapFactory. (data.length = ")
            sb2.append(bArr.size)
            sb2.append(", input length = ")
            sb2.append(i)
            sb2.append(")")
            throw ImageDecoderException(sb2.toString(), e)
        } catch (e2: IOException) {
            throw ImageDecoderException(e2)
        }
    }

    /**
     * Logs the test-mode flag and country code separated by a space, such as AppLovinSdk
     * initialized false US.
     */
    override fun onSdkInitialized(appLovinSdkConfiguration: AppLovinSdkConfiguration) {
        val sb = StringBuilder("AppLovinSdk initialized ")
        sb.append(appLovinSdkConfiguration.isTestModeEnabled)
        sb.append(" ")
        sb.append(appLovinSdkConfiguration.countryCode)
        AppLog.d(sb.toString())
    }

    /**
     * Holds no resources, so releasing the reference has nothing to free.
     */
    override fun release() {
    }

    /**
     * Reflection failures such as a missing class or method propagate to the caller. Mode 4
     * returns a constructor taking one int, and every other mode returns a no-argument MIDI
     * extractor constructor.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        when (mode) {
            4 -> {
                val extractorOrder = DefaultExtractorsFactory.e
                // Comparing against Boolean.TRUE means a false or null result from isAvailable
                // both lead to returning null.
                if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", *arrayOf<Class<*>>()).invoke(null, *arrayOfNulls<Any>(0))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Integer.TYPE)
                }
                return null
            }
            else -> {
                val extractorOrder = DefaultExtractorsFactory.e
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor(*arrayOfNulls<Class<*>>(0))
            }
        }
    }
}
