/*
 * Routes every invoke to one settings action, picked by the actionType fixed at construction. The
 * two image codes cast the event to ImageModel, log a click and pass a SettingImageActionHandler
 * as the follow-up. The other codes navigate, start an activity, open a browser, show a rating
 * dialog or compose a feedback email. Codes other than 0 and 4 ignore the event.
 */
package com.example.dr1_draw_sketch.screen.setting

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateTo
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.sendEmail
import com.example.dr1_draw_sketch.extension.showDialogRating
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.ImagePlacementParams
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

// Handles the settings screen actions; actionType selects which one runs.
class SettingClickHandler(private val fragment: SettingFragment, private val actionType: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (actionType) {
            0 -> {
                // The cast throws ClassCastException if the event is not an ImageModel. The
                // follow-up with code 0 toggles the favorite state.
                val image = event as ImageModel
                AnalyticsLogger.logEvent("scSetting_Favorite_CLICK", null, ImagePlacementParams(image, 6), SettingImageActionHandler(fragment, image, 0))
            }
            1 -> fragment.navigateTo(R.id.privacyPolicyFragment)
            2 -> {
                fragment.startActivity(Intent(fragment.requireActivity(), LanguageActivity::class.java).apply {
                    // CLEAR_TOP finishes any activities above an existing LanguageActivity in the
                    // task instead of stacking another copy.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
            3 -> {
                try {
                    // The catch covers failures such as no app handling ACTION_VIEW; the error is
                    // only printed.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/posts/policy")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                val image = event as ImageModel
                // This is the same logging path as code 0, but follow-up code 1 opens the image
                // detail screen.
                AnalyticsLogger.logEvent("scSetting_Upload_Image_CLICK", null, ImagePlacementParams(image, 5), SettingImageActionHandler(fragment, image, 1))
            }
            5 -> {
                // Skipped when the fragment is detached.
                fragment.context?.let { ctx -> ctx.showDialogRating(fragment.lifecycleScope, fragment.activity) { SupabaseSetupTask(3).invoke() } }
            }
            else -> {
                // Every actionType other than 0 to 5 ends here.
                val subject = "Feedback to " + fragment.context?.getString(R.string.app_name)
                // Nothing is sent when the fragment has no context.
                fragment.context?.let { ctx -> ctx.sendEmail(arrayOf("contact@app-site.example"), subject) }
            }
        }
    }
}
