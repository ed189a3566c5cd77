package com.example.dr1_draw_sketch.screen.home

import android.view.LayoutInflater
import com.example.dr1_draw_sketch.base.BaseDialogFrag
import app.databinding.DialogConfirmExitAppBinding
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

/**
 * Both callbacks default to no-ops, so a dialog built without arguments has buttons that do
 * nothing but log their click and close it.
 */
class ConfirmExitAppDialog(

    val onExit: () -> Unit = {},
    val onStay: () -> Unit = {}
) : BaseDialogFrag<DialogConfirmExitAppBinding>() {

    override val bindingInflater: (LayoutInflater) -> DialogConfirmExitAppBinding
        get() = DialogConfirmExitAppBinding::inflate

    override fun setupViews() {

        AnalyticsLogger.logEvent("scPopExitApp")
        binding.btnExit.setOnClickListener(HomeExitDialogClickListener(this, 0))
        binding.btnStay.setOnClickListener(HomeExitDialogClickListener(this, 1))
        HakiAdView.showAd(binding.nativeAdView)
    }
}
