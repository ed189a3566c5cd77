/*
 * Holds the app-wide Remote Config state. On first access it sets a fetch interval and starts
 * fetchAndActivate, whose success RemoteFetchListener turns into a call to
 * persistRemoteToLocalPreferences. It also registers a realtime update listener. RemoteValue
 * delegates register themselves in remoteValues by key, and only those keys are copied into
 * SharedPreferences, where each value's read falls back when nothing was fetched. Callbacks in
 * listeners receive each key name after that key is updated.
 */
package com.android.haki.remote

import com.android.haki.HakiAdManager
import com.android.haki.plugin.LogTagDelegate
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Build

object RemoteManager {

    private val logDelegate = LogTagDelegate("RemoteManager")
    val log by logDelegate
    internal val preferencesLazy = lazy(RemoteConfigPrefsProvider())
    /**
     * add and remove lock on the list itself, the same monitor persistRemoteToLocalPreferences
     * takes to copy it, so callbacks run on a stable snapshot.
     */
    val listeners = object : ArrayList<(String) -> Unit>() {
        @Synchronized override fun add(element: (String) -> Unit): Boolean = super.add(element)
        @Synchronized override fun remove(element: (String) -> Unit): Boolean = super.remove(element)
    }
    /**
     * Keyed by RemoteValue.key, so a second delegate with the same key replaces the first. The
     * overridden methods lock on the map, matching the synchronized copy taken before persisting.
     */
    val remoteValues = object : LinkedHashMap<String, RemoteValue<*>>() {
        @Synchronized override fun put(key: String, value: RemoteValue<*>): RemoteValue<*>? = super.put(key, value)
        @Synchronized override fun get(key: String): RemoteValue<*>? = super.get(key)
        @Synchronized override fun containsKey(key: String): Boolean = super.containsKey(key)
        @Synchronized override fun remove(key: String): RemoteValue<*>? = super.remove(key)
    }
    //region Khởi tạo & cập nhật từ Firebase
    init {
        val remoteConfig = AnalyticsLogger.getRemoteConfig()
        log.i("Remote config đang khởi tạo... ")

        val whoRemoteConfigSetting = FirebaseRemoteConfigSettings.Builder().apply {
            // 3600 seconds, so a fetch within an hour of the last one is served from the cache.
            setMinimumFetchIntervalInSeconds(3600)
            if (HakiAdManager.isEnabled) {
                setMinimumFetchIntervalInSeconds(3600)
            }
        }.build()
        remoteConfig.setConfigSettingsAsync(whoRemoteConfigSetting)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteFetchListener())
            .addOnFailureListener(RemoteFetchListener())
        log.i("Android ${Build.VERSION.SDK_INT} >= 26 (Oreo), đăng ký realtime config updates")
        remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig))
    }
    //endregion

    //region Lưu remote value vào local preferences

    fun persistRemoteToLocalPreferences(keys: HashSet<String>?) {
        CoroutineScope(Dispatchers.IO).launch {
            val prefs = preferencesLazy.value
            val editor = prefs.edit()
            val remoteConfig = AnalyticsLogger.getRemoteConfig()
            val registered = synchronized(remoteValues) { LinkedHashMap(remoteValues) }
            val currentListeners = synchronized(listeners) { listeners.toList() }
            // Example: the config holds a, b and c, registered holds a and b, and keys is {b};
            // only b is written. With keys null, both a and b are written.
            val allKeys = remoteConfig.all
                .filterKeys { it in registered }
                .filterKeys { key -> keys == null || key in keys }
            allKeys.forEach { (key, _) ->
                log.d("Basket haki-remote-config cập nhật key: $key")
                try {
                    // The !! holds because the filter above kept only registered keys.
                    val result = when (registered[key]!!) {
                        is JsonRemoteValue<*> -> {
                            // Empty strings are not stored, so an earlier saved value survives;
                            // booleans and longs are always written.
                            remoteConfig.getString(key).also { if (it.isNotEmpty()) editor.putString(key, it) }
                        }

                        is StringRemoteValue -> {
                            remoteConfig.getString(key).also { if (it.isNotEmpty()) editor.putString(key, it) }
                        }

                        is BooleanRemoteValue -> {
                            remoteConfig.getBoolean(key).also { editor.putBoolean(key, it) }
                        }

                        is LongRemoteValue -> {
                            remoteConfig.getLong(key).also { editor.putLong(key, it) }
                        }

                        else -> {
                            remoteConfig.getString(key).also { if (it.isNotEmpty()) editor.putString(key, it) }
                        }
                    }

                    log.d("Basket haki-remote-config Cập nhật thành công '$key': $result")
                    // Listeners run on the IO thread before editor.apply below, so one that reads
                    // SharedPreferences directly does not yet see this key's new value.
                    currentListeners.forEach { listener -> listener.invoke(key) }
                } catch (e: Exception) {
                    // A failing key is reported and skipped, and the remaining keys are still
                    // processed.
                    log.d(e, "Basket haki-remote-config Cập nhật thất bại ${key}")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            editor.apply()
        }
    }
    //endregion
}
