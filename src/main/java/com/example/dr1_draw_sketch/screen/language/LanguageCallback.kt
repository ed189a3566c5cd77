/*
 * Applies the chosen language once an ad result arrives and moves on. For the selected adapter
 * item it stores the name in RemoteSettings, sets the app locale, starts the next screen and
 * finishes the activity.
 */
package com.example.dr1_draw_sketch.screen.language

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.android.haki.ads.base.AdResult
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import app.settings.RemoteSettings

class LanguageCallback(
    private val activity: LanguageActivity
) : (AdResult) -> Unit {

    /**
     * The AdResult value is never read, so every result leads to the same handling.
     */
    override fun invoke(it: AdResult) {
        activity.languageAdapter.items.forEachIndexed { _, dto ->
            activity.showButtonSave()
            if (!dto.isSelected.value) {
                return@forEachIndexed
            }
            RemoteSettings.language = dto.nameLocale
            val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(dto.locale)
            AppCompatDelegate.setApplicationLocales(appLocale)

            // A usage count of exactly 1 opens onboarding; 0, 2 or more open MainActivity.
            val intent = if (RemoteSettings.countTimeUsage == 1L) {
                Intent(activity, OnBoardingActivity::class.java)
            } else {
                Intent(activity, MainActivity::class.java)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            activity.startActivity(intent)

            activity.finish()
        }
    }
}
