package com.example.dr1_draw_sketch.screen.onboarding

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import resource.Success

/**
 * Collects the category filter and keeps only the categories whose iconRemote is non-empty.
 */
suspend fun OnboardingCategoryFragment.collectCategoryFilter(
    filteredCategories: Ref.ObjectRef<List<CategoryFilterModel>>
) {
    // Each new value cancels the previous block. Non-Success values leave the last filtered list
    // unchanged.
    drawRepository.categoryFilterFlow.collectLatest { resource ->
        if (resource is Success) {
            filteredCategories.element = (resource.data as List<CategoryFilterModel>).filter { !it.iconRemote.isNullOrEmpty() }
        }
    }
}
