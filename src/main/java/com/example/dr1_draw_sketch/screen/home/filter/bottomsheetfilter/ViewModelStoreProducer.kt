/*
 * Defers reading the lazy owner's viewModelStore until the returned lambda is invoked.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import androidx.lifecycle.ViewModelStoreOwner

internal fun Lazy<ViewModelStoreOwner>.ViewModelStoreProducer() = {
    value.viewModelStore
}
