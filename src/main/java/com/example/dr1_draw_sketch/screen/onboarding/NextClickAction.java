/*
 * Runs as a no-argument Kotlin callback that logs an onboarding "next" analytics event and hands
 * the follow-up to an OnboardingCallback for the same activity. The two step numbers captured at
 * construction pick which event name and callback code are used.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;
import kotlin.Unit;

public final class NextClickAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int fromStep;
    public final int toStep;
    public final OnBoardingActivity activity;

    public NextClickAction(int fromStep, int toStep, OnBoardingActivity activity) {
        this.fromStep = fromStep;
        this.toStep = toStep;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int fromStep = this.fromStep;
        int toStep = this.toStep;
        OnBoardingActivity activity = this.activity;
        // A forward move, for example fromStep 1 to toStep 2, logs the upper-case CLICK event with
        // code 2. Equal or backward steps, such as 2 to 2, take the else branch with code 1.
        if (fromStep < toStep) {
            AnalyticsLogger.logEvent("scOnboarding_Next_CLICK", null, new OnboardingCallback(activity, 2));
        } else {
            int initialPosition = OnBoardingActivity.initialPosition;
            activity.getClass();
            AnalyticsLogger.logEvent("scOnboarding_Next_Click", null, new OnboardingCallback(activity, 1));
        }
        return Unit.INSTANCE;
    }
}
