/*
 * Shows one onboarding page chosen by the "index" argument, with a title, a Glide-loaded image and
 * an inline ad whose placement id is built from that index; onCreate reads the index before
 * onCreateView and onResume use it.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.haki.ads.base.HakiAdView
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.databinding.AdLayoutBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

class OnboardingPageFragment : Fragment() {

    var binding : AdLayoutBinding? = null
    var pageIndex: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives 0, the first page.
        pageIndex = arguments?.getInt("index") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AdLayoutBinding.inflate(inflater,container,false)
        try {
            // Only 1 and 2 pick the later texts and images; 0, negatives and anything above 2 fall
            // back to the first page.
            binding!!.titleView.text = when (pageIndex) {
                1 -> getString(R.string.onboarding_text2)
                2 -> getString(R.string.onboarding_text3)
                else -> getString(R.string.onboarding_text1)
            }
            val images = when (pageIndex) {
                1 -> R.drawable.onboarding2
                2 -> R.drawable.onboarding3
                else -> R.drawable.onboarding1
            }
            Glide.with(requireContext())
                .load(images)
                .into(binding!!.imageView)

            // For example, pageIndex 1 gives "scOnboarding2_INLINE_Bottom"; the id is set before
            // showAd runs.
            binding!!.adView.placementId = "scOnboarding${pageIndex + 1}_INLINE_Bottom"
            HakiAdView.showAd(binding!!.adView)
        }catch (e: Exception){
            // A failure is only recorded, and the root is still returned, possibly with later
            // steps not applied.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return binding!!.rootLayout
    }

    override fun onResume() {
        super.onResume()
        // Index 0 logs "scOnboarding1".
        AnalyticsLogger.logEvent("scOnboarding${pageIndex+1}")
    }
}
