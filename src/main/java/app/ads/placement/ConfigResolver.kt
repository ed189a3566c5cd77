/*
 * Picks one value for a setting from values tagged by source, with the value given at construction
 * kept as the DEFAULT fallback. Each add call appends to candidates and then runs resolve. resolve
 * walks priorities from the top and takes the newest non-null candidate of the first source that
 * has one, setting value and source together.
 */
package app.ads.placement

import com.android.haki.ads.config.ConfigSource

class ConfigResolver<T>(var value: T) {
    var source: ConfigSource = ConfigSource.DEFAULT
    val candidates = arrayListOf<Pair<ConfigSource, Any?>>()
    /**
     * Order of preference: remote secondary, then remote primary, then local, then the default.
     */
    val priorities = arrayListOf(
        ConfigSource.REMOTE_SECONDARY_SCOPE,
        ConfigSource.REMOTE_PRIMARY_SCOPE,
        ConfigSource.LOCAL_PRIMARY_SCOPE,
        ConfigSource.DEFAULT
    )

    init {
        this.value = value
        this.source = ConfigSource.DEFAULT
        candidates += source to value
    }

    fun addLocalValue(localValue: Any?) {
        if (localValue == null) return
        candidates += ConfigSource.LOCAL_PRIMARY_SCOPE to localValue
        resolve()
    }

    fun addValues(item1: Any?, item2: Any?, item3: Any?) {
        if (item1 == null && item2 == null && item3 == null) return
        item1?.let { candidates += ConfigSource.LOCAL_PRIMARY_SCOPE to it }
        item2?.let { candidates += ConfigSource.REMOTE_PRIMARY_SCOPE to it }
        item3?.let { candidates += ConfigSource.REMOTE_SECONDARY_SCOPE to it }
        resolve()
    }

    fun resolve() {
        for (priority in priorities) {
            // Example: candidates DEFAULT→true and LOCAL→false resolve to false from
            // LOCAL_PRIMARY_SCOPE, and a later LOCAL→true wins because lastOrNull takes the
            // newest.
            val match = candidates.lastOrNull { it.first == priority }?.second
            if (match != null) {
                // Under erasure the cast is unchecked here, so a candidate of the wrong type is
                // not caught at this line.
                @Suppress("UNCHECKED_CAST")
                this.value = match as T
                this.source = priority
                break
            }
        }
    }

    fun get(): T = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigResolver<*>) return false
        if (value != other.value) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return value.toString()
    }
}
