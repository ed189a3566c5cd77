package com.example.dr1_draw_sketch.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder over a binding; [view] is its root, whose lifecycle owner [observe] follows.
 */
abstract class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    val view: View get() = binding.root
}
