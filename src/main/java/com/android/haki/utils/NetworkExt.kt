package com.android.haki.utils

/**
 * Network states the ad tracking reports with each ad event.
 */
object NetworkExt {
    enum class ConnectionQuality {
        DISCONNECTED,
        CONNECTED_WIFI,
        CONNECTED_CELLULAR,
        CONNECTED
    }
}
