package com.example.dr1_draw_sketch.screen.guideline

import androidx.lifecycle.ViewModel

/**
 * View model of the guideline screens, keyed in AppComponent and built by SwitchingProvider. The guideline
 * pages keep no state of their own.
 */
class GuidelineVM : ViewModel()
