package com.example.dr1_draw_sketch.worker

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.LessonModel
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import core.AppContextHolder

/**
 * Shared by the reminder workers: posts one notification on "notification_drawing_channel" (the
 * worker creates the channel first) with the picture of the image or lesson; a tap opens Splash.
 */
object WorkerUtil {

    /**
     * The picture is the image's remote icon, else the lesson's preview. With bigPicture it is shown
     * expanded, otherwise as the large icon. A picture that fails to load leaves a text-only
     * notification.
     */
    suspend fun showNotification(
        image: ImageModel?,
        lesson: LessonModel?,
        title: String,
        message: String,
        bigPicture: Boolean = false
    ) {
        val context = AppContextHolder.context
        // Without the runtime grant (API 33+) nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            println("WORKER_NOTIFICATION: No notification permission!")
            return
        }
        val url = image?.iconRemote ?: lesson?.preview
        val bitmap = if (url.isNullOrEmpty()) null else loadImageBitmap(url)

        val intent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, "notification_drawing_channel")
            .setSmallIcon(R.drawable.baseline_photo_24)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        if (bitmap != null) {
            if (bigPicture) {
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title))
            } else {
                builder.setLargeIcon(bitmap)
            }
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, builder.build())
        println("WORKER_NOTIFICATION: Notification posted: $title")
    }

    /** Crops the centre square, the shape the notification shows. */
    fun prepareBitmap(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
    }

    private const val NOTIFICATION_ID = 1003
}
