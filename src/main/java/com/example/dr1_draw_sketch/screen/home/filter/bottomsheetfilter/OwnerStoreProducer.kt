/*
 * Casts the supplied owner to ViewModelStoreOwner on each call; non-owners throw
 * ClassCastException.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import androidx.lifecycle.ViewModelStoreOwner

internal fun OwnerStoreProducer(ownerProducer: () -> Any) = {
    ownerProducer() as ViewModelStoreOwner
}
