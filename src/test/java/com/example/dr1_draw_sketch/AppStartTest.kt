package com.example.dr1_draw_sketch

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Issue 7 (jobs 1 to 4): start-up from the launcher, the language screen, onboarding, the main shell. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun activities(shown: List<String>) = shown.filter { it.startsWith("activity") }

    private fun idle() {
        repeat(60) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun firstStartOpensLanguageAndLaterStartsOpenMainWithHome() {
        val first = StartApp.launch(seconds = 6, png = null)
        assertEquals(first.toString(), listOf("activity SplashActivity", "activity LanguageActivity"), activities(first))
        assertEquals(1L, RemoteSettings.countTimeUsage)

        val later = StartApp.launch(seconds = 10, png = null)
        assertEquals(later.toString(), listOf("activity SplashActivity", "activity MainActivity"), activities(later))
        assertTrue(later.toString(), later.contains("fragment HomeFragment"))
    }
}
