package com.example.dr1_draw_sketch.screen.guideline.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * First page of the text guideline: how to set up the phone for tracing.
 */
class GuidelineFirstFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = "Put your phone on a stand above the paper, then trace the image you see on the screen."
        }
}
