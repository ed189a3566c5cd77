/*
 * Handles a dialog button click, with the behaviour picked by an integer action code. Every branch
 * dismisses the dialog and runs the optional callback, but the order differs. Codes 0 and any
 * unlisted code dismiss first. Codes 1 to 3 run the callback, dismiss, then log an analytics
 * event. Code 4 logs before both, and codes 5 to 8 run the callback and then dismiss. The callback
 * may be null, but the dialog may not, since every branch dismisses it.
 */
package com.example.dr1_draw_sketch.extension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import com.android.haki.HakiAdManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final Function0<Unit> callback;
    public final AlertDialog dialog;

    public DialogButtonListener(Function0<Unit> callback, AlertDialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Sets the same three fields as the other constructor, with dialog and callback in swapped
     * parameter order; both give identical behaviour.
     */
    public DialogButtonListener(AlertDialog dialog, Function0<Unit> callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> callback = this.callback;
        Dialog dialog = this.dialog;
        // Case 0 and default dismiss before the callback, so the callback runs with the dialog
        // already closed; the other cases run the callback while the dialog is still showing.
        switch (action) {
            case 0:
                dialog.dismiss();
                if (callback != null) {

                    callback.invoke();

                }
                break;
            case 1:
                com.android.haki.HakiAdManager.INSTANCE.getClass();
                ArrayList closeTextEvents = AnalyticsLogger.subscribers;
                Bundle bundle = new Bundle();
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                // Codes 1 and 2 log the text guideline Close and OK clicks with an empty Bundle,
                // only after the callback and dismiss have finished.
                AnalyticsLogger.logEvent("popTextGuideline_Close_CLICK", null, bundle);
                break;
            case 2:
                HakiAdManager.INSTANCE.getClass();
                ArrayList okTextEvents = AnalyticsLogger.subscribers;
                Bundle params = new Bundle();
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                AnalyticsLogger.logEvent("popTextGuideline_OK_CLICK", null, params);
                break;
            case 3:
                HakiAdManager.INSTANCE.getClass();
                ArrayList closeVideoEvents = AnalyticsLogger.subscribers;
                Bundle bundle3 = new Bundle();
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                AnalyticsLogger.logEvent("popVideoGuideline_Close_CLICK", null, bundle3);
                break;
            case 4:
                com.android.haki.HakiAdManager.INSTANCE.getClass();
                ArrayList okVideoEvents = AnalyticsLogger.subscribers;
                // Only code 4 logs before running the callback, so the video guideline OK event is
                // recorded even if the callback throws.
                AnalyticsLogger.logEvent("popVideoGuideline_OK_CLICK", null, new Bundle());
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            case 5:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            case 6:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            case 7:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
            case 8:
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                if (callback != null) {
                    callback.invoke();
                }
                break;

        }
    }
}
