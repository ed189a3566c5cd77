/*
 * Serves as the fragment's bindingInflater: a function object that inflates the draw-sketch
 * binding, passing parent and attach flag unchanged to the generated inflate.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentDrawSketchBinding

object BindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> FragmentDrawSketchBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentDrawSketchBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
}
