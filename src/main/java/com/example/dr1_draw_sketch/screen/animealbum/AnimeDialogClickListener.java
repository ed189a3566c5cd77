package com.example.dr1_draw_sketch.screen.animealbum;

import android.app.AlertDialog;
import android.view.View;

import com.example.dr1_draw_sketch.data.model.ImageModel;

/**
 * callback and dialog are typed Object because their types depend on viewKind. A mismatched pair
 * throws ClassCastException only when clicked.
 */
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
                // The dismiss runs even when the callback is null, so kinds 0-2 always close the
                // dialog.
                I7.a_2 adActionCallback = (I7.a_2) this.callback;
                if (adActionCallback != null) {
                    adActionCallback.invoke();
                }
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 1:
                I7.a_2 adAction = (I7.a_2) this.callback;
                if (adAction != null) {
                    adAction.invoke();
                }
                ((AlertDialog) this.dialog).dismiss();
                return;
            case 2:
                I7.a_2 adAction2 = (I7.a_2) this.callback;
                if (adAction2 != null) {
                    adAction2.invoke();
                }
                ((AlertDialog) this.dialog).dismiss();
                return;
            default:
                // The default kind closes nothing, and dialog must hold an ImageModel here.
                I7.l_2 clickListener = ((ImageAdapter)this.callback).clickListener;
                if (clickListener != null) {
                    clickListener.invoke((ImageModel)this.dialog);
                }
                return;
        }
    }
}
