/*
 * Dialog that keeps a reference to its owning BaseDialogFrag and always uses one fixed theme
 * resource; back press keeps the default behaviour.
 */
package com.example.dr1_draw_sketch.base;

import android.app.Dialog;
import android.content.Context;

public final class BaseDialog extends Dialog {
    public final BaseDialogFrag owner;

    public BaseDialog(BaseDialogFrag baseDialogFrag, Context context) {
        // dialog theme style resource
        super(context, 2132083022);
        owner = baseDialogFrag;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
