package com.android.haki.feedback;

import analytics.EventTracker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.s_2;

import com.android.haki.HakiAdManager;

import functions.SingleArgFunction;

import kotlin.Unit;

import text.TextFormat;

/**
 * Serves two dialogs. Kind 0 casts the fragment to FeedbackDialog and any other kind casts it to
 * RatingDialog, so a mismatched pair throws ClassCastException.
 */
public final class RatingSelectListener implements SingleArgFunction {
    public final int kind;
    public final s_2 fragment;

    public RatingSelectListener(s_2 fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // functions.SingleArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj;
                HakiAdManager.Companion.getClass();
                EventTracker.logEvent(TextFormat.wrap(intValue, "scFeedback_", "_CLICK"), null, new Bundle());
                ((FeedbackDialog) this.fragment).rating = intValue;
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                RatingDialog ratingDialog = (RatingDialog) this.fragment;
                // starStep is set before the event is logged and before the branch, so the branch
                // below reads the value just chosen.
                ratingDialog.starStep = intValue2;
                ratingDialog.submitted = true;
                HakiAdManager.Companion.getClass();
                EventTracker.logEvent(TextFormat.wrap(intValue2, "scRating_", "_CLICK"), null, new Bundle());
                int i = ratingDialog.starStep;
                // Only a 5 is saved to ratingStore. A value from 1 to 4 only dismisses, and a
                // value outside 1..5 leaves the dialog open.
                if (i == 5) {
                    ratingDialog.ratingStore.save(Integer.valueOf(i), "", Boolean.FALSE);
                    // Allowing state loss keeps the dismiss from throwing if the activity's state
                    // has already been saved.
                    ratingDialog.dismissAllowingStateLoss();
                } else if (1 <= i && i < 5) {
                    ratingDialog.dismissAllowingStateLoss();
                    FragmentActivity activity = ratingDialog.getActivity();
                    if (activity != null) {
                        activity.getSupportFragmentManager();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
