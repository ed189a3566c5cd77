/*
 * Shows or hides the main activity's ad and remarketing views whenever navigation reaches a
 * destination. A destination whose id is in activity.navItemIds hides both ad containers and the
 * remarketing panel. Any other destination shows the ad containers again. If RemoteSettings
 * allows, it also either asks the view model to check the discount offer or shows the remarketing
 * panel again.
 */
package com.example.dr1_draw_sketch

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.ActivityMainBinding
import app.settings.RemoteSettings

class DestinationChangedListener(
    val activity: MainActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val binding = activity.binding as ActivityMainBinding
        if (activity.navItemIds.contains(destination.id)) {
            if (binding.adContainer.visibility == View.VISIBLE) {
                binding.adContainer.visibility = View.GONE
                activity.adsContainer.visibility = View.GONE
            }
            if (binding.reMarketing.container.visibility == View.VISIBLE) {
                binding.reMarketing.container.visibility = View.GONE
            }
            if (activity.adsContainer.visibility == View.VISIBLE) {
                activity.adsContainer.visibility = View.GONE
            }
        } else {
            // A showReMarketing value of 2, which PurchaseClickListener sets after a tap, keeps
            // this block off, and so does a premium subscription.
            if (RemoteSettings.showReMarketing == 1L && !RemoteSettings.isPremiumSubscribed) {
                // While the price text is null or empty, the panel stays hidden and
                // checkDiscountSubs is called instead; once the text exists, a hidden panel is
                // simply shown.
                if (binding.reMarketing.container.visibility == View.GONE && binding.reMarketing.priceText.text.isNullOrEmpty()) {
                    activity.viewModel.checkDiscountSubs()
                } else if (binding.reMarketing.container.visibility == View.GONE) {
                    binding.reMarketing.container.visibility = View.VISIBLE
                }
            }
            if (binding.adContainer.visibility == View.GONE) {
                binding.adContainer.visibility = View.VISIBLE
            }
            if (activity.adsContainer.visibility == View.GONE) {
                activity.adsContainer.visibility = View.VISIBLE
            }
        }
    }
}
