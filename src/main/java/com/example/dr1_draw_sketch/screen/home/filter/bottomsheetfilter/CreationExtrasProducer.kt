/*
 * Returns a deferred producer of creation extras: the lazy owner is resolved only when called, and
 * owners without default extras yield CreationExtras.Empty.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Lazy<ViewModelStoreOwner>.CreationExtrasProducer() = {
    when (val owner = value) {
        is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
