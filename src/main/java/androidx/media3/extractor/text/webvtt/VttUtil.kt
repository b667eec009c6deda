/*
 * Standalone top-level helpers that keep no state between calls. They map integer codes to names
 * or flags, find or tag the message TextView of a view, do small index and size arithmetic, and
 * thinly wrap building strings, filling maps and bundles, running SQL statements or passing text
 * to loggers.
 */
package androidx.media3.extractor.text.webvtt

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.applovin.impl.mediation.g
import com.applovin.impl.oc_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.sj_2
import com.applovin.mediation.MaxAdListener
import com.google.android.gms.ads.internal.zzu
import com.google.android.gms.dynamic.IObjectWrapper
import android.util.SparseArray
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only codes 1 and 2 have names; any other code, including 0 or a negative one, yields the
 * four-letter text "null", not a null reference.
 */
fun versionName(code: Int): String =
  when (code) {
    1 -> "V1"
    2 -> "V2"
    else -> "null"
  }

/**
 * A TextView root is itself the result: without an ID it is given android.R.id.message, and any
 * other existing ID fails the require with IllegalArgumentException. Any other root must contain a
 * TextView with that ID, or the same exception is thrown.
 */
fun requireMessageTextView(root: View): TextView {
  if (root is TextView) {
    if (root.id == View.NO_ID) {
      root.id = android.R.id.message
    } else {
      require(root.id == android.R.id.message) {
        "You must set the ID value of TextView to " +
          "android.R.id.message"
      }
    }
    return root
  }

  val message = root.findViewById<View>(android.R.id.message)
  require(message is TextView) {
    "You must include a TextView with an ID " +
      "value of message (xml code: android:id=\"@android:id/message\", java " +
      "code: view.setId(android.R.id.message))"
  }
  return message
}

/**
 * Codes 1 and 2 give false and 3 and 4 give true; every other code throws NullPointerException
 * instead of returning.
 */
fun isFinalState(stateCode: Int): Boolean =
  when (stateCode) {
    1 -> false
    2 -> false
    3 -> true
    4 -> true
    else -> throw NullPointerException()
  }

/**
 * Kotlin % keeps the sign of the left side, so the result can be negative: index 2, offset 1, base
 * 5, size 4 gives -2 % 4 = -2. A size of 0 throws ArithmeticException.
 */
fun wrapIndex(
  index: Int,
  offset: Int,
  base: Int,
  size: Int,
): Int = (index + offset - base) % size

fun currentTimeMillis2(): Long = Date().time

fun createWithDuration(
  name: String,
  duration: Long,
  unit: TimeUnit,
): sj_2 = sj_2.a(name, unit.toMillis(duration))

/**
 * The parcel is recycled right after one strong binder is read from it, so the caller must not use
 * it afterwards.
 */
fun readBinderWrapper(parcel: Parcel): IObjectWrapper {
  val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
  parcel.recycle()
  return wrapper
}

fun appendBundleInfo(
  config: g,
  builder: StringBuilder,
  sep: String,
  bundle: Bundle,
): String {
  builder.append(g.c(config))
  builder.append(sep)
  builder.append(bundle)
  return builder.toString()
}

fun concatenateFour(
  a: String,
  sep1: String,
  b: String,
  sep2: String,
): String = a + sep1 + b + sep2

fun appendInterned(
  builder: StringBuilder,
  name: String,
): String {
  builder.append(name.intern())
  return builder.toString()
}

fun java.lang.StringBuilder.appendInterned(text: String, suffix: String): String {
    append((text as java.lang.String).intern())
    append(suffix)
    return toString()
}

fun singletonMap(
  key: String,
  value: String,
): HashMap<String, String> =
  HashMap<String, String>().apply {
    put(key, value)
  }

fun getJsonArray(
  key: String,
  json: JSONObject,
): JSONArray = JsonUtils.getJSONArray(json, key, JSONArray())

fun putColor(
  red: Int,
  green: Int,
  blue: Int,
  map: HashMap<String, Any>,
  key: String,
) {
  map[key] = Color.rgb(red, green, blue)
}

fun logIndexed(
  index: Int,
  tag: String,
  fmt: String,
) {
  oc_2.d(fmt, tag + index)
}

fun putTwoInts(
  first: Int,
  map: HashMap<String, Any?>,
  firstKey: String,
  second: Int,
  secondKey: String,
) {
  map[firstKey] = first
  map[secondKey] = second
}

fun putCurrentTime(
  bundle: Bundle,
  key: String,
) {
  bundle.putLong(key, zzu.zzB().currentTimeMillis())
}

fun runStatements(
  database: SupportSQLiteDatabase,
  t1: String,
  t2: String,
  t3: String,
  t4: String,
) {
  database.execSQL(t1)
  database.execSQL(t2)
  database.execSQL(t3)
  database.execSQL(t4)
}

fun logPair(
  category: String,
  suffix: String,
  logger: n_2,
  label: String,
) {
  logger.a(label, category + suffix)
}

fun logPairTo(
  a: String,
  b: String,
  label: String,
) {
  oc_2.d(label, a + b)
}

fun appendListenerLog(
  builder: StringBuilder,
  listener: MaxAdListener?,
  logger: n_2,
  tag: String,
) {
  builder.append(listener)
  logger.a(tag, builder.toString())
}

/**
 * index is a position among the stored entries, not a key; a null value there throws
 * NullPointerException, with message at the start of its text.
 */
fun getBooleanChecked(
  store: SparseArray<Boolean>,
  index: Int,
  message: String,
): Boolean = store.valueAt(index) ?: throw NullPointerException("$message must not be null")

/**
 * Integer division truncates: totalSize 10, sampleCount 3 and pos 4 give stride 3 and return 3 + 3
 * + 4 = 10. A sampleCount of 0 throws ArithmeticException.
 */
fun averagePlus(
  totalSize: Int,
  sampleCount: Int,
  pos: Int,
): Int {
  val stride = totalSize / sampleCount
  return stride + stride + pos
}
