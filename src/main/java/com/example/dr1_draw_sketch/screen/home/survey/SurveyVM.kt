/*
 * Tracks three survey answers (age, gender and sample) as StateFlows and derives whether saving is
 * allowed. _enableSave becomes true only when none of the three answers is NONE.
 */
package com.example.dr1_draw_sketch.screen.home.survey

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SurveyVM : SharedViewModel() {
    private val ageState = MutableStateFlow(AgeState.NONE)
    private val genderState = MutableStateFlow(GenderState.NONE)
    private val sampleState = MutableStateFlow(SampleState.NONE)

    /**
     * Eagerly starts combining at creation, so the value stays current without collectors; it
     * starts at false.
     */
    private val _enableSave = combine(ageState, genderState, sampleState) { age, gender, sample ->
        age != AgeState.NONE && gender != GenderState.NONE && sample != SampleState.NONE
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun initData() {}

}
