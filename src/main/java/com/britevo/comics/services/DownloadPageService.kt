/*
 * Foreground service that runs manga page downloads on IO coroutines, all children of one
 * supervisor job. A start action supplies a manga id and chapter indices. The service keeps a
 * single download job alive and launches one batch coroutine per request. A pause action only
 * marks the manga id in pausedMangas. The progress and finished notifications share id 12, so the
 * finished one takes the place of the progress one.
 */
package com.britevo.comics.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import okhttp3.OkHttpClient
import com.toonink.funcomics.R
import com.britevo.comics.model.po.PagePo
import app.billing.ComicRepository as ComicsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.page.db.PageDao

/**
 * The scope context is Dispatchers.IO with a supervisor job, so launches share a parent that is cancelled on destroy.
 */
class DownloadPageService : Service(), CoroutineScope {
    private val dispatcher = Dispatchers.IO
    private val scopeJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = dispatcher + scopeJob

    /**
     * Unlimited capacity means sends never suspend, and queued pages stay in memory until they are
     * received.
     */
    internal val pageChannel = Channel<PagePo>(Channel.UNLIMITED)

    internal val comicsRepository: ComicsRepository by inject()

    /**
     * Evaluated on first access of client; if the provider result is not a MainDatabase, the cast
     * throws at that point.
     */
    internal val clientLazy: Lazy<PageDao> = lazy { (download.ProviderFunction(this, 0).invoke() as com.britevo.comics.MainDatabase).purchaseRecordDao() }

    internal val client: PageDao get() = clientLazy.value

    /**
     * Koin resolves the OkHttpClient registered under the name coil_client, and only does so when
     * it is first used.
     */
    internal val coilClientLazy: Lazy<OkHttpClient> = inject(named("coil_client"))

    private var downloadJob: Job? = null
    /**
     * Keyed by manga id; this class only ever sets entries to true and never removes them.
     */
    internal val pausedMangas = mutableMapOf<String, Boolean>()

    var currentPage: PagePo? = null


    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Start as foreground service with the progress notification
        startForeground(12, buildNotification("Download in progress", "Downloading..."))

        // Foreground starts before the action is checked, so an intent with no action or with
        // missing extras still shows the progress notification.
        when (intent?.action) {
            "ACTION_START" -> {
                val mangaId = intent?.getStringExtra("mangaId")
                val chaptersIdx = intent?.getIntArrayExtra("chaptersIdx")
                // A missing id, missing indices or an empty array ends the command with nothing
                // launched, while the service stays in the foreground.
                if (mangaId == null || chaptersIdx == null || chaptersIdx.isEmpty()) return START_NOT_STICKY

                // A new download job is launched only when none exists or the previous one has
                // finished or been cancelled, so repeated starts share one job.
                if (downloadJob == null || !downloadJob!!.isActive || downloadJob!!.isCancelled) {
                    downloadJob = launch(block = download.DownloadLaunchCoroutine(this@DownloadPageService, null) as suspend CoroutineScope.() -> Unit)
                }

                // Each start request gets its own batch coroutine, even while an earlier batch is
                // still running.
                launch { download.PageBatchDownloader(this@DownloadPageService, mangaId, chaptersIdx).run(this) }
            }
            "ACTION_PAUSE" -> {
                val mangaId = intent?.getStringExtra("mangaId")
                if (mangaId != null) pausedMangas[mangaId] = true
            }
        }

        // Not sticky: if the process is killed, the system does not restart the service to
        // redeliver these intents.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        downloadJob?.cancel(null)
        downloadJob = null
        // Cancelling the supervisor job also cancels every batch coroutine launched from this
        // scope, not just the download job.
        scopeJob.cancel(null)
        // STOP_FOREGROUND_REMOVE needs API 24; older versions use the boolean overload, where true
        // also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        stopSelf()
        super.onDestroy()
    }

    fun showFinishedNotification() = showFinishedNotification(this)

    fun buildNotification(title: String, text: String): Notification {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, and creating a channel whose id already exists does
            // nothing, so this can run on every call.
            val channel = NotificationChannel(
                /* id                  = */ "manga_downloads_channel",
                /* name                = */ "Manga Downloads",
                /* importance          = */ 2 /* NotificationManager.IMPORTANCE_LOW */
            )
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
            Notification.Builder(this, "manga_downloads_channel")
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_download_detail)
                .build()
        } else {
            // Below API 26 the builder takes no channel id.
            Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_download_detail)
                .build()
        }
    }

    companion object {
        fun showFinishedNotification(service: DownloadPageService) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE) // from API level 24+
            } else {
                service.stopForeground(true)  // legacy approach for backward compatibility
            }

            // Posted after leaving foreground with the same id 12, so it replaces the progress
            // notification and is no longer tied to the service's foreground state.
            val notification = service.buildNotification("Download finished", "All downloads finished.")
            val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(12, notification)
        }
    }
}
