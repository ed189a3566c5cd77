package com.example.dr1_draw_sketch.screen.listimage

import app.analytics.EcommerceAnalytics
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Shared two-argument callback.
 * With [switch] 0 it logs the shown range of images of a [ListImageFragment];
 * otherwise it stores each coroutine context element into an array at the next index.
 */
class ListImageLambda(
    val state: Any,
    val tag: Serializable,
    val switch: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(
        t1: Any?,
        t2: Any?
    ) {
        // With a nonzero switch, the counter is advanced before the store, so each call writes the
        // next slot; two calls with counter 0 fill slots 0 and 1.
        if (switch != 0) {
            val element = t2 as CoroutineContext.Element
            val it = tag as Ref.IntRef
            val index = it.element
            val num2 = index + 1
            it.element = num2
            (state as Array<CoroutineContext?>)[index] = element
            return
        }
        // With switch 0, both arguments must be Ints and state a ListImageFragment and tag a
        // String, or the casts throw ClassCastException.
        val from = t1 as Int
        val to = t2 as Int
        val listImageFragment = this.state as ListImageFragment
        val filterTitle = this.tag as String
        EcommerceAnalytics.logViewItemList("List_All_" + filterTitle, filterTitle, listImageFragment.viewModel.imagesState.value.subList(from, to))
    }
}
