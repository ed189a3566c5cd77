/*
 * Maps each drawing-screen button to its event. The kind picks an event name, an ad type or null,
 * and a follow-up callback built from the same target. Because target is untyped, each branch
 * casts it: kinds 0 to 7 need a DrawPaperFragment and any other kind needs an AbstractHomeBinding,
 * otherwise the cast throws ClassCastException.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.view.View
import app.databinding.AbstractHomeBinding
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class DrawPaperClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> AnalyticsLogger.logEvent("scDrawPaper_AddImage_CLICK", AdType.INTERSTITIAL, DrawPaperClickHandler(target as DrawPaperFragment, 7))
      1 -> AnalyticsLogger.logEvent("scDrawPaper_LightScreen_CLICK", null, DrawPaperClickHandler(target as DrawPaperFragment, 3))
      2 -> AnalyticsLogger.logEvent("scDrawPaper_Lock_CLICK", null, DrawPaperClickHandler(target as DrawPaperFragment, 5))
      3 -> AnalyticsLogger.logEvent("scDrawPaper_Transparent_CLICK", null, DrawPaperClickHandler(target as DrawPaperFragment, 8))
      4 -> AnalyticsLogger.logEvent("scDrawPaper_Import_CLICK", AdType.INTERSTITIAL, DrawPaperClickHandler(target as DrawPaperFragment, 2))
      5 -> {
        val fragment = target as DrawPaperFragment
        // Kind 5 reuses the back path of DrawPaperAction kind 0, so it logs only while the
        // fragment is added.
        DrawPaperAction(fragment, 0).invoke()
      }
      6 -> AnalyticsLogger.logEvent("scDrawPaper_GoToCategory_Sketch", AdType.INTERSTITIAL, DrawPaperClickHandler(target as DrawPaperFragment, 6))
      7 -> AnalyticsLogger.logEvent("scDrawPaper_Help_CLICK", null, DrawPaperClickHandler(target as DrawPaperFragment, 4))
      else -> AnalyticsLogger.logEvent("scDrawPaper_Flip_CLICK", null, DrawPaperConsumer(target as AbstractHomeBinding, 1))
    }
  }
}
