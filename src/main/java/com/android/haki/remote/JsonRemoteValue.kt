/*
 * Stores a value of any object type as JSON. Reads prefer a fetched Remote Config string, then the
 * string kept in SharedPreferences, then the constructor value, and every result goes through
 * transform. Gson serializes on write, and GsonParser deserializes on read using the constructor
 * value's class. Failures are logged, reported to Crashlytics and swallowed.
 */
package com.android.haki.remote

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.Duration
import android.content.SharedPreferences
import com.android.haki.utils.GsonHolder
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber

class JsonRemoteValue<T>(
    override val key: String,
    private val value: T
) : RemoteValue<T>() {

    override val expiration: Duration? = null

    private val serializer: (Any?) -> Any? = { GsonHolder.gson.toJson(it) }
    private val deserializer = GsonParser(value)
    /**
     * Applied to whatever read returns, including the fallback value, so a caller can adjust the
     * result after parsing.
     */
    var transform: (T) -> T = { it }

    init {
        if (value != null && value::class.java.isPrimitive) {
            throw IllegalArgumentException("JsonRemote does not support primitive types like ${value::class.java.simpleName}")
        }
    }

    @Synchronized
    override fun read(preferences: SharedPreferences): Any? {
        val config = AnalyticsLogger.getRemoteConfig().getValue(key)
            .takeUnless {
                it.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT ||
                    it.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
            }
        return try {
            val json = if (config != null) {
                config.asString()
            } else {
                // With no stored string this returns from read itself, giving transform(value)
                // without logging or parsing.
                preferences.getString(key, null) ?: return transform.invoke(value)
            }
            Timber.v("Get $key: $json")
            transform.invoke(deserializer.invoke(json) as T)
        } catch (e: Exception) {
            Timber.e(e, "Parse $key failed: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            transform.invoke(value)
        }
    }

    @Synchronized
    override fun write(editor: SharedPreferences.Editor, value: Any?): Any {
        return try {
            val json = serializer.invoke(value) as String
            Timber.v("Set $key: $json")
            editor.putString(key, json)
        } catch (e: Exception) {
            Timber.e(e, "Set $key failed: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            // On failure nothing is put and Unit comes back in place of the editor, so setValue
            // still applies the editor unchanged.
            Unit
        }
    }
}
