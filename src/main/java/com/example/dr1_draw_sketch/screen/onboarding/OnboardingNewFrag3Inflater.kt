/*
 * Builds a FragmentOnboarding3Binding from view_category_filter_new: it inflates unattached, adds
 * the root to the parent on request, checks four required views, then wraps the root with the
 * category list.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.R
import databinding.FragmentOnboarding3Binding

class OnboardingNewFrag3Inflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboarding3Binding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentOnboarding3Binding {
        val root =
            p1.inflate(R.layout.view_category_filter_new,
                p2, false)
        // Inflation passes false, so the parent is touched only here; p3 true with a null p2
        // throws at !!.
        if (p3) {
            p2!!.addView(root)
        }

        val id44 = R.id.backLabelTurnLeft
        // Each lookup throws NullPointerException with the resource name when its view is missing.
        val backLabelTurnLeft = root.findViewById<TextView>(id44) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id44)))

        val id45 = R.id.categoryList
        val categoryList = root.findViewById<RecyclerView>(id45) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id45)))

        val id46 = R.id.viewAllOnboarding
        val viewAllOnboarding = root.findViewById<TextView>(id46) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id46)))

        val id11 = R.id.continueText
        val continueText = root.findViewById<TextView>(id11) ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id11)))

        // Only the root and categoryList reach the binding; a root of another type makes this cast
        // throw.
        return FragmentOnboarding3Binding(root as ConstraintLayout, categoryList)
    }
}
