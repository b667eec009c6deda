/*
 * Runs one of several unrelated jobs on the calling thread, chosen by kind, with target cast to
 * the type that job expects; a wrong pairing fails with ClassCastException. Kind 0 advances a
 * stored alarm id, kinds 1 and 2 persist marked user or key-value metadata to session files, and 3
 * returns a held value. Kind 4 completes a task with null, 5 rebuilds a network channel and its
 * call settings, and any other kind runs target as a Runnable. The metadata jobs snapshot and
 * clear the dirty mark under a lock, then do their file IO outside it.
 */
package androidx.work.impl.utils

import android.content.Context
import android.util.Log
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidchannel.ContextChannel
import androidchannel.ContextChannelBuilder
import calls.CallOptionKeys
import calls.StubType
import channel.CallSettings
import channel.ChannelBuilder
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.internal.ads.ia_2
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.TaskCompletionSource
import app.core.FileUtils
import holders.ValueHolder
import keystore.BillingFlowParams
import logging.ChapterListContent
import metadata.JsonMetadata
import metadata.KeyValueMap
import metadata.MetadataStore
import queue.KoinContext
import queue.QueueExecutor
import remote.CallConfig
import remote.Continuation2
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
class CallableTask(val target: Any, val kind: Int) : Callable<Any?> {
    /**
     * Clears the user-id reference. Then, under the lock on the params object, the keys are copied
     * and their mark cleared only if they were marked, so nothing is written when no change is
     * pending.
     */
    private fun writeKeyValueMetadata(): Any? {
        val keysFile: File
        val userData = target as BillingFlowParams

        (userData.userId as AtomicReference<Any?>).set(null)
        var keyData: Map<*, *>? = null
        synchronized(userData) {
            if ((userData.keysData as AtomicMarkableReference<*>).isMarked) {
                keyData = ((userData.keysData as AtomicMarkableReference<*>).reference as KeyValueMap).getKeys()
                val noMark = userData.keysData as AtomicMarkableReference<Any?>
                noMark.set(noMark.reference as KeyValueMap, false)
            }
        }
        if (keyData != null) {
            val crashMetadata = userData.owner as ia_2
            val metaDataStore = crashMetadata.b as MetadataStore
            val sessionId = crashMetadata.d as String
            if (userData.isInternal) {
                keysFile = metaDataStore.fileStore.getSessionFile(sessionId, "internal-keys")
            } else {
                keysFile = metaDataStore.fileStore.getSessionFile(sessionId, "keys")
            }
            var out: BufferedWriter? = null
            try {
                val serialized = JSONObject(keyData).toString()
                out = BufferedWriter(OutputStreamWriter(FileOutputStream(keysFile), MetadataStore.CHARSET))
                out.write(serialized)
                out.flush()
            } catch (ex: Exception) {
                Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", ex)
                MetadataStore.deleteFile(keysFile)
            } finally {
                FileUtils.closeOrLog(
                    out,
                    "Failed to close key/value metadata file."
                )
            }
        }
        return null
    }

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val idGenerator = target as IdGenerator
                val workDatabase: WorkDatabase = idGenerator.a
                val value: Long? = workDatabase.s().b("next_alarm_manager_id")

                // A missing value counts as 0. The current id is returned and its successor is
                // passed back as a Preference, wrapping to 0 after Int.MAX_VALUE: stored 5 returns
                // 5 and writes 6, and nothing stored returns 0 and writes 1.
                val nextId = value?.toInt() ?: 0
                val newId = if (nextId != Int.MAX_VALUE) nextId + 1 else 0
                workDatabase.s().a(Preference("next_alarm_manager_id", newId.toLong()))
                return nextId
            }

            1 -> {
                val crashMetaData = target as ia_2
                val userData = crashMetaData.h as AtomicMarkableReference<String?>
                var marked: String? = null
                var isMarked = false
                // The value is read and its mark cleared inside one block synchronized on the
                // reference, so the user-data file is written only when the value was marked.
                synchronized(userData) {
                    if (userData.isMarked) {
                        marked = userData.getReference()
                        userData.set(marked, false)
                        isMarked = true
                    } else {
                        marked = null
                    }
                }
                if (isMarked) {
                    val metaDataStore =
                        crashMetaData.b as MetadataStore
                    val sessionId = crashMetaData.d as String
                    val userDataFile = metaDataStore.fileStore.getSessionFile(sessionId, "user-data")

                    var bufferedWriter: BufferedWriter? = null
                    try {
                        val userDataJson: JSONObject =
                            JsonMetadata()

                        userDataJson.put("userId", marked)

                        val serialized = userDataJson.toString()

                        bufferedWriter = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(userDataFile),
                                MetadataStore.CHARSET
                            )
                        )
                        bufferedWriter.write(serialized)
                        bufferedWriter.flush()
                    } catch (e: Exception) {
                        // Unlike the key-value path, a failure here is only logged and the
                        // user-data file is kept; the writer is still closed in finally.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        FileUtils.closeOrLog(
                            bufferedWriter,
                            "Failed to close user metadata file."
                        )
                    }
                }
                return null
            }

            2 -> {
                return writeKeyValueMetadata()
            }

            3 -> {
                // Returns whatever the holder contains at the moment of the call, which may be
                // null.
                return (target as ValueHolder).value
            }

            4 -> {
                val tcs = target as TaskCompletionSource<Any?>
                // setResult throws IllegalStateException if the task was already completed.
                tcs.setResult(null)
                return null
            }

            5 -> {
                val provider = target as ia_2
                val context = provider.g as Context

                try {
                    // If the security provider cannot be installed or updated, the failure is
                    // logged at level 2 and the channel is still built.
                    ProviderInstaller.installIfNeeded(context)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    ChapterListContent.log(
                        2,
                        "GrpcCallProvider",
                        "Failed to update ssl context: %s",
                        e
                    )
                } catch (e: GooglePlayServicesRepairableException) {
                    ChapterListContent.log(
                        2,
                        "GrpcCallProvider",
                        "Failed to update ssl context: %s",
                        e
                    )
                } catch (e: IllegalStateException) {
                    ChapterListContent.log(
                        2,
                        "GrpcCallProvider",
                        "Failed to update ssl context: %s",
                        e
                    )
                }

                val firestoreURL = "firestore.googleapis.com"
                val channelBuilder =
                    ChannelBuilder.forTarget(firestoreURL)
                channelBuilder.timeUnit(TimeUnit.SECONDS)
                val contextBuilder = ContextChannelBuilder(channelBuilder)
                contextBuilder.context = context
                val channel = contextBuilder.build()

                val queue = provider.c as KoinContext

                queue.enqueue(
                    Continuation2(provider, channel as ContextChannel, 0)
                )

                // The call settings start from the defaults with the async stub type and take the
                // provider's call config. They are copied again before the queue's executor is
                // set, and the result is stored back on the provider; the new channel is returned.
                val defaults = CallSettings.DEFAULT.withOption(CallOptionKeys.STUB_TYPE, StubType.ASYNC)
                var settings = CallSettings(defaults)
                settings.config = provider.h as CallConfig
                settings = CallSettings(settings)
                settings.executor = queue.executor as QueueExecutor
                provider.d = settings
                ChapterListContent.log(1, "GrpcCallProvider", "Channel successfully reset.")
                return channel
            }

            else -> {
                // Any kind outside 0..5 runs target synchronously on the calling thread and
                // returns null.
                val runnable = target as Runnable

                runnable.run()
                return null
            }
        }
    }
}
