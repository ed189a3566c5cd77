package com.example.dr1_draw_sketch.screen.home

import android.view.LayoutInflater
import com.example.dr1_draw_sketch.base.BaseDialogFrag
import app.databinding.DialogConfirmExitAppBinding
import tracking.AnalyticsTracker

/**
 * Both callbacks default to no-ops, so a dialog built without arguments has buttons that do
 * nothing.
 */
class ConfirmExitAppDialog(

    val onExit: () -> Unit = {},
    val onStay: () -> Unit = {}
) : BaseDialogFrag<DialogConfirmExitAppBinding>(0) {

    override val inflate: (LayoutInflater) -> DialogConfirmExitAppBinding
        get() = DialogConfirmExitAppBinding::inflate

    override fun setupViews() {

        AnalyticsTracker.logEvent(6, "scPopExitApp", null)
        binding.btnExit.setOnClickListener { onExit() }
        binding.btnStay.setOnClickListener { onStay() }
        binding.nativeAdView.showAd()
    }
}
