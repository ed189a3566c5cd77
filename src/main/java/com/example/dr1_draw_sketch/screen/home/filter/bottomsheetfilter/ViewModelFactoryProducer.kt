package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Falls back to the fragment's own factory when the owner provides none.
internal fun BottomSheetFilterDialogFragment.ViewModelFactoryProducer(
    ownerLazy: Lazy<ViewModelStoreOwner>
) = {
    (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
}
