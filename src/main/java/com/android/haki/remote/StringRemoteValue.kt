/*
 * Reads a string setting, preferring a fetched Remote Config value over the SharedPreferences copy
 * and defaultValue. Writes store the string under the same key.
 */
package com.android.haki.remote

import java.time.Duration
import android.content.SharedPreferences
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class StringRemoteValue(
    override val key: String,
    private val defaultValue: String
) : RemoteValue<String>() {

    override val expiration: Duration? = null

    override fun read(preferences: SharedPreferences): Any? {
        val config = AnalyticsLogger.getRemoteConfig().getValue(key)
        return try {
            config
                .takeUnless {
                    // Default and static sources count as not fetched: takeUnless yields null and
                    // the !! throws into the catch.
                    it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ||
                        it.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
                }!!
                .asString()
        }
        catch (e: Exception) {
            // Fall back to the locally stored value
            preferences.getString(key, defaultValue) ?: defaultValue
        }
    }

    override fun write(editor: SharedPreferences.Editor, value: Any?): Any {
        val stringval = value as String
        return editor.putString(key, stringval)
    }
}
