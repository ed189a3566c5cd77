/*
 * Walks the first-run chain by hand. On LanguageActivity the third language is picked, and Save
 * passes through an interstitial. The choice is then stored in RemoteSettings and applied as the
 * app locale. OnBoardingActivity is built from the next started intent, and its secondary button
 * must start MainActivity. Providers start first, and the usage count is set to 1 before Language
 * is built.
 */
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

/** The chosen language is saved and applied, then onboarding leads to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {

    @Test
    fun savedLanguageIsAppliedThenOnboardingLeadsToMain() {
        StartApp.startProviders()
        RemoteSettings.countTimeUsage = 1
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        StartApp.idle(2)
        StartApp.tap(language.binding.list.findViewHolderForAdapterPosition(2)!!.itemView)
        // The adapter's item at the same position as the tapped row is the one expected to be
        // selected.
        val chosen = language.languageAdapter.items[2]
        assertTrue(chosen.isSelected.value)
        // Save shows once a language is picked.
        StartApp.idle(6)
        StartApp.tap(language.binding.tvSave)
        StartApp.closeAd()
        assertEquals(chosen.nameLocale, RemoteSettings.language)
        // The applied locale is read back from AppCompatDelegate as language tags and must equal
        // the item's locale string.
        assertEquals(chosen.locale, AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)

        // OnBoarding is built from the captured intent, so whatever Language put on that intent
        // reaches it.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        StartApp.idle()
        StartApp.tap(onboarding.binding.secondaryButton)
        StartApp.idle()
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }
}
