/*
 * Inflates a fixed layout into a LottieLayoutBinding, matching the inflater, optional parent and
 * attach-flag function shape so callers can create the binding.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.LottieLayoutBinding

internal class OtherFragmentInflate : (LayoutInflater, ViewGroup?, Boolean) -> LottieLayoutBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): LottieLayoutBinding {
        // layout resource of this fragment
        val view = inflater.inflate(2131558519, group, false)
        // Inflation never attaches the view itself; when attach is true the view is added here, so
        // group must then be non-null or !! throws.
        if (attach) {
            group!!.addView(view)
        }
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return LottieLayoutBinding(view as FrameLayout, 2)
    }
}
