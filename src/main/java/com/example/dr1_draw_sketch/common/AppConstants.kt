package com.example.dr1_draw_sketch.common

/**
 * Keys shared between screens: fragment-result keys and bundle keys.
 */
object AppConstants {
    /** Fragment-result key (and its Int value's key) asking Home to switch to a tab. */
    const val HOME_TAB = "HOME_TAB"
    /** Bundle key: the image was opened from the featured (Total) feed. */
    const val IS_CLICK_FROM_FEATURED = "IS_CLICK_FROM_FEATURED"
}
