package com.example.dr1_draw_sketch.screen.draw.jalrilio

import com.google.android.material.slider.Slider

/**
 * Opacity slider of the trace screen: a value the user picks becomes the opacity of the open
 * opacity panel.
 */
class JalriLioChangeListener(private val fragment: JalriLioFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            fragment.viewModel.banner.value = CustomStateSelected(value)
        }
    }
}
