/*
 * Turns a tap on a home category tab into one analytics event. The tab label picks the event name
 * and an ExploreCallbacks built from a distinct integer, from 2 for Car up to 10 for Total. Every
 * call passes null as the second argument and 6 as the last.
 */
package com.example.dr1_draw_sketch.screen.home

import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import tabs.TabClickListener
import tabs.TabItem

class CategoryTabClickListener : TabClickListener {
    override fun onTabClick(tab: TabItem?) {
        // A null tab gives a null label, which matches no branch, just as an unlisted or
        // differently cased label does, so no event is logged.
        when (tab?.label) {
            "Car" -> {
                AnalyticsLogger.logEvent("scHome_Car_CLICK", null, ExploreCallbacks(2), 6)
            }

            "Anime" -> {
                AnalyticsLogger.logEvent("scHome_Anime_CLICK", null, ExploreCallbacks(3), 6)
            }

            "Kpop" -> {
                AnalyticsLogger.logEvent("scHome_Kpop_CLICK", null, ExploreCallbacks(4), 6)
            }

            "Holidays" -> {
                // The event name says Holiday while the matched label is Holidays, so searches for
                // either spelling find only one of them.
                AnalyticsLogger.logEvent("scHome_Holiday_CLICK", null, ExploreCallbacks(5), 6)
            }

            "Marvel" -> {
                AnalyticsLogger.logEvent("scHome_Marvel_CLICK", null, ExploreCallbacks(6), 6)
            }

            "Game" -> {
                AnalyticsLogger.logEvent("scHome_Game_CLICK", null, ExploreCallbacks(7), 6)
            }

            "Cartoon" -> {
                AnalyticsLogger.logEvent("scHome_Cartoon_CLICK", null, ExploreCallbacks(8), 6)
            }

            "Sport" -> {
                AnalyticsLogger.logEvent("scHome_Sport_CLICK", null, ExploreCallbacks(9), 6)
            }

            "Total" -> {
                AnalyticsLogger.logEvent("scHome_Total_CLICK", null, ExploreCallbacks(10), 6)
            }
        }
    }
}
