/*
 * Hosts the onboarding pager. onCreate logs the screen, colours the status bar, wires the pager to
 * its adapter, dots indicator and page-change dispatcher, then loads the ad view. goToNextPage
 * moves forward one page, and back presses pass through showAd.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.example.dr1_draw_sketch.InjectableActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.databinding.ActivityOnboardingBinding
import observer.PageChangeDispatcher
import app.pager.ScreenPagerAdapter

class OnBoardingActivity : InjectableActivity<ActivityOnboardingBinding>(1) {

    override val bindingInflater = ActivityOnboardingBinding::inflate

    companion object {
        const val initialPosition = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsLogger.logScreen("scOnboarding")

        // Without this flag the system ignores statusBarColor, so the next line would have no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorSecondary_BackgroundPrimaryDark)
        // Asks for dark status bar icons; the plain assignment replaces any visibility flags set
        // earlier.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.pager.adapter = ScreenPagerAdapter(this)
        binding.pager.offscreenPageLimit = 3
        // Attach the dots indicator to the pager
        binding.indicator.setViewPager2(binding.pager)
        binding.pager.registerOnPageChangeCallback(PageChangeDispatcher(this, 2))

        binding.adView.inflateLayout()
    }

    fun goToNextPage() {
        val nextItem: Int = binding.pager.currentItem + 1
        // Jumps without animation, then refreshes the indicator so its dots follow the new current
        // item.
        binding.pager.setCurrentItem(nextItem, false)
        binding.indicator.refreshDots()
    }

    override fun onBackPressed() {
        // super.onBackPressed runs only inside the lambda handed to showAd, so the activity closes
        // when that lambda is invoked, not at once.
        AnalyticsLogger.showAd("scOnboarding_BACK") {
            super.onBackPressed()
        }
    }

}
