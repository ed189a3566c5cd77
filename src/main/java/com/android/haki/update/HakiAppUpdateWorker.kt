/*
 * Background work that checks Google Play for an available update and, at most once every seven
 * days, posts a notification that opens HakiAppUpdateActivity. Each run registers the notification
 * channel, stores the application context and queries Play. It then compares the stored
 * LAST_NOTIFIED_TIME with now before deciding. Posting sets HakiConfig's update type to "real" and
 * records the time, which restarts the seven-day wait and lets AppUpdateEmergencyObserver arm its
 * dialog.
 */
package com.android.haki.update

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import core.AppContextHolder
import com.android.haki.R
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logInfoMessage
import com.android.haki.remote.LongRemoteValue
import com.android.haki.utils.isDebuggable
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import app.talralix.config.HakiConfig
import kotlinx.coroutines.tasks.await

@SuppressLint("LogNotTimber")
class HakiAppUpdateWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val log by LogTagDelegate("HakiAppUpdateWorker")

    override suspend fun doWork(): Result {
        logInfoMessage("Checking for app updates...", log)

        // Creating a channel whose ID already exists does not add a second channel; the builder
        // below posts to this same ID.
        val channel = NotificationChannel(
            "haki_update_channel",
            "New Update",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "Notification for new app updates."

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        // The shared application context is set before the LongRemoteValue-backed timestamp is
        // read and written below.
        AppContextHolder.context = applicationContext.applicationContext
        AppContextHolder.context = applicationContext.applicationContext

        // Play failures, such as a device without the Play Store, become a failed Result instead
        // of ending the run. The query runs before the seven-day check, so it happens even on runs
        // that skip.
        val updateInfo = runCatching {
            val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
            val appUpdateInfo = appUpdateManager.appUpdateInfo.await()
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        }

        try {
            val lastNotifiedTime = LAST_NOTIFIED_TIME
            val currentTime = System.currentTimeMillis()
            // Integer division by 86,400,000 ms per day. A notification three days ago gives
            // 259,200,000 / 86,400,000 = 3, which is below 7, so the run ends with success. With
            // the default of 0, the difference is the whole epoch time and the check passes.
            val daysSinceLastNotified = ((currentTime - lastNotifiedTime) / (1000 * 60 * 60 * 24)).toInt()

            if (daysSinceLastNotified < 7) {
                logInfoMessage(
                    "Bỏ qua thông báo update vi da hiển thị trước đó rồi",
                    log
                )
                return Result.success()
            }

            // A failed query counts as an update only when isDebuggable() returns true; a
            // successful query uses Play's answer.
            if (updateInfo.getOrDefault(applicationContext.isDebuggable())) {
                logInfoMessage("New update available!", log)
                showUpdateNotification()
            } else {
                logInfoMessage("No update available", log)
            }
        } catch (e: Exception) {
            log.e(e)
            // Any exception in the check or in posting marks this run failed rather than asking
            // WorkManager to retry.
            return Result.failure()
        }

        return Result.success()
    }


    private fun showUpdateNotification() {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // CLEAR_TASK with NEW_TASK starts the update screen as the only activity in a fresh task.
        val intent = Intent(applicationContext, HakiAppUpdateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across runs.
        // FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteView = RemoteViews(applicationContext.packageName, R.layout.haki_notif_update)

        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            "haki_update_channel"
        )
        notificationBuilder.setSmallIcon(R.drawable.haki_ic_notification)
        // The decorated style keeps the system header and icon around the custom RemoteViews
        // layout.
        notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder.setCustomContentView(remoteView)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)

        val notification = notificationBuilder.build()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The fixed ID 1001 makes a later post replace the earlier notification
                    // instead of stacking a second one.
                    notificationManager.notify(1001, notification)
                }
            } else {
                notificationManager.notify(1001, notification)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        // Written even when permission was denied and nothing was posted. The "real" value is what
        // AppUpdateEmergencyObserver.onBannerLoaded checks before arming its dialog.
        HakiConfig.haki_app_update_type = "real"
        LAST_NOTIFIED_TIME = System.currentTimeMillis()
    }

    companion object {
        /**
         * Persisted through LongRemoteValue under this key with 0 as the default, and shared by
         * every worker instance through the companion.
         */
        internal var LAST_NOTIFIED_TIME: Long by LongRemoteValue("LAST_NOTIFIED_TIME", 0L)
    }
}
