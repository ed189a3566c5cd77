/*
 * Fills an analytics event builder when invoked as a function, putting the product's details title
 * under the "name" key.
 */
package com.example.dr1_draw_sketch.screen.premium

import events.EventBuilder
import com.android.haki.iap.SubscriptionProduct

internal class PlacementNameSetter(
    private val product: SubscriptionProduct,
    private val mode: Int
) : Function1<EventBuilder, Unit> {
    override fun invoke(placement: EventBuilder) {
        val temp= product.productDetails.title
        placement.put("name", temp)
    }

}
