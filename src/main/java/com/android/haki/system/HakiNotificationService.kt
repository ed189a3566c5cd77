/*
 * Shows each incoming Firebase Cloud Messaging message as a notification on the "news" channel. It
 * uses the notification title and body, with fixed fallback text when either is missing. The app
 * icon becomes the small icon, drawn into a bitmap first when it is not already one. Any exception
 * is printed and the message is dropped.
 */
package com.android.haki.system

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
open class HakiNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body
        try {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists is allowed by the platform, so this runs
            // on every message.
            val notificationChannel =
                NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
            val appIcon = applicationContext.packageManager.getApplicationIcon(applicationContext.applicationInfo)
            val bitmapIcon = if (appIcon is BitmapDrawable) {
                appIcon.bitmap
            } else {
                // Other drawables are drawn at their intrinsic size, and a width or height of zero
                // or less makes createBitmap throw, which the catch handles.
                val bitmap = Bitmap.createBitmap(
                    appIcon.intrinsicWidth,
                    appIcon.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                appIcon.setBounds(0, 0, canvas.width, canvas.height)
                appIcon.draw(canvas)
                bitmap
            }
            val notificationBuilder = NotificationCompat.Builder(this, "news")
                .setSmallIcon(IconCompat.createWithBitmap(bitmapIcon))
                .setContentTitle(title ?: "New Notification")
                .setContentText(message ?: "You have a new message.")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // The id is always 0, so each new message replaces the previous notification instead
            // of stacking.
            notificationManager.notify(0, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
