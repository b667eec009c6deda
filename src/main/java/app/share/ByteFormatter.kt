package app.share

import app.util.AppLog
import java.io.File
import java.io.IOException
import java.io.InputStream

/** File helpers for copying streams to disk. */
object ByteFormatter {
    /**
     * Writes the whole stream into the file at filePath, creating its folders. Returns false when
     * there is no stream or the write fails. The stream is left open for the caller to close.
     */
    @JvmStatic
    fun writeFileFromStream(input: InputStream?, filePath: String): Boolean {
        if (input == null) return false
        val file = File(filePath)
        return try {
            file.parentFile?.mkdirs()
            file.outputStream().buffered().use { input.copyTo(it) }
            true
        } catch (e: IOException) {
            AppLog.e("writeFileFromStream $filePath", e)
            false
        }
    }
}
