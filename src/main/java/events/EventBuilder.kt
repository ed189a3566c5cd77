package events

import android.os.Bundle

/**
 * Collects the parameters of one analytics event; AnalyticsLogger sends the bundle with the event.
 */
class EventBuilder {
    val bundle = Bundle()

    fun put(key: String, value: String?) {
        bundle.putString(key, value)
    }

    fun param(key: String, value: String?) = put(key, value)

    fun add(key: String, value: String?) = put(key, value)
}
