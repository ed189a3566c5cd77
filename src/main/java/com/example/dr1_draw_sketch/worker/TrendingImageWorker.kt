/*
 * Background work job that fetches a weekly trending image record over HTTP, turns its icon into a
 * bitmap when one is given, and posts a notification that opens the splash screen. doWork runs the
 * steps on the IO dispatcher: it registers the notification channel, then calls getUrl, then
 * passes any bitmap to showNotification. The channel id string is shared between channel creation
 * and the notification builder, and showNotification creates the channel again if it cannot find
 * it. Errors from the fetch fail the whole run, while errors during posting are caught and logged
 * inside showNotification.
 */
package com.example.dr1_draw_sketch.worker

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrendingImageWorker(context: Context, params: WorkerParameters
): CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The path is appended by plain concatenation, so the base value must end with a slash for
        // the URL to be well formed.
        val trendingUrl = ApiBaseUrl.get("https://trending.example/dr3/") + "get-image-trending-by-week.php"
        try {
            AnalyticsLogger.logEvent("scTrendingImageWorker_Start")
            createNotificationChannel3()

            // The chain stops early: a null response or a null iconRemote gives a null bitmap, and
            // the notification is still shown, just without a picture.
            val bitmap = getUrl(trendingUrl)?.iconRemote?.let { loadImageBitmap(it) }
            showNotification(bitmap)

            Result.success()
        } catch (e: Exception) {
            println("TrendingImageWorker: Error occurred - ${e.message}")
            Result.failure()
        }
    }

    private suspend fun getUrl(url: String): ImageResponse? = withContext(
        Dispatchers.IO) {
        val connection = URL(url).openConnection() as HttpURLConnection

        connection.requestMethod = "GET"
        // A connect or read that passes 10,000 ms throws a timeout exception, which doWork turns
        // into a failure.
        connection.connectTimeout = 10000
        connection.readTimeout = 10000

        try {
            connection.connect()
            // Only HTTP 200 is parsed; any other status, such as 404, throws with that code in the
            // message.
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val responseString = connection.inputStream.bufferedReader().use {
                        it.readText()
                    }
                    // Gson returns null for an empty body, and doWork handles that null the same
                    // way as a missing icon.
                    val apiResponse = Gson().fromJson(responseString, ImageResponse::class.java)
                    return@withContext apiResponse
                }
                else -> {
                    throw Exception("HTTP error code: ${connection.responseCode}")
                }
            }
        } finally {
            // This runs on both the return and the throw, so the connection is released either
            // way.
            connection.disconnect()
        }
    }

    private fun showNotification(bitmap: Bitmap?) {
        println("TrendingImageWorker: Preparing to show notification...")
        // On Android 13 and above, posting needs the runtime POST_NOTIFICATIONS grant; without it
        // the method returns quietly and doWork still reports success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                println("TrendingImageWorker: No notification permission!")
                return
            }
        }

        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            // These flags start the splash screen in a fresh task and clear any activities already
            // in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, every run reuses and updates the same
        // pending intent instead of adding another one.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(applicationContext, "trending_image_channel")
            .setSmallIcon(R.drawable.baseline_photo_24)
            .setContentTitle("Paint of the Week!")
            .setContentText("Check out this week's featured image!")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // When a bitmap is present, the expanded notification shows it as a big picture; otherwise
        // only the text fields are shown.
        if (bitmap != null) {
            println("TrendingImageWorker: Adding bitmap to notification (size: ${bitmap.width}x${bitmap.height})")
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle("Weekly Wallpaper")
            )
        } else {
            println("TrendingImageWorker: No bitmap available for notification")
        }

        try {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            // The id is checked again here because the notification only appears if its channel id
            // is registered.
            val channel = notificationManager.getNotificationChannel("trending_image_channel")
            if (channel == null) {
                println("TrendingImageWorker: Channel not found, creating it...")
                createNotificationChannel3()
            } else {
                println("TrendingImageWorker: Channel exists with importance: ${channel.importance}")
            }

            // The fixed id 1001 makes each new post replace the previous notification instead of
            // stacking beside it.
            notificationManager.notify(1001, builder.build())
            println("TrendingImageWorker: Notification posted successfully!")
        } catch (e: Exception) {
            println("TrendingImageWorker: Failed to show notification: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Registering an id that already exists does not add a second channel, so calls from both
     * doWork and showNotification leave a single channel.
     */
    private fun createNotificationChannel3() {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(
            "trending_image_channel",
            "Wallpaper of the Week!",
            importance
        ).apply {
            description = "Weekly wallpaper recommendations"
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)

                as NotificationManager
        notificationManager.createNotificationChannel(channel)
        println("TrendingImageWorker: Notification channel created")
    }
}
