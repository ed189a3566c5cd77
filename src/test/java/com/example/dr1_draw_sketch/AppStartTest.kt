package com.example.dr1_draw_sketch

import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 2 and 7: the app starts from its launcher and Splash hands on as its code says. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstLaunchShowsSplashThenLanguage() {
        val shown = StartApp.launch(seconds = 8, png = null)
        assertEquals("activity ${SplashActivity::class.java.simpleName}", shown.first())
        assertTrue(shown.toString(), "activity ${LanguageActivity::class.java.simpleName}" in shown)
    }

    @Test
    fun laterLaunchGoesStraightToMain() {
        RemoteSettings.countTimeUsage = 1
        val shown = StartApp.launch(seconds = 8, png = null)
        assertTrue(shown.toString(), "activity ${MainActivity::class.java.simpleName}" in shown)
        assertTrue(shown.toString(), "activity ${LanguageActivity::class.java.simpleName}" !in shown)
    }
}
