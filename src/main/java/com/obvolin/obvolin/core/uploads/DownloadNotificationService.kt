/*
 * Foreground service that shows one low-priority progress notification while transfers are active.
 * On creation it registers the channel, enters the foreground with the initial notification, and
 * subscribes to the repository's completion percentage on the main thread. Each percentage value
 * mutates the shared builder and reposts the notification under the same id. The companion's
 * runServiceIfDownloading watches task states and starts or stops the service when that activity
 * changes. Destroying the service cancels the notification.
 */
package com.obvolin.obvolin.core.uploads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.obvolin.obvolin.R
import com.obvolin.obvolin.extensions.observeOnMainThread
import com.obvolin.obvolin.ui.MainActivity
import com.norvino.smartsky.data.downloads.DownloadState
import com.norvino.smartsky.data.downloads.isDownloading
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class DownloadNotificationService : Hilt_DownloadNotificationService() {

    @Inject
    lateinit var downloadRepository: UploadRepository

    /**
     * NONE skips locking; these lazies are touched only from lifecycle callbacks and main-thread
     * subscriptions.
     */
    private val notificationManager by lazy(LazyThreadSafetyMode.NONE) {
        NotificationManagerCompat.from(applicationContext)
    }

    /**
     * One builder is reused and mutated for every progress update, so each build() reflects the
     * latest progress and text.
     */
    private val builder: NotificationCompat.Builder by lazy(LazyThreadSafetyMode.NONE) {
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            Intent(applicationContext, MainActivity::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID).let {
            it.setSmallIcon(R.drawable.ic_notification_icon)
            it.setContentTitle("Files uploading")
            it.setContentIntent(contentIntent)
            // Priority applies on devices without channels; on newer ones the channel importance
            // governs instead.
            it.priority = NotificationCompat.PRIORITY_MIN
            return@lazy it
        }
    }

    override fun onCreate() {
        super.onCreate()
        // After startForegroundService the service must call startForeground promptly, so it
        // happens here rather than in onStartCommand.
        startForeground()
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun startForeground() {
        // The channel must exist before posting to it; recreating an existing channel is harmless.
        createNotificationChannel(notificationManager)
        startForeground(NOTIFICATION_ID, builder.build())

        downloadRepository
            .observeCompletionPercentage()
            .observeOnMainThread()
            .subscribe(::setNotificationProgress)
            .disposeOnDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * If killed, the system does not recreate the service; runServiceIfDownloading starts it again
     * when work is active.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    private fun setNotificationProgress(progress: Int) {
        // Determinate bar, e.g. progress 42 draws 42 of 100 with the text "42%".
        builder.setProgress(MAX_PROGRESS, progress, false)
        builder.setContentText("$progress%")
        updateNotification()
    }

    private fun updateNotification() {
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        private const val NOTIFICATION_ID = 1324536
        private const val MAX_PROGRESS = 100
        private const val NOTIFICATION_CHANNEL_ID = "downloads_channel"

        private fun createNotificationChannel(manager: NotificationManagerCompat) {
            manager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "File uploading",
                    NotificationManager.IMPORTANCE_MIN,
                )
            )
        }

        /**
         * The map yields true when no task is downloading. throttleLatest emits at most one value
         * every 2 seconds, keeping the latest. distinctUntilChanged then acts only on transitions:
         * for example, when a task starts the value becomes false and the service starts, and when
         * all tasks finish it becomes true and the service stops. The caller owns the returned
         * Disposable.
         */
        @JvmStatic
        fun runServiceIfDownloading(context: Context, uploadRepository: UploadRepository): Disposable =
            uploadRepository
                .observeDownloadTaskStates()
                .map { states -> states.values.none(DownloadState::isDownloading) }
                .throttleLatest(2, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .observeOnMainThread()
                .subscribe {
                    val downloadServiceIntent = Intent(context, DownloadNotificationService::class.java)
                    if (it) {
                        context.stopService(downloadServiceIntent)
                    } else {
                        // Starting from the background requires startForegroundService, which
                        // onCreate satisfies by calling startForeground.
                        ContextCompat.startForegroundService(context, downloadServiceIntent)
                    }
                }
    }
}
