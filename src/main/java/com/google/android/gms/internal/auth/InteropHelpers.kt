/*
 * Gathers small, unrelated helpers that callers use in place of repeated inline code. They cover
 * null checks, logging wrappers and size sums, which add caller-supplied counts to a value from a
 * library helper. Most of the Compose drawing wrappers take a bitmask in which each set bit
 * replaces one argument with a fixed value before the DrawScope call, and unset bits pass the
 * caller's argument through. The helpers keep no shared state and need no call order.
 */
package com.google.android.gms.internal.auth

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset

import com.google.android.gms.internal.firebase_auth_api.zzacn
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.internal.gtm.zzuq
import com.google.android.gms.internal.gtm.zzyd
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzjm
import com.google.android.gms.internal.measurement.zzkm
import com.google.android.gms.internal.play_billing.w0_2
import com.google.android.gms.internal.play_billing.zzck
import com.google.android.gms.internal.play_billing.zzdk
import com.google.android.gms.measurement.internal.zzfr
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.r8_2
import com.ironsource.sdk.utils.Logger

import app.location.KoinScope

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Returns normally only for null; any non-null value throws ClassCastException, so callers can use
 * it where a value of this type must be absent.
 */
fun assertNullBillingResult(value: zzdk?) {
    if (value != null) {
        throw ClassCastException()
    }
}

fun assertNullBillingFlow(value: w0_2?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Calls zzay() and then zzd() on every use; nothing is cached, so the message goes to whatever
 * those calls return at that moment.
 */
fun logDebugMessage(logger: zzfr, message: String) = logger.zzay().zzd().zza(message)

/**
 * Joins prefix, packageA and packageB in that order with no separator, so "a", "b", "c" logs "abc"
 * under tag.
 */
fun logInfoConcatenated(prefix: String, packageA: String, packageB: String, tag: String) = Logger.i(tag, StringBuilder(prefix).append(packageA).append(packageB).toString())

/**
 * Mutates the receiver: both parts stay appended after the call, and the verbose log gets the
 * builder's full contents, including any text it held before.
 */
fun StringBuilder.appendAndLogVerbose(part1: String, part2: String, logger: IronLog) {
    append(part1)
    append(part2)
    logger.verbose(toString())
}

/**
 * Adds first and second to the value zzuq.zzD gives for the receiver; if that value were 1, with
 * first 3 and second 4 the result is 8. Int addition wraps on overflow with no check.
 */
fun Int.computeSizeWithTagD(first: Int, second: Int): Int {
    return zzuq.zzD(this) + first + second
}

/**
 * Same sum pattern, using zzjm.zzA with three addends.
 */
fun Int.computeTaggedSize4(first: Int, second: Int, third: Int):Int {
    return zzjm.zzA(this) + first + second + third
}

/**
 * Same chain as logDebugMessage but through zzk().
 */
fun logErrorMessage(logger: zzfr, message: String) = logger.zzay().zzk().zza(message)

fun Int.computeSizeWithTagA(first: Int, second: Int): Int {
    return zzjm.zzA(this) + first + second
}

/**
 * Same sum pattern, using t_2.r0 with three addends.
 */
fun Int.computeVarintSize4(first: Int, second: Int, third: Int): Int {
    return com.google.protobuf.t_2.r0(this) + first + second + third
}

/**
 * Same chain as logDebugMessage but through zzj().
 */
fun logWarningMessage(logger: zzfr, message: String) = logger.zzay().zzj().zza(message)


/**
 * Same sum pattern, using zzck.zzw with two addends.
 */
fun Int.computeEnumSize(first: Int, second: Int): Int {
    return zzck.zzw(this) + first + second
}

/**
 * Maps codes 1 to 10 to names; 0, negatives and anything above 10 give the four-letter string
 * "null", not a null reference.
 */
fun tokenTypeName(tokenType: Int): String {
    return when (tokenType) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }
}

/**
 * Subtracts component-wise with no clamping: Size(100, 80) minus Offset(10, 20) gives Size(90,
 * 60), and an offset past the edge gives a negative dimension.
 */
fun sizeDifference(it: Size, offset: Offset): Size{

    return  Size(it.width -  offset.x, it.height - offset.y)
}

/**
 * Forwards to drawArc and reads only mask bit 0x40, which forces alpha to 1.0f; the color filter
 * is always null and the blend mode always 3.
 */
fun DrawScope.drawLineWithDefaults(color: Long, startAngle: Float,  sweepAngle: Float, topLeft: Long, size: Long,  alpha: Float, stroke: Stroke, mask: Int){
    drawArc(color, startAngle, sweepAngle, topLeft, size, if ((mask and 0x40) != 0) 1.0f else alpha, stroke, null, 3)

}

/**
 * With mask 0x14, bits 4 and 0x10 are set, so the circle centers on the scope's own center and
 * uses Fill, while the caller's blendMode still applies; bit 0x40 replaces blendMode with 3. Alpha
 * is fixed at 1.0f.
 */
fun DrawScope.drawCircleWithDefaults(color: Long, radius: Float, center: Long, style: DrawStyle, blendMode: Int, mask: Int){

    drawCircle(
        color,
        radius,
        if ((mask and 4) != 0) this.center else center,
        1.0f,
        if ((mask and 0x10) != 0) Fill else style,
        null,
        if ((mask and 0x40) != 0) 3 else blendMode
    )

}

/**
 * Bit 2 zeroes srcOffset, bit 8 picks IntOffset.Zero for the fourth argument (otherwise 0L), 0x10
 * reuses srcSize as the destination size, 0x20 forces alpha 1.0f, 0x40 passes Fill instead of null
 * and 0x200 sets filterQuality to 1.
 */
fun DrawScope.drawImageWithDefaults(
    image: ImageBitmap,
    srcOffset: Long,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    mask: Int
) = drawImage(
    image,
    if ((mask and 2) != 0) IntOffset.Zero else srcOffset,
    srcSize,
    if ((mask and 8) != 0) IntOffset.Zero else 0L,
    if ((mask and 0x10) != 0) srcSize else dstSize,
    if ((mask and 0x20) != 0) 1.0f else alpha,
    if ((mask and 0x40) != 0) Fill else null,
    colorFilter,
    3,
    if ((mask and 0x200) != 0) 1 else filterQuality
)

/**
 * Draws at the origin with full alpha and Fill; only the image and the filter vary.
 */
fun ContentDrawScope.drawImageTinted(image: ImageBitmap, colorFilter: BlendModeColorFilter){

    drawImage(image, Offset.Zero,1.0f, Fill, colorFilter, 3)

}

/**
 * Reads only bit 0x40, which forces alpha to 1.0f; cap is fixed at 0, and the path effect and
 * color filter are null.
 */
fun ContentDrawScope.drawBrushRect(brush: Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int){

    drawLine(brush, start, end, strokeWidth, 0, null, if ((mask and 0x40) != 0) 1.0f else alpha, null, 3)
    
}

fun DrawScope.drawLineWithPathEffect(
    color: Long,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    pathEffect: PathEffect?,
    blendMode: Int,
    mask: Int
) {
    // Bit 8 zeroes strokeWidth, 0x10 sets cap to 0, 0x20 drops pathEffect and 0x100 replaces
    // blendMode with 3; alpha stays 1.0f whatever the mask.
    drawLine(
        color,
        start,
        end,
        if ((mask and 8) != 0) 0f else strokeWidth,
        if ((mask and 0x10) != 0) 0 else cap,
        if ((mask and 0x20) != 0) null else pathEffect,
        1.0f,
        null,
        if ((mask and 0x100) != 0) 3 else blendMode
    )
}

/**
 * Bit 4 forces alpha 1.0f and bit 8 swaps the stroke for Fill, so mask 0x0C draws a filled, opaque
 * path.
 */
fun DrawScope.drawPathWithBrush(
    path: Path,
    brush: Brush,
    alpha: Float,
    stroke: Stroke,
    mask: Int
) = drawPath(
    path,
    brush,
    if ((mask and 4) != 0) 1.0f else alpha,
    if ((mask and 8) != 0) Fill else stroke,
    null,
    3
)

/**
 * Takes a color instead of a brush; the mask bits act as in drawPathWithBrush.
 */
fun DrawScope.drawPathWithColor(
    path: Path,
    color: Long,
    alpha: Float,
    stroke: Stroke,
    mask: Int
) = drawPath(
    path,
    color,
    if ((mask and 4) != 0) 1.0f else alpha,
    if ((mask and 8) != 0) Fill else stroke,
    null,
    3
)

fun DrawScope.drawBrushRectSized(
    brush: Brush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int
) {
    // Computed once so that bit 4's size measures from the same point the rect is drawn at; with
    // bits 2 and 4 both set, the rect covers the whole scope.
    val origin = if ((mask and 2) != 0) Offset.Zero else topLeft
    drawRect(
        brush,
        origin,
        if ((mask and 4) != 0) sizeDifference(this.size, origin) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        if ((mask and 0x10) != 0) Fill else style,
        if ((mask and 0x20) != 0) null else colorFilter,
        if ((mask and 0x40) != 0) 3 else blendMode
    )
}

/**
 * Repeats the origin choice inside the size argument so bit 4 measures from the drawn point; bit 8
 * forces alpha 1.0f, 0x10 picks Fill and 0x20 drops the filter, and the blend mode is always 3.
 */
fun DrawScope.drawRectWithDefaults(
    color: Long,
    topLeft: Long,
    size: Long,
    alpha: Float,
    stroke: Stroke,
    colorFilter: ColorFilter?,
    mask: Int
) = drawRect(
    color,
    if ((mask and 2) != 0) Offset.Zero else topLeft,
    if ((mask and 4) != 0) sizeDifference(this.size, if ((mask and 2) != 0) Offset.Zero else topLeft) else size,
    if ((mask and 8) != 0) 1.0f else alpha,
    if ((mask and 0x10) != 0) Fill else stroke,
    if ((mask and 0x20) != 0) null else colorFilter,
    3
)


fun ContentDrawScope.drawBrushOval(
    brush: Brush,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: DrawStyle,
    mask: Int
) {
    // Same origin and size rule as drawBrushRectSized; bit 0x20 picks Fill, while alpha 1.0f, a
    // null filter and blend mode 3 ignore the mask.
    val origin = if ((mask and 2) != 0) Offset.Zero else topLeft
    drawRoundRect(
        brush,
        origin,
        if ((mask and 4) != 0) sizeDifference(this.size, origin) else size,
        cornerRadius,
        1.0f,
        if ((mask and 0x20) != 0) Fill else style,
        null,
        3
    )
}

fun DrawScope.drawRoundRectWithDefaults(
    color: Long,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: DrawStyle,
    mask: Int
) {
    // Reads only bits 2 and 0x10; size is always the caller's, with no bit-4 fill-to-edge option.
    drawRoundRect(
        color,
        if ((mask and 2) != 0) Offset.Zero else topLeft,
        size,
        cornerRadius,
        if ((mask and 0x10) != 0) Fill else style,
        1.0f,
        null,
        3
    )
}

/**
 * Returns 1 to 4 unchanged and throws NullPointerException for any other value, including 0.
 */
fun normalizeIndex(orientation: Int): Int {
    return when (orientation) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }
}

/**
 * Same sum pattern, using zzacn.zzE with two addends.
 */
fun Int.computeEncodedSize3(first: Int, second: Int):Int {
      return zzacn.zzE(this) + first + second
  }

/**
 * Three-addend form of computeEncodedSize3.
 */
fun Int.computeEncodedSize4(first: Int, second: Int, third: Int): Int {
    return zzacn.zzE(this) + first + second + third
}

/**
 * Converts the Java class to its KClass and checks it is non-null, with fromString as the
 * parameter name in the failure message.
 */
fun getKotlinClassChecked(javaType: Class<*>, scope: KoinScope, fromString: String, ): KClass<*> {
    val kotlinClass = Reflection.getOrCreateKotlinClass(javaType)
    Intrinsics.checkNotNullParameter(kotlinClass, fromString)
    return kotlinClass
}

/**
 * Passes the receiver's name, expectedCount and args to zzh.zzh before reading; an index outside 0
 * until args.size throws IndexOutOfBoundsException.
 */
fun zzbl.invokeFunctionAndGetArg(expectedCount: Int, args: List<*>, index: Int): Any? {
    com.google.android.gms.internal.measurement.zzh.zzh(name, expectedCount, args)
    return args.get(index)
}

/**
 * Appends the list's toString form, then the char, and returns the whole buffer: "x" with [1, 2]
 * and ';' gives "x[1, 2];". The receiver keeps the text.
 */
fun java.lang.StringBuilder.appendListAndChar(list: List<*>, char: Char): String{
    append(list)
    append(char)
    return toString()
}

/**
 * Hands the exception to r8_2.d().a first, then returns a fresh builder holding only
 * exceptionToLog, for the caller to extend.
 */
fun logExceptionToBuilder(exceptionToLog: String,exceptionSource: Exception): StringBuilder{
    r8_2.d().a(exceptionSource)
    return StringBuilder(exceptionToLog)
}

/**
 * Throwable form of logExceptionToBuilder, with the same order of steps.
 */
fun logThrowableToBuilder(exceptionToLog: String, exceptionSource: Throwable): StringBuilder{
    r8_2.d().a(exceptionSource)
    return StringBuilder(exceptionToLog)
}

/**
 * Same null-only check as assertNullBillingResult.
 */
fun assertNullAuthEntry(value: zzez?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Same null-only check, for zzadk.
 */
fun assertNullAuthProvider(value: zzadk?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Same null-only check, for zzyd.
 */
fun assertNullTagEvent(value: zzyd?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Same null-only check, for zzkm.
 */
fun assertNullMeasurementEvent(value: zzkm?) {
    if (value != null) {
        throw ClassCastException()
    }
}
