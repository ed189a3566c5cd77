/*
 * Handles callbacks from the category filter dialog, with the behavior chosen by the kind number
 * fixed at construction. Kind 0 handles a category click: it logs the clicked id, then, in the
 * callback passed to showInterFilterAds, toggles that category's selection in the view model's
 * current groups. Kind 1 adds the names of all selected categories to a given event, and any other
 * kind dismisses the fragment.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import events.EventBuilder

class CategoryFilterDialogActions(
    val fragment: CategoryFilterDialogFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The argument's type must match the kind, because each branch casts it and a wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val categoryFilterModel = p1 as CategoryFilterModel
                AnalyticsLogger.logEvent(
                    "scHome_Filter_Select_CLICK",
                    null,
                    {
                        put(
                            "filterId",
                            categoryFilterModel.id.toString()
                        )
                    }
                ) {
                    fragment.showInterFilterAds{
                        fragment.viewModel.categoryFlow.value.forEach { categories ->
                            if (categories is CategoryFilterId) {
                                categories.data.filter {
                                    it.id == categoryFilterModel.id
                                }.forEach {
                                    // Flips the flag on the model objects already inside
                                    // categoryFlow's value, so a null flag stays null and no new
                                    // list is assigned to the flow.
                                    it.isSelected = it.isSelected?.not()
                                }
                            } else if (categories is CategoryFilterType) {
                                categories.data.filter {
                                    it.id == categoryFilterModel.id
                                }.forEach {
                                    it.isSelected = it.isSelected?.not()
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                val event = p1 as EventBuilder
                // Takes models from every group, so the value reads like "filterCategories:[A, B]"
                // from Kotlin's list formatting, or "filterCategories:[]" when nothing is
                // selected.
                val filterCategories = fragment.viewModel.categoryFlow.value.flatMap { it.data }
                    .filter { it.isSelected == true }
                    .map { it.categoryName }
                event.put("custom_value_01", "filterCategories:$filterCategories")
            }

            else -> {
                val it = p1 as AdSession
                fragment.dismiss()
            }
        }
    }
}
