/*
 * Builds the guideline's second page entirely in code as one centered TextView with fixed text, so
 * no layout file or binding is involved.
 */
package com.example.dr1_draw_sketch.screen.guideline.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Second page of the text guideline: the tools of the trace screen.
 */
class GuidelineSecondFragment : Fragment() {
    /**
     * The container is not used, and the page has no saved state to restore, so savedInstanceState
     * is ignored too.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = "Change the opacity, lock the image in place, and tap Finish when your drawing is done."
        }
}
