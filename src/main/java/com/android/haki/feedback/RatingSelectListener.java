/*
 * Turns a chosen rating number into dialog updates and an analytics event, and the kind field
 * picks one of two dialogs. Kind 0 logs the value and stores it on a bottom-sheet feedback dialog.
 * Any other kind sets the star step on a rating dialog, marks it submitted and logs it. It then
 * dismisses that dialog only for steps 1 to 5.
 */
package com.android.haki.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.android.haki.HakiAdManager;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingSelectListener implements Function1<Object, Object> {
    public final int kind;
    public final DialogFragment fragment;

    public RatingSelectListener(DialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an Integer: another type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                int intValue = (Integer) obj;
                HakiAdManager.INSTANCE.getClass();
                // The event name embeds the value, so a rating of 3 logs scFeedback_3_CLICK.
                AnalyticsLogger.logEvent("scFeedback_" + intValue + "_CLICK", null, new Bundle());
                ((BottomSheetFeedbackDialog) this.fragment).setRating(intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                RatingDialogFragment ratingDialog = (RatingDialogFragment) this.fragment;
                ratingDialog.setStarStep(intValue2);
                ratingDialog.setSubmitted(true);
                HakiAdManager.INSTANCE.getClass();
                AnalyticsLogger.logEvent("scRating_" + intValue2 + "_CLICK", null, new Bundle());
                // The step is read back from the dialog, so the branch below follows whatever
                // setStarStep stored rather than the raw argument.
                int i = ratingDialog.getStarStep();
                if (i == 5) {
                    // Only a five-star rating reaches the store, with an empty string and false as
                    // its other two arguments.
                    ratingDialog.getRatingStore().invoke(Integer.valueOf(i), "", Boolean.FALSE);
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
