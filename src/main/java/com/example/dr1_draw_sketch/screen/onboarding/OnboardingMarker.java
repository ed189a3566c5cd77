/*
 * Declares a member-free interface in the onboarding package.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

public abstract interface OnboardingMarker {
}
