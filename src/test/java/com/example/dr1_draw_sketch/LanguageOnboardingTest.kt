package com.example.dr1_draw_sketch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Issue 7 (jobs 2 and 3): the chosen language is saved and applied, then onboarding leads to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {

    private fun idle(turns: Int = 20) {
        repeat(turns) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        }
    }

    private fun hasText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })

    /** The interstitial stand-in shows a placeholder screen; the user closes it and the app goes on. */
    private fun closeAd() {
        repeat(150) {
            idle(1)
            val ad = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && hasText(it.window!!.decorView, "Close") }
            if (ad != null) {
                ad.dismiss()
                idle(10)
                return
            }
        }
    }

    @Test
    fun savedLanguageIsAppliedThenOnboardingLeadsToMain() {
        StartApp.startProviders()
        RemoteSettings.countTimeUsage = 1
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = language.binding.list
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2400)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val chosen = language.languageAdapter.items[2]
        assertTrue(chosen.isSelected.value)
        language.binding.tvSave.performClick()
        closeAd()
        assertEquals(chosen.nameLocale, RemoteSettings.language)
        assertEquals(chosen.locale, AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        idle()
        onboarding.binding.secondaryButton.performClick()
        idle()
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }
}
