// Stand-in for com.google.firebase:firebase-analytics (not served by the registry): only the members
// the app calls. Logged events are kept in memory so a run or a test can read them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and a copy of its parameters. */
    data class LoggedEvent(val name: String, val params: Bundle?)

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(LoggedEvent(name, params?.let { Bundle(it) })) }
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
        const val VIEW_ITEM = "view_item"
        const val VIEW_ITEM_LIST = "view_item_list"
        const val SELECT_ITEM = "select_item"
        const val ADD_SHIPPING_INFO = "add_shipping_info"
        const val REFUND = "refund"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val PAGE_LOCATION = "page_location"
        const val ITEMS = "items"
        const val VALUE = "value"
        const val CURRENCY = "currency"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged so far, oldest first. */
        @JvmField
        val events = ArrayList<LoggedEvent>()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}
