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
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.c
import androidx.work.n_2
import appcontext.AppContextHolder
import com.android.haki.R
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logInfoMessage
import com.android.haki.remote.LongRemoteValue
import com.android.haki.utils.isDebuggable
import com.example.dr1_draw_sketch.worker.UpdateManagerFactory
import app.talralix.config.HakiConfig
import O0.E_2
import O0.x_2
import O0.z_2
import P0.c_2

@SuppressLint("LogNotTimber")
class HakiAppUpdateWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val log by LogTagDelegate("HakiAppUpdateWorker")

    /**
     * Runs one update check, then posts at most one update notification per 7 days.
     */
    override suspend fun doWork(): Result {
        logInfoMessage("Checking for app updates...", log)

        val channel = NotificationChannel(
            "haki_update_channel",
            "New Update",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = "Notification for new app updates."

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        AppContextHolder.context = applicationContext.applicationContext
        AppContextHolder.context = applicationContext.applicationContext

        val updateInfo = runCatching {
            val appUpdateManager = UpdateManagerFactory.create(applicationContext)
            val appUpdateInfo = appUpdateManager.a().c()
            // 2: an update is available
            appUpdateInfo.a == 2
        }

        try {
            val lastNotifiedTime = LAST_NOTIFIED_TIME
            val currentTime = System.currentTimeMillis()
            // Whole days, rounded down: 6 days 23 hours gives 6, which is still inside the
            // cooldown.
            val daysSinceLastNotified = ((currentTime - lastNotifiedTime) / (1000 * 60 * 60 * 24)).toInt()

            // Checked before the update result is read, so nothing is shown within 7 days whatever
            // the check returned.
            if (daysSinceLastNotified < 7) {
                logInfoMessage(
                    "Bỏ qua thông báo update vi da hiển thị trước đó rồi",
                    log
                )
                return Result.success()
            }

            if (updateInfo.getOrDefault(isDebuggable(applicationContext))) {
                logInfoMessage("New update available!", log)
                showUpdateNotification()
            } else {
                logInfoMessage("No update available", log)
            }
        } catch (e: Exception) {
            log.e(e)
            return n_2()
        }

        return Result.success()
    }


    private fun showUpdateNotification() {
        val notificationManager = E_2(applicationContext)
        val intent = Intent(applicationContext, HakiAppUpdateActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // leaves the update screen alone in its task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 and up.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteView = RemoteViews(applicationContext.packageName, R.layout.haki_notif_update)

        val notificationBuilder = x_2(
            applicationContext,
            "haki_update_channel"
        )
        notificationBuilder.w.icon = R.drawable.haki_ic_notification
        notificationBuilder.e(z_2(1))
        notificationBuilder.s = remoteView
        notificationBuilder.g = pendingIntent
        notificationBuilder.d(16, true)

        val notification = notificationBuilder.b()

        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, posting
            // needs no check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (c_2.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The fixed id 1001 replaces any earlier update notification rather than
                    // stacking another.
                    notificationManager.a(notification, 1001)
                }
            } else {
                notificationManager.a(notification, 1001)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        // Runs even when the permission was refused and nothing was posted.
        // AppUpdateEmergencyObserver reads "real" when an APP_OPEN ad loads.
        HakiConfig.appUpdateType = "real"
        LAST_NOTIFIED_TIME = System.currentTimeMillis()
    }

    companion object {
        /**
         * The 0L default makes the first difference span the whole epoch, so the first check
         * passes the 7-day rule.
         */
        internal var LAST_NOTIFIED_TIME: Long by LongRemoteValue("LAST_NOTIFIED_TIME", 0L)
    }
}
