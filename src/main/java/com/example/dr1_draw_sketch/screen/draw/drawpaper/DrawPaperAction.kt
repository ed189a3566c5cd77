/*
 * Sends one of four screen events, chosen by the kind given at construction, to
 * AnalyticsLogger.logEvent, each with an interstitial ad type and a DrawPaperClickHandler for the
 * same fragment. As a Function0 it can be stored as a callback or invoked directly.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import androidx.lifecycle.Lifecycle
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.util.AppUtils

class DrawPaperAction(private val fragment: DrawPaperFragment, private val kind: Int) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      0 -> if (fragment.isAdded) AnalyticsLogger.logEvent("scDrawPaper_BACK", AdType.INTERSTITIAL, DrawPaperClickHandler(fragment, 10))
      1 -> {
        // Kind 1 may first post a reminder notification. It then sends the back event only if the
        // fragment is at least STARTED.
        if (fragment.viewModel.initialized) AppUtils.showNotification(fragment.requireContext(), "Continue to complete", "You have an unfinished sketch. Complete it right away!")
        if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) AnalyticsLogger.logEvent("scDrawPaper_BACK", AdType.INTERSTITIAL, DrawPaperClickHandler(fragment, 11))
      }
      2 -> AnalyticsLogger.logEvent("scDrawPaper_SeeAll_CLICK", AdType.INTERSTITIAL, DrawPaperClickHandler(fragment, 9))
      else -> if (fragment.isAdded) AnalyticsLogger.logEvent("scDrawPaper_Finish_CLICK", AdType.INTERSTITIAL, DrawPaperClickHandler(fragment, 0))
    }
  }
}
