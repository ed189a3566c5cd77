/*
 * Click handler for dialog buttons and image items whose two Object fields change meaning with the
 * kind. For kinds 0 to 2, callback is an optional Function0 and dialog is an AlertDialog.
 * Otherwise callback is an ImageAdapter and dialog is the ImageModel handed to its click listener.
 * Fields of the other types throw ClassCastException.
 */
package com.example.dr1_draw_sketch.screen.animealbum;

import android.app.AlertDialog;
import android.view.View;

import com.example.dr1_draw_sketch.data.model.ImageModel;

public final class AnimeDialogClickListener implements View.OnClickListener {
    public final int viewKind;
    public final Object callback;
    public final Object dialog;

    public AnimeDialogClickListener(int viewKind, Object callback, Object dialog) {
        this.viewKind = viewKind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0-2 run the callback and close the dialog; in the default kind callback
        // holds the image adapter and dialog the clicked image.
        switch (this.viewKind) {
            case 0:
                // A null callback skips straight to dismissing; because the callback runs first,
                // an exception from it leaves the dialog open.
                kotlin.jvm.functions.Function0 adActionCallback = (kotlin.jvm.functions.Function0) this.callback;
                if (adActionCallback != null) {
                    adActionCallback.invoke();
                }
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 1:
                kotlin.jvm.functions.Function0 adAction = (kotlin.jvm.functions.Function0) this.callback;
                if (adAction != null) {
                    adAction.invoke();
                }
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 2:
                kotlin.jvm.functions.Function0 adAction2 = (kotlin.jvm.functions.Function0) this.callback;
                if (adAction2 != null) {
                    adAction2.invoke();
                }
                ((AlertDialog) this.dialog).dismiss();
                return;
            default:
                // This kind never dismisses anything, and a null click listener makes the click a
                // no-op.
                kotlin.jvm.functions.Function1 clickListener = ((ImageAdapter)this.callback).getClickListener();
                if (clickListener != null) {
                    clickListener.invoke((ImageModel)this.dialog);
                }
                return;
        }
    }
}
