/*
 * Base for property delegates that pair a Remote Config key with a SharedPreferences entry.
 * provideDelegate registers the instance with RemoteManager when a property is delegated. getValue
 * clears an expired entry and then defers to the subclass read. setValue has the subclass write
 * through an editor, plus an optional expiry stamp under key_expired_at.
 */
package com.android.haki.remote

import java.time.Duration
import android.content.SharedPreferences
import androidx.core.content.edit
import com.android.haki.utils.launchCoroutine
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

abstract class RemoteValue<T> {
    abstract val key: String
    abstract val expiration: Duration?

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): RemoteValue<T> {
        RemoteManager.remoteValues[key] = this
        return this
    }

    abstract fun read(preferences: SharedPreferences): Any?

    abstract fun write(editor: SharedPreferences.Editor, value: Any?): Any

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = RemoteManager.preferencesLazy.value
        // 0 means no stamp. Example: a set at 1000 ms with a 60 s expiration stores 61000; a read
        // at 61001 removes the value and the stamp before read falls back.
        val expiredAt = prefs.getLong("${key}_expired_at", 0)
        if (expiredAt > 0L && expiredAt < System.currentTimeMillis()) {
            prefs.edit {
                remove(key)
                remove("${key}_expired_at")
            }
        }
        return read(prefs) as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() puts the value in the preferences at once (the disk write follows), so a read right after a set sees it.
        run {
            val prefs = RemoteManager.preferencesLazy.value
            val editor = prefs.edit()
            write(editor, value)
            expiration?.let {
                editor.putLong("${key}_expired_at", it.toMillis() + System.currentTimeMillis())
            }
            editor.apply()
        }
    }
}
