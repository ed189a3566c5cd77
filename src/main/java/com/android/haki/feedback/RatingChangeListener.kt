package com.android.haki.feedback

// Rating callback that ignores the result
class RatingChangeListener : (Int, String, Boolean) -> Unit {
    /**
     * All three arguments are discarded, so the result goes nowhere.
     */
    override fun invoke(rating: Int, feedback: String, dontShowAgain: Boolean) {
    }
}
