/*
 * Turns each incoming Firebase message that carries a notification payload into a call to
 * AppUtils.showNotification. A missing title or body becomes an empty string, and messages without
 * a payload are ignored.
 */
package com.example.dr1_draw_sketch.notification

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.util.AppUtils

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            AppUtils.showNotification(
                this.applicationContext,
                remoteMessage.notification!!.title.orEmpty(),
                remoteMessage.notification!!.body.orEmpty()
            )
        }
    }
}
