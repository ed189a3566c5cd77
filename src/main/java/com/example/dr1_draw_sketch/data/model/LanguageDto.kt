package com.example.dr1_draw_sketch.data.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.settings.RemoteSettings

data class LanguageDto(
    val name:String,
    val nameLocale:String,
    val flagImg:Int,
    val locale:String,
    // Selected by default when the stored language matches this entry's locale name
    val isSelected:StateFlow<Boolean> = MutableStateFlow(RemoteSettings.language!! == nameLocale)
) {
    /**
     * Requires isSelected to be a MutableStateFlow; any other StateFlow given to the constructor
     * makes this cast throw.
     */
    fun updateSelected(isSelected: Boolean){
        (this.isSelected as MutableStateFlow<Boolean>).value = isSelected
    }
}
