/*
 * Declares an empty onboarding interface with no members to implement.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

public interface OnboardingCallback2 {
}
