/*
 * Holds the filter sheet's state as StateFlows: the selected item, starting at HomeScreenLoading,
 * and progress, time and difficulty, starting at ALL, NEWEST and EASIEST. Writes go through the
 * setters or the @JvmField fields, while the fragment collects the read-only views to update its
 * controls.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.screen.home.HomeScreenBase
import com.example.dr1_draw_sketch.screen.home.HomeScreenLoading

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BottomSheetFilterViewModel: SharedViewModel() {
    private val itemsFlow = MutableStateFlow<HomeScreenBase?>(HomeScreenLoading)
    val itemsStateFlow = itemsFlow.asStateFlow()

    private val progressFlow = MutableStateFlow(FilterProgressState.ALL)
    val progressStateFlow = progressFlow.asStateFlow()

    private val timeFlow = MutableStateFlow(FilterByTimeState.NEWEST)
    val timeStateFlow = timeFlow.asStateFlow()
    private val difficultyFlow = MutableStateFlow(FilterByDifficultyState.EASIEST)
    val difficultyStateFlow = difficultyFlow.asStateFlow()




    fun setProgressState(progressState: FilterProgressState){
        // StateFlow drops a value equal to the current one, so setting the same state twice gives
        // collectors no second emission.
        progressFlow.value = progressState
    }
    fun setItems(homeScreenBase: HomeScreenBase?){
        itemsFlow.value = homeScreenBase

    }

    // The holders FilterSheetClickListener reads and writes: the chosen option, and the
    // difficulty, time and progress states.
    @JvmField val option = itemsStateFlow
    /**
     * Unlike option and progressState, this field and timeState expose the mutable flow, so Java
     * callers can assign its value directly.
     */
    @JvmField val difficultyState = difficultyFlow
    @JvmField val timeState = timeFlow
    @JvmField val progressState = progressStateFlow

    fun selectOption(option: HomeScreenBase?) = setItems(option)
}
