package com.example.dr1_draw_sketch

import app.settings.RemoteSettings
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Start-up from the launcher hands on to Language on a first start, to Main with Home later. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun activities(shown: List<String>) = shown.filter { it.startsWith("activity") }

    @Test
    fun firstStartOpensLanguageAndLaterStartsOpenMainWithHome() {
        val first = StartApp.launch(seconds = 6, png = null)
        assertEquals(first.toString(), listOf("activity SplashActivity", "activity LanguageActivity"), activities(first))
        assertEquals(1L, RemoteSettings.countTimeUsage)

        val later = StartApp.launch(seconds = 10, png = null)
        assertEquals(later.toString(), listOf("activity SplashActivity", "activity MainActivity"), activities(later))
        assertTrue(later.toString(), later.contains("fragment HomeFragment"))
        // Each screen logs its events through the one logger (AnalyticsLogger) to analytics.
        val events = FirebaseAnalytics.events.map { it.name }
        assertTrue(events.toString(), events.containsAll(listOf("scSplash", "scHome")))
    }
}
