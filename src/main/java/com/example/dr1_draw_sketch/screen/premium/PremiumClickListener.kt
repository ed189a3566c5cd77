/*
 * Routes a click on a premium product to an analytics event whose "name" field carries the product
 * title. For the non-weekly mode it also starts a purchase through the fragment's view model.
 */
package com.example.dr1_draw_sketch.screen.premium

import android.view.View
import com.android.haki.iap.Offer
import com.android.haki.iap.SubscriptionProduct
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.ImageClickAction

// mode 0 handles the weekly item, any other mode the monthly item.
class PremiumClickListener(
    private val mode : Int,
    private val fragment: PremiumFragment,
    private val product: SubscriptionProduct,
    private val callback: Offer?
):View.OnClickListener{
    override fun onClick(view: View?) {
       when(mode){
           0->{
               // The weekly branch starts no purchase here; it passes the fragment, product and
               // offer to ImageClickAction as the event's final argument.
               AnalyticsLogger.logEvent("scPremium_Weekly_Item_CLICK", null, PlacementNameSetter(product,1),ImageClickAction(fragment,product, callback ,3))
           }
           else->{
               AnalyticsLogger.logEvent("scPremium_Monthly_Item_CLICK", null, PlacementNameSetter(product,0),ExploreCallbacks(17))
               fragment.viewModel.purchase(fragment.requireActivity(), product, callback)
           }
       }
    }

}
