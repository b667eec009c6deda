// Moved out of androidx/media3/extractor/text/webvtt/VttUtil.kt (wave 2): the outlined helpers
// logMessage, sumWithOffset, appendExceptionLabel, rejectNonNull and logWithNumber. None is called in
// the app; they copy R8 outlines of library internals: RecyclerView.exceptionLabel() (package-private
// in androidx.recyclerview) and Google Mobile Ads SDK internals (com.google.android.gms.internal.ads
// zzea logger, zzhaj protobuf size helper, gq), which are not served. They stay out of the build.
// Wave 4: rejectNonNullAuth moved here too (not called; R8 outline of a play-services-auth internal,
// com.google.android.gms.internal.auth f1_2, not served).
package androidx.media3.extractor.text.webvtt

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.gq
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.ads.zzhaj
import com.google.android.gms.internal.auth.f1_2

/* when (kind) { */
fun logMessage(
  suffix: String,
  message: String,
  tag: String,
) {
  val text = message + suffix
  zzea.zzf(tag, text)
}

fun sumWithOffset(
  a: Int,
  b: Int,
  offset: Int,
): Int = zzhaj.zzD(a) + b + offset

fun appendExceptionLabel(
  host: RecyclerView,
  builder: StringBuilder,
): String {
  builder.append(host.exceptionLabel())
  return builder.toString()
}

/**
 * Only null passes; any instance throws ClassCastException.
 */
fun rejectNonNull(other: gq?) {
  if (other != null) throw ClassCastException()
}

fun logWithNumber(
  count: Int,
  tag: String,
  fmt: String,
) {
  zzea.zzf(fmt, tag + count)
}

fun rejectNonNullAuth(other: f1_2?) {
  if (other != null) throw ClassCastException()
}
/* } */
