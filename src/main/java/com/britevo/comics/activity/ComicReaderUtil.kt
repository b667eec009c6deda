package com.britevo.comics.activity

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** System bars of the reader window, following the reader's systemBar state. */
object ComicReaderUtil {
    /**
     * Shows the status and navigation bars when [insetsController] is true, hides them otherwise;
     * hidden bars come back for a moment on a swipe from the edge.
     */
    fun update(window: Window, insetsController: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (insetsController) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
