/*
 * Rebuilds objects from a Parcel for many unrelated Parcelable types through one
 * Parcelable.Creator, with the integer code a choosing the type. createFromParcel and newArray
 * switch on the same codes, 0 to 28, and any other code falls back to ParcelModel. Most branches
 * hand the parcel to the target's own constructor or factory. A few branches read fields inline
 * instead. Because Parcel reads move a cursor forward, those inline reads must keep their exact
 * order.
 */
package android.support.v4.media

import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import callback.CallbackHolder
import callback.RemoteCallback
import callback.RemoteCallbackProxy
import callback.RemoteCallbackStub
import com.facebook.e0_2
import com.facebook.internal.q0_2
import com.facebook.k_2
import com.facebook.login.b0_2
import com.facebook.login.l_2
import com.facebook.login.m_2
import com.facebook.login.n_2
import com.facebook.login.p_2
import com.facebook.login.r_2
import com.facebook.login.s_2
import com.facebook.login.w_2
import com.facebook.m0_2
import com.facebook.t_2
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.d_2
import com.google.firebase.messaging.RemoteMessage

import collections.MapHelpers
import model.ParcelModel

/**
 * a is a val, so one instance decodes and sizes arrays for a single type for its whole lifetime.
 */
class g(@JvmField val a: Int) : Parcelable.Creator<Any> {

    /**
     * Reads from the parcel's current dataPosition onward. Branch 1 is the only branch here that
     * returns null itself, which happens when the platform MediaDescription decodes to null.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (a) {
            0 -> MediaBrowserCompat.MediaItem(parcel)
            1 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Branch 1 first decodes a platform MediaDescription, then copies its parts into a
                // MediaDescriptionCompat.
                val mediaDescription = MediaDescription.CREATOR.createFromParcel(parcel)
                if (mediaDescription != null) {
                    val mediaId = i.g(mediaDescription)
                    val title = i.i(mediaDescription)
                    val subtitle = i.h(mediaDescription)
                    val description = i.c(mediaDescription)
                    val iconBitmap = i.e(mediaDescription)
                    val iconUri = i.f(mediaDescription)
                    var extras: Bundle? = i.d(mediaDescription)
                    if (extras != null) {
                        extras = android.support.v4.media.session.h_2.b(extras)
                    }
                    var mediaUri: Uri? = null
                    if (extras != null) {
                        mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                        // If a URI was found, the carrier keys are removed. For example, extras
                        // {MEDIA_URI, NULL_BUNDLE_FLAG} has size 2 and holds the flag, so extras
                        // becomes null. For {MEDIA_URI, "foo"} there is no flag, so both keys are
                        // removed and {"foo"} is left.
                        if (mediaUri != null) {
                            // strip the keys that carried the media URI inside the extras
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                    && extras.size() == 2) {
                                extras = null
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI")
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            }
                        }
                    }
                    // j_2.a is consulted only when the extras gave no URI and the device runs API
                    // level 23 or higher.
                    if (mediaUri == null && sdkInt >= 23) {
                        mediaUri = j_2.a(mediaDescription)
                    }
                    val mediaDescriptionCompat = MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri)
                    // The source MediaDescription is kept on field k of the result.
                    mediaDescriptionCompat.k = mediaDescription
                    mediaDescriptionCompat
                } else null
            }
            2 -> MediaMetadataCompat(parcel)
            // The int is read before the float, matching the constructor's argument order.
            3 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            4 -> com.facebook.a_2(parcel)
            5 -> com.facebook.i(parcel)
            6 -> com.facebook.j_2(parcel)
            7 -> k_2(parcel)
            8 -> t_2(
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false)
            9 -> e0_2(parcel)
            10 -> m0_2(parcel)
            11 -> com.facebook.login.b_2(parcel)
            // Fills three strings and then two longs, in this read order.
            12 -> com.facebook.login.h_2().apply {
                b = parcel.readString()
                c = parcel.readString()
                d = parcel.readString()
                f = parcel.readLong()
                g = parcel.readLong()
            }
            13 -> com.facebook.login.j_2(parcel)
            14 -> l_2(parcel)
            15 -> m_2(parcel)
            16 -> n_2(parcel)
            17 -> s_2().apply creator@{
                // c starts at -1 and is replaced by the int read after the array.
                c = -1
                val parcelableArrayExtra = parcel.readParcelableArray(w_2::class.java.classLoader)
                val parcelables = arrayListOf<w_2>().apply {
                    // A null array becomes empty, and elements that are not w_2 are dropped. Each
                    // kept w_2 gets the new s_2 on its c field.
                    for (t in parcelableArrayExtra ?: arrayOf<Parcelable>()) {
                        (t as? w_2)?.let {
                            it.c = this@creator
                            add(it)
                        }
                    }
                }
                b = parcelables.toTypedArray()
                c = parcel.readInt()
                i = parcel.readParcelable(p_2::class.java.classLoader)
                // A null result from q0_2.M leaves j or k null. Otherwise each map is converted
                // through MapHelpers.toLinkedMap.
                j = q0_2.M(parcel)?.let { MapHelpers.toLinkedMap(it) }
                k = q0_2.M(parcel)?.let { MapHelpers.toLinkedMap(it) }
            }
            18 -> p_2(parcel)
            19 -> r_2(parcel)
            20 -> b0_2(parcel)
            21 -> zzd(parcel.readStrongBinder())
            22 -> BinderWrapper(parcel, null)
            23 -> ErrorCode.toErrorCode(parcel.readInt())
            24 -> {
                // The read order is start, end, openAt, validator, then an int. The constructor
                // takes validator before openAt, so the arguments are reordered on purpose.
                val start = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val end = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val openAt = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val validator = parcel.readParcelable<d_2>(d_2::class.java.classLoader)
                CalendarConstraints(start, end, validator, openAt, parcel.readInt())
            }
            25 -> d_2(parcel.readLong())
            // The first int read becomes the first argument to Month.create.
            26 -> Month.create(parcel.readInt(), parcel.readInt())
            27 -> {
                // validateObjectHeader returns the position where this object ends. The loop reads
                // field headers until dataPosition reaches that position.
                val value = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < value) {
                    val readHeader = SafeParcelReader.readHeader(parcel)
                    // Only field id 2 is kept, as the bundle. Other ids are skipped. If id 2
                    // appears twice, the last one wins. If it is absent, RemoteMessage receives
                    // null.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader)
                        continue
                    }
                    bundle = SafeParcelReader.createBundle(parcel, readHeader)
                }
                // ensureAtEnd checks that reading stopped exactly at the end position returned by
                // the header.
                SafeParcelReader.ensureAtEnd(parcel, value)
                RemoteMessage(bundle)
            }
            28 -> CallbackHolder().apply {
                val binder = parcel.readStrongBinder()
                RemoteCallbackStub.transactionId
                var remoteCallback: RemoteCallback? = null
                // A null binder leaves callback null.
                if (binder != null) {
                    // use the local implementation when the binder lives in this process
                    val local = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR)
                    // queryLocalInterface yields the in-process object when the binder is local.
                    // Otherwise a RemoteCallbackProxy wraps the binder.
                    remoteCallback = if (local != null && local is RemoteCallback) {
                        local
                    } else {
                        RemoteCallbackProxy().also { it.remote = binder }
                    }
                }
                callback = remoteCallback
            }
            else -> ParcelModel(parcel)
        }
    }

    /**
     * Uses the same codes as createFromParcel and returns an array of size nulls typed to match.
     * An unknown code yields a ParcelModel array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (a) {
            0 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            1 -> arrayOfNulls<MediaDescriptionCompat>(size)
            2 -> arrayOfNulls<MediaMetadataCompat>(size)
            3 -> arrayOfNulls<RatingCompat>(size)
            4 -> arrayOfNulls<com.facebook.a_2>(size)
            5 -> arrayOfNulls<com.facebook.i>(size)
            6 -> arrayOfNulls<com.facebook.j_2>(size)
            7 -> arrayOfNulls<k_2>(size)
            8 -> arrayOfNulls<t_2>(size)
            9 -> arrayOfNulls<e0_2>(size)
            10 -> arrayOfNulls<m0_2>(size)
            11 -> arrayOfNulls<com.facebook.login.b_2>(size)
            12 -> arrayOfNulls<com.facebook.login.h_2>(size)
            13 -> arrayOfNulls<com.facebook.login.j_2>(size)
            14 -> arrayOfNulls<l_2>(size)
            15 -> arrayOfNulls<m_2>(size)
            16 -> arrayOfNulls<n_2>(size)
            17 -> arrayOfNulls<s_2>(size)
            18 -> arrayOfNulls<p_2>(size)
            19 -> arrayOfNulls<r_2>(size)
            20 -> arrayOfNulls<b0_2>(size)
            21 -> arrayOfNulls<zzd>(size)
            22 -> arrayOfNulls<BinderWrapper>(size)
            23 -> arrayOfNulls<ErrorCode>(size)
            24 -> arrayOfNulls<CalendarConstraints>(size)
            25 -> arrayOfNulls<d_2>(size)
            26 -> arrayOfNulls<Month>(size)
            27 -> arrayOfNulls<RemoteMessage>(size)
            28 -> arrayOfNulls<CallbackHolder>(size)
            else -> arrayOfNulls<ParcelModel>(size)
        }
    }
}
