/*
 * Builds an onboarding screen holding an ad view and a footer text view, binding both by raw
 * resource ids. onCreateView must succeed first, because it fills binding. onViewCreated then
 * reads binding to show the ad, onResume reads it to attach a footer click that logs an analytics
 * event, and onDestroyView clears it.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.haki.ads.base.HakiAdView
import com.android.haki.view.AutoInsetsConstraintLayout
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.databinding.RootViewBinding
import androidx.viewbinding.ViewBindings

class OnboardingAdFragment : Fragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    var binding: RootViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558517, container, false)
        // Id reported when a required child view is missing
        var missingId = 2131361926
        val contentView = ViewBindings.findChildViewById<HakiAdView>(view, 2131361926)
        if (contentView != null) {
            // Advanced before each lookup so the thrown message names the first child that is
            // absent.
            missingId = 2131362041
            val footerView = ViewBindings.findChildViewById<TextView>(view, 2131362041)
            if (footerView != null) {
                val layout = view as AutoInsetsConstraintLayout
                binding = RootViewBinding(layout, contentView, footerView, 0)
                return layout
            }
        }
        // Reached when either lookup returns null; the resource name of the missing id is put into
        // the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (binding!!.footerView as TextView).setOnClickListener {
            AnalyticsLogger.logEvent("scOnboarding4_cl1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            HakiAdView.showAd(it.contentView as HakiAdView)
        }
    }
}
