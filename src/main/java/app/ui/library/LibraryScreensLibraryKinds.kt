// Moved out of app/ui/library/LibraryScreens.kt (companion of class LibraryScreens): the members
// getOrientation and getType, a copy of Glide's ImageHeaderParserUtils.getOrientation/getType
// (com.github.bumptech.glide:glide, com.bumptech.glide.load.ImageHeaderParserUtils), which nobody
// in the app calls. Glide is not a dependency of the app, so this file stays out of the build.
package app.ui.library

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import parsers.HeaderParser
import pool.BufferPool
import streams.RecyclableStream
import java.io.IOException
import java.io.InputStream

/* when (kind) { */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(pool: BufferPool, stream: InputStream?, parsers: ArrayList<*>): Int {
            // The result is -1 for a null stream, an empty parser list, or when no parser finds an
            // orientation.
            var result = -1
            if (stream == null) {
                return -1
            }
            var input: InputStream = stream
            // mark and reset below need mark support, so a stream without it is wrapped in
            // RecyclableStream first.
            if (!input.markSupported()) {
                input = RecyclableStream(input, pool)
            }
            // 5242880 is 5 × 1024 × 1024 bytes. A parser that reads past this limit before reset
            // may make reset throw IOException.
            input.mark(5242880)
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val orientation = try {
                    parser.getOrientation(input, pool)
                } finally {
                    // The reset is in finally, so every parser starts from the beginning of the
                    // header even if the previous one threw or read part of it.
                    input.reset()
                }
                // List order sets priority: the first parser that reports something other than -1
                // wins, and later parsers are not asked.
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(pool: BufferPool, stream: InputStream?, parsers: ArrayList<*>): ImageType {
            if (stream == null) {
                return ImageType.UNKNOWN
            }
            var input: InputStream = stream
            if (!input.markSupported()) {
                input = RecyclableStream(input, pool)
            }
            // This uses the same 5 MiB read limit as getOrientation.
            input.mark(5242880)
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val type = try {
                    parser.getType(input)
                } finally {
                    input.reset()
                }
                // The first type other than UNKNOWN wins. A null stream, no parsers, or all
                // parsers unsure give UNKNOWN.
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

/* } */
