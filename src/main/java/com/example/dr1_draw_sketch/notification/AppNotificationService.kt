package com.example.dr1_draw_sketch.notification

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import helper.showNotification

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AppNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages with a notification payload are shown. Data-only messages are ignored.
        if (remoteMessage.notification != null) {
            showNotification(
                this.applicationContext,
                remoteMessage.notification!!.title,
                remoteMessage.notification!!.body
            )
        }
    }
}
