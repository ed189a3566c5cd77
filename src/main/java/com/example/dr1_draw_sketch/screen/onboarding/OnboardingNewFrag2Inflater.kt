/*
 * Inflation factory that forwards the inflater, optional parent and attach flag to
 * FragmentOnboardingNewBinding.inflate and returns its result unchanged.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentOnboardingNewBinding

class OnboardingNewFrag2Inflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingNewBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentOnboardingNewBinding {
        return FragmentOnboardingNewBinding.inflate(p1, p2, p3)
    }
}
