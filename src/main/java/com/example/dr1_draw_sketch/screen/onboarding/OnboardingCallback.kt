/*
 * Ad-finished action for onboarding; the AdSession argument is ignored and action picks the next
 * step.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.content.Intent
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.MainActivity

class OnboardingCallback(
    private val activity: OnBoardingActivity,
    private val action: Int,
) : (AdSession) -> Unit {

    override fun invoke(
        p1: AdSession,
    ) {
        // Action 1 replaces onboarding with MainActivity in a cleared task; any other value
        // advances the pager one page.
        if (action == 1) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.finish()
        }
        else {
            activity.goToNextPage()
        }
    }
}
