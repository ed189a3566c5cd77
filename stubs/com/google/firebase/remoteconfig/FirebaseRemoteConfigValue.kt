// Stand-in for com.google.firebase:firebase-config (not served by the registry): one config value
// with the source it came from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String, val source: Int) {

    fun asString(): String = value

    fun asLong(): Long = value.trim().toLongOrNull()
        ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

    fun asDouble(): Double = value.trim().toDoubleOrNull()
        ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")

    fun asBoolean(): Boolean = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
    }
}
