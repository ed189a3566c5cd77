/*
 * Handles clicks for the update dialog's two buttons. Kind 0 dismisses the dialog. Any other kind
 * tracks an update-button click and passes an adapter as the follow-up action. That adapter is
 * built with this dialog and kind 3.
 */
package com.android.haki.update;

import android.view.View;

import app.functions.DialogLambdaAdapter;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AppUpdateDialog dialog;

    public UpdateDialogClickListener(AppUpdateDialog appUpdateDialog, int i) {
        this.kind = i;
        this.dialog = appUpdateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                AppUpdateDialog appUpdateDialog = this.dialog;
                AnalyticsLogger.trackClick("scAppUpdateDialog_Update_CLICK", null, null, new DialogLambdaAdapter(appUpdateDialog, 3));
                return;
        }
    }
}
