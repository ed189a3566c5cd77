/*
 * Records an exit analytics event once the view is ready, then posts a main-thread task that
 * closes the app's task after 2000 ms.
 */
package com.example.dr1_draw_sketch.screen.thanks

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.databinding.FragmentThanksBinding

class ThanksFragment :
    BaseFragment<FragmentThanksBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThanksBinding =
        FragmentThanksBinding::inflate

    override fun onViewReady() {
        AnalyticsLogger.logEvent("scExitApp")
        // Leave the screen shortly after the thank-you message is shown
        Handler(Looper.getMainLooper()).postDelayed({
            // finishAffinity also finishes the activities below this one in the same task; if the
            // fragment has detached by then, activity is null and nothing happens.
            activity?.finishAffinity()
        }, 2000)
    }

}
