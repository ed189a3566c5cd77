/*
 * Sorts category models from the repository into a fixed set of filter groups and publishes them
 * through categoryFlow. updateCategory uses the repository's cached list when it holds at least
 * RemoteSettings.countAllCategories entries, and otherwise reads the repository's flow. In both
 * cases it passes the models, with the ids to mark selected, to applyCategories on the main
 * thread. applyCategories first gives each id group the models whose id or parent id equals the
 * group id, then gives the type groups the models left over, and finally replaces the flow value
 * with copies of the groups.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Success
import app.settings.RemoteSettings

class CategoryFilterVM(val drawRepository: DrawRepository) : SharedViewModel() {

    /**
     * The order here is the order of the published list, and every applyCategories call clears and
     * refills each group's data list.
     */
    val categoryGroups = listOf(
        CategoryFilterId(3, "Anime", arrayListOf<CategoryFilterModel>()),
        CategoryFilterType("Color", "Color".lowercase(), arrayListOf<CategoryFilterModel>()),

        CategoryFilterId(6, "Kpop", arrayListOf<CategoryFilterModel>()),
        CategoryFilterId(109, "Marvel", arrayListOf<CategoryFilterModel>()),
        CategoryFilterId(20, "Transportation", arrayListOf<CategoryFilterModel>()),
        CategoryFilterId(56, "Cartoon", arrayListOf<CategoryFilterModel>()),
        CategoryFilterId(69, "Game", arrayListOf<CategoryFilterModel>()),
        CategoryFilterId(102, "Sport", arrayListOf<CategoryFilterModel>()),
        CategoryFilterId(116, "Follow the events", arrayListOf<CategoryFilterModel>()),
        CategoryFilterType("Other", "Sketch".lowercase(), arrayListOf<CategoryFilterModel>()),
    )

    private val mutableCategories = MutableStateFlow<List<CategoryFilter>>(emptyList())
    val categoryFlow = mutableCategories.asStateFlow()

    /**
     * Holds the running load so that a new updateCategory call cancels it, which also stops a flow
     * collection that would otherwise never end.
     */
    private var updateJob: Job? = null


    fun updateCategory(selectedIds: List<Int?>) {
        updateJob?.cancel()
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            // Load from the repository flow until every category is cached locally
            if (drawRepository.categoryFilter.size < RemoteSettings.countAllCategories){
                // Collects until the job is cancelled, regrouping on each Success emission and
                // ignoring other states.
                drawRepository.categoryFilterFlow.collectLatest { categories ->
                    if (categories is Success) {
                        withContext(Dispatchers.Main) {
                            applyCategories(categories.data as List<CategoryFilterModel>, selectedIds)
                        }
                    }
                }
            }else{
                withContext(Dispatchers.Main) {
                    applyCategories(drawRepository.categoryFilter, selectedIds)
                }
            }
        }
    }

    private fun applyCategories(models: List<CategoryFilterModel>, selectedIds: List<Int?>) {

        // Works on a sorted copy, so each group lists its models by ascending id and removals
        // never touch the repository's list.
        val modelsCopy = models.sortedBy { model ->
            model.id
        }.toMutableList()


        val categoryIdGroups = categoryGroups.filterIsInstance<CategoryFilterId>()

        // For example, a model with categoryParentId 3 joins the group with id 3, and once it is
        // removed here no later group can take it.
        categoryIdGroups.forEach { group ->

            val filterList = modelsCopy.filter { model ->
                model.categoryParentId == group.id.toInt() || model.id == group.id.toInt()
            }

            modelsCopy.removeAll(filterList)
            group.data.clear()
            group.data.addAll(filterList.map { model->
                model.copy(
                    isSelected = selectedIds.contains(model.id)
                )
            })
        }

        // Models not claimed by an id group are matched by their category type
        val categoryTypeGroups = categoryGroups.filterIsInstance<CategoryFilterType>()

        // Models whose type matches no group end up in no group at all.
        categoryTypeGroups.forEach { group ->
            val filterList = modelsCopy.filter { model ->
                model.categoryType == group.type
            }

            modelsCopy.removeAll(filterList)
            group.data.clear()
            group.data.addAll(filterList.map { model->
                model.copy(
                    isSelected = selectedIds.contains(model.id)
                )
            })
        }

        // New group objects: the groups above are changed in place, so a list of them would equal
        // the one already held and the state flow would not emit it.
        mutableCategories.value = categoryGroups.map {
            // Copying each data list keeps the published lists intact when the next call clears
            // group.data.
            if (it is CategoryFilterId) CategoryFilterId(it.id, it.title, ArrayList(it.data))
            else CategoryFilterType(it.title, (it as CategoryFilterType).type, ArrayList(it.data))
        }

    }
}
