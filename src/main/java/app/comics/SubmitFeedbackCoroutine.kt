/*
 * Validates the feedback text and contact held by FeedbackViewModel, turns each attached image URI
 * into a File, and uploads everything with a JSON block of device details through
 * feedbackApi.submitFeedback. invoke runs the whole flow in order: token check, blank-field
 * toasts, a progress host on the top activity, image resolution, multipart building, a blocking
 * call on the IO dispatcher, response parsing, then a timed success or failure state. uriToFile
 * first tries direct filesystem paths, which resolveInside keeps under a given base directory,
 * then DocumentsContract and MediaStore lookups, and falls back to copying the stream into the
 * cache directory. resolveDeviceId fills ActivityTracker.udid once, under a lock.
 */
package app.comics

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.dialog.HostComposables
import app.dialog.ProgressIndicatorState
import app.dialog.ProgressIndicatorSuccess
import app.dialog.ErrorEvent
import util.ActivityTracker
import app.util.AppLog
import app.share.ByteFormatter
import app.device.DeviceIds
import app.util.JsonUtils2
import app.util.PreferenceStore
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import com.facebook.appevents.i
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.reflect.TypeToken
import com.toonink.funcomics.R
import com.britevo.comics.model.dto.BaseResponseModel
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Array
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds only the view model, and each invoke reads its content, contact and images values at call
 * time, so those must be set before invoking.
 */
class SubmitFeedbackCoroutine(
    private val viewModel: FeedbackViewModel
) { suspend operator fun invoke(scope: CoroutineScope) {
        // Without a token the method returns silently, before any toast or progress is shown.
        val token = FirebaseAuth.getInstance().d() ?: return

        val cleanFeedback = viewModel.content.value
        // isBlank also rejects whitespace-only text, so a feedback of three spaces gets the same
        // toast as no text.
        if (cleanFeedback.isBlank()) {
            ToastUtil.show(
                ToastMessage().apply {
                    style = ToastStyle(5)
                    duration = 3000
                    message = ActivityTracker.getApp()
                        .getString(R.string.feedback_cannot_be_blank)
                }
            )
            return
        }
        val contact = viewModel.contact.value
        // This check runs only after the feedback passes, so a call shows at most one validation
        // toast.
        if (contact.isBlank()) {
            ToastUtil.show(
                ToastMessage().apply {
                    style = ToastStyle(5)
                    duration = 3000
                    message = ActivityTracker.getApp()
                        .getString(R.string.contact_information_cannot_be_empty)
                }
            )
            return
        }

        val ownerActivity = ActivityTracker.topActivity()
        // When no activity is on top, screenProgress is null and every progress, error and success
        // step below is skipped, though the upload itself still runs.
        val screenProgress = ownerActivity?.let { HostComposables.hostOf(it) }
        screenProgress?.apply {
            setValue(ProgressIndicatorState)
            show()
        }

        // URIs are resolved one after another on the calling coroutine, and this may include
        // stream copies; null or unresolvable URIs stay in the list as null entries.
        val files: List<File?> = viewModel.images.value.map { uri ->
            uriToFile(uri)
        }
        // Each part is built in its own async child of scope, and awaitAll returns them in input
        // order; a null file maps to a null part.
        val multipartBody = files.map { file ->
            scope.async {
                file?.let { MultipartBody.Part.createFormData("images", it.name, it.asRequestBody()) }
            }
        }.awaitAll()

        // The plain fields are sent as request bodies with no media type, because toRequestBody is
        // called without one.
        val rb1 = token.toRequestBody()
        val rb2 = cleanFeedback.toRequestBody()
        val rb3 = contact.toRequestBody()
        val rb4 = run {
            // Device facts collected at send time; for example, a model of "Pixel 7 Pro" is sent
            // as "Pixel7Pro" because all whitespace is removed.
            val info = mutableMapOf<String, Any?>(
                "deviceId" to resolveDeviceId(),
                "abis" to Build.SUPPORTED_ABIS,
                "model" to (Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""),
                "androidId" to ActivityTracker.getAndroidId(),
                "SDKVersionCode" to Build.VERSION.SDK_INT,
                "SDKVersionName" to Build.VERSION.RELEASE,
                "isEmulator" to ActivityTracker.isEmulator(),
                "isTablet" to ((Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE),
                "isDeviceRooted" to ActivityTracker.isDeviceRooted(),
                "isAdbEnabled" to (Settings.Secure.getInt(
                    ActivityTracker.getApp().contentResolver, Settings.Global.ADB_ENABLED, 0
                ) > 0),
                "isDevelopmentSettingsEnabled" to (Settings.Global.getInt(
                    ActivityTracker.getApp().contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
                ) > 0),
            )
            // The two maps have no keys in common, so merging them below simply combines both sets
            // of entries into one JSON object.
            val infoMoreX = mutableMapOf<String, Any?>(
                "appVersionCode" to ActivityTracker.getAppVersionCode(),
                "appVersionName" to ActivityTracker.getAppVersionName(),
                "appPackageName" to ActivityTracker.getAppPackageName(),
                "drmId" to DeviceIds.drmId.value,
                "gaid" to DeviceIds.gaid(),
            )
            val json = JsonUtils2.toJson(info + infoMoreX)
            json.toRequestBody()
        }
        // If reading the package name throws, this part becomes null and is passed to the API as
        // null.
        val rb5 = runCatching { ActivityTracker.getAppPackageName() }.getOrNull()?.toRequestBody()
        // filterNotNull drops the images that could not be resolved, so three picked images with
        // one failure upload as two parts.
        val call = viewModel.feedbackApi.submitFeedback(
            rb1,
            rb2,
            rb3,
            rb4,
            multipartBody.filterNotNull(),
            rb5
        )
        // execute blocks, so it runs on Dispatchers.IO; any exception, such as a network failure,
        // becomes a null response, which leads to the failure branch below.
        val response = runCatching { withContext(Dispatchers.IO) { call.execute() } }.getOrNull()

        // A successful response uses its body; otherwise the error body is parsed as
        // BaseResponseModel, and a parse failure is logged and yields null.
        val result = (response?.body() ?: run {
            val adapter = i.h().adapter<Any>(object : TypeToken<BaseResponseModel>() {}.type)
            response?.errorBody()?.let { rb ->
                runCatching {
                    adapter.fromJson(rb.source())
                }.onFailure { e ->
                    AppLog.error("[API ERROR] $call: ${e.message}", e)
                }.getOrNull()
            }
        }) as BaseResponseModel?
        if (result == null || !result.success) {
            // Failure covers a null response, an unparsable error body, or success being false;
            // the error state shows for three seconds and the method returns without finishing the
            // activity.
            screenProgress?.let {
                val failTips = ErrorEvent("Submit Failed, try later.")
                it.setValue(failTips)
                delay(3000)
                it.hide()
            }
            return
        }

        // On success the success state and the toast appear together, stay for three seconds, and
        // then the host is hidden.
        screenProgress?.let {
            val successTips = ProgressIndicatorSuccess
            it.setValue(successTips)
            ToastUtil.show(
                ToastMessage().apply {
                    style = ToastStyle(5)
                    duration = 3000
                    message = ActivityTracker.getApp()
                        .getString(R.string.feedback_success_tips)
                }
            )
            delay(3000)
            it.hide()
        }

        // The activity captured before submitting is finished, even if another screen is now on
        // top.
        withContext(Dispatchers.Main) {
            // The Main dispatcher is used because finish is a UI call; if no activity was
            // captured, nothing is finished.
            ownerActivity?.finish()
        }
    }

    /**
     * Double-checked locking: udid is tested once without the lock and again inside it. Inside,
     * the order is the cached "KEY_UDID" preference, then saveUdid with the Android ID, and
     * finally saveUdid with an empty value when no ID is available or reading it throws.
     */
    private fun resolveDeviceId(): String? {
        if (ActivityTracker.udid == null) {
            synchronized(ActivityTracker::class.java) {
                if (ActivityTracker.udid == null) {
                    val cached = PreferenceStore.getInstance("Utils").sharedPreferences.getString("KEY_UDID", null)
                    if (cached != null) {
                        ActivityTracker.udid = cached
                        return ActivityTracker.udid
                    }
                    try {
                        val androidId = ActivityTracker.getAndroidId()
                        if (!TextUtils.isEmpty(androidId)) {
                            return ActivityTracker.saveUdid("2", androidId)
                        }
                    } catch (ignored: Exception) {
                    }
                    return ActivityTracker.saveUdid("9", "")
                }
            }
        }
        return ActivityTracker.udid
    }

    /**
     * Canonicalizing both paths resolves ".." and symlinks before the prefix test. For example,
     * base /data/files with relative "/../x" becomes /data/x and returns null. Adding the
     * separator rejects a sibling such as /data/files2, and an IOException also gives null.
     */
    private fun resolveInside(base: File, relative: String): File? {
        return try {
            val baseCanonical = base.canonicalFile
            val candidate = File(baseCanonical, relative).canonicalFile
            if (candidate.path == baseCanonical.path ||
                candidate.path.startsWith(baseCanonical.path + File.separator)
            ) candidate else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Resolution order: on N and above, known path prefixes mapped onto external storage or this
     * app's own directories; then file URIs; then document URIs by authority; then generic content
     * URIs. Any case that does not return a File ends in a cache copy.
     */
    private fun uriToFile(uri: Uri?): File? {
        val TAG: String = "UriUtils"
        val DOWNLOADS_PATH = arrayOf(
            "/external/", "/external_path/"
        )
        val authority: String?
        val scheme: String?
        val path: String?
        fun copyUri2Cache(uri: Uri?): File? {
            Log.d(TAG, "copyUri2Cache() called")
            var ins: InputStream? = null
            return try {
                ins = ActivityTracker.getApp().contentResolver.openInputStream(uri!!)
                // The copy is named by the current time in milliseconds plus a random UUID.
                val file = File(ActivityTracker.getApp().cacheDir, "${System.currentTimeMillis()}_${UUID.randomUUID()}")
                ByteFormatter.writeFileFromStream(ins, file.absolutePath)
                file
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            } finally {
                if (ins != null) {
                    try {
                        ins.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // A null URI is the only input that returns null before any lookup.
        if (uri == null) return null
        Log.d(TAG, "${uri}")
        authority = uri.authority
        scheme = uri.scheme
        path = uri.path
        val DOWNLOADS_PATH_LENGTH: Int = DOWNLOADS_PATH.size
        // The path prefix is replaced by "/" and resolved under external storage; for example,
        // "/external/Pictures/a.jpg" is tried as Pictures/a.jpg there and returned only if it
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && path != null) {
            for (i in 0 until DOWNLOADS_PATH_LENGTH) {
                val download = DOWNLOADS_PATH[i]
                if (!path.startsWith(download)) continue
                val realFile = resolveInside(Environment.getExternalStorageDirectory(), path.replace(download, "/"))
                if (realFile != null && realFile.exists()) {
                    Log.d(TAG, "${uri} -> $download")
                    return realFile
                }
            }
            var realFile: File? = null
            // The app-directory mappings apply only when the authority resolves to a provider in
            // this app's own package; for example, "/cache_path/img/1.png" becomes
            // cacheDir/img/1.png.
            val ownProvider = authority != null && ActivityTracker.getApp().packageManager.resolveContentProvider(authority, 0)?.packageName == ActivityTracker.getApp().packageName
            if (ownProvider && path.startsWith("/files_path/")) {
                realFile = resolveInside(ActivityTracker.getApp().filesDir, path.replace("/files_path/", "/"))
            } else if (ownProvider && path.startsWith("/cache_path/")) {
                realFile = resolveInside(ActivityTracker.getApp().cacheDir, path.replace("/cache_path/", "/"))
            } else if (ownProvider && path.startsWith("/external_files_path/")) {
                realFile = resolveInside(ActivityTracker.getApp().getExternalFilesDir(null)!!, path.replace("/external_files_path/", "/"))
            } else if (ownProvider && path.startsWith("/external_cache_path/")) {
                realFile = resolveInside(ActivityTracker.getApp().externalCacheDir!!, path.replace("/external_cache_path/", "/"))
            }
            if (realFile != null && realFile.exists()) {
                Log.d(TAG, "${uri} -> $path")
                return realFile
            }
        }

        // A file URI returns File(path) without checking that the file exists; if the path is
        // null, control falls through to the cache copy.
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            if (path != null) return File(path)
            Log.d(TAG, "${uri} parse failed. -> 0")
        } else if (DocumentsContract.isDocumentUri(ActivityTracker.getApp(), uri)) {
            if ("com.android.externalstorage.documents".equals(authority)) {
                // A document ID such as "primary:DCIM/a.jpg" splits into the volume "primary" and
                // "DCIM/a.jpg", which maps onto the external storage directory. Any other volume
                // ID is matched against the UUIDs of mounted storage volumes.
                val parts = DocumentsContract.getDocumentId(uri).split(":")
                val volumeId = parts[0]
                if ("primary".equals(volumeId, ignoreCase = true)) {
                    return File("${Environment.getExternalStorageDirectory()}/${parts[1]}")
                } else {
                    val storageManager = ActivityTracker.getApp().getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    try {
                        // The volume list and StorageVolume getters are reached by reflection; any
                        // failure is logged and control falls through to the final cache copy.
                        val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
                        val getVolumeList = storageManager.javaClass.getMethod("getVolumeList")
                        val getUuid = storageVolumeClazz.getMethod("getUuid")
                        val getState = storageVolumeClazz.getMethod("getState")
                        val getPath = storageVolumeClazz.getMethod("getPath")
                        val isPrimary = storageVolumeClazz.getMethod("isPrimary")
                        val isEmulated = storageVolumeClazz.getMethod("isEmulated")

                        val result = getVolumeList.invoke(storageManager)
                        val length = Array.getLength(result)
                        for (i in 0 until length) {
                            val storageVolumeElement = Array.get(result, i)
                            // A volume counts as mounted if its state is either read-write or
                            // read-only mounted.
                            val mounted = "mounted" == getState.invoke(storageVolumeElement) || "mounted_ro" == getState.invoke(storageVolumeElement)
                            // 不可移除的存储介质
                            val isInternal = (isPrimary.invoke(storageVolumeElement) as Boolean) && (isEmulated.invoke(storageVolumeElement) as Boolean)
                            if (!mounted || isInternal) continue
                            // The first mounted volume whose UUID equals the document's volume ID
                            // gives the path, with the relative part appended.
                            val uuid = getUuid.invoke(storageVolumeElement) as String?
                            if (uuid != null && uuid == volumeId) return File("${getPath.invoke(storageVolumeElement)}/${parts[1]}")
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "${uri} parse failed. ${e} -> 1_0")
                    }
                    Log.d(TAG, "${uri} parse failed. -> 1_0")
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                var id: String? = DocumentsContract.getDocumentId(uri)
                if (TextUtils.isEmpty(id)) {
                    Log.d(TAG, "${uri} parse failed(id is null)." + " -> 1_1")
                } else {
                    // A "raw:" ID carries a filesystem path, so "raw:/storage/x.pdf" returns
                    // /storage/x.pdf; for an "msf:" ID only the number after the colon is kept.
                    if (id!!.startsWith("raw:")) return File(id.substring(4))
                    if (id.startsWith("msf:")) id = id.split(":")[1] // msf:152263
                    val parsedId = try {
                        id.toLong()
                    } catch (e: Exception) {
                        // A download ID that is not numeric cannot be appended to a content URI,
                        // so the stream is copied instead.
                        return copyUri2Cache(uri)
                    }
                    // The same numeric ID is tried against each downloads table in turn, and the
                    // first non-null File wins; if none matches, the log below runs and control
                    // reaches the cache copy.
                    val contentUriPrefixesToTry = arrayOf("content://downloads/public_downloads", "content://downloads/all_downloads", "content://downloads/my_downloads")
                    var realFile: File? = null
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        val realUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), parsedId)
                        try {
                            realFile = ActivityTracker.getFileFromUri(realUri, null, null, "1_1")
                            if (realFile != null) return realFile
                        } catch (ignored: Exception) {
                            /** 继续尝试下一种 */
                        }
                    }
                    Log.d(TAG, "${uri} parse failed. -> 1_1")
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // An ID such as "image:42" selects the images table and queries _id = "42"; other
                // types are logged and end in the cache copy.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":")
                val type = split[0]
                val contentUri: Uri?
                contentUri = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }
                if (contentUri != null) return ActivityTracker.getFileFromUri(contentUri, "_id=?", arrayOf(split[1]), "1_2") ?: copyUri2Cache(uri)
                else Log.d(TAG, "${uri} parse failed. -> 1_2")
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                // Other document providers with a content scheme get a generic lookup, and the
                // stream is copied if that lookup returns null.
                return ActivityTracker.getFileFromUri(uri, null, null, "1_3") ?: copyUri2Cache(uri)
            } else Log.d(TAG, "${uri} parse failed. -> 1_4")
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Plain content URIs that are not documents take the same lookup-then-copy path.
            return ActivityTracker.getFileFromUri(uri, null, null, "2") ?: copyUri2Cache(uri)
        } else Log.d(TAG, "${uri} parse failed. -> 3")
        // Last resort for every branch that did not return, including failed volume and download
        // lookups and unknown schemes.
        return copyUri2Cache(uri)
    }
}
