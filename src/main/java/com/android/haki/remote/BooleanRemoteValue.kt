/*
 * Reads a boolean flag, preferring a value that Firebase Remote Config actually fetched, then the
 * SharedPreferences copy, then defaultValue. Writes store the flag in SharedPreferences under the
 * same key.
 */
package com.android.haki.remote

import java.time.Duration
import android.content.SharedPreferences
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// region Các kiểu dữ liệu cụ thể
class BooleanRemoteValue(
    override val key: String,
    val defaultValue: Boolean
) : RemoteValue<Boolean>() {

    override val expiration: Duration? = null

    override fun read(preferences: SharedPreferences): Any? {
        val config = AnalyticsLogger.getRemoteConfig().getValue(key)
        return try {
            config
                .takeUnless {
                    // A default or static source turns the value into null, so the !! throws and
                    // the catch takes over; asBoolean failing on a non-boolean string also lands
                    // there.
                    it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ||
                        it.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
                }!!
                .asBoolean()
        }
        catch (e: Exception) {
            // Fall back to the locally stored value
            preferences.getBoolean(key, defaultValue)
        }
    }

    override fun write(editor: SharedPreferences.Editor, value: Any?): Any {
        val boolval = value as Boolean
        return editor.putBoolean(key, boolval)
    }

}
