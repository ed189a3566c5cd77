/*
 * Declares an empty subclass of SharedViewModel with no members.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import com.example.dr1_draw_sketch.base.SharedViewModel

class OnboardingBaseFragment : SharedViewModel()
