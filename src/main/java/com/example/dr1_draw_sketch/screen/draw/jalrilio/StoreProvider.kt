/*
 * Resolves the lazy owner on each call and returns its ViewModelStore; that value must be a
 * ViewModelStoreOwner.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider(
    private val ownerLazy: Lazy<Any>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
