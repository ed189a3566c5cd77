/*
 * Casts the fragment from FragmentOwnerProvider to ViewModelStoreOwner; an object that is not an
 * owner would throw ClassCastException.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val ownerProvider: FragmentOwnerProvider
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke() as ViewModelStoreOwner
}
