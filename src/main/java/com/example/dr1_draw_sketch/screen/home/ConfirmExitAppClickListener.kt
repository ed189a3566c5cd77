/*
 * Routes an ad-session callback from the exit-confirmation dialog: mode 0 dismisses the dialog and
 * calls onStay, and any other mode dismisses it and calls onExit.
 */
package com.example.dr1_draw_sketch.screen.home

import com.android.haki.ads.base.AdSession

class ConfirmExitAppClickListener(private val dialog: ConfirmExitAppDialog, private val mode: Int) : (AdSession) -> Unit {
    override fun invoke(it: AdSession) {
        when (mode) {
            0 -> {
                // Skips both calls when the host activity is finishing or destroyed.
                if (!dialog.requireActivity().isFinishing && !dialog.requireActivity()
                        .isDestroyed
                ) {
                    dialog.dismiss()
                    dialog.onStay()
                }
            }

            else -> {
                dialog.dismiss()
                dialog.onExit()
            }
        }
    }
}
