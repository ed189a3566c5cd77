/*
 * Sets up the AI generation screen. It logs a screen event and wires the prompt field and buttons.
 * It then starts the divider animation and shows the adView through HakiAdView. Back presses go
 * through an interstitial ad request whose callback navigates back.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.databinding.FragmentAiGenerateBinding
import com.example.dr1_draw_sketch.extension.onTextChange
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.dispatch.ScreenFunction
import app.listeners.ScreenClickListener

class AiGenerateFragment : AiGenerateHiltFragment<FragmentAiGenerateBinding, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAiGenerateBinding =
        FragmentAiGenerateBinding::inflate

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun handleBack() {
        if (isAdded) {
            // FragmentAdCallback with id 1 calls navigateBack whatever the AdResult. The isAdded
            // check skips this for a detached fragment.
            AnalyticsLogger.logAndShowAd("scAIGenerate_BACK", AdType.INTERSTITIAL, FragmentAdCallback(this, 1))
        }
    }

    override fun onViewReady() {
        AnalyticsLogger.logEvent("scAIGenerate")
        binding?.apply {
            clearButton.setOnClickListener { edtContent.text?.clear() }
            // PromptBindingCallback with id 0 casts the value to String and shows its length
            // followed by a slash in messageText.
            edtContent.onTextChange(viewLifecycleOwner.lifecycleScope, PromptBindingCallback(this, 0))
            // ScreenAction with id 0 casts owner to the fragment and target to this binding, so
            // that argument order is required.
            btSketch.setDebouncedClickListener(ScreenAction(0, this@AiGenerateFragment, this))
            llTips.setDebouncedClickListener { ScreenFunction(this@AiGenerateFragment, 5).invoke() }
            root.setOnClickListener(ScreenClickListener(this, 8))
        }

        // Load animation
        val slideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up_subtle)

        binding?.apply {
            divider.startAnimation(slideUp)
            slideUp.setAnimationListener(AiGenerateAnimationListener(this, slideUp, 0))
        }

        binding?.adView?.let { HakiAdView.showAd(it) }
    }

}
