/*
 * Static helpers: one shortens long ids for display, and one posts a custom-layout notification
 * that opens SplashActivity when tapped.
 */
package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.screen.splash.SplashActivity

/**
 * The members of AppUtils that the app calls, taken out of AppUtils.kt, where R8 had merged them with library
 * internals that stay out of the build (README).
 */
abstract class AppUtils {

    companion object {

        @JvmStatic
        fun shortenId(id: String): String {
            // Ids longer than 20 chars keep their first 12 and last 3 chars around an ellipsis, so
            // a 30-char id becomes 18 chars; an id of exactly 20 is returned unchanged.
            if (id.length > 20) {
                return id.substring(0, 12) + "..." + id.substring(id.length - 3)
            }
            return id
        }

        @JvmStatic
        fun showNotification(context: Context, title: String, text: String) {
            // Any exception while building or posting is printed and swallowed, so callers never
            // see a failure.
            try {
                val intent = Intent(context, SplashActivity::class.java)
                // CLEAR_TOP closes the activities above SplashActivity if it already runs in the
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                val remoteViews = RemoteViews(context.getPackageName(), R.layout.custom_notification)
                remoteViews.setTextViewText(R.id.noti_tittle, title)
                remoteViews.setTextViewText(R.id.noti_sub, text)
                val builder = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                builder.setCustomContentView(remoteViews)
                builder.setSmallIcon(R.mipmap.ic_launcher_round)
                builder.setContentText(text)
                builder.setAutoCancel(true)
                // A later notification posted under the same id does not sound or vibrate again.
                builder.setOnlyAlertOnce(true)
                builder.setContentIntent(activity)
                (context.getSystemService("notification") as NotificationManager).createNotificationChannel(
                    NotificationChannel(
                        context.getString(R.string.notification_channel_id), "ai voice changer", 4
                    )
                )
                val poster = NotificationManagerCompat.from(context)
                // The notification is posted only when POST_NOTIFICATIONS is granted (0 is
                // PERMISSION_GRANTED); otherwise it is dropped without notice.
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    // With the fixed id 0, each call replaces the previous notification instead of
                    // adding another.
                    poster.notify(0, builder.build())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
