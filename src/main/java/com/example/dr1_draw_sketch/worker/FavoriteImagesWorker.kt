/*
 * Background job that picks one random favourite image from the local database, downloads its
 * remote icon, crops it to a centred square and posts it as a big-picture notification that opens
 * the splash screen. doWork drives the flow: it creates the notification channel, reads favourites
 * through the lazily built DAO, loads the bitmap, then hands it, or null, to showNotification. The
 * channel id string must match in createNotificationChannel2, the builder and the lookup, or
 * notifications would target a channel that was never set up. Only an empty favourites list, a
 * missing URL or an exception outside the download return failure.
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
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.dr1_draw_sketch.R
import com.android.haki.debugger.DebugMenuAction
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteImagesWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * Built on first access inside doWork's try block from the value returned by
     * DebugMenuAction(context, 2); if that value is not an ImageDao the cast throws
     * ClassCastException, which the outer catch turns into Result.failure().
     */
    private val imageDao by lazy { DebugMenuAction(context, 2).invoke() as ImageDao }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Logged before any check, so runs that later fail are recorded too.
            AnalyticsLogger.logEvent("scFavoriteImageWorker_Start", null, ExploreCallbacks(22))
            // Creating the channel up front means it exists before any post; re-creating a channel
            // with an existing id does not reset the settings the user changed for it.
            createNotificationChannel2()
            val favoriteWallpapers = imageDao.getImageFavorite()
            if (favoriteWallpapers.isEmpty()) {
                println("FavoriteImageWorker: No favorite wallpapers found")
                return@withContext Result.failure()
            }
            // random() throws on an empty list, which is why the emptiness check must come first.
            val selectedWallpaper = favoriteWallpapers.random()
            val imageUrl = selectedWallpaper.iconRemote
            if (imageUrl == null) {
                println("FavoriteImageWorker: No valid image URL found")
                return@withContext Result.failure()
            }
            // Any connection or decoding error becomes null here instead of failing the job, so a
            // text-only notification is still posted.
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    println("FavoriteImageWorker: Loading image from URL: $imageUrl")
                    val url = URL(imageUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        val inputStream: InputStream = connection.inputStream
                        // decodeStream returns null for data it cannot decode, and the let then
                        // leaves the bitmap null without cropping; use closes the stream even if
                        // decoding throws.
                        val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        originalBitmap?.let {
                            cropToSquare(it)
                        }
                    } finally {
                        // Runs on success and on exception alike, so the connection is released
                        // before the outer catch logs the error.
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    println("FavoriteImageWorker: Error loading image: ${e.message}")
                    null
                }
            }
            // Result.success() follows even when showNotification returns early for lack of
            // permission or swallows a posting error.
            showNotification(bitmap)
            return@withContext Result.success()
        } catch (e: Exception) {
            println("FavoriteImageWorker: Error occurred - ${e.message}")
            return@withContext Result.failure()
        }
    }

    // Cắt ảnh lấy phần giữa làm hình vuông
    private fun cropToSquare(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height

        // Takes the shorter side and centres the crop on the longer one: a 1080x1920 image gives
        // squareSize 1080, x 0 and y (1920-1080)/2 = 420, keeping rows 420 to 1499. An odd
        // leftover rounds down, shifting the crop one pixel toward the top or left.
        val squareSize = minOf(width, height)
        val x = (width - squareSize) / 2
        val y = (height - squareSize) / 2
        println("FavoriteImageWorker: Cropping bitmap from ${width}x$height to ${squareSize}x$squareSize")
        return Bitmap.createBitmap(originalBitmap, x, y, squareSize, squareSize)
    }

    private fun showNotification(bitmap: Bitmap?) {
        println("FavoriteImageWorker: Preparing to show notification...")

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                println("FavoriteImageWorker: No notification permission!")
                return
            }
        }

        // NEW_TASK with CLEAR_TASK starts the splash screen in a fresh task, dropping any
        // activities already in the app's task.
        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_IMMUTABLE is required for PendingIntents from API 31; with request code 0 and
        // FLAG_UPDATE_CURRENT, each run updates the same PendingIntent rather than adding another.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(applicationContext, "favorite_image_channel")
            .setSmallIcon(R.drawable.ic_noti_wallpaper)
            .setContentTitle("Favorite Wallpaper")
            .setContentText("Check out your personalized favorite wallpaper!")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Add bitmap if available
        if (bitmap != null) {
            println("FavoriteImageWorker: Adding bitmap to notification (size: ${bitmap.width}x${bitmap.height})")
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle("Favorite Wallpaper")
            )
        } else {
            println("FavoriteImageWorker: No bitmap available for notification")
        }

        try {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Looked up again right before posting so that a missing channel is recreated first.
            val favoChannel: NotificationChannel? =
                notificationManager.getNotificationChannel("favorite_image_channel")
            if (favoChannel == null) {
                println("FavoriteImageWorker: Channel not found, creating it...")
                createNotificationChannel2()
            } else {
                println("FavoriteImageWorker: Channel exists with importance: ${favoChannel.importance}")
            }

            // The fixed id 1002 makes each run replace the previous favourite notification instead
            // of stacking a new one.
            notificationManager.notify(1002, builder.build())
            println("FavoriteImageWorker: Notification posted successfully!")
        } catch (e: Exception) {
            println("FavoriteImageWorker: Failed to show notification: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Called from both doWork and showNotification; IMPORTANCE_DEFAULT lets the notification make
     * sound without appearing as a heads-up popup.
     */
    fun createNotificationChannel2() {
        val channel = NotificationChannel(
            "favorite_image_channel", "Favourite Wallpaper", NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "You liked the image, do you want to try setting it as wallpaper?"
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        println("FavoriteImageWorker: Notification channel created")
    }
}
