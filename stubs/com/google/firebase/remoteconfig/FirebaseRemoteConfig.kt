// Stand-in for com.google.firebase:firebase-config (not served by the registry): only the members the
// app calls. It holds the defaults the app sets and the "remote" values a run or a test puts in with
// setRemoteValues; fetchAndActivate and activate complete through Play services Tasks like the real
// ones, and a realtime update reaches the listeners through pushUpdate.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private val updateListeners = ArrayList<ConfigUpdateListener>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Takes the values last put in by setRemoteValues (the "fetch"). */
    fun fetch(): Task<Void> {
        synchronized(this) {
            fetched.clear()
            fetched.putAll(remoteValues)
        }
        return Tasks.forResult(null)
    }

    /** Makes the fetched values active; true when they differ from the active ones. */
    fun activate(): Task<Boolean> {
        val changed = synchronized(this) {
            val changed = fetched != active
            active.clear()
            active.putAll(fetched)
            changed
        }
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(updateListeners) { updateListeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(updateListeners) { updateListeners.remove(listener) } }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        active[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) }
            ?: defaults[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
            ?: FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).let {
        if (it.source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_BOOLEAN else it.asBoolean()
    }

    fun getLong(key: String): Long = getValue(key).let {
        if (it.source == VALUE_SOURCE_STATIC) DEFAULT_VALUE_FOR_LONG else it.asLong()
    }

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(this) { (defaults.keys + active.keys).associateWith { getValue(it) } }

    /**
     * Fetches the values set by setRemoteValues at once and tells the realtime listeners which keys
     * changed, as a realtime update from the server would.
     */
    fun pushUpdate() {
        val keys = synchronized(this) {
            fetched.clear()
            fetched.putAll(remoteValues)
            (fetched.keys + active.keys).filterTo(HashSet()) { fetched[it] != active[it] }
        }
        val update = ConfigUpdate(keys)
        synchronized(updateListeners) { updateListeners.toList() }.forEach { it.onUpdate(update) }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val instance = FirebaseRemoteConfig()

        /** What the "server" holds; the next fetch takes it. */
        private val remoteValues = HashMap<String, String>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** Sets what the next fetch brings back (a run's or a test's server values). */
        @JvmStatic
        fun setRemoteValues(values: Map<String, Any>) {
            synchronized(instance) {
                remoteValues.clear()
                values.forEach { (key, value) -> remoteValues[key] = value.toString() }
            }
        }
    }
}
