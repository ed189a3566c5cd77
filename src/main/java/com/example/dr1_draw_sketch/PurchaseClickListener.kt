/*
 * Handles a tap on the remarketing offer: hides the panel, launches a purchase for the provider in
 * pair on the activity's lifecycle scope, and sets showReMarketing to 2 so
 * DestinationChangedListener stops showing the panel.
 */
package com.example.dr1_draw_sketch

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.android.haki.iap.IapProvider
import app.databinding.ActivityMainBinding
import app.settings.RemoteSettings

class PurchaseClickListener(
    val activity: MainActivity,
    val pair: Pair<IapProvider?, Int?>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.binding as ActivityMainBinding
        binding.reMarketing.container.visibility = View.GONE
        // pair.first must be non-null, or the coroutine throws NullPointerException; the second
        // element is unused, and the flag below is set without waiting for the purchase.
        activity.lifecycleScope.launch { activity.viewModel.purchase(activity, pair.first!!, null) }
        RemoteSettings.showReMarketing = 2L
    }
}
