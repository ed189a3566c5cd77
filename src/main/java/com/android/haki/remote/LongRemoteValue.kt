/*
 * Reads a long setting, preferring a fetched Remote Config value, then SharedPreferences, then
 * defaultValue. Writes store any Number as a long.
 */
package com.android.haki.remote

import java.time.Duration
import android.content.SharedPreferences
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class LongRemoteValue(
    override val key: String,
    private val defaultValue: Long
) : RemoteValue<Long>() {

    override val expiration: Duration? = null

    override fun read(preferences: SharedPreferences): Any? {
        val config = AnalyticsLogger.getRemoteConfig().getValue(key)
        return try {
            config
                .takeUnless {
                    it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ||
                        it.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
                }!!
                .asLong()
        }
        catch (e: Exception) {
            // Cast when get from local store
            try {
                preferences.getLong(key, defaultValue)
            } catch (castError: ClassCastException) {
                // A key stored earlier as an Int makes getLong throw ClassCastException, so it is
                // read as an int and widened; the default is narrowed for this call.
                preferences.getInt(key, defaultValue.toInt()).toLong()
            }
        }
    }

    override fun write(editor: SharedPreferences.Editor, value: Any?): Any {
        // toLong truncates, so writing 3.9 stores 3.
        val longval = (value as Number).toLong()
        return editor.putLong(key, longval)
    }
}
