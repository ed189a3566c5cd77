/*
 * Serves as the callback that CartoonActionHandler hands to AnalyticsLogger.showAd. With viewType
 * 0 it casts the item to ImageModel and toggles its favorite in the view model's scope. Otherwise
 * it opens the category table with the item under IMAGE_NAVIGATE, doing nothing if the parent is
 * not a HomeFragment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import kotlinx.coroutines.launch

class CartoonItemHandler(
    private val fragment: CartoonFragment,
    private val item: Parcelable,
    private val viewType: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (viewType == 0) {
            val vm = fragment.viewModel
            val current = this.item as ImageModel
            vm.viewModelScope.launch { vm.changeFavoriteState(current) }
        } else {
            val navArgs = bundleOf("IMAGE_NAVIGATE" to item)
            (fragment.parentFragment as? HomeFragment)?.navigate(R.id.table_category, navArgs)
        }
    }

}
