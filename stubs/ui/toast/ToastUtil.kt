/*
 * Stand-in for ToastUtil of the outside toast library that the app imports as package ui.toast
 * (no registry here serves it): the set-up fields that the app's Toast init step fills
 * (application, style, strategy) and show(message), which shows the message's words in an
 * android.widget.Toast on the main thread; each new toast cancels the one before instead of
 * queueing behind it.
 */
package ui.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.lang.ref.WeakReference

object ToastUtil {
    @JvmField
    var application: Application? = null

    /** The default style; the platform toast has none, so it is only kept. */
    @JvmField
    var style: ToastStyle? = null

    /**
     * The app's ToastHolder (src/main/java/ui/toast/ToastHolder.java), which the Toast init step
     * puts here. Typed Any? because ToastHolder is still left out of the build
     * (build/left-out.txt), and a stand-in naming it would break the build; show() keeps its own
     * handler and last toast meanwhile.
     */
    @JvmField
    var strategy: Any? = null

    /** A platform toast lasts 2000 ms (short) or 3500 ms (long): the nearer one is taken. */
    private const val LONG_FROM_MILLIS = 2750

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The toast shown last; read and written on the main thread only. */
    private var lastToast: WeakReference<Toast>? = null

    /**
     * Shows message.text, or message.message when text is not set, for message.duration
     * milliseconds rounded to the nearer platform length; a message with neither, or with empty
     * words, shows nothing. Throws IllegalStateException before the Toast init step has set
     * application. May be called from any thread.
     */
    @JvmStatic
    fun show(message: ToastMessage) {
        val app = application
            ?: throw IllegalStateException("ToastUtil.application is not set: run the Toast init step first")
        val words = message.text ?: message.message
        if (words.isNullOrEmpty()) return
        val length = if (message.duration >= LONG_FROM_MILLIS) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val job = Runnable {
            lastToast?.get()?.cancel()
            val toast = Toast.makeText(app, words, length)
            lastToast = WeakReference(toast)
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) job.run() else mainHandler.post(job)
    }
}
