package com.example.dr1_draw_sketch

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

/** Issue 7 (jobs 2 and 3): the chosen language is saved and applied, then onboarding leads to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {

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
        StartApp.closeAd()
        assertEquals(chosen.nameLocale, RemoteSettings.language)
        assertEquals(chosen.locale, AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        StartApp.idle()
        onboarding.binding.secondaryButton.performClick()
        StartApp.idle()
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }
}
