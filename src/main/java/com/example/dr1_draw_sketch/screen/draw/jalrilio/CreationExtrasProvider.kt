/*
 * Returns the lazy owner's default creation extras when it has a default factory, else
 * CreationExtras.Empty.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val ownerLazy: Lazy<Any>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Throws ClassCastException when the lazy value is not a ViewModelStoreOwner.
        val owner = ownerLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
