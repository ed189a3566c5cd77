/*
 * Builds a SimpleRootBinding from view_introduce_new: it inflates unattached, adds the root to the
 * parent on request, and checks that the logo, background video and continue views exist before
 * wrapping the root.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.dr1_draw_sketch.R
import app.databinding.SimpleRootBinding

class OnboardingNewFrag1Inflater : (LayoutInflater, ViewGroup?, Boolean) -> SimpleRootBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): SimpleRootBinding {
        val root =
            p1.inflate(R.layout.view_introduce_new,
                p2, false)
        // Inflation always passes false, so attaching happens here; p3 true with a null p2 throws
        // at !!.
        if (p3) {
            p2!!.addView(root)
        }

        val id1 = R.id.splash_logo_animation
        // A missing view throws NullPointerException naming its resource.
        val logoAnimation = root.findViewById<ImageView>(id1)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id1)))

        val id2 = R.id.splash_background_video
        val backgroundVideo = root.findViewById<VideoView>(id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id2)))

        val id7 = R.id.continueText
        val continueText = root.findViewById<TextView>(id7)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id7)))

        // The root must be a ConstraintLayout or this cast throws.
        return SimpleRootBinding(root as ConstraintLayout, 1)
    }
}
